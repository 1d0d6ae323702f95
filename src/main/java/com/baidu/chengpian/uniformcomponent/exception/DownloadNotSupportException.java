/*
 * Raised when the server returns a download type that is not supported; it carries only a message.
 */
package com.baidu.chengpian.uniformcomponent.exception;

/**
 * 服务端返回下载类型不支持，抛出该异常
 */


public class DownloadNotSupportException extends WKError.WenkuException {

    public DownloadNotSupportException(String msg) {
        super(msg);
    }

    public static final long serialVersionUID = -2089746533829080409L;
}
