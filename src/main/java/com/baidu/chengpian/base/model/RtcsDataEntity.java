/*
 * Binds a JSON envelope of "data" and "status" where data holds URLs, a sign value, an md5sum and
 * a bucket number, all mapped one to one by fastjson key.
 */
package com.baidu.chengpian.base.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class RtcsDataEntity implements Serializable {
    @JSONField(name = "data")
    public DataEntity data;
    @JSONField(name = "status")
    public StatusEntity status;

    public static class DataEntity implements Serializable {
        @JSONField(name = "img_url")
        public String imgUrl;
        @JSONField(name = "sign")
        public String sign;
        @JSONField(name = "url")
        public String url;
        /**
         * Maps the JSON key "l" as it stands, kept as text.
         */
        @JSONField(name = "l")
        public String l;
        @JSONField(name = "math_url")
        public String mathUrl;
        @JSONField(name = "md5sum")
        public String md5sum;
        /**
         * Parsed as an int; a missing key gives 0.
         */
        @JSONField(name = "bucketNum")
        public int bucketNum;
    }

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }
}
