/*
 * Maps a JSON response onto an object tree with fastjson: a data part with a matched prompt, a
 * prompt list, a second list nested under v2 and show-more fields, plus a status code and message.
 * Each prompt item can hold further items in itemList, so prompts form a tree of any depth.
 */
package com.baidu.datalib.docedit.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class AIPresetPromptEntity implements Serializable {

    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public StatusBean status;

    public static class DataBean implements Serializable {
        @JSONField(name = "matched")
        public PromptItem matched;
        @JSONField(name = "list")
        public List<PromptItem> list;
        @JSONField(name = "v2")
        public V2 v2;

        /**
         * Integer rather than int, so a missing showMore stays null instead of becoming 0.
         */
        @JSONField(name = "showMore")
        public Integer showMore;
        @JSONField(name = "moreIcon")
        public String moreIcon;
        @JSONField(name = "moreText")
        public String moreText;
    }

    public static class V2 implements Serializable {
        @JSONField(name = "list")
        public List<PromptItem> list;
    }

    public static class PromptItem implements Serializable {
        @JSONField(name = "text")
        public String text;
        @JSONField(name = "prompt")
        public String prompt;
        @JSONField(name = "placeholder")
        public String placeholder;
        /**
         * As a primitive int, index reads 0 when the key is missing, so a missing index cannot be
         * told apart from an explicit 0.
         */
        @JSONField(name = "index")
        public int index;
        @JSONField(name = "itemList")
        public List<PromptItem> itemList;
        @JSONField(name = "color")
        public String color;
        @JSONField(name = "instruct")
        public String instruct;
        @JSONField(name = "icon")
        public String icon;

        public boolean hasExposed;
    }

    public static class StatusBean implements Serializable {
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }

}
