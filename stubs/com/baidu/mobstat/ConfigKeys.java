// Stand-in for part of the maker's statistics SDK (com.baidu.mobstat), which no registry serves: names of stored settings.
package com.baidu.mobstat;

public final class ConfigKeys {
    public static final String KEY = "mtj_auto_track_key";

    private ConfigKeys() {
    }
}
