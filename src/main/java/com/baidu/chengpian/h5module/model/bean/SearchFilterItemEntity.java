/*
 * Models the reply listing search filter items: a status with msg and a nullable Integer code, and
 * data with a list of items. Each item holds a key, title and value read from JSON.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:搜索项
 */
public class SearchFilterItemEntity implements Serializable {

    @JSONField(name = "status")
    public StatusEntity mStatus;

    @JSONField(name = "data")
    public DataEntity mData;

    public static class StatusEntity implements Serializable {
        @JSONField(name = "msg")
        public String msg;

        @JSONField(name = "code")
        public Integer code;
    }

    public static class DataEntity implements Serializable {
        @JSONField(name = "list")
        public List<SearchFilterItem> mList;
    }

    public static class SearchFilterItem implements Serializable {
        @JSONField(name = "key")
        public String key;

        @JSONField(name = "title")
        public String title;

        @JSONField(name = "value")
        public String value;

        /**
         * This is the one field in the item without a key annotation, and it starts false on every
         * new item.
         */
        public boolean isSelected = false;
    }
}
