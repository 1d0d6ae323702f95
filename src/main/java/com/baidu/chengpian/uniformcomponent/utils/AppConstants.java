/*
 * Empty final class holding only the interceptor fields shared by these classes.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AppConstants {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
