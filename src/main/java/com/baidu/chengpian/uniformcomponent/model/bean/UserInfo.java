/*
 * Holds a parsed user-profile response: fastjson fills mData and mStatus from the "data" and
 * "status" keys, and each nested static class mirrors one nested JSON object. UserInfoEntity
 * groups the user, VIP and forum sections, and UserInfoData in turn holds the pain-wall,
 * profile-tag and avatar-frame objects. Every class is Serializable, so a parsed response can be
 * passed or stored as one object graph. A key absent from the JSON leaves its field at the Java
 * default: null, 0 or false.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {

    @JSONField(name = "data")
    public UserInfoEntity mData;
    @JSONField(name = "status")
    public StatusEntity mStatus;

    /**
     * Java serialization checks this value, so instances stored earlier deserialize only while it
     * stays the same; changing it makes reading them fail with InvalidClassException.
     */
    public static final long serialVersionUID = -4996183739400155170L;

    public static class PainWallInfo implements Serializable {
        @JSONField(name = "backgroundImg")
        public String backgroundImg;
        @JSONField(name = "boardImg")
        public String boardImg;
        @JSONField(name = "colorScheme")
        public String colorScheme;
        @JSONField(name = "imageUrl")
        public String imageUrl;
        @JSONField(name = "route")
        public String route;

        public static final long serialVersionUID = -7439208486063693754L;

        /**
         * True only when colorScheme is exactly "light", case-sensitive. Null, "Light" or "dark"
         * all give false. Calling equals on the literal avoids a NullPointerException when the key
         * was absent.
         */
        public boolean isLightTheme() {
            return "light".equals(colorScheme);
        }
    }

    public static class ProfileTag implements Serializable {
        @JSONField(name = "id")
        public int id;
        @JSONField(name = "tag")
        public String tag;
        @JSONField(name = "url")
        public String url;

        public static final long serialVersionUID = 4712930538122984201L;
    }

    public static class AvatarFrameInfo implements Serializable {
        @JSONField(name = "hasFrame")
        public boolean hasFrame;
        @JSONField(name = "imageUrl")
        public String imageUrl;

        public static final long serialVersionUID = 7096719751746296790L;
    }

    public static class UserInfoData implements Serializable {
        @JSONField(name = "displayName")
        public String displayName;
        @JSONField(name = "headIcon")
        public String headIcon;
        @JSONField(name = "isLogin")
        public boolean isLogin;
        @JSONField(name = "isManager")
        public boolean isManager;
        /**
         * Unlike the boolean flags beside it, this is kept as an int, so callers compare it with
         * numbers rather than test it as true or false.
         */
        @JSONField(name = "isRealName")
        public int isRealName;
        @JSONField(name = "uid")
        public String uid;
        @JSONField(name = "uname")
        public String uname;
        @JSONField(name = "painWall")
        public PainWallInfo painWall;
        /**
         * fastjson builds one ProfileTag per JSON array element; the list is null, not empty, when
         * "profileTags" is missing.
         */
        @JSONField(name = "profileTags")
        public List<ProfileTag> profileTags;
        @JSONField(name = "avatarFrame")
        public AvatarFrameInfo avatarFrame;

        public static final long serialVersionUID = 4067160784214584085L;
    }

    public static class VipInfoData implements Serializable {
        @JSONField(name = "authGoodsID")
        public int authGoodsID;
        @JSONField(name = "authPayTime")
        public int authPayTime;
        @JSONField(name = "isAuthPay")
        public boolean isAuthPay;
        @JSONField(name = "isVip")
        public boolean isVip;
        @JSONField(name = "vipEndTime")
        public int vipEndTime;
        @JSONField(name = "vipStartTime")
        public int vipStartTime;

        public static final long serialVersionUID = 4427057069902637479L;
    }

    public static class InteractionInfoData implements Serializable {
        /**
         * Counts are kept as the text the server sends, so they can be shown as they are, but any
         * arithmetic needs parsing first.
         */
        @JSONField(name = "likeCount")
        public String likeCount;
        @JSONField(name = "postCount")
        public String postCount;
        @JSONField(name = "sameCount")
        public String sameCount;

        public static final long serialVersionUID = -6820570923673827499L;
    }

    public static class ForumInfoData implements Serializable {
        @JSONField(name = "followCount")
        public String followCount;
        @JSONField(name = "fansCount")
        public String fansCount;
        @JSONField(name = "interactionCount")
        public String interactionCount;
        /**
         * Unlike the count fields above it, which are strings, followStatus is parsed as a number.
         */
        @JSONField(name = "followStatus")
        public int followStatus;
        @JSONField(name = "interactionInfo")
        public InteractionInfoData interactionInfo;

        public static final long serialVersionUID = -8183351000062933423L;

    }

    public static class UserInfoEntity implements Serializable {
        @JSONField(name = "csrfToken")
        public String csrfToken;
        @JSONField(name = "userInfo")
        public UserInfoData userInfoData;
        @JSONField(name = "vipInfo")
        public VipInfoData vipInfoData;
        @JSONField(name = "forumInfo")
        public ForumInfoData forumInfoData;

        public static final long serialVersionUID = 2061726395195182519L;

    }

    /**
     * Differs from the StatusEntity in VipCardInfo: msg here is an Object, not a String.
     */
    public static class StatusEntity implements Serializable {

        @JSONField(name = "code")
        public int mCode;

        /**
         * Typed as Object so any JSON type under "msg" parses without a type error; callers must
         * check the runtime type before casting.
         */
        @JSONField(name = "msg")
        public Object mMsg;

        public static final long serialVersionUID = -956214817564563377L;
    }


}
