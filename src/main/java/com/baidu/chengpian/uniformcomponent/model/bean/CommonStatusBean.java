/*
 * Status section of a request response, mapped by fastjson from the msg and code keys. mCode stays
 * 0 when code is absent.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * @description 请求返回的状态码信息bean
 */
public class CommonStatusBean implements Serializable {
    public static final long serialVersionUID = 345282353357763012L;

    @JSONField(name = "msg")
    public String mMsg;    //response message

    @JSONField(name = "code")
    public int mCode;    //request code
}
