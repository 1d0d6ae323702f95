/*
 * Declares only a static interceptor slot and a transient field holder, with no methods.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PlaceholderE0 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
