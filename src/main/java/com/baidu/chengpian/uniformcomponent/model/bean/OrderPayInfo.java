/*
 * Plain serializable holder of one item's id, price, image, title, count and description for order
 * payment.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import java.io.Serializable;

public class OrderPayInfo implements Serializable {
    public String mId;
    public float mPrice;
    public String mImg;
    public String mTitle;
    public String mCount;
    public String mDesc;
}
