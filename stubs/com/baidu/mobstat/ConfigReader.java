// Stand-in for part of the maker's statistics SDK (com.baidu.mobstat), which no registry serves: reads downloaded
// tracking settings. No settings are downloaded, so nothing is stored and every read gives "".
package com.baidu.mobstat;

import android.content.Context;

public final class ConfigReader {
    private ConfigReader() {
    }

    public static String read(Context context, String key) {
        return "";
    }
}
