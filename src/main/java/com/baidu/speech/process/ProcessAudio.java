/*
 * Exposes two native audio routines through a class that cannot be instantiated, and loads their
 * library when the class is first initialized. The static initializer first tries the reflective
 * NativeRuntime path; if that throws any Exception, it falls back to System.loadLibrary with a
 * different library name. Both native methods are static synchronized, so calls are serialized on
 * the class monitor.
 */
package com.baidu.speech.process;

import com.baidu.speech.utils.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ProcessAudio {

    static {
        try {
            synchronized (ProcessAudio.class){
                try{
                    loadFromNativeRuntime();
                    LogUtil.i("ProcessAudio", new String[]{"load so for hox fix"});
                }catch(Exception e){
                    LogUtil.i("ProcessAudio", new String[]{"load so through system"});
                    System.loadLibrary("bdSPILAudioProc");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private ProcessAudio() {
    }

    public static synchronized native float getSnr(short[] firstBuffer, short[] secondBuffer);

    public static synchronized native int run(short[] firstBuffer, short[] secondBuffer, short[] thirdBuffer, short[] fourthBuffer);

    public static void loadFromNativeRuntime() throws ClassNotFoundException, NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {
        Class clazz = Class.forName("com.baidu.platform.base.NativeRuntime");
        Method create = clazz.getDeclaredMethod("create");
        Object nRuntime = create.invoke(null);
        Method loadLibrary = clazz.getDeclaredMethod("loadLibrary", String.class);
        loadLibrary.invoke(nRuntime, "bdspilaec");
    }
}
