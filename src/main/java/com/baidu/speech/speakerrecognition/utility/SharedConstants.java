/*
 * Holds a single mutable static string, null until some caller assigns it.
 */
package com.baidu.speech.speakerrecognition.utility;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class SharedConstants {
    public static Interceptable $ic;
    public static String sharedValue;
    public transient FieldHolder $fh;
}
