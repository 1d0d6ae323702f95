/*
 * Binds a shop information reply: a status code and message, plus a data block that says whether a
 * shop exists and, if so, holds its details. Every class here is Serializable and declares its own
 * serialVersionUID, so instances can be stored or passed between components. Those values must
 * stay fixed for data serialized earlier to read back. ShopInfo hangs off DataBean through the
 * shopInfo key.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class KnowledgeShopEntity implements Serializable {

    public static final long serialVersionUID = 2649335612059621138L;

    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean implements Serializable{

        public static final long serialVersionUID = 3241901055561042665L;
        /**
         * code : 0
         * msg : succ
         */

        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataBean implements Serializable{

        public static final long serialVersionUID = -1277035096919377174L;
        /**
         * isShop : 1
         */

        @JSONField(name = "shopInfo")
        public ShopInfo mShopInfo;
        /**
         * Stays 0 when isShop is absent, since an int field keeps its default.
         */
        @JSONField(name = "isShop")
        public int isShop;

    }

    public static class ShopInfo implements Serializable{

        public static final long serialVersionUID = 432802680422049598L;
        /**
         * level_logo: 等级标签
         * level: 等级
         * verify_type: 认证类型
         * uid_str: UK
         * isFollow: 是否已关注 0未关注1已关注2互相关注
         */

        @JSONField(name = "head_pic")
        public String mHeadPic;
        @JSONField(name = "shop_name")
        public String mShopName;
        @JSONField(name = "introduction")
        public String mIntroduction;
        @JSONField(name = "logo")
        public String mLogo;
        @JSONField(name = "cid")
        public String mCid;
        @JSONField(name = "shop_id")
        public String mShopId;
        @JSONField(name = "cname")
        public String mCname;
        /**
         * Bound from the shop_url key, not from a key named after the field.
         */
        @JSONField(name = "shop_url")
        public String mJumpUrl;
        @JSONField(name = "level")
        public int mLevel;
        @JSONField(name = "level_logo")
        public int mLevelLogo;
        @JSONField(name = "verify_type")
        public int mVerifyType;
        @JSONField(name = "uid_str")
        public String mUidStr;
        @JSONField(name = "isFollow")
        public int isFollow;

    }
}
