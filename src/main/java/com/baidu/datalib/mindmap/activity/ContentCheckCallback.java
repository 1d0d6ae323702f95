/*
 * Handles the answer to the page's window.docHasContent query, which the activity makes when the
 * top-bar title is tapped. When the answer is exactly "false" and the page has not reported that
 * edits can be saved, it shows a toast saying this is already a new page. Otherwise it opens the
 * operation page with the source doc_edit_top_bar_new.
 */
package com.baidu.datalib.mindmap.activity;

import android.text.TextUtils;
import android.webkit.ValueCallback;

import component.toolkit.utils.toast.WenkuToast;

public class ContentCheckCallback implements ValueCallback<String> {
    private final WkMindMapActivity activity;

    public ContentCheckCallback(WkMindMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(String value) {
        try {
            if (!TextUtils.isEmpty(value) && value.length() > 2) {
                if ("false".equals(value) && !activity.canSaveEdit) {
                    WenkuToast.show("当前已是新建页面~");
                    return;
                }
            }
            WkMindMapActivity.accessOpenChengpianOperation(activity, "doc_edit_top_bar_new");
        } catch (Exception e) {
        }
    }
}
