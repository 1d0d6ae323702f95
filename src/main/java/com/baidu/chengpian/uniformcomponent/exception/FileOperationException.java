/*
 * Signals a failed file operation; it can be built either with no arguments or with a message
 * text.
 */
package com.baidu.chengpian.uniformcomponent.exception;

/**
 * 文件操作异常
 */


public class FileOperationException extends WKError.WenkuException{

    public static final long serialVersionUID = 9143990432699121730L;
    public FileOperationException(){
        super();
    }
    public FileOperationException(String msg){
        super(msg);
    }
}
