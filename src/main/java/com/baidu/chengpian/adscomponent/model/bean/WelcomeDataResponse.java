/*
 * Holds a flatter splash-ad reply that fastjson binds by key: a status block with code, message
 * and log id, and a data block whose single ad gives button and tag flags, image, jump target and
 * display time.
 */
package com.baidu.chengpian.adscomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class WelcomeDataResponse implements Serializable {
    /**
     * Each class pins its serialVersionUID so Java serialization keeps accepting stored copies
     * after compatible field changes; changing a value makes earlier serialized copies unreadable.
     */
    public static final long serialVersionUID = 5343187800943166278L;

    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean implements Serializable {
        public static final long serialVersionUID = 6344737600329043558L;

        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
        @JSONField(name = "sLogid")
        public String sLogid;
    }

    public static class DataBean implements Serializable {
        public static final long serialVersionUID = 2079613245467922167L;

        @JSONField(name = "ad")
        public AdBean ad;

        public static class AdBean implements Serializable {

            public static final long serialVersionUID = -7433152088889767559L;

            @JSONField(name = "buttonText")
            public String buttonText;
            @JSONField(name = "showButton")
            public boolean showButton;
            @JSONField(name = "showAdTag")
            public boolean showAdTag;
            @JSONField(name = "imageUrl")
            public String imageUrl;
            @JSONField(name = "jumpType")
            public int jumpType;
            @JSONField(name = "jumpUrl")
            public String jumpUrl;
            @JSONField(name = "showTime")
            public int showTime;
        }
    }
}
