// Stand-in for the maker's speech synthesis SDK, which no registry serves: the synthesizer's
// identity, authorisation and timing settings, with the server and engine parameter holders.
package com.baidu.tts.dispatch;

import com.baidu.tts.config.AudioFormat2;
import com.baidu.tts.constants.TimeoutLevel;
import com.baidu.tts.module.synthesis.params.engine.EngineParams;
import com.baidu.tts.params.SynthesizerConfig;

public class SettingsHolder {
    private final SynthesizerConfig.SynthesizerParams synthesizerParams = new SynthesizerConfig.SynthesizerParams();
    private final EngineParams engineParams = new EngineParams();
    private String appId;
    private String apiKey;
    private String secretKey;
    private String productId;
    private String licenseKey;
    private String authMode;
    private TimeoutLevel timeoutLevel = TimeoutLevel.DEFAULT;
    private AudioFormat2 audioFormat = AudioFormat2.DEFAULT;

    public SynthesizerConfig.SynthesizerParams getSynthesizerParams() {
        return synthesizerParams;
    }

    public EngineParams getEngineParams() {
        return engineParams;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    /** Keeps the authorisation mode; 0 when it is set, -1 when none is given. */
    public int applyAuthMode(String mode) {
        if (mode == null || mode.isEmpty()) {
            return -1;
        }
        this.authMode = mode;
        return 0;
    }

    public String getAuthMode() {
        return authMode;
    }

    public TimeoutLevel getTimeoutLevel() {
        return timeoutLevel;
    }

    public void setTimeoutLevel(TimeoutLevel timeoutLevel) {
        this.timeoutLevel = timeoutLevel;
    }

    public AudioFormat2 getAudioFormat() {
        return audioFormat;
    }

    public void setAudioFormat(AudioFormat2 audioFormat) {
        this.audioFormat = audioFormat;
    }
}
