/*
 * Sets the text, then, once the TextView has a layout, scrolls so the last line sits at the bottom
 * edge. Five 60px lines in a 180px view give 300 - 180 = 120px of scroll; text that fits scrolls
 * back to the top.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

public class ScrollTextRunnable implements Runnable {
    private final AigcVoiceView2 view;
    private final CharSequence text;

    public ScrollTextRunnable(AigcVoiceView2 view, CharSequence text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public void run() {
        if (view.voiceTextTv != null) {
            view.voiceTextTv.setText(text);
        }
        if (view.voiceTextTv != null && view.voiceTextTv.getLayout() != null) {
            int scrollAmount = view.voiceTextTv.getLayout().getLineTop(view.voiceTextTv.getLineCount()) - view.voiceTextTv.getHeight();
            if (scrollAmount > 0) {
                view.voiceTextTv.scrollTo(0, scrollAmount);
            } else {
                view.voiceTextTv.scrollTo(0, 0);
            }
        }
    }
}
