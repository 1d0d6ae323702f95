/*
 * Receives the reply to a tag search request and passes the outcome to
 * TagDialog.publishSearchResult, which applies it only if the search box still holds the query
 * that was sent. A failure or an unparseable body publishes a null list, while a blank body or a
 * null parse result publishes nothing.
 */
package com.baidu.cpcommunity.publish.dialog;

import android.text.TextUtils;
import android.widget.EditText;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.cpcommunity.publish.adapter.SearchTagAdapter;
import com.baidu.cpcommunity.publish.entity.TagListEntity;

import java.lang.ref.WeakReference;

public class SearchTagCallback extends StatusCallback {

    /**
     * Held weakly so a pending request does not keep the search box alive; get() may return null,
     * which applySearchResult ignores.
     */
    private final WeakReference<EditText> reference;
    private final SearchTagAdapter adapter;
    private final String query;

    public SearchTagCallback(WeakReference<EditText> reference, String query, SearchTagAdapter adapter) {
        this.reference = reference;
        this.query = query;
        this.adapter = adapter;
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        super.onFailure(code, errorMsg);
        TagDialog.publishSearchResult(reference.get(), query, adapter, null);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        if (!TextUtils.isEmpty(content)) {
            try {
                TagListEntity result = JSON.parseObject(content, TagListEntity.class);
                if (result != null) {
                    TagDialog.publishSearchResult(reference.get(), query, adapter, result.data);
                }
            } catch (Exception e) {
                TagDialog.publishSearchResult(reference.get(), query, adapter, null);
            }
        }
    }
}
