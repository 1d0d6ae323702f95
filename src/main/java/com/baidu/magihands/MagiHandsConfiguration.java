/*
 * Holds the push-channel, product-line and device-id settings for the SDK and hands them out
 * through IConfiguration getters. Callers make a Builder from a Context, call its setters in any
 * order, then call build(), which checks the values and copies every builder field into a new
 * configuration. debug() also writes the process-wide ModelConfig.IS_DEBUG at once, so that flag
 * changes even if build() later throws.
 */
package com.baidu.magihands;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.magihands.common.ModelConfig;
import com.baidu.magihands.common.protocol.IConfiguration;

public final class MagiHandsConfiguration implements IConfiguration {

    public String xiaomiAppkey;
    public String xiaomiAppId;
    public String baiduAppkey;
    public boolean openHuawei;
    public boolean openGetui;
    public boolean isDebug;

    public Context mContext;

    public String tpl;
    public String appid;
    public String appSignKey;

    public String cuid;

    /**
     * Only reached through Builder.build(), so values are copied at that moment and later builder
     * changes leave this instance as it is.
     */
    private MagiHandsConfiguration(Builder builder) {
        xiaomiAppkey = builder.buildXiaomiAppkey;
        xiaomiAppId = builder.buildXiaomiAppId;
        baiduAppkey = builder.buildBaiduAppkey;
        openHuawei = builder.buildOpenHuawei;
        openGetui = builder.buildOpenGetui;
        isDebug = builder.buildIsDebug;
        mContext = builder.mBuildContext;
        tpl = builder.buildTpl;
        appid = builder.buildAppId;
        appSignKey = builder.buildAppSignKey;
        cuid = builder.buildCuid;
    }

    @Override
    public String getBaiduAppkey() {
        return baiduAppkey;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public String getCuid() {
        return cuid;
    }

    @Override
    public boolean getDebugState() {
        return isDebug;
    }

    @Override
    public String getProductLineAppId() {
        return appid;
    }

    @Override
    public String getProductLineAppSignKey() {
        return appSignKey;
    }

    @Override
    public String getProductLineTpl() {
        return tpl;
    }

    @Override
    public String getXiaomiAppId() {
        return xiaomiAppId;
    }

    @Override
    public String getXiaomiAppkey() {
        return xiaomiAppkey;
    }

    @Override
    public boolean isGetuiEnable() {
        return openGetui;
    }

    @Override
    public boolean isHuaweiEnable() {
        return openHuawei;
    }

    public static class Builder {

        public String buildXiaomiAppId;
        public String buildXiaomiAppkey;
        public String buildBaiduAppkey;
        public String buildAppId;
        public String buildAppSignKey;
        public String buildTpl;
        public String buildCuid;
        public boolean buildOpenHuawei;
        public boolean buildOpenGetui;
        public boolean buildIsDebug;

        public Context mBuildContext;

        public Builder(Context context) {
            // Keeps the application context rather than the one passed in; a null context fails
            // here with a NullPointerException.
            mBuildContext = context.getApplicationContext();
        }

        public MagiHandsConfiguration build() {
            // At least one channel must be configured: a non-empty Xiaomi or Baidu appkey, or
            // Huawei or Getui switched on. For example, only setOpenGetui(true) plus a cuid
            // passes, while nothing but a Xiaomi appId throws.
            if (TextUtils.isEmpty(buildXiaomiAppkey) && TextUtils.isEmpty(buildBaiduAppkey)
                    && !buildOpenHuawei && !buildOpenGetui) {
                throw new IllegalArgumentException("xiaomiAppkey, baiduAppkey, baiduAppkey"
                        + " is null, please init.");
            }
            // The cuid is required whatever channels are set, and this check runs only after the
            // channel check.
            if (TextUtils.isEmpty(buildCuid)) {
                throw new IllegalArgumentException("cuid is null, please init.");
            }
            return new MagiHandsConfiguration(this);
        }

        public Builder debug(boolean enable) {
            buildIsDebug = enable;
            // Written straight away, not at build time, so every later reader of
            // ModelConfig.IS_DEBUG sees the new value.
            ModelConfig.IS_DEBUG = enable;
            return this;
        }

        public Builder setBaiduAppkey(String appkey) {
            buildBaiduAppkey = appkey;
            return this;
        }

        public Builder setCuid(String cuid) {
            this.buildCuid = cuid;
            return this;
        }

        public Builder setOpenGetui(boolean enable) {
            buildOpenGetui = enable;
            return this;
        }

        public Builder setOpenHuawei(boolean enable) {
            buildOpenHuawei = enable;
            return this;
        }

        /**
         * None of these three values is checked by build(), so any of them can reach the
         * configuration as null.
         */
        public Builder setProductLineInfo(String tpl, String appId, String appSignKey) {
            buildTpl = tpl;
            buildAppId = appId;
            buildAppSignKey = appSignKey;
            return this;
        }

        /**
         * Both Xiaomi values are stored, but build() counts only the appkey towards the channel
         * check.
         */
        public Builder setXiaomiAppkey(String appId, String appkey) {
            buildXiaomiAppId = appId;
            buildXiaomiAppkey = appkey;
            return this;
        }
    }

}
