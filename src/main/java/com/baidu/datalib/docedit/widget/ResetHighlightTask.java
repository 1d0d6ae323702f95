/*
 * Delayed runnable posted by showHighlights that returns the counter to its resting look. It sets
 * grey text and a background matching the highlight's, using the max variant when the raw counter
 * exceeds COUNTER_MAX.
 */
package com.baidu.datalib.docedit.widget;

import androidx.core.content.res.ResourcesCompat;

import com.baidu.chengpian.uniformcomponent.R;

public class ResetHighlightTask implements Runnable{
    private final DocEditTopBarCounterView counterView;

    public ResetHighlightTask(DocEditTopBarCounterView countView){

        this.counterView = countView;
    }

    @Override
    public void run() {
        counterView.counterText.setTextColor(counterView.getResources().getColor(R.color.color_737373));
        // Reads counter when it runs, so a count that crossed 10 during the delay gets the
        // matching background.
        if (counterView.counter > DocEditTopBarCounterView.COUNTER_MAX) {
            counterView.counterText.setBackground(ResourcesCompat.getDrawable(counterView.getResources(),com.baidu.chengpian.h5module.R.drawable.ic_top_bar_max_counter_rect,null));
        } else
            counterView.counterText.setBackground(ResourcesCompat.getDrawable(counterView.getResources(),com.baidu.chengpian.h5module.R.drawable.ic_top_bar_counter_rect,null));
    }
}
