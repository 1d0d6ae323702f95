/*
 * Turns plain int arguments into Android objects. createBitmap maps a small format code to a
 * Bitmap.Config and allocates the bitmap, and createReadNative wraps an int pointer in a
 * FileReadNative. Each static method first offers the call to the Titan interceptor and returns
 * its result when it gives one.
 */
package com.zaltero.util;

import android.graphics.Bitmap;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zaltero.general.FileReadNative;

public class FUtil {
    public static Interceptable $ic = null;
    /**
     * Format codes read by createBitmap, where F_ARGB_8888 and any unknown code both yield
     * ARGB_8888.
     */
    public static final int F_ALPHA_8 = 1;
    public static final int F_ARGB_4444 = 2;
    public static final int F_ARGB_8888 = 3;
    public static final int F_RGB_565 = 4;
    public transient FieldHolder $fh;

    public FUtil() {
        // Titan hotfix hook: a patch may replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public static Bitmap createBitmap(int width, int height, int format) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result means a patch handled the call and its object is returned, while
            // null falls through to the normal body.
            InterceptResult invokeIII = interceptable.invokeIII(65537, null, width, height, format);
            if (invokeIII != null) {
                return (Bitmap) invokeIII.objValue;
            }
        }
        // Zero in either dimension returns null before Bitmap.createBitmap, which rejects sizes of
        // zero or less, but negative sizes are not caught here and reach that call.
        if (width == 0 || height == 0) {
            return null;
        }
        // Example: format 2 picks ARGB_4444, 1 picks ALPHA_8, 4 picks RGB_565, and 3 or 7 keep
        // this ARGB_8888 default.
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        if (format != F_ALPHA_8) {
            if (format != F_ARGB_4444) {
                if (format == F_RGB_565) {
                    config = Bitmap.Config.RGB_565;
                }
            } else {
                config = Bitmap.Config.ARGB_4444;
            }
        } else {
            config = Bitmap.Config.ALPHA_8;
        }
        return Bitmap.createBitmap(width, height, config);
    }

    public static FileReadNative createReadNative(int nativePointer) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(65538, null, nativePointer);
            if (invokeI != null) {
                return (FileReadNative) invokeI.objValue;
            }
        }
        // The pointer is not checked, so zero or any other int goes straight to the FileReadNative
        // constructor.
        return new FileReadNative(nativePointer);
    }
}
