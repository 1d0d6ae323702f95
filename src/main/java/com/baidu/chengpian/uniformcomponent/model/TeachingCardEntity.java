/*
 * Binds a fastjson reply with a status object of code and msg and a data object holding a card
 * header and its list of items. The header carries a title, counts and a jumpUrl. Each CardItem
 * repeats title, docNum and jumpUrl and adds three cid levels. Counts such as docNum and folderNum
 * arrive as strings, not numbers.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class TeachingCardEntity implements Serializable {

    @JSONField(name = "status")
    public StatusBean status;

    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean implements Serializable {

        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataBean implements Serializable {
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "docNum")
        public String docNum;
        @JSONField(name = "folderNum")
        public String folderNum;
        @JSONField(name = "jumpUrl")
        public String jumpUrl;

        /**
         * Bound to the JSON key list, although the Java field is named items.
         */
        @JSONField(name = "list")
        public List<CardItem> items;
    }

    public static class CardItem implements Serializable{

        @JSONField(name = "title")
        public String title;
        @JSONField(name = "subtitle")
        public String subtitle;
        @JSONField(name = "docNum")
        public String docNum;
        @JSONField(name = "cid1")
        public String cid1;
        @JSONField(name = "cid2")
        public String cid2;
        @JSONField(name = "cid3")
        public String cid3;
        @JSONField(name = "jumpUrl")
        public String jumpUrl;
    }
}
