/*
 * Empty final class; its type serves as UploadTracker's ignored constructor marker.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class LogConstants {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
