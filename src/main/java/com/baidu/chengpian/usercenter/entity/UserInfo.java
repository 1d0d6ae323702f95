/*
 * A data model for a user-info response that fastjson binds from JSON. The top level holds a
 * status object and a data object. data nests userInfo, forumInfo and vipInfo; userInfo nests
 * painWall and avatarFrame; forumInfo nests interactionInfo. Each @JSONField name fixes the JSON
 * key, so Java fields can be renamed without changing what is read. Every class is Serializable
 * with an explicit serialVersionUID, so serialized instances stay readable while those constants
 * and the field types stay the same.
 */
package com.baidu.chengpian.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class UserInfo implements Serializable {
    /**
     * Changing this constant makes previously serialized UserInfo objects fail to deserialize with
     * InvalidClassException.
     */
    public static final long serialVersionUID = -4996183739400155170L;
    /*
     * @param status 请求状态相关信息
     */
    @JSONField(name = "status")
    public StatusEntity mStatus;
    /*
     * @param data 用户信息
     */
    @JSONField(name = "data")
    public UserInfoEntity mData;


    /**
     * mCode is a primitive int, so a response without a code key reads as 0; mMsg is an Object and
     * accepts whatever JSON value arrives.
     */
    public static class StatusEntity implements Serializable {
        /**
         * 请求状态码
         */
        @JSONField(name = "code")
        public int mCode;

        /**
         * 请求结果对象
         */
        @JSONField(name = "msg")
        public Object mMsg;

        /**
         * Each nested class carries its own UID because Java serialization checks every class in
         * the object graph separately.
         */
        public static final long serialVersionUID = -956214817564563377L;

    }

    /**
     * Any of the three sections may be missing from the JSON, leaving its field null, so callers
     * must null-check before reading nested values.
     */
    public static class UserInfoEntity implements Serializable {
        public static final long serialVersionUID = 2061726395195182519L;

        @JSONField(name = "userInfo")
        public UserInfoData userInfoData;

        @JSONField(name = "forumInfo")
        public ForumInfoData forumInfoData;

        @JSONField(name = "vipInfo")
        public VipInfoData vipInfoData;
    }

    /**
     * isRealName is an int while isManager and isLogin are booleans, so missing keys read as 0 and
     * false respectively.
     */
    public static class UserInfoData implements Serializable {
        public static final long serialVersionUID = 4067160784214584085L;
        // 用户Id
        @JSONField(name = "uid")
        public String uid;
        // 用户名称
        @JSONField(name = "uname")
        public String uname;
        // 用户昵称
        @JSONField(name = "displayName")
        public String displayName;
        // 用户头像
        @JSONField(name = "headIcon")
        public String headIcon;
        // 是否实名认证
        @JSONField(name = "isRealName")
        public int isRealName;
        // 是否管理员
        @JSONField(name = "isManager")
        public boolean isManager;
        // 是否登录
        @JSONField(name = "isLogin")
        public boolean isLogin;
        /**
         * A missing painWall or avatarFrame object leaves the field null.
         */
        @JSONField(name = "painWall")
        public PainWallInfo painWall;
        // 头像框架
        @JSONField(name = "avatarFrame")
        public AvatarFrameInfo avatarFrame;
    }

    /**
     * All time and goods fields are primitive ints, so a missing key reads as 0 rather than null.
     */
    public static class VipInfoData implements Serializable {
        public static final long serialVersionUID = 4427057069902637479L;

        // 是否vip
        @JSONField(name = "isVip")
        public boolean isVip;
        // 是否开通了自动续费
        @JSONField(name = "isAuthPay")
        public boolean isAuthPay;
        // 开通自动续费的商品Id
        @JSONField(name = "authGoodsID")
        public int authGoodsID;
        // 开通自动续费时间
        @JSONField(name = "authPayTime")
        public int authPayTime;
        // vip 开始时间
        @JSONField(name = "vipStartTime")
        public int vipStartTime;
        // vip 结束时间
        @JSONField(name = "vipEndTime")
        public int vipEndTime;
    }

    /**
     * The counts are kept as Strings exactly as received, not as numbers; parse them before doing
     * arithmetic, and expect null when a key is missing.
     */
    public static class ForumInfoData implements Serializable {
        public static final long serialVersionUID = -8183351000062933423L;

        // 关注状态
        @JSONField(name = "followStatus")
        public int followStatus;
        // 关注数量
        @JSONField(name = "followCount")
        public String followCount;
        // 粉丝数量
        @JSONField(name = "fansCount")
        public String fansCount;
        // 互动数数量
        @JSONField(name = "interactionCount")
        public String interactionCount;
        // 互动信息
        @JSONField(name = "interactionInfo")
        public InteractionInfoData interactionInfo;
    }

    public static class PainWallInfo implements Serializable {
        public static final long serialVersionUID = -7439208486063693754L;
        // 图片
        @JSONField(name = "imageUrl")
        public String imageUrl;
        // 跳转路由
        @JSONField(name = "route")
        public String route;
    }

    public static class AvatarFrameInfo implements Serializable {
        public static final long serialVersionUID = 7096719751746296790L;
        // 是否有头像框
        @JSONField(name = "hasFrame")
        public boolean hasFrame;
        // 图片
        @JSONField(name = "imageUrl")
        public String imageUrl;
    }

    // 互动信息
    public static class InteractionInfoData implements Serializable {
        public static final long serialVersionUID = -6820570923673827499L;

        // 点赞数量
        @JSONField(name = "likeCount")
        public String likeCount;
        // 发帖数量
        @JSONField(name = "postCount")
        public String postCount;
        /**
         * Bound from the key sameCount and kept as a String, like the other counts in this class.
         */
        @JSONField(name = "sameCount")
        public String sameCount;
    }
}
