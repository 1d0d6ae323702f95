// Stand-in for the maker's speech synthesis SDK (com.baidu.tts.client), which no registry serves: an
// error reported to a SpeechSynthesizerListener.
package com.baidu.tts.client;

public class SpeechError {
    public int code;
    public String description;

    public SpeechError() {
    }

    public SpeechError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "(" + code + ")" + description;
    }
}
