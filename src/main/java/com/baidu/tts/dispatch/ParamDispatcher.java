/*
 * Stores configuration values by key across two holder objects that this dispatcher creates and
 * keeps for its lifetime. settings carries the engine and synthesizer parameter sets plus
 * credentials, timeout level and audio format, while audioConfig carries the model settings and
 * stream type. setParam is the only write path: applyParam looks up the engine, synthesizer and
 * model objects and then switches on the key to call one setter. The getters return those same
 * holder objects, so values set later through setParam show up in references callers already hold.
 */
package com.baidu.tts.dispatch;

import com.baidu.tts.base.ParamBase;
import com.baidu.tts.config.AudioFormat2;
import com.baidu.tts.config.ConfigKeys;
import com.baidu.tts.constants.TimeoutLevel;
import com.baidu.tts.config.ValueDecoder;
import com.baidu.tts.config.ValueMapper;
import com.baidu.tts.config.ValueParser;
import com.baidu.tts.module.playback.params.model.ModelParams;
import com.baidu.tts.module.synthesis.params.engine.EngineParams;
import com.baidu.tts.params.SynthesizerConfig.SynthesizerParams;

public class ParamDispatcher extends ParamBase {
    /**
     * Both holders are public, mutable and created with the dispatcher; if either field is
     * reassigned, callers keep the old object and miss later writes.
     */
    public SettingsHolder settings = new SettingsHolder();
    public AudioConfig audioConfig = new AudioConfig();

    public ParamDispatcher() {
    }

    public AudioConfig getAudioConfig() {
        return this.audioConfig;
    }

    public SettingsHolder getSettings() {
        return this.settings;
    }

    /**
     * The synthesizer parameters come from settings, not from audioConfig.
     */
    public SynthesizerParams getPlayerParams() {
        return this.settings.getSynthesizerParams();
    }

    public EngineParams getEngineParams() {
        return this.settings.getEngineParams();
    }

    /**
     * Model parameters come from audioConfig, while engine and synthesizer parameters come from
     * settings.
     */
    public ModelParams getModelParams() {
        return this.audioConfig.getModelSettings();
    }

    /**
     * Returns applyParam's int unchanged, so 0 here does not mean the key was recognised.
     */
    public int setParam(ConfigKeys key, String value) {
        return applyParam(key, value);
    }

    // Routes each key to the holder that owns it; returns that holder's result, or 0 when it gives none.
    private int applyParam(ConfigKeys key, String value) {
        // The three holders are read before the switch so every case uses one local reference,
        // even for keys that only touch settings or audioConfig directly.
        EngineParams engineParams = this.settings.getEngineParams();
        SynthesizerParams synthesizerParams = this.settings.getSynthesizerParams();
        ModelSettings modelSettings = this.audioConfig.getModelSettings();
        switch (key) {
            case MODEL_ID:
                modelSettings.setModelId(value);
                return 0;
            case SPEECH_MODEL_FILE:
                engineParams.setSpeechModelFile(value);
                return 0;
            case APP_ID:
                this.settings.setAppId(value);
                return 0;
            case API_KEY:
                this.settings.setApiKey(value);
                return 0;
            case SECRET_KEY:
                this.settings.setSecretKey(value);
                return 0;
            case TEXT_MODEL_FILE:
                engineParams.setTextModelFile(value);
                return 0;
            case PRODUCT_ID:
                this.settings.setProductId(value);
                return 0;
            case LICENSE_KEY:
                this.settings.setLicenseKey(value);
                return 0;
            // The same value goes to both the synthesizer and the engine parameters so the two
            // stay in step; SHARED_PARAM below does the same.
            case SHARED_OPTION:
                synthesizerParams.setSharedOption(value);
                engineParams.setSharedOption(value);
                return 0;
            case STREAM_TYPE:
                // parseInt is not guarded: a value such as "abc" or null throws
                // NumberFormatException out of setParam before the stream type is changed.
                int parseInt = Integer.parseInt(value);
                this.audioConfig.setStreamType(parseInt);
                return 0;
            case MODE:
                // MODE is one of four keys whose result is the callee's return value rather than a
                // fixed 0; the others are TEXT_MODEL_UPDATE, AUTH_MODE and SPEECH_MODEL_UPDATE.
                return synthesizerParams.applyMode(ValueParser.parse(value));
            case AUDIO_QUALITY:
                synthesizerParams.setAudioQualityV2(ValueMapper.map(value));
                return 0;
            case PRIORITY:
                synthesizerParams.setPriority(value);
                return 0;
            case SERVER_URL:
                synthesizerParams.setServerUrl(value);
                return 0;
            case PROTOCOL:
                synthesizerParams.setProtocol(value);
                return 0;
            case SHARED_PARAM:
                synthesizerParams.setSharedParam(value);
                engineParams.setSharedParam(value);
                return 0;
            case LICENSE_FILE:
                engineParams.setLicenseFile(value);
                return 0;
            case RESOURCE_PATH:
                engineParams.setResourcePath(value);
                return 0;
            case DOMAIN_FILE:
                engineParams.setDomainFile(value);
                return 0;
            case VOICE_PATH:
                engineParams.setVoicePath(value);
                return 0;
            case VOICE_NAME:
                engineParams.setVoiceName(value);
                return 0;
            case SAMPLE_RATE:
                engineParams.setSampleRate(value);
                return 0;
            case TEXT_MODEL_UPDATE:
                // The update result is returned as is, so a nonzero code from the engine
                // parameters reaches the caller of setParam.
                return engineParams.updateTextModel(value);
            case AUTH_MODE:
                return this.settings.applyAuthMode(value);
            case OFFLINE_SPEAKER:
                engineParams.setOfflineSpeaker(value);
                return 0;
            case TIMEOUT_LEVEL:
                TimeoutLevel timeoutLevel;
                try {
                    // valueOf matches only the exact constant name, so "FOUR_SECOND" works but
                    // "four_second" does not.
                    timeoutLevel = TimeoutLevel.valueOf(value);
                } catch (Exception e) {
                    // Any failed lookup, including a null value (valueOf then throws
                    // NullPointerException), falls back to FOUR_SECOND, so this case always stores
                    // a level and returns 0.
                    timeoutLevel = TimeoutLevel.FOUR_SECOND;
                }
                this.settings.setTimeoutLevel(timeoutLevel);
                return 0;
            case PITCH:
                synthesizerParams.setPitch(value);
                return 0;
            case LANGUAGE:
                synthesizerParams.setLanguage(value);
                return 0;
            case TEXT_ENCODING:
                synthesizerParams.setTextEncoding(value);
                return 0;
            case APP_CODE:
                synthesizerParams.setAppCode(value);
                return 0;
            case ENGINE_MODE:
                engineParams.setEngineMode(value);
                return 0;
            case SPEECH_MODEL_UPDATE:
                return engineParams.updateSpeechModel(value);
            case ENGINE_LANGUAGE:
                engineParams.setLanguage(value);
                return 0;
            case SYNTH_SECRET_KEY:
                synthesizerParams.setSecretKey(value);
                return 0;
            case HOST:
                synthesizerParams.setHost(value);
                return 0;
            case APP_SECRET:
                synthesizerParams.setAppSecret(value);
                return 0;
            case USER_ID:
                synthesizerParams.setUserId(value);
                return 0;
            case TOKEN:
                synthesizerParams.setToken(value);
                return 0;
            case RETRY_COUNT:
                // As with STREAM_TYPE, a non-numeric count such as "3x" throws
                // NumberFormatException and leaves the retry count unchanged.
                synthesizerParams.setRetryCount(Integer.parseInt(value));
                return 0;
            case PROTOCOL_VERSION:
                synthesizerParams.setProtocolVersion(value);
                return 0;
            case VERSION:
                synthesizerParams.setVersion(value);
                return 0;
            case CUID:
                synthesizerParams.setCuid(value);
                return 0;
            case FORMAT:
                synthesizerParams.setFormat(value);
                return 0;
            case SPEAKER:
                synthesizerParams.setSpeaker(value);
                return 0;
            case SESSION_KEY:
                synthesizerParams.setSessionKey(value);
                return 0;
            case CODEC:
                synthesizerParams.setCodec(ValueDecoder.decode(value));
                return 0;
            case AUDIO_FORMAT:
                AudioFormat2 audioFormat;
                try {
                    // The lookup needs the exact enum constant name, with the same case.
                    audioFormat = AudioFormat2.valueOf(value);
                } catch (Exception e) {
                    // An unknown name or null falls back to DEFAULT instead of failing, so a typo
                    // in the format name silently selects the default format.
                    audioFormat = AudioFormat2.DEFAULT;
                }
                this.settings.setAudioFormat(audioFormat);
                return 0;
            case FRONTEND_PATH:
                engineParams.setFrontendPath(value);
                return 0;
            // Keys not listed here change nothing and still return 0, so callers cannot tell an
            // ignored key from one that was applied.
            default:
                return 0;
        }
    }
}
