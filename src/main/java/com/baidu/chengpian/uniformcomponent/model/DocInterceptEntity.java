/*
 * Holds a parsed JSON reply with a status object and a data object. fastjson binds each JSON key
 * to a field through the name given in @JSONField, not through the Java field name. The data
 * object carries an intercept setting and a display setting, each in a plain and a VIP variant,
 * and each pair shares one bean type. It also nests privilege, one-cent and retention details.
 * Every class here is Serializable and declares its own serialVersionUID, so the serialized form
 * does not rest on a computed default id.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class DocInterceptEntity implements Serializable {
    public static final long serialVersionUID = 1660005056530490722L;
    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean data;

    public static class DataBean implements Serializable {
        public static final long serialVersionUID = 4103929696123227998L;
        @JSONField(name = "intercepted")
        public int intercepted;
        @JSONField(name = "interceptConf")
        public InterceptConfBean interceptConf;
        @JSONField(name = "isVip")
        public boolean isVip;
        @JSONField(name = "vipInterceptConf")
        public InterceptConfBean vipInterceptConf;
        @JSONField(name = "showConf")
        public ShowConfBean showConf;
        @JSONField(name = "vipShowConf")
        public ShowConfBean vipShowConf;
        @JSONField(name = "msg")
        public String msg;
        @JSONField(name = "partition")
        public int partition;
        @JSONField(name = "privilegeInfo")
        public PrivilegeInfo mPrivilegeInfo;
        @JSONField(name = "retention")
        public RetentionInfo mRetention;

        public static class OneCentInfo implements Serializable {
            public static final long serialVersionUID = -252139060487879119L;
            @JSONField(name = "trialCardTimeOc")
            public int mTrialCardTimeOc;
            @JSONField(name = "voucherPriceOc")
            public int mVoucherPriceOc;
            @JSONField(name = "payBtnDesc")
            public String mPayBtnDesc;
            @JSONField(name = "goodsId")
            public String mGoodsId;
            @JSONField(name = "goodsType")
            public String mGoodsType;
            @JSONField(name = "goodsDesc")
            public String mGoodsDesc;
        }

        public static class PrivilegeInfo implements Serializable {
            public static final long serialVersionUID = 6755469591101258701L;
            @JSONField(name = "trialCardTime")
            public int mTrialCardTime;
            @JSONField(name = "voucherPrice")
            public int mVoucherPrice;
            @JSONField(name = "privilegeMsg")
            public String mPrivilegeMsg;
            /**
             * Nested one level deeper than privilegeInfo, so reading it needs null checks on data,
             * mPrivilegeInfo and this field in turn.
             */
            @JSONField(name = "oneCentInfo")
            public OneCentInfo mOneCentInfo;
            @JSONField(name = "downcardNum")
            public int mDowncardNum;
            @JSONField(name = "tsStyle")
            public String mTsStyle;
        }

        public static class RetentionInfo implements Serializable {
            public static final long serialVersionUID = 420578938378993831L;

            @JSONField(name = "btnText")
            public String btnText;
        }

        public static class InterceptConfBean implements Serializable {
            public static final long serialVersionUID = 2962309583327813142L;
            @JSONField(name = "type")
            public int type;
            @JSONField(name = "quota")
            public float quota;
        }

        public static class ShowConfBean implements Serializable {
            public static final long serialVersionUID = -8312915260591639539L;
            @JSONField(name = "type")
            public int type;
            @JSONField(name = "text")
            public String text;
            @JSONField(name = "icon")
            public String icon;
            @JSONField(name = "url")
            public String url;
            @JSONField(name = "textColor")
            public String textColor;
            @JSONField(name = "rightIcon")
            public String rightIcon;
            @JSONField(name = "leftIcon")
            public String leftIcon;
        }
    }

    public static class StatusBean implements Serializable {
        public static final long serialVersionUID = 3705744720463376515L;
        /**
         * Integer rather than int, so an absent code is null, and comparing it with an int unboxes
         * it and throws NullPointerException in that case.
         */
        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
    }
}
