/*
 * ButtonClickListener posts this to the main thread after rejecting a link; it reaches the link
 * field through that listener's dialog and replaces the field's hint text and hint color with an
 * error message.
 */
package com.baidu.chengpian.importmodule.ai.link.view;

import android.graphics.Color;

public class ErrorHintRunnable implements Runnable {
    public final ButtonClickListener buttonClickListener;

    public ErrorHintRunnable(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public void run() {
        buttonClickListener.dialog.getLinkEditText().setHintTextColor(Color.parseColor("#e54743"));
        buttonClickListener.dialog.getLinkEditText().setHint("链接错误，请重新导入");
    }
}
