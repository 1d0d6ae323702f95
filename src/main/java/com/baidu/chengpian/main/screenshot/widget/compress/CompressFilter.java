package com.baidu.chengpian.main.screenshot.widget.compress;

/**
 * Chooses which images ImageCompressor compresses; the others are handed back unchanged.
 */
public interface CompressFilter {
    boolean apply(String path);
}
