// Stand-in for the maker's speech synthesis SDK, which no registry serves: the on-device synthesis
// engine, which runs in native code that is not present: it reports no parameters.
package com.baidu.tts.jni;

public final class EmbeddedSynthesizerEngine {
    private EmbeddedSynthesizerEngine() {
    }

    public static String bdTTSGetEngineParam() {
        return "{}";
    }
}
