/*
 * Text watcher for the content field. It reacts only after each edit, asking the panel to schedule
 * a debounced confirm-button refresh. The two earlier callbacks do nothing.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 内容文本输入监听器
 */
public class ContentTextWatcher implements TextWatcher {
    private final AigcAddCommonPhrasesPanel panel;

    public ContentTextWatcher(AigcAddCommonPhrasesPanel panel) {
        this.panel = panel;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No operation needed
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // No operation needed
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Rescheduling on every edit keeps the button state in step with the content without
        // checking it on each keystroke.
        panel.scheduleButtonUpdate();
    }
}
