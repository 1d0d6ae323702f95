/*
 * Plain String holder with no JSON annotations or constructor, holding notice and confirm titles
 * and messages.
 */
package com.baidu.chengpian.h5module.model.bean;

/**
 * 免密中心 取消免密之后的一些数据
 */
public class PayAuthCancelBean {
    public String noticeTitle;

    public String noticeMsg;

    public String confirmTitle;
    public String confirmMsg1;

    public String confirmMsg2;

}
