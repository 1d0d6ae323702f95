/*
 * Maps a community profile page from JSON: the top level pairs the user key with nested user,
 * forum-count and VIP objects, and each static nested class binds one sub-object. Only
 * PainWallInfo adds logic, deriving a theme flag from its colorScheme string. The boxed Boolean
 * and Integer fields stay null when their key is missing.
 */
package com.baidu.cp.user.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 圈子个人主页 个人信息
 */
public class CommunityUserInfoEntity implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances unreadable.
     */
    public static final long serialVersionUID = -3644466893436381774L;
    @JSONField(name = "uk")
    public String uk;
    @JSONField(name = "userInfo")
    public UserInfoBean userInfo;
    @JSONField(name = "forumInfo")
    public CommunityUserForumInfoEntity forumInfo;
    @JSONField(name = "vipInfo")
    public VipInfoBean vipInfo;

    public static class UserInfoBean implements Serializable {

        public static final long serialVersionUID = 5068591126395421904L;
        @JSONField(name = "displayName")
        public String displayName;
        @JSONField(name = "headIcon")
        public String headIcon;

        @JSONField(name = "uid")
        public String uid;

        @JSONField(name = "uname")
        public String uname;
        @JSONField(name = "isManager")
        public Boolean isManager;
        @JSONField(name = "isRealName")
        public Integer isRealName;
        @JSONField(name = "isLogin")
        public Boolean isLogin;
        /**
         * Typed Object, so fastjson accepts any JSON shape here; callers must check the runtime
         * type before casting.
         */
        @JSONField(name = "tags")
        public Object tags;
        @JSONField(name = "painWall")
        public PainWallInfo painWall;
        @JSONField(name = "avatarFrame")
        public AvatarFrameInfo avatarFrame;
        @JSONField(name = "profileTags")
        public List<ProfileTag> profileTags;

    }

    public static class ProfileTag implements Serializable {

        public static final long serialVersionUID = 7124882039571095301L;
        /**
         * Primitive int, so a tag without an id key reads as 0 rather than null.
         */
        @JSONField(name = "id")
        public int id;
        @JSONField(name = "tag")
        public String tag;
        @JSONField(name = "url")
        public String url;
    }

    public static class PainWallInfo implements Serializable {

        public static final long serialVersionUID = -7771282837683166831L;
        @JSONField(name = "imageUrl")
        public String imageUrl;
        @JSONField(name = "backgroundImg")
        public String backgroundImg;
        @JSONField(name = "boardImg")
        public String boardImg;
        @JSONField(name = "colorScheme")
        public String colorScheme;
        @JSONField(name = "route")
        public String route;


        /**
         * Returns true only for the exact, case-sensitive string light; null, "Light" or any other
         * scheme gives false, because equals is called on the literal and never on the field.
         * Because it is named like a boolean getter, fastjson may also write it out as a
         * lightTheme key.
         */
        public boolean isLightTheme() {
            return "light".equals(this.colorScheme);
        }
    }

    public static class AvatarFrameInfo implements Serializable {
        public static final long serialVersionUID = 4690531259573876268L;
        @JSONField(name = "imageUrl")
        public String imageUrl;
        @JSONField(name = "hasFrame")
        public Boolean hasFrame;

    }

    /**
     * Unboxing isVip or a time field that stayed null throws NullPointerException, so check for
     * null first.
     */
    public static class VipInfoBean implements Serializable {

        public static final long serialVersionUID = 6414978341377885435L;
        @JSONField(name = "isVip")
        public Boolean isVip;

        @JSONField(name = "vipStartTime")
        public Integer vipStartTime;
        @JSONField(name = "vipEndTime")
        public Integer vipEndTime;
        @JSONField(name = "isAuthPay")
        public Boolean isAuthPay;
        @JSONField(name = "authGoodsId")
        public Integer authGoodsId;
        @JSONField(name = "authGoodsName")
        public String authGoodsName;
        @JSONField(name = "authPayTime")
        public Integer authPayTime;
        @JSONField(name = "authMonth")
        public Integer authMonth;

    }
}
