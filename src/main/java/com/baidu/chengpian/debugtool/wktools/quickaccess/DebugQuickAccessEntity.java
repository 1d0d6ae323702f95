/*
 * A serializable data holder for one quick-access entry: an int index plus title, version and
 * author strings, set through the constructor.
 */
package com.baidu.chengpian.debugtool.wktools.quickaccess;

import java.io.Serializable;

public class DebugQuickAccessEntity implements Serializable {
    public int index;
    public String title;
    public String version;
    public String author;

    public DebugQuickAccessEntity(int index, String title, String version, String author){
        this.index = index;
        this.title = title;
        this.version = version;
        this.author = author;
    }
}
