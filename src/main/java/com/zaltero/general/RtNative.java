/*
 * Declares static native entry points for library start and stop, memory management, Base64
 * coding, unlocking and callback registration. No Java body holds logic apart from the Titan
 * constructor hook.
 */
package com.zaltero.general;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class RtNative {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    /**
     * Both Base64 calls take an array plus an offset and a length rather than always working on
     * the whole array.
     */
    public static native byte[] base64Decode(byte[] input, int offset, int length);

    public static native String base64EncodeToString(byte[] input, int offset, int length);

    public static native void destroyLibrary();

    public static native int destroyMemoryManager();

    public static native int freeCachedMemory();

    public static native int initFixedMemoryManager(int memorySize, int blockSize);

    public static native void initLibrary();

    public static native int initScaleMaxMemory(int maxMemory);

    public static native int setFontFileMapper(FontFileMapper fontFileMapper);

    public static native void setOOMHandler(OOMHandler oomHandler);

    /**
     * Both arguments are raw byte arrays, not strings, so callers must encode any text themselves.
     */
    public static native void unlockLibrary(byte[] serialNumber, byte[] key);

    /**
     * Same hook as in RtBaseDef: bit 1 set in the returned flag lets the interceptor run the body
     * and return early.
     */
    public RtNative() {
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
}
