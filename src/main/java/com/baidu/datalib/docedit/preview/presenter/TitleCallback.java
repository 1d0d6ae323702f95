/*
 * Parses a web page script's result as JSON and passes its docTitle to the presenter's
 * updateDocInfo with an empty subtitle.
 */
package com.baidu.datalib.docedit.preview.presenter;

import android.webkit.ValueCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class TitleCallback implements ValueCallback<String> {

    public final WkDocEditPreviewPresenter presenter;

    public TitleCallback(WkDocEditPreviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceiveValue(String value) {
        // Unparsable input is swallowed, so updateDocInfo is not called; a parsed object without
        // docTitle passes a null title.
        try {
            JSONObject jsonObject = JSON.parseObject(value);
            if (jsonObject != null) {
                String docTitle = jsonObject.getString("docTitle");
                presenter.updateDocInfo(docTitle, "");
            }
        } catch (Exception e) {

        }
    }
}
