/*
 * Plain holder of engine and audio settings; the Integer fields start null, not zero.
 */
package com.baidu.speech.speakerrecognition.request;

public class EngineConfig {

    public String engineName;
    public String modelPath;
    public String vocabPath;
    public String language;
    public Integer channelCount;
    public Integer bitDepth;
    public Integer sampleRate;

}
