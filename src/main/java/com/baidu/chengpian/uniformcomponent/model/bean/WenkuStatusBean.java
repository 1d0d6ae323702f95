/*
 * Parses only the "status" object of a response into a code and message; unlike the other beans
 * here, neither class is Serializable.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class WenkuStatusBean {

    @JSONField(name = "status")
    public StatusBean status;

    public static class StatusBean{

        @JSONField(name = "code")
        public int code;

        @JSONField(name = "msg")
        public String msg;

    }

}
