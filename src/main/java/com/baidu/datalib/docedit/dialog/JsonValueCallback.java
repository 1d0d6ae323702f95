/*
 * Takes the string result of a WebView script call and parses it as a JSON object with fastjson.
 * Any exception thrown during parsing is caught, so bad input never reaches the caller.
 */
package com.baidu.datalib.docedit.dialog;

import android.webkit.ValueCallback;

import com.alibaba.fastjson.JSON;

public class JsonValueCallback implements ValueCallback<String> {
    private WKDocEditAiCreationActivity activity;

    public JsonValueCallback(WKDocEditAiCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(String value) {
        try {
            JSON.parseObject(value);
        } catch (Exception e) {
        }
    }
}
