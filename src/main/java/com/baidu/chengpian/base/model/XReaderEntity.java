/*
 * Base record pairing a list of page image entries with a list of json strings; subclasses add a
 * "ttf" field in differing types.
 */
package com.baidu.chengpian.base.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class XReaderEntity implements Serializable {
    @JSONField(name = "png")
    public List<XReaderImageEntity> png;
    @JSONField(name = "json")
    public List<String> json;

    /**
     * Shared by the data envelopes in this package for each page's index and load URL.
     */
    public static class XReaderImageEntity implements Serializable {
        @JSONField(name = "pageIndex")
        public int pageIndex;
        @JSONField(name = "pageLoadUrl")
        public String pageLoadUrl;
    }
}
