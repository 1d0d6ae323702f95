// Stand-in for the maker's speech synthesis SDK, which no registry serves: playback settings: the
// audio stream type and the model choice.
package com.baidu.tts.dispatch;

import android.media.AudioManager;

public class AudioConfig {
    private final ModelSettings modelSettings = new ModelSettings();
    private int streamType = AudioManager.STREAM_MUSIC;

    public ModelSettings getModelSettings() {
        return modelSettings;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }
}
