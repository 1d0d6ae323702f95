package com.baidu.chengpian.uniformcomponent.utils;

/**
 * The app's logger under its older name: every call of LogUtils2 is reachable through it, and
 * printWithTag besides.
 */
public class Logger extends LogUtils2 {

    public static void printWithTag(String tag, String msg) {
        d(tag, msg);
    }
}
