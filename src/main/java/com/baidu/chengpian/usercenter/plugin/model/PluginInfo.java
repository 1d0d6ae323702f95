package com.baidu.chengpian.usercenter.plugin.model;

/**
 * The plugins the user centre can install, and the download size shown for each.
 */
public class PluginInfo {

    public enum PluginType {
        OFFICE,
        PDF
    }

    public enum PluginSize {
        OFFICE(""),
        PDF("");

        private final String size;

        PluginSize(String size) {
            this.size = size;
        }

        /** The size text shown under the plugin's name; empty while the size is not known. */
        public String getSize() {
            return size;
        }
    }
}
