// Stand-in for the maker's speech synthesis SDK, which no registry serves: turns a mode setting
// into its number; texts that are not numbers give 0.
package com.baidu.tts.config;

public final class ValueParser {
    private ValueParser() {
    }

    public static int parse(String value) {
        try {
            return Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
