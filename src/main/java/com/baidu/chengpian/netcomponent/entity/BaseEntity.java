/*
 * Generic envelope that fastjson fills from JSON with a "data" object of type T and a "status"
 * object holding an integer code and a message. Both classes have only no-argument constructors.
 * When a Titan interceptable is installed in $ic, each constructor lets it take over
 * initialisation. Otherwise the fields stay null until fastjson assigns them.
 */
package com.baidu.chengpian.netcomponent.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class BaseEntity<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @JSONField(name = "data")
    public T data;
    @JSONField(name = "status")
    public StatusBean status;

    public static class StatusBean implements Serializable {
        public static Interceptable $ic = null;
        public static final long serialVersionUID = -1573525995459526981L;
        public transient FieldHolder $fh;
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

    public BaseEntity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag hands the body to invokeInitBody with this as thisArg; because the
            // normal body is empty, both paths leave the fields unset.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
