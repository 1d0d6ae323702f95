// Stand-in for the maker's speech synthesis SDK, which no registry serves: turns a codec setting
// into the codec; unknown texts give the default.
package com.baidu.tts.config;

import com.baidu.tts.constants.ValueParser;

public final class ValueDecoder {
    private ValueDecoder() {
    }

    public static ValueParser decode(String value) {
        for (ValueParser codec : ValueParser.values()) {
            if (codec.name().equalsIgnoreCase(value) || codec.getValue().equalsIgnoreCase(value)) {
                return codec;
            }
        }
        return ValueParser.OPUS;
    }
}
