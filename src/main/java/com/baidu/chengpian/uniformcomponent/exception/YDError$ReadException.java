/*
 * Checked exception for errors while parsing cloud API replies, keeping the error code and the
 * error text as public fields.
 */
package com.baidu.chengpian.uniformcomponent.exception;

/**
 * 云端API的解析时异常
 */


public class YDError$ReadException extends Exception{
    public static final long serialVersionUID = 1097003782371254363L;
    /**
     * 错误码
     */
    public YDError$ReadError pmErrorNo;
    /**
     * 错误信息
     */
    public String pmErrorMsg;

    public YDError$ReadException(YDError$ReadError pmErrorNo,
                             String pmErrorMsg) {
        // The message joins both parts: a code printing as E with text "bad" gives "E[bad]", and a
        // null code gives "null[bad]".
        super(pmErrorNo + "[" + pmErrorMsg + "]");
        this.pmErrorNo = pmErrorNo;
        this.pmErrorMsg = pmErrorMsg;
    }

}
