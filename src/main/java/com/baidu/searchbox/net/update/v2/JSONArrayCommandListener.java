/*
 * Base for handlers whose payload is an org.json JSONArray. It fixes T, so getDataType resolves to
 * JSONArray for its subclasses, and it supplies a Gson adapter for that type. Subclasses still
 * implement the version, add and save methods.
 */
package com.baidu.searchbox.net.update.v2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.google.gson.TypeAdapter;

import org.json.JSONArray;

public abstract class JSONArrayCommandListener extends AbstractCommandListener<JSONArray> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public JSONArrayCommandListener() {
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

    @Override // com.baidu.searchbox.net.update.v2.AbstractCommandListener
    public TypeAdapter<JSONArray> createAdapter() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (TypeAdapter) invokeV.objValue;
        }
        // A new ConfigHolder is created on each call and returned as the TypeAdapter<JSONArray>; a
        // non-null result from $ic is returned instead.
        return new ConfigHolder();
    }
}
