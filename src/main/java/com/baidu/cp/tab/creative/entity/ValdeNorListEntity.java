/*
 * Maps a list response: status holds a code and a message, and data holds a tplList of
 * ValdeNorListItemEntity plus an integer count.
 */
package com.baidu.cp.tab.creative.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class ValdeNorListEntity {
    @JSONField(name = "status")
    public Status status;

    @JSONField(name = "data")
    public Data data;

    public static class Status implements Serializable {
        public static final long serialVersionUID = -6230898780962048289L;

        @JSONField(name = "code")
        public int code;

        @JSONField(name = "msg")
        public String msg;
    }

    public static class Data implements Serializable {
        public static final long serialVersionUID = 3876319001791451041L;

        @JSONField(name = "tplList")
        public List<ValdeNorListItemEntity> tplList;

        /**
         * count is taken from the JSON as given and is not derived from tplList, and it reads 0
         * when the key is absent.
         */
        @JSONField(name = "count")
        public int count;
    }
}
