/*
 * Signals a failure when the file system is asked for a file's information; it can be built with
 * or without a message.
 */
package com.baidu.chengpian.uniformcomponent.exception;

/**
 * 当文件系统调用文件信息有异常时抛出
 */


public class FileInfoErrorException extends WKError.WenkuException{
    /**
     * 序列化
     */
    public static final long serialVersionUID = 9143990432699121730L;

    public FileInfoErrorException(){
        super();
    }

    public FileInfoErrorException(String msg){
        super(msg);
    }
}
