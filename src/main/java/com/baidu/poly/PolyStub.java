/*
 * Declares only an empty class holding a static interceptor slot and a transient per-instance
 * field holder.
 */
package com.baidu.poly;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class PolyStub {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
