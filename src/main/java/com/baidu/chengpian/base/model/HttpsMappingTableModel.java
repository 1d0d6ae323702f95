/*
 * Maps JSON whose urlMap object holds a data array of https_pattern and http_pattern string pairs.
 * fastjson fills each pair into a DataEntity, and a key missing from the JSON leaves its field
 * null.
 */
package com.baidu.chengpian.base.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class HttpsMappingTableModel implements Serializable {

    @JSONField(name = "urlMap")
    public UrlMapEntity mUrlMap;

    public static class UrlMapEntity implements Serializable {

        @JSONField(name = "data")
        public List<DataEntity> mData;

        public static class DataEntity implements Serializable {
            @JSONField(name = "https_pattern")
            public String mHttpsPattern;
            @JSONField(name = "http_pattern")
            public String mHttpPattern;
        }
    }
}
