/*
 * Holds a common dialog request's JSON response: fastjson fills StatusEntity from the "status"
 * object (a code and a message) and DataEntity from the "data" object (a router message, a type
 * and a raw window value). Each of the three classes has a static $ic hook and a transient $fh
 * holder. Their constructors do nothing unless $ic has been set.
 */
package com.baidu.chengpian.commondialog.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

/**
 * 弹窗信息Model类, DataEntity类下，可扩展更多字段
 */
public class CommonRequestEntity implements Serializable {
    public static Interceptable $ic;
    /**
     * A fixed serialVersionUID means Java serialization reads previously serialized instances only
     * while this value stays unchanged.
     */
    public static final long serialVersionUID = -6885213654745275644L;
    /**
     * Marked transient so Java serialization leaves $fh out and only the response data is written.
     */
    public transient FieldHolder $fh;
    @JSONField(name = "status")
    public StatusEntity mStatus;
    @JSONField(name = "data")
    public DataEntity mData;

    public CommonRequestEntity() {
        // Titan hotfix hook: an installed patch may replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the returned flag is set, the constructor passes this object to
            // invokeInitBody and returns at once. Otherwise it falls through and does nothing
            // more.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public static class StatusEntity implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "code")
        public int mCode;

        @JSONField(name = "msg")
        public String mMsg;

        /**
         * Runs the same $ic check as the outer constructor, but with this nested class's own hook.
         */
        public StatusEntity() {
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

    public static class DataEntity implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        @JSONField(name = "router_msg")
        public String mRouterMsg;

        @JSONField(name = "type")
        public int mType;

        @JSONField(name = "window")
        public Object mWidow;

        public DataEntity() {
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
