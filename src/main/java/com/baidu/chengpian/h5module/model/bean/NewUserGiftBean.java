/*
 * Maps a new-user gift response. Its data holds a status string, an error string and a ShowData
 * block with button title, colour, image, toast text, an int send result, and router strings for
 * image and button clicks. StatusEntity carries the response code and message.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class NewUserGiftBean implements Serializable {
    /**
     * The fixed serialVersionUID keeps Java-serialized instances readable across builds while the
     * field layout stays compatible. The nested classes declare none, so their ids are computed.
     */
    public static final long serialVersionUID = -6885213654745275644L;

    public static class ShowData implements Serializable {
        @JSONField(name = "buttonTitle")
        public String mButtonTitle;
        @JSONField(name = "img")
        public String mImg;
        @JSONField(name = "buttonColor")
        public String mButtonColor;
        @JSONField(name = "toast")
        public String mToast;
        @JSONField(name = "send_result")
        public int mSendResult;
        @JSONField(name = "imageClickRouter")
        public String imageClickRouter;
        @JSONField(name = "buttonClickRouter")
        public String buttonClickRouter;
    }

    public static class StatusEntity implements Serializable{
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }

    /**
     * mStatus here is a String, while the top-level status is a StatusEntity object; they are
     * separate keys at different levels.
     */
    public static class DataEntity implements Serializable {
        @JSONField(name = "status")
        public String mStatus;
        @JSONField(name = "showData")
        public ShowData mShowData;
        @JSONField(name = "errstr")
        public String mErrstr;
    }

    @JSONField(name = "data")
    public DataEntity mData;
    @JSONField(name = "status")
    public StatusEntity mStatus;
}
