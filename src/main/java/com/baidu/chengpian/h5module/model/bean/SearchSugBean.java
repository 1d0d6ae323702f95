/*
 * Holds a sug reply in which the short JSON keys "q" and "g" map to query and to its list of
 * items. Each item again uses "q" for its text, plus a type string.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * A bean for search sug
 */
public class SearchSugBean implements Serializable {

    @JSONField(name = "q")
    public String query;

    @JSONField(name = "g")
    public List<SugItem> sugItems;


    public static class SugItem implements Serializable {

        @JSONField(name = "q")
        public String sugStr;

        @JSONField(name = "type")
        public String type;

    }

}
