// Stand-in for the maker's speech synthesis SDK, which no registry serves: audio codecs, each
// with the value sent for it.
package com.baidu.tts.constants;

public enum ValueParser {
    OPUS("opus");

    private final String value;

    ValueParser(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
