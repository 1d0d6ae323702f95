// Stand-in for the maker's speech synthesis SDK, which no registry serves: settings of the
// on-device engine. They are only kept: the engine, native code, is not present.
package com.baidu.tts.module.synthesis.params.engine;

public class EngineParams {
    private String speechModelFile;
    private String textModelFile;
    private String sharedOption;
    private String sharedParam;
    private String licenseFile;
    private String resourcePath;
    private String domainFile;
    private String voicePath;
    private String voiceName;
    private String sampleRate;
    private String offlineSpeaker;
    private String engineMode;
    private String language;
    private String frontendPath;

    public String getSpeechModelFile() {
        return speechModelFile;
    }

    public void setSpeechModelFile(String speechModelFile) {
        this.speechModelFile = speechModelFile;
    }

    public String getTextModelFile() {
        return textModelFile;
    }

    public void setTextModelFile(String textModelFile) {
        this.textModelFile = textModelFile;
    }

    public String getSharedOption() {
        return sharedOption;
    }

    public void setSharedOption(String sharedOption) {
        this.sharedOption = sharedOption;
    }

    public String getSharedParam() {
        return sharedParam;
    }

    public void setSharedParam(String sharedParam) {
        this.sharedParam = sharedParam;
    }

    public String getLicenseFile() {
        return licenseFile;
    }

    public void setLicenseFile(String licenseFile) {
        this.licenseFile = licenseFile;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    public String getDomainFile() {
        return domainFile;
    }

    public void setDomainFile(String domainFile) {
        this.domainFile = domainFile;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }

    public String getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(String sampleRate) {
        this.sampleRate = sampleRate;
    }

    public String getOfflineSpeaker() {
        return offlineSpeaker;
    }

    public void setOfflineSpeaker(String offlineSpeaker) {
        this.offlineSpeaker = offlineSpeaker;
    }

    public String getEngineMode() {
        return engineMode;
    }

    public void setEngineMode(String engineMode) {
        this.engineMode = engineMode;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getFrontendPath() {
        return frontendPath;
    }

    public void setFrontendPath(String frontendPath) {
        this.frontendPath = frontendPath;
    }

    /** Loads a new text model file; 0 on success, -1 when no file is given. */
    public int updateTextModel(String path) {
        if (path == null || path.isEmpty()) {
            return -1;
        }
        this.textModelFile = path;
        return 0;
    }

    /** Loads a new speech model file; 0 on success, -1 when no file is given. */
    public int updateSpeechModel(String path) {
        if (path == null || path.isEmpty()) {
            return -1;
        }
        this.speechModelFile = path;
        return 0;
    }
}
