package com.baidu.chengpian.uniformcomponent.exception;

/**
 * 云端API解析时的错误码
 */
public enum YDError$ReadError {
}
