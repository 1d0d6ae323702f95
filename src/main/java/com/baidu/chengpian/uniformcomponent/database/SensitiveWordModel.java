/*
 * A fastjson-mapped response to a sensitive-word check, with a status part giving a code and
 * message and a data part saying whether display is banned and what toast text to show. Code is a
 * boxed Integer, so a response that lacks it leaves null rather than 0.
 */
package com.baidu.chengpian.uniformcomponent.database;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class SensitiveWordModel {

    /**
     * JSONField binds the JSON key "status" here, so renaming this field does not change parsing.
     */
    @JSONField(name = "status")
    public StatusEntity statusEntity;

    /**
     * Binds the JSON key "data"; the field's own name plays no part in parsing.
     */
    @JSONField(name = "data")
    public DataEntity dataEntity;

    /**
     * 状态码
     */
    public static class StatusEntity implements Serializable {
        /**
         * code
         */
        @JSONField(name = "code")
        public Integer code ;

        /**
         * 当前状态的描述
         */
        @JSONField(name = "msg")
        public String msg ;
    }

    /**
     * 数据体
     */
    public static class DataEntity implements Serializable {
        /**
         * 检测结果
         */
        @JSONField(name = "isDisplayBan")
        public boolean isDisplayBan;
        /**
         * 提示文案
         */
        @JSONField(name = "toast")
        public String toast;
    }
}
