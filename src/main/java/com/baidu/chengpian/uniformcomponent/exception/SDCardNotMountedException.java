/*
 * Signals a problem with the inserted SD card, and can only be built with a message.
 */
package com.baidu.chengpian.uniformcomponent.exception;

/**
 * sd卡插入异常
 */


public class SDCardNotMountedException extends WKError.WenkuException {

    public static final long serialVersionUID = -9212657630641191510L;
    public SDCardNotMountedException(String msg) {
        super(msg);
    }
}
