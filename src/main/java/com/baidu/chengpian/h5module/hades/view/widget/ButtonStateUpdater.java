/*
 * Runnable posted by the panel that enables the confirm button and sets it to full opacity only
 * when both the title and the content are non-empty. Otherwise it disables the button and dims it
 * to half opacity.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.text.TextUtils;

/**
 * 按钮状态更新器
 */
public class ButtonStateUpdater implements Runnable {

    private final AigcAddCommonPhrasesPanel panel;

    public ButtonStateUpdater(AigcAddCommonPhrasesPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        // This reads the panel's views, so it relies on the panel's bind methods having already
        // run.
        String titleText = panel.titleInput.getText().toString();
        String contentText = panel.contentInput.getText().toString();

        // Whitespace-only text counts as non-empty here.
        boolean isValid = !TextUtils.isEmpty(titleText) && !TextUtils.isEmpty(contentText);
        panel.confirmButton.setEnabled(isValid);
        panel.confirmButton.setAlpha(isValid ? 1.0f : 0.5f);
    }

}
