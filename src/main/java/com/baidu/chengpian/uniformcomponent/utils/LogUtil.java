package com.baidu.chengpian.uniformcomponent.utils;

/**
 * The log helper under the name some callers use; it writes through LogUtils2.
 */
public class LogUtil extends LogUtils2 {
}
