// Stands in for part of the maker's speech SDK, which no registry serves. Text for recognition error
// codes; the major error is the thousands digit of the code.
package com.baidu.speech.utils;

public final class AsrError {
    private AsrError() {
    }

    public static String getDescFromCode(int code) {
        return "error " + code;
    }
}
