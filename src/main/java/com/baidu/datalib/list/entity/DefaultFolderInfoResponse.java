/*
 * Models a fastjson-parsed reply wrapped with a status code and message, whose data groups a cloud
 * storage summary with one FolderInfo per folder category. Each FolderInfo carries a count, a red
 * point value and an update time, all as strings. Several JSON keys differ from the Java fields
 * they fill, so searching by field name misses the wire key.
 */
package com.baidu.datalib.list.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class DefaultFolderInfoResponse implements Serializable {

    public static class StatusEntity implements Serializable{
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }


    public static class DataEntity implements Serializable{
        @JSONField(name = "cloudSpace")
        public CloudSpace cloudSpace;

        @JSONField(name = "browse")
        public FolderInfo browse;

        /**
         * The wire keys collection, note, download and import fill collectInfo, noteInfo,
         * downloadInfo and uploadInfo, and t fills timeStamp.
         */
        @JSONField(name = "collection")
        public FolderInfo collectInfo;

        @JSONField(name = "edit")
        public FolderInfo edit;

        @JSONField(name = "note")
        public FolderInfo noteInfo;

        @JSONField(name = "download")
        public FolderInfo downloadInfo;

        @JSONField(name = "import")
        public FolderInfo uploadInfo;

        @JSONField(name = "t")
        public String timeStamp;
    }

    public static class FolderInfo implements Serializable{
        @JSONField(name = "num")
        public String num;

        @JSONField(name = "redPoint")
        public String redPoint;

        @JSONField(name = "updateTime")
        public String updateTime;
    }

    public static class CloudSpace implements Serializable{

        @JSONField(name = "totalSpace")
        public String totalSpace;

        @JSONField(name = "totalSpacePersonal")
        public String totalSpacePersonal;

        @JSONField(name = "signSpace")
        public String signSpace;

        @JSONField(name = "usedSpace")
        public String usedSpace;

        /**
         * usedPercent is a primitive float and reads 0 when absent, while usedDays is an Integer
         * and stays null, so unboxing it needs a null check.
         */
        @JSONField(name = "usedPercent")
        public float usedPercent;

        @JSONField(name = "usedDays")
        public Integer usedDays;
    }

    @JSONField(name = "status")
    public StatusEntity status;

    @JSONField(name = "data")
    public DataEntity data;
}
