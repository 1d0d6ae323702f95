/*
 * Models a VIP task reward response that fastjson fills from JSON. A status bean holds the code
 * and message, and a data bean holds a summary string and a nested task reward with a name and
 * type. All four classes share the constructor hook pattern, so each field stays null until the
 * parser sets it. Nested parts are reached through data, then taskReward, so each step may be
 * null.
 */
package com.baidu.chengpian.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

/**
 * Both top-level parts are null when their keys are missing, so check data and status before
 * reading nested fields.
 */
public class VipTaskRewardEntity implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public StatusBean status;

    public VipTaskRewardEntity() {
        // Titan hotfix hook: a loaded patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public static class StatusBean implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * A boxed Integer: absent means null, and unboxing it without a check throws
         * NullPointerException.
         */
        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;

        public StatusBean() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * Holds the reward payload; summary and taskReward are independent and either may be null.
     */
    public static class DataBean implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "summary")
        public String summary;
        @JSONField(name = "taskReward")
        public TaskRewardBean taskReward;

        public DataBean() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }

        /**
         * Nested reward description; rewardName is a plain string, and rewardType's meaning is not
         * defined in this class.
         */
        public static class TaskRewardBean implements Serializable {
            public static Interceptable $ic;
            public transient FieldHolder $fh;
            @JSONField(name = "rewardName")
            public String rewardName;
            /**
             * Boxed, so a missing rewardType stays null and can be told apart from an explicit 0.
             */
            @JSONField(name = "rewardType")
            public Integer rewardType;

            public TaskRewardBean() {
                Interceptable interceptable = $ic;
                if (interceptable != null) {
                    InitContext context = TitanRuntime.newInitContext();
                    interceptable.invokeUnInit(65536, context);
                    int flag = context.flag;
                    if ((flag & 1) != 0) {
                        int i = flag & 2;
                        context.thisArg = this;
                        interceptable.invokeInitBody(65536, context);
                        return;
                    }
                }
            }
        }
    }
}
