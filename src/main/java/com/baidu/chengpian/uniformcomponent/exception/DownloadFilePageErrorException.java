/*
 * Signals that a document's page number was found to be wrong during download; it can be raised
 * with or without a message.
 */
package com.baidu.chengpian.uniformcomponent.exception;

/**
 * 文档下载时，判断文档页码错误时抛出该异常
 */

public class DownloadFilePageErrorException extends WKError.WenkuException{

    public DownloadFilePageErrorException() {
        super();
    }
    public DownloadFilePageErrorException(String msg) {
        super(msg);
    }

    public static final long serialVersionUID = -2089746533829080409L;
}
