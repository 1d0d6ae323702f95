/*
 * Reads a single integer count from the JSON "total" key; if the key is absent it stays 0.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CouponListEntity implements Serializable {
    public static final long serialVersionUID = 8531072244985327351L;

    @JSONField(name = "total")
    public int total;
}
