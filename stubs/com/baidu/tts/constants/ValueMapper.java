// Stand-in for the maker's speech synthesis SDK, which no registry serves: audio qualities the
// server can send, each with the value sent for it.
package com.baidu.tts.constants;

public enum ValueMapper {
    OPUS_16K("opus-16k");

    private final String value;

    ValueMapper(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
