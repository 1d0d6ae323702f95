/*
 * Maps a reply whose "data.form_data" holds one "operative" entry and an "operativeList" of
 * entries. Each entry carries link, image, timing and version fields, and "status" reuses the
 * package's StatusEntity.
 */
package com.baidu.chengpian.h5module.find.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class FindOperativeDataBean implements Serializable {
    public static final long serialVersionUID = -7415501530038188521L;

    @JSONField(name = "data")
    public DataEntity mData;

    @JSONField(name = "status")
    public StatusEntity mStatus;


    public static class DataEntity implements Serializable {
        @JSONField(name = "form_data")
        public FromData mFromData;
    }

    public static class FromData implements Serializable {
        @JSONField(name = "operative")
        public OperativeData mOperativeData;

        @JSONField(name = "operativeList")
        public List<OperativeData> mOperativeDataList;
    }

    /**
     * Fields without JSONField bind to JSON keys spelled like the field names. Every value,
     * including times and flags, stays a String.
     */
    public static class OperativeData implements Serializable {
        public String link_url;
        public String link_type;
        public String open_type;
        public String time_legal;
        public String img_url;
        public String name;
        public String app_ver;
        public String start_time;
        public String end_time;
        public String show_always;

        /**
         * The two version bounds come from Android-specific JSON keys, separate from app_ver.
         */
        @JSONField(name = "androidBeginVersion")
        public String mBeginVersion;

        @JSONField(name = "androidEndVersion")
        public String mEndVersion;
    }
}
