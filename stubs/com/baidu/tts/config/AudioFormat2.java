// Stand-in for the maker's speech synthesis SDK, which no registry serves: audio formats of the
// synthesized speech.
package com.baidu.tts.config;

public enum AudioFormat2 {
    DEFAULT,
    PCM,
    MP3,
    OPUS
}
