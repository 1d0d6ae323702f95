/*
 * Holds only the interceptor slot and field holder, with no behavior of its own.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class InstrumentationHolder {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
