/*
 * Maps a hot-words and hot-documents response whose code and msg sit at the top level beside data.
 * Both lists in DataBean share the HotItem type, so an item can carry document fields, the word
 * field, or both. Int fields that are not sent stay 0.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * * 搜题热搜词 文档热搜词 实体类
 **/
public class HotWordAndDocEntity implements Serializable {
    public static class DataBean implements Serializable {
        public static class HotItem implements Serializable {
            @JSONField(name = "docId")
            public String docId;
            @JSONField(name = "docTitle")
            public String docTitle;

            @JSONField(name = "docType")
            public int docType;

            @JSONField(name = "docView")
            public int docView;

            @JSONField(name = "weight")
            public int weight;

            @JSONField(name = "word")
            public String word;
        }

        @JSONField(name = "docs")
        public List<HotItem> docs;

        @JSONField(name = "words")
        public List<HotItem> words;
    }

    /**
     * Declared as Integer rather than int, so a response without "code" leaves it null, and
     * unboxing it then would throw.
     */
    @JSONField(name = "code")
    public Integer code;

    @JSONField(name = "data")
    public DataBean data;

    @JSONField(name = "msg")
    public String msg;
}
