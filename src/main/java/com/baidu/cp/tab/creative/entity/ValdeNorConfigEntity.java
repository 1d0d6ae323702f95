/*
 * Maps a fastjson response whose data part holds three lists of ConfigItem entries, read from
 * topSmallInfo, topBigInfo and topAllInfo, plus a list of ValdeNorTagEntity tags. Alongside it,
 * status carries a numeric code and a message. Fields are public and filled by the key given in
 * each JSONField annotation, so the Java name need not match the JSON key, as with
 * topSmallConfigItems.
 */
package com.baidu.cp.tab.creative.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

public class ValdeNorConfigEntity implements Serializable {
    public static final long serialVersionUID = -107460134131550427L;
    @JSONField(name = "status")
    public Status status;

    @JSONField(name = "data")
    public Data data;

    public static class Status implements Serializable {
        public static final long serialVersionUID = -6837810725258641770L;

        @JSONField(name = "code")
        public int code;

        @JSONField(name = "msg")
        public String msg;
    }
    public static class Data implements Serializable {
        public static final long serialVersionUID = -1409655864550617072L;

        /**
         * Any of these lists is null rather than empty when its key is absent from the JSON.
         */
        @JSONField(name = "topSmallInfo")
        public ArrayList<ConfigItem> topSmallConfigItems;
        @JSONField(name = "topBigInfo")
        public ArrayList<ConfigItem> topBigConfigItems;

        @JSONField(name = "topAllInfo")
        public ArrayList<ConfigItem> topAllInfo;

        @JSONField(name = "tagList")
        public ArrayList<ValdeNorTagEntity> tagList;
    }
    public static class ConfigItem implements Serializable {
        public static final long serialVersionUID = -7206662338850940342L;

        @JSONField(name = "id")
        public long id;
        @JSONField(name = "iconVideo")
        public String iconVideo;
        @JSONField(name = "iconTips")
        public String iconTips;
        @JSONField(name = "dynamicGuideUrl")
        public String dynamicGuideUrl;
        @JSONField(name = "staticGuideUrl")
        public String staticGuideUrl;
        @JSONField(name = "jumpUrl")
        public String jumpUrl;
        /**
         * A missing isOnline key leaves this false.
         */
        @JSONField(name = "isOnline")
        public boolean isOnline;
    }
}
