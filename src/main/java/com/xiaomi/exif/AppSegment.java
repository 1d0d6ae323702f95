/*
 * Holds one JPEG segment as its marker code, payload bytes and stored length; the parser's segment
 * reader fills these fields and its writer emits them back in the same order.
 */
package com.xiaomi.exif;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class AppSegment {
    public static Interceptable $ic;
    /**
     * Marker code byte that follows 0xFF in the file, such as 225 for APP1 or 218 for
     * start-of-scan.
     */
    public int marker;
    public byte[] data;
    /**
     * Length as stored in the segment's two length bytes, which counts those bytes too, so it is
     * data.length + 2; -1 marks a scan segment that is written without length bytes.
     */
    public int length;
    public transient FieldHolder $fh;

    public AppSegment() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

}
