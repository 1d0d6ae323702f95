/*
 * Models a VIP history response that fastjson fills from JSON. A status entity holds the code and
 * message, and a data entity holds counts and totals: doc8total, document conversions, free, VIP
 * and total documents, total off and VIP days. Each class uses the same constructor hook pattern,
 * leaving fields at defaults until parsed.
 */
package com.baidu.chengpian.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class VipYhHistoryEntity implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @JSONField(name = "data")
    public VipYhEntity mData;
    @JSONField(name = "status")
    public StatusEntity mStatus;

    public VipYhHistoryEntity() {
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

    public static class StatusEntity implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "code")
        public int mCode;
        /**
         * Declared as Object, not String, so it keeps whatever JSON value type arrives, such as
         * text, a number or a nested object.
         */
        @JSONField(name = "msg")
        public Object mMsg;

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

    public static class VipYhEntity implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Stored as a float, so fractional amounts keep only float precision; 0.0 when absent.
         */
        @JSONField(name = "doc8total")
        public float doc8total;
        /**
         * Integer counts read 0 when their keys are missing, so a zero may mean either absent or
         * truly zero.
         */
        @JSONField(name = "docConv")
        public int docConv;
        @JSONField(name = "freeDoc")
        public int freeDoc;
        @JSONField(name = "totalNum")
        public int totalNum;
        /**
         * Another float total; like doc8total it reads 0.0 when the key is absent.
         */
        @JSONField(name = "totalOff")
        public float totalOff;
        @JSONField(name = "vipDay")
        public int vipDay;
        @JSONField(name = "vipDoc")
        public int vipDoc;

        public VipYhEntity() {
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
