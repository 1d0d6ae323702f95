/*
 * Holds a fastjson-mapped response made of a status block, with an integer code and a message, and
 * a data block with a list of common phrases. Each phrase is a title plus a des string. The nested
 * classes only hold public fields and have no logic.
 */
package com.baidu.chengpian.h5module.hades.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("all")
public class AigcCommonPhrasesEntity implements Serializable {

    @JSONField(name = "data")
    public DataEntity mData;
    @JSONField(name = "status")
    public StatusEntity mStatus;

    public static class DataEntity implements Serializable {

        @JSONField(name = "commonPhrases")
        public List<ItemEntity> commonPhrases;

    }

    public static class ItemEntity implements Serializable {

        @JSONField(name = "title")
        public String title;

        @JSONField(name = "des")
        public String des;

    }

    public static class StatusEntity implements Serializable {

        /**
         * The code is a boxed Integer, so it stays null rather than 0 when the JSON has no code
         * field.
         */
        @JSONField(name = "code")
        public Integer code;

        @JSONField(name = "msg")
        public String msg;

    }

}
