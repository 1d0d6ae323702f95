/*
 * Builds the fastjson TypeReference for CommonFormatResponse<T>, with T supplied at runtime from
 * the Type arguments, so the parser can map "data" to the type the subclass declared.
 * FormatResponseCallback passes itself as the owner and the single Type returned by
 * getResponseType.
 */
package com.baidu.chengpian.netcomponent.response.format;

import com.alibaba.fastjson.TypeReference;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.reflect.Type;

public class ResponseTypeReference<T> extends TypeReference<CommonFormatResponse<T>> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FormatResponseCallback owner;

    public ResponseTypeReference(FormatResponseCallback owner, Type... types) {
        // super(types) runs before the interceptable check, so the type substitution is done even
        // when the interceptable takes over the rest of construction.
        super(types);
        // owner is also assigned before the check, so it is set on both paths.
        this.owner = owner;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[2];
            context.initArgs = os;
            os[0] = owner;
            os[1] = types;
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
