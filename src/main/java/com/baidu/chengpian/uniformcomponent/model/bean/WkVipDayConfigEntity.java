/*
 * Maps a status-plus-data JSON reply whose data holds a single VIP-day flag.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class WkVipDayConfigEntity implements Serializable {
    /**
     * A fixed version id keeps serialized copies readable after the class changes.
     */
    public static final long serialVersionUID = 399234440977749777L;

    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public StatusBean status;

    public static class DataBean  implements Serializable{
        public static final long serialVersionUID = 3916348729163560764L;
        /**
         * As a primitive, it reads false when the key is absent.
         */
        @JSONField(name = "isVipday")
        public boolean isVipday;

    }

    public static class StatusBean  implements Serializable {
        public static final long serialVersionUID = -2997872270583400727L;
        @JSONField(name = "msg")
        public String msg;
        /**
         * Boxed, so it stays null when missing; check before unboxing.
         */
        @JSONField(name = "code")
        public Integer code;

    }
}
