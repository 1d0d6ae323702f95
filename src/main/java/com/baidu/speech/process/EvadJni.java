/*
 * Declares static native entry points backed by a native library, plus a reflective loader for
 * that library. Every native method is static synchronized, so calls from any thread are
 * serialized on the EvadJni class monitor, and the library has to be loaded, for example through
 * loadFromNativeRuntime, before any of them is called.
 */
package com.baidu.speech.process;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class EvadJni {
    public static synchronized native int clear();

    public static synchronized native int core(float[] fbase5, int n);

    public static synchronized native float getInfoVersion();

    public static synchronized native void getTwsUnpack(float[] info, int index);

    public static synchronized native int init();

    public static synchronized native int podLeftVad();

    public static synchronized native int podRightVad();

    public static synchronized native int release();

    public static void loadFromNativeRuntime() throws ClassNotFoundException, NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {
        Class clazz = Class.forName("com.baidu.platform.base.NativeRuntime");
        Method create = clazz.getDeclaredMethod("create");
        // create is invoked with a null receiver, so it has to be a static factory method.
        Object nRuntime = create.invoke(null);
        Method loadLibrary = clazz.getDeclaredMethod("loadLibrary", String.class);
        loadLibrary.invoke(nRuntime, "bdspilevad");
    }
}
