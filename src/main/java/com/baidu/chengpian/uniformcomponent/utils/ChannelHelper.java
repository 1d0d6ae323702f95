package com.baidu.chengpian.uniformcomponent.utils;

import android.content.Context;

import component.toolkit.helper.MarketChannelHelper;

/**
 * 渠道号：读取安装包里写入的渠道，读不到时用默认渠道名
 */
public class ChannelHelper {
    private static volatile ChannelHelper sInstance;
    private final MarketChannelHelper mMarketChannelHelper;

    private ChannelHelper(Context context) {
        mMarketChannelHelper = MarketChannelHelper.getInstance(context);
    }

    public static ChannelHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ChannelHelper.class) {
                if (sInstance == null) {
                    sInstance = new ChannelHelper(context);
                }
            }
        }
        return sInstance;
    }

    public String getChannelId() {
        return mMarketChannelHelper.getChannelID();
    }

    public String getChannel() {
        return getChannelId();
    }
}
