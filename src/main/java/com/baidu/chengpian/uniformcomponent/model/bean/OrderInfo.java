/*
 * Carries one order's goods id and type, tag, prices, voucher, new-user marker, saving and ttl,
 * each mapped from a JSON key; the prices are kept as strings, not numbers.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class OrderInfo implements Serializable {
    @JSONField(name = "goodsId")
    public int goodsId;

    @JSONField(name = "goodsType")
    public String goodsType;

    /**
     * The JSON key here is snake_case goods_tag, unlike the camelCase keys around it.
     */
    @JSONField(name = "goods_tag")
    public String goodsTag;

    @JSONField(name = "price")
    public String price;

    @JSONField(name = "originalPrice")
    public String originalPrice;

    @JSONField(name = "voucherId")
    public String voucherId;

    @JSONField(name = "isNew")
    public String isNew;

    @JSONField(name = "savePrice")
    public String savePrice;

    @JSONField(name = "ttl")
    public int ttl;

    /**
     * This field has no JSONField mapping, unlike every other field in the class.
     */
    public String mVipPaySourceNoServer;
}
