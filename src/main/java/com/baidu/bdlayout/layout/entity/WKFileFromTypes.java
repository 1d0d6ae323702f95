/*
 * Holds two int codes as public constants, AnswerDoc = 1 and others = 0, which nothing in the
 * class reads; instances carry no data, and the constructor only hands initialization to the
 * static interceptor $ic when one is set.
 */
package com.baidu.bdlayout.layout.entity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class WKFileFromTypes {
    public static final int AnswerDoc = 1;
    public static Interceptable $ic;
    public static final int others = 0;
    public transient FieldHolder $fh;

    public WKFileFromTypes() {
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
