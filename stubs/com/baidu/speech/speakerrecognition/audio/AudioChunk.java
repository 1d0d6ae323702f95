// Stands in for part of the maker's speech SDK, which no registry serves. One piece of recorded PCM
// audio; last marks the final piece of a recording.
package com.baidu.speech.speakerrecognition.audio;

public class AudioChunk {
    public byte[] data;
    public boolean last;

    public AudioChunk(byte[] data, boolean last) {
        this.data = data;
        this.last = last;
    }
}
