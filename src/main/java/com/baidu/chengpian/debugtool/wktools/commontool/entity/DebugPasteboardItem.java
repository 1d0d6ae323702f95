/*
 * Holds one clipboard text entry stamped with its creation time in milliseconds; Serializable, so
 * it can be stored or passed between components.
 */
package com.baidu.chengpian.debugtool.wktools.commontool.entity;

import java.io.Serializable;

public class DebugPasteboardItem implements Serializable {

    public long timestamp;
    public String pasteboard;

    public DebugPasteboardItem(String pasteboard) {
        timestamp = System.currentTimeMillis();
        this.pasteboard = pasteboard;
    }
}
