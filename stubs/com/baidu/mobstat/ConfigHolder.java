// Stand-in for part of the maker's statistics SDK (com.baidu.mobstat), which no registry serves: the SDK's switches.
// Statistics are not collected, so every switch reads off.
package com.baidu.mobstat;

public final class ConfigHolder {
    private static final ConfigHolder INSTANCE = new ConfigHolder();

    private ConfigHolder() {
    }

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(boolean defaultValue) {
        return false;
    }
}
