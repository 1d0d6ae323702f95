/*
 * Maps a JSON coupon popup response into plain objects: a data part carrying the popup image URL
 * and a status part carrying a code, message and log id. JSONField annotations bind each field to
 * its JSON key, and each class has a public no-argument constructor the deserializer can use to
 * create instances before filling fields. All three classes are Serializable with fixed
 * serialVersionUID values. Each constructor body is just the interceptor hook.
 */
package com.baidu.cpmilletcircle.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class MilletCouponPopupEntity implements Serializable {
    public static Interceptable $ic = null;
    /**
     * Fixed so that serialized instances stay readable while the class's fields stay compatible.
     */
    public static final long serialVersionUID = 3021448765612938471L;
    /**
     * Transient, so Java serialization skips this field and only the data fields are written.
     */
    public transient FieldHolder $fh;
    /**
     * Null when the JSON has no data key.
     */
    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public StatusBean status;

    public static class DataBean implements Serializable {
        public static Interceptable $ic = null;
        public static final long serialVersionUID = -6612844903175628419L;
        public transient FieldHolder $fh;
        /**
         * Bound by name to the JSON key; no check is made that the value is a valid URL.
         */
        @JSONField(name = "popImageUrl")
        public String popImageUrl;

        public DataBean() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                // When bit 1 of the flag is set, the interceptor runs the constructor body and
                // construction ends here.
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    public static class StatusBean implements Serializable {
        public static Interceptable $ic = null;
        public static final long serialVersionUID = 5528416398372615874L;
        public transient FieldHolder $fh;
        /**
         * Boxed so that a missing code stays null rather than reading as 0.
         */
        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
        /**
         * Copied from the JSON key with the same name.
         */
        @JSONField(name = "sLogid")
        public String sLogid;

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

    public MilletCouponPopupEntity() {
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
