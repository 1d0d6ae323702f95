/*
 * Path filter for the compressor that accepts only non-empty paths not ending in ".gif" in any
 * letter case: "a.png" passes, while "a.GIF" and "" fail.
 */
package com.baidu.chengpian.main.screenshot.manager;

import android.text.TextUtils;

import com.baidu.chengpian.main.screenshot.widget.compress.CompressFilter;

import java.util.Locale;

class NonGifFilter implements CompressFilter {
    private final ScreenShotHandler handler;

    NonGifFilter(ScreenShotHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean apply(String path) {
        return !TextUtils.isEmpty(path) && !path.toLowerCase(Locale.getDefault()).endsWith(".gif");
    }
}
