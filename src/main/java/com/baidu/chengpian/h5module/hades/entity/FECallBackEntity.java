/*
 * Pairs a string code with a message. CODE_0 and CODE_1001 are the two predefined code values, and
 * both fields are set through the constructor.
 */
package com.baidu.chengpian.h5module.hades.entity;

import java.io.Serializable;

@SuppressWarnings("all")
public class FECallBackEntity implements Serializable {

    public static final String CODE_0 = "0";
    public static final String CODE_1001 = "1001";

    public String code;
    public String msg;

    public FECallBackEntity(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
