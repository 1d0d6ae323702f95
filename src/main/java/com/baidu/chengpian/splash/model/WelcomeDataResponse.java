/*
 * Maps a JSON response onto a tree of plain public-field beans using fastjson field annotations: a
 * status block, and a data block that holds one ad entry. Every class is Serializable with a fixed
 * serialVersionUID, so serialized instances stay compatible only while those constants stay
 * unchanged.
 */
package com.baidu.chengpian.splash.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 广告 bean
 */
public class WelcomeDataResponse implements Serializable {
   public static final long serialVersionUID = 5343187800943166278L;

    /**
     * Each JSONField name matches its Java field, so the JSON keys stay fixed even if a field is
     * renamed.
     */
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

            @JSONField(name = "imageUrl")
            public String imageUrl;

            @JSONField(name = "showAdTag")
            public  boolean showAdTag;

            /**
             * Primitive fields such as showTime, showAdTag and jumpType keep 0 or false when the
             * key is absent.
             */
            @JSONField(name = "showTime")
            public int showTime;

            @JSONField(name = "showButton")
            public  boolean showButton;

            @JSONField(name = "buttonText")
            public String buttonText;

            @JSONField(name = "endTime")
            public String endTime;

            @JSONField(name = "jumpType")
            public int jumpType;

            @JSONField(name = "jumpUrl")
            public  String jumpUrl;

            @JSONField(name = "appVer")
            public String appVer;

        }
    }
}
