/*
 * Abstract base for the resource structs that WKResourceList holds. It has no data fields, and its
 * constructor only offers construction to this class's own static Interceptable $ic. That check
 * runs before the body of each subclass constructor.
 */
package com.baidu.bdlayout.layout.entity.resource;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 此类代表着作为资源库信息的元来源
 */
public abstract class WKResourceMetaStruct {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public WKResourceMetaStruct() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

}
