/*
 * Maps a JSON reply onto Serializable objects through fastjson names: one ad's image link, target
 * link, title and description, plus a status code and message.
 */
package com.baidu.wkcircle.tab.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AdPushEntity implements Serializable {

    public static final long serialVersionUID = 7257928751854078131L;
    @JSONField(name = "data")
    public AdPushData mData;
    @JSONField(name = "status")
    public Status mStatus;

    public static class AdPushData implements Serializable {
        public static final long serialVersionUID = 2071491463742030958L;
        @JSONField(name = "imageUrl")
        public String mImageUrl;
        @JSONField(name = "jumpUrl")
        public String mJumpUrl;
        @JSONField(name = "title")
        public String mTitle;
        /**
         * The JSON key "desc" fills the subtitle field.
         */
        @JSONField(name = "desc")
        public String mSubTitle;
    }

    public static class Status implements Serializable {
        public static final long serialVersionUID = 3159505180909460575L;
        /**
         * Primitive int, so a missing "code" reads as 0.
         */
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }
}
