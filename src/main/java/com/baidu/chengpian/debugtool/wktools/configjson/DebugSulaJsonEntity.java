/*
 * Holds one config entry as its position, title and config text, and is Serializable so it can be
 * passed in a Bundle.
 */
package com.baidu.chengpian.debugtool.wktools.configjson;

import java.io.Serializable;

public class DebugSulaJsonEntity implements Serializable {
    public int index;
    public String title;
    public String config;

    public DebugSulaJsonEntity(int index, String title, String config) {
        this.index = index;
        this.title = title;
        this.config = config;
    }
}
