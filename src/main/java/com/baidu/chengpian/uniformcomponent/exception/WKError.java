package com.baidu.chengpian.uniformcomponent.exception;

/**
 * 文库的错误：错误码与异常
 */
public class WKError {

    /**
     * 错误码
     */
    public enum WenkuError {
        /**
         * 用户财富值不足
         */
        STATUS_CODE_LOW_USER_WEALTH
    }

    /**
     * 文库操作中的异常，各类具体异常的父类
     */
    public static class WenkuException extends Exception {
        public static final long serialVersionUID = 1L;

        public WenkuException() {
            super();
        }

        public WenkuException(String msg) {
            super(msg);
        }
    }
}
