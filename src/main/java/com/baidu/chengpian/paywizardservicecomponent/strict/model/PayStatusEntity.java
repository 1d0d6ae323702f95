/*
 * Holds the parsed payment-status reply: a status object with a result code and message, and a
 * data object with the payment's own status number.
 */
package com.baidu.chengpian.paywizardservicecomponent.strict.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PayStatusEntity implements Serializable {
    public static final long serialVersionUID = -924290940267286750L;

    public static class DataEntity implements Serializable {

        public static final long serialVersionUID = 1423781106705170523L;

        /**
         * This status is the payment's state, distinct from the reply's result code in
         * StatusEntity; a missing key leaves it at 0.
         */
        @JSONField(name = "status")
        public int mStatus;
    }

    public static class StatusEntity implements Serializable {

        public static final long serialVersionUID = -1475340372353590742L;

        @JSONField(name = "msg")
        public String mMsg;
        @JSONField(name = "code")
        public int mCode;
    }

    @JSONField(name = "data")
    public DataEntity mData;

    @JSONField(name = "status")
    public StatusEntity mStatus;

}
