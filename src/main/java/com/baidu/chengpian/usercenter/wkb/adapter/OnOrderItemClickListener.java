/*
 * Callback the adapter uses to report which goods entity the user picked.
 */
package com.baidu.chengpian.usercenter.wkb.adapter;

import com.baidu.chengpian.usercenter.wkb.model.WkbOrderData;

/**
 * Description: 订单商品点击事件
 */
public interface OnOrderItemClickListener {

    void onGoodsClick(WkbOrderData.GoodsEntity entity);
}
