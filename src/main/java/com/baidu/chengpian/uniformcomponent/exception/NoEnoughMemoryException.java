/*
 * Signals that there is not enough memory, and can only be built with a message.
 */
package com.baidu.chengpian.uniformcomponent.exception;

/**
 * 没有足够内存
 */


public class NoEnoughMemoryException extends WKError.WenkuException {

    public static final long serialVersionUID = -3110619641946002311L;
    public NoEnoughMemoryException(String msg) {
        super(msg);
    }
}
