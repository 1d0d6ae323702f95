/*
 * fastjson mapping of the verify-code response: a status block, plus a data block with the
 * inviter's avatar, name, display text, code status, invite URL and code.
 */
package com.baidu.chengpian.h5module.shareinvitation;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ShareInvitationVerifyCodeModel implements Serializable {

    @JSONField(name = "data")
    public DataEntity mData;

    @JSONField(name = "status")
    public StatusEntity mStatus;

    public static class StatusEntity implements Serializable {
        /**
         * An Integer, so it is null when the key is missing.
         */
        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataEntity implements Serializable {

        @JSONField(name = "avatar")
        public String mAvatar;
        @JSONField(name = "showText")
        public String mInvitationDescripe;

        @JSONField(name = "uname")
        public String mUname;

        /**
         * A primitive int, so a missing "status" key leaves 0. The help dialog treats 1 and 2
         * specially and any other value as its fallback.
         */
        @JSONField(name = "status")
        public int mCodeStatus;

        @JSONField(name = "inviteUrl")
        public String mInviteUrl;

        @JSONField(name = "code")
        public String mCode;

    }
}
