/*
 * Models a JSON reply that lists packs: a data part with a minimum number and a list of packs,
 * each with an id, image, name, document count, creation time and red-dot value, plus a status
 * part with a code and a message.
 */
package com.baidu.datalib.detail.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class MyPacksEntity  implements Serializable {
    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public StatusBean status;

    public static class DataBean implements Serializable {

        @JSONField(name = "minNum")
        public Integer minNum;
        /**
         * The JSON key is fenvoDor while the Java name is myPacks, so keep the annotation when
         * renaming.
         */
        @JSONField(name = "fenvoDor")
        public List<Pack> myPacks;
    }

    public static class Pack implements Serializable {

        @JSONField(name = "packId")
        public Integer packId;
        @JSONField(name = "packImg")
        public String packImg;
        @JSONField(name = "packName")
        public String packName;
        @JSONField(name = "packDocNum")
        public Integer packDocNum;
        @JSONField(name = "createTime")
        public String createTime;
        @JSONField(name = "redDot")
        public Integer redDot;

        /**
         * Unlike the fields above, this has no JSONField annotation, and it starts as false when a
         * Pack is built.
         */
        public boolean isChecked;

        /**
         * Also unannotated, and false by default.
         */
        public boolean hasExposure;

    }

    public static class StatusBean implements Serializable {

        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;

    }
}
