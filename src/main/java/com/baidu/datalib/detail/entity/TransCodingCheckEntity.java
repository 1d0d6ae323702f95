/*
 * Models a JSON reply with a status code and message, and a data part that holds a list of done
 * items and a conversion status string.
 */
package com.baidu.datalib.detail.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class TransCodingCheckEntity implements Serializable {
    @JSONField(name = "status")
    public Status status;
    @JSONField(name = "data")
    public Data data;


    public static class Status implements Serializable {
        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class Data implements Serializable {
        @JSONField(name = "done_list")
        public List<String> doneList;
        /**
         * The Java name status differs from the JSON key conv_status, so keep the annotation when
         * renaming.
         */
        @JSONField(name = "conv_status")
        public String status;

    }

}
