// Stand-in for the maker's privacy-control config load task (com.baidu.sofire.xclient.privacycontrol.config).
package com.baidu.sofire.xclient.privacycontrol.config;

public class ConfigLoadTask implements Runnable {
    private final ConfigManager manager;
    private final int type;

    public ConfigLoadTask(ConfigManager manager, int type) {
        this.manager = manager;
        this.type = type;
    }

    @Override
    public void run() {
        if (manager != null) {
            manager.load(type);
        }
    }
}
