/*
 * Text watcher that, on each change to the input text, refreshes the activity's input count and
 * then the publish button state. The before-change and after-change hooks do nothing, so all work
 * happens in onTextChanged.
 */
package com.baidu.cpgc.tab.activity;

import android.text.Editable;
import android.text.TextWatcher;

public class PublishActivity$InputTextWatcher implements TextWatcher {
    public final PublishActivity this$0;

    public PublishActivity$InputTextWatcher(PublishActivity publishActivity) {
        this.this$0 = publishActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        PublishActivity.updateInputCountFor(this.this$0);
        PublishActivity.updatePublishButtonFor(this.this$0);
    }
}
