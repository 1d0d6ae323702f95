// Stand-in for the maker's speech synthesis SDK, which no registry serves: turns an audio quality
// setting into the quality sent to the server; unknown texts give the default.
package com.baidu.tts.config;

public final class ValueMapper {
    private ValueMapper() {
    }

    public static com.baidu.tts.constants.ValueMapper map(String value) {
        for (com.baidu.tts.constants.ValueMapper mapper : com.baidu.tts.constants.ValueMapper.values()) {
            if (mapper.name().equalsIgnoreCase(value) || mapper.getValue().equalsIgnoreCase(value)) {
                return mapper;
            }
        }
        return com.baidu.tts.constants.ValueMapper.OPUS_16K;
    }
}
