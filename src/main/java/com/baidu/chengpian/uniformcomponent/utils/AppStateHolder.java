package com.baidu.chengpian.uniformcomponent.utils;

/**
 * App-wide screen state: whether the reader screen is in the foreground.
 */
public class AppStateHolder {
    private static final AppStateHolder INSTANCE = new AppStateHolder();

    public volatile boolean readerVisible;

    public static AppStateHolder getInstance() {
        return INSTANCE;
    }
}
