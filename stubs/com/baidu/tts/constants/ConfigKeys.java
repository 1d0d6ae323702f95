// Stand-in for the maker's speech synthesis SDK, which no registry serves: names of the SDK's
// settings and of the fields in server answers. The key texts are this stand-in's own (the lower-case
// constant name); the short key is the same text.
package com.baidu.tts.constants;

import java.util.Locale;

public enum ConfigKeys {
    ALLOWED_KEY,
    CHUNK_SIZE,
    ERROR_CODE,
    ERROR_MESSAGE,
    LENGTH,
    SAMPLE_RATE,
    TEXT,
    VERSION_CODE,
    VERSION_NAME;

    public String getKey() {
        return name().toLowerCase(Locale.ROOT);
    }

    public String getShortKey() {
        return getKey();
    }
}
