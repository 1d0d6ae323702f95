/*
 * Models a diversion guide-page response as fastjson binds it. A status block holds a code and
 * message. A data block holds a matched value, two local booleans, and two title and subtitle
 * pairs, one under normal and one under intercept.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * @Title: DiversionUserGuideEntity
 * @Package com.baidu.chengpian.uniformcomponent.model.bean
 * @Description: 分流引导页对象
 */

public class DiversionUserGuideEntity implements Serializable {

    @JSONField(name = "status")
    public StatusEntity status;
    @JSONField(name = "data")
    public DataEntity data;

    public static class ItemEntity implements Serializable {
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "subTitle")
        public String subTitle;
    }

    public static class DataEntity implements Serializable {


        /**
         * Boxed, so it stays null when the response has no matched key, unlike the primitive
         * booleans below, which default to false.
         */
        @JSONField(name = "matched")
        public Integer matched;
        /**
         * These two have no JSONField annotation, so any JSON binding relies on fastjson's default
         * naming for public fields.
         */
        public boolean isIntercept;
        public boolean isNewUser;

        @JSONField(name = "normal")
        public ItemEntity normal;
        @JSONField(name = "intercept")
        public ItemEntity intercept;

    }

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
    }
}
