// Stand-in for the maker's privacy-control config manager (com.baidu.sofire.xclient.privacycontrol.config).
// No remote config is fetched.
package com.baidu.sofire.xclient.privacycontrol.config;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void load(int type) {
    }
}
