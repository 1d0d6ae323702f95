/*
 * Maps a JSON response whose "status" key holds a code and message and whose "data" key holds a
 * list of entries with an id and a title.
 */
package com.baidu.chengpian.h5module.classification.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class VipCategoryItem {

    @JSONField(name = "status")
    public StatusEntity mStatus;
    @JSONField(name = "data")
    public List<VipDataEntity> mList;

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }

    public static class VipDataEntity implements Serializable {
        @JSONField(name = "id")
        public String mId;
        @JSONField(name = "title")
        public String mTitle;
        public String data;
    }
}
