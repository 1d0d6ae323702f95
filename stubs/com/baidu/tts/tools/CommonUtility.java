// Stand-in for the maker's speech synthesis SDK, which no registry serves: a fresh serial number
// for each synthesis request.
package com.baidu.tts.tools;

import java.util.UUID;

public final class CommonUtility {
    private CommonUtility() {
    }

    public static String generateSerialNumber() {
        return UUID.randomUUID().toString();
    }
}
