/*
 * Wraps a pasteboard string together with the time it was wrapped, in milliseconds since the
 * epoch.
 */
package com.baidu.chengpian.usercenter.qatools.entity;

import java.io.Serializable;

public class WKPasteboardItem implements Serializable {
    public String pasteboard;
    public long timestamp;

    public WKPasteboardItem(String board) {
        timestamp = System.currentTimeMillis();
        pasteboard = board;
    }
}
