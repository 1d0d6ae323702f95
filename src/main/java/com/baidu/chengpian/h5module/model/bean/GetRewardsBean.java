/*
 * Maps a reward-claim response through fastjson: "data" holds a boolean status and a ticket count,
 * and "status" holds a code and message.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 领取优惠券
 */
public class GetRewardsBean implements Serializable {
    public static class DataBean {
        @JSONField(name = "status")
        public boolean status;

        /**
         * The count is kept as a String, so callers must parse it before doing any arithmetic.
         */
        @JSONField(name = "ticket_num")
        public String ticketNum;
    }

    public static class StatusBean {
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }

    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public StatusBean status;
}
