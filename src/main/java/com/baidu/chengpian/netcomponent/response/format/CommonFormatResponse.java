/*
 * Serializable response envelope that FormatResponseCallback parses replies into. It holds a
 * generic "data" payload of type T and a "status" block with a numeric code, a message and a log
 * id stored under the key sLogid. The callback treats status code 0 as success and any other code
 * as a business error. A missing status block is treated as a parse failure.
 */
package com.baidu.chengpian.netcomponent.response.format;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class CommonFormatResponse<T> implements Serializable {
    public static Interceptable $ic = null;
    public static final long serialVersionUID = -6303255608360944377L;
    public transient FieldHolder $fh;
    @JSONField(name = "data")
    public T data;
    @JSONField(name = "status")
    public StatusBean status;

    public static class StatusBean implements Serializable {
        public static Interceptable $ic = null;
        public static final long serialVersionUID = 4666672456216534581L;
        public transient FieldHolder $fh;
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
        @JSONField(name = "sLogid")
        public String sLogid;

        public StatusBean() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                // If bit 1 is set, the interceptable runs the body itself and this constructor
                // returns without further work.
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    public CommonFormatResponse() {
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
