/*
 * Signals a bad book status returned after a document is opened, and carries only a message.
 */
package com.baidu.chengpian.uniformcomponent.exception;

/**
 * 打开文档之后返回的书籍的状态异常
 */


public class BookStatusException extends WKError.WenkuException {

    public static final long serialVersionUID = -2089746533829080499L;
    public BookStatusException(String msg) {
        super(msg);
    }
}
