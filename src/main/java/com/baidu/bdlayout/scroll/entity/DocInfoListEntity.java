/*
 * Wraps a JSON response whose data block lists DocInfoEntity items with a total, next to a status
 * block.
 */
package com.baidu.bdlayout.scroll.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class DocInfoListEntity implements Serializable {
    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public StatusBean status;
    public static class DataBean implements Serializable {
        /**
         * Integer rather than int, so a missing key stays null instead of 0, and unboxing it
         * unchecked would throw.
         */
        @JSONField(name = "total")
        public Integer total;
        @JSONField(name = "list")
        public List<DocInfoEntity> list;
    }

    public static class StatusBean implements Serializable {
        @JSONField(name = "msg")
        public String msg;
        @JSONField(name = "code")
        public Integer code;
    }
}
