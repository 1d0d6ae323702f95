/*
 * Plain holder for user values: description text, tag, coin amount and two flags.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

/**
 * 用户相关数据
 */
public class UserData {

    public String mWKbdesc; //用户wkb描述
    public String mExtTag;
    public String mCoin;
    public boolean isVip;
    public boolean isWkbEnough;
}
