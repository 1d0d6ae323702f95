// Stand-in for the maker's security SDK report item (com.baidu.sofire.config): the text of one report.
package com.baidu.sofire.config;

public class AppConfigManager {
    public final String data;

    public AppConfigManager(String data) {
        this.data = data;
    }
}
