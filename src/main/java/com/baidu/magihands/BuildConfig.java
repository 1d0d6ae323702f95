package com.baidu.magihands;

public final class BuildConfig {

  public static final String BUILD_TYPE = "release";



  public static final String LIBRARY_PACKAGE_NAME = "com.baidu.magihands";
  public static final boolean DEBUG = false;
  public BuildConfig() {
  }
}
