/*
 * Empty final class; its type serves as AnalyticsReporter's ignored constructor marker.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChatConstants {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
