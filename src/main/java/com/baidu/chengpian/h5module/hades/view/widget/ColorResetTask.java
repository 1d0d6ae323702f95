/*
 * Restores a counter view's normal look after a highlight: it resets the text colour and picks the
 * regular or max-counter background, undoing the selected drawables that showHighlights applies
 * before it posts this task.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import androidx.core.content.res.ResourcesCompat;

import com.baidu.chengpian.h5module.R;

public class ColorResetTask implements Runnable {
    private final WKTopBarCounterView counterView;

    public ColorResetTask(WKTopBarCounterView counterView) {
        this.counterView = counterView;
    }

    @Override
    public void run() {
        counterView.counterText.setTextColor(counterView.getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_525252));
        // Compares the raw, unclamped count, so any value above 99 keeps the wider max background.
        if (counterView.count > WKTopBarCounterView.COUNTER_MAX) {
            counterView.counterText.setBackground(ResourcesCompat.getDrawable(counterView.getResources(), R.drawable.ic_top_bar_max_counter_rect, null));
        } else {
            counterView.counterText.setBackground(ResourcesCompat.getDrawable(counterView.getResources(), R.drawable.ic_top_bar_counter_rect, null));
        }
    }
}
