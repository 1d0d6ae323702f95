/*
 * Text watcher for the title field. During an edit it enforces the length cap. After the edit it
 * refreshes the character counter and schedules a debounced confirm-button check.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 标题文本输入监听器
 */
public class TitleTextWatcher implements TextWatcher {

    private final AigcAddCommonPhrasesPanel panel;

    public TitleTextWatcher(AigcAddCommonPhrasesPanel panel) {
        this.panel = panel;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No operation needed
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Truncation happens here, so by the time afterTextChanged runs, the counter reads the
        // text already capped at MAX_LENGTH.
        panel.enforceTitleLength(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
        panel.updateTitleCounter();
        panel.scheduleButtonUpdate();
    }

}
