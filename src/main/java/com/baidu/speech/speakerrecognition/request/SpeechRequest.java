/*
 * Holds per-request credentials, audio format and payload. A new request has empty audio, priority
 * 0, finished false and retryCount 0, and leaves the credentials and format unset.
 */
package com.baidu.speech.speakerrecognition.request;

public class SpeechRequest {

    public String apiKey;

    public String secretKey;

    public String appId;

    public String accessToken;

    public String language;

    public int channelCount;

    public int sampleRate;

    public byte[] audioData;

    public boolean finished;

    public int priority;
    public int retryCount = 0;

    public SpeechRequest(){
        priority = 0;
        audioData = new byte[0];
        finished = false;
    }
}
