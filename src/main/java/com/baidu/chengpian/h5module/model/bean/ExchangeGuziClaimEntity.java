/*
 * Fastjson result of a claim request: a success flag, a coupon page jump URL, button text and
 * status, and a toast message.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ExchangeGuziClaimEntity implements Serializable {


    public static final long serialVersionUID = 6221859567038443119L;
    @JSONField(name = "success")
    public boolean success;
    @JSONField(name = "couponPageJumpUrl")
    public String couponPageJumpUrl;
    @JSONField(name = "btnText")
    public String btnText;
    @JSONField(name = "btnStatus")
    public String btnStatus;
    @JSONField(name = "toast")
    public String toast;
}
