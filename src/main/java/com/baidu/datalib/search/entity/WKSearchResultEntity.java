/*
 * Maps the search response JSON through fastjson field names into a status block and a data block.
 * The data block carries three separate result lists: general results, viewed results and edited
 * results. Every class is Serializable, so a parsed result can be passed along as a whole.
 */
package com.baidu.datalib.search.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class WKSearchResultEntity implements Serializable {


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

    /**
     * Each list maps its own JSON key and stays null when that key is absent from the response.
     */
    public static class DataBean implements Serializable {

        @JSONField(name = "list")
        public List<SearchResultItemBean> results;
        @JSONField(name = "viewResult")
        public List<SearchResultItemBean> viewResults;
        @JSONField(name = "editResult")
        public List<SearchResultItemBean> editResults;

    }

    public static class SearchResultItemBean implements Serializable {

        /**
         * 文档doctype
         */
        @JSONField(name = "doctype")
        public Integer docType;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "source")
        public String source;
        /**
         * 文档内容
         */
        @JSONField(name = "content")
        public String content;
        /**
         * 更新时间
         */
        @JSONField(name = "updatetime")
        public Integer updateTime;
        /**
         * 文档id
         */
        @JSONField(name = "docId")
        public String docId;
        @JSONField(name = "thumbURLList")
        public List<String> thumbs;
        /**
         * Primitive int, so it reads 0 when the JSON omits the key.
         */
        @JSONField(name = "isNotView")
        public int isNotView;

        /**
         * 字段格式转换
         */
        public String getFormatDocSource() {
            // Turns the Chinese source label into a numeric code string: recently edited gives
            // "1", recently viewed gives "2", and favourites gives "3". Any other label, including
            // a null source, gives an empty string.
            if ("最近编辑".equals(source)) {
                return "1";
            } else if ("最近浏览".equals(source)) {
                return "2";
            } else if ("我的收藏".equals(source)) {
                return "3";
            }
            return "";
        }
    }

}
