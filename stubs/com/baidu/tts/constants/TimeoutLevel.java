// Stand-in for the maker's speech synthesis SDK, which no registry serves: how long the SDK
// waits for the server, in seconds.
package com.baidu.tts.constants;

public enum TimeoutLevel {
    DEFAULT(6),
    FOUR_SECOND(4);

    private final int value;

    TimeoutLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
