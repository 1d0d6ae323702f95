// Stands in for part of the maker's speech SDK, which no registry serves. Loader of the native speech
// engine. The native libraries are not present: initialising fails and nothing is processed.
package com.baidu.speech.core;

import android.content.Context;

public final class BDSSDKLoader {
    private BDSSDKLoader() {
    }

    public interface BDSCoreEventListener {
        void receiveCoreEvent(BDSMessage message, BDSSDKInterface sdk);
    }

    public interface BDSSDKInterface {
        boolean instanceInitialized();

        void setListener(BDSCoreEventListener listener);

        int postMessage(BDSMessage message);
    }

    public static void loadLibraries() {
    }

    public static void setSoCustomPath(String path) {
    }

    public static BDSSDKInterface getSDKObjectForSDKType(String type, Context context) {
        return null;
    }

    public static int init() {
        return -1;
    }

    public static void uninit() {
    }

    public static void reset() {
    }

    public static int run(short[] input, short[] noise, short[] output) {
        return 0;
    }
}
