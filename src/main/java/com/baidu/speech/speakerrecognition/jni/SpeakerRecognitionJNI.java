/*
 * Loads the native baiduSpeaker library when the class first initializes and exposes a single
 * native entry point.
 */
package com.baidu.speech.speakerrecognition.jni;

import java.util.Vector;

public class SpeakerRecognitionJNI {
    static {
        System.loadLibrary("baiduSpeaker");
    }

    public static native int  generateText(int len, int sampleRate, int result, int length, String text, Vector<String> artist);
}
