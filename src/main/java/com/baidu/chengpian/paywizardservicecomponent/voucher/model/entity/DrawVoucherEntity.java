/*
 * Holds the JSON response to a voucher draw request, mapped by fastjson through the @JSONField
 * names. It has two parts: a status bean with a numeric code and a message, and a data bean with a
 * voucher id and an error message. The outer class and both nested beans are Serializable and
 * share one constructor pattern. When the static $ic interceptor is set, construction is offered
 * to it first; if it reports bit 1 in its flag, it runs its own init body and the constructor
 * returns early.
 */
package com.baidu.chengpian.paywizardservicecomponent.voucher.model.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class DrawVoucherEntity implements Serializable {
    /**
     * Static hook for all instances; while it is null, each constructor does nothing beyond
     * default field values.
     */
    public static Interceptable $ic;

    public static final long serialVersionUID = 7110009073035546881L;

    /**
     * Transient, so Java serialization skips it and only the mapped fields travel.
     */
    public transient FieldHolder $fh;

    /**
     * Bound to the response key "data"; it stays null when the key is absent.
     */
    @JSONField(name = "data")
    public DataBean mData;
    @JSONField(name = "status")
    public StatusBean mStatus;

    public DrawVoucherEntity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only a flag with bit 1 set hands construction to the interceptor; any other flag
            // falls through and leaves default field values.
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

        public static final long serialVersionUID = 7497115195718366930L;

        public transient FieldHolder $fh;

        /**
         * A primitive, so a missing "code" key leaves 0, which cannot be told apart from a sent 0.
         */
        @JSONField(name = "code")
        public int mCode;

        @JSONField(name = "msg")
        public String mMsg;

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

    public static class DataBean implements Serializable {
        public static Interceptable $ic;

        public static final long serialVersionUID = -5346652941374075520L;

        public transient FieldHolder $fh;

        /**
         * Here mMsg reads the JSON key "errmsg", not "msg" as in StatusBean.
         */
        @JSONField(name = "errmsg")
        public String mMsg;
        @JSONField(name = "voucherId")
        public String mVoucherId;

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
    }
}
