/*
 * Defines six distinct int codes as public constants: BDJSON 0, TXT 1, HTML 2, BDEF 3, XREADER 4
 * and RTCS 5. Instances carry no data of their own, and the constructor does nothing unless the
 * static interceptor $ic is set, in which case initialization is passed to it.
 */
package com.baidu.bdlayout.layout.entity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class WKFileTypes {
    public static final int BDEF = 3;
    public static final int BDJSON = 0;
    public static final int HTML = 2;
    public static Interceptable $ic = null;
    public static final int RTCS = 5;
    public static final int TXT = 1;
    public static final int XREADER = 4;
    public transient FieldHolder $fh;

    public WKFileTypes() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                i &= 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
