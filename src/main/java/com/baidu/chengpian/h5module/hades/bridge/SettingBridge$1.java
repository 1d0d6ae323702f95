/*
 * Declares the six Setting actions that SettingBridge.handle dispatches, each keyed by the name of
 * the static method that serves it.
 */
package com.baidu.chengpian.h5module.hades.bridge;

import java.util.HashMap;

import service.web.system.bridge.HandlerMethod;

public class SettingBridge$1 extends HashMap<String, HandlerMethod> {
  public SettingBridge$1() {
    put("openPhotoAlbum", new HandlerMethod("openPhotoAlbum", null));
    put("openAlbum", new HandlerMethod("openAlbum", null));
    put("openCamera", new HandlerMethod("openCamera", null));
    put("gotoSettingPage", new HandlerMethod("gotoSettingPage", null));
    put("setVibration", new HandlerMethod("setVibration", null));
    put("refreshDaoGuAlbum", new HandlerMethod("refreshDaoGuAlbum", null));
  }
}
