/*
 * Checks the tag search box after each edit: text longer than ten characters is cut to its first
 * ten, the cursor goes to the end and a toast is shown; otherwise the current text goes to
 * TagDialog.triggerSearch.
 */
package com.baidu.cpcommunity.publish.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import component.toolkit.utils.toast.WenkuToast;

public class SearchTextWatcher implements TextWatcher {
    private final TagDialog tagDialog;

    public SearchTextWatcher(TagDialog dialog) {
        this.tagDialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 10) {
            // setText fires afterTextChanged again, this time with ten characters, so that second
            // pass runs the search.
            TagDialog.getSearchEditText(tagDialog).setText(s.toString().substring(0, 10));
            TagDialog.getSearchEditText(tagDialog).setSelection(10);
            WenkuToast.showCenterToast("话题最多输入10个字哦", false, true);
        } else {
            TagDialog.triggerSearch(TagDialog.getSearchEditText(tagDialog), s.toString(), TagDialog.getSearchTagAdapter(tagDialog));
        }
    }
}
