// Stands in for part of the maker's speech SDK, which no registry serves. Offline collection of speech data; nothing is collected.
package com.baidu.speech.utils.analysis;

import android.content.Context;

public class AnalysisInterceptor {
    private static final AnalysisInterceptor INSTANCE = new AnalysisInterceptor();

    public static AnalysisInterceptor getInstance() {
        return INSTANCE;
    }

    public void externInit(Context context) {
    }

    public void externInitLocalAsrWpData() {
    }

    public void onEvent(String name, String params, byte[] data, int offset, int length) {
    }

    public void send(String name, String params, byte[] data, int offset, int length) {
    }
}
