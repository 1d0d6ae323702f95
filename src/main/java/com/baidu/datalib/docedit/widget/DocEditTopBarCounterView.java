/*
 * Top-bar widget that shows how many records the document history holds, clamped to
 * 0..COUNTER_MAX. While attached to a window it listens for event types 283 and 285, and on either
 * one it reloads the count on a worker thread. It can also show a guide popup a limited number of
 * times, counted in preferences, which DismissTipTask closes after 3 seconds. A short highlight
 * can be flashed, and ResetHighlightTask undoes it after 1 second.
 */
package com.baidu.datalib.docedit.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.datalib.docedit.dialog.CounterGuidePopup;

import app.docedit.DocHistoryManager;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

/**
 * DocEdit 动作计数统计
 */
public class DocEditTopBarCounterView extends FrameLayout implements EventHandler {

    /**
     * Largest number displayed; a raw count above it still switches both the highlight and reset
     * backgrounds to the max drawables.
     */
    public static final int COUNTER_MAX = 10;

    /**
     * Raw count last given to setCount, unclamped, so it may exceed COUNTER_MAX or be negative,
     * unlike the shown text.
     */
    public int counter;
    /**
     * This class only ever sets it to true, so after the first tip showCounterTipsIfNeeded returns
     * early for this view.
     */
    public boolean tipShowing = false;


    public WKTextView counterText;
    /**
     * Null until the first tip; DismissTipTask reads it directly.
     */
    public CounterGuidePopup tipDialog;

    public boolean isNewOrReportDoc ; //是否为新建或报告文档

    public DocEditTopBarCounterView(@NonNull Context context) {
        this(context, null);
    }

    public DocEditTopBarCounterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DocEditTopBarCounterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }


    public DocEditTopBarCounterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_doc_edit_top_bar_counter, this);
        counterText = findViewById(R.id.tv_counter);
        try {
            Typeface typeface = Typeface.create(ResourcesCompat.getFont(context, com.baidu.chengpian.uniformcomponent.R.font.baidu_number_medium), Typeface.NORMAL);
            counterText.setTypeface(typeface);
        } catch (Exception e) {
        }

    }

    private void updateCountFromData() {
        int count = DocHistoryManager.getInstance().getRecords().size();
        setCount(count);
    }

    public int getCount() {
        return counter;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventDispatcher.getInstance().addEventHandler(283, this);
        EventDispatcher.getInstance().addEventHandler(285, this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventDispatcher.getInstance().removeEventHandler(283, this);
        EventDispatcher.getInstance().removeEventHandler(285, this);
    }

    @Override
    public void onEvent(Event event) {
        // events after which the count is reloaded
        switch (event.getType()) {
            case 283:
            case 285:
                // The record count is read off the UI thread and then passed to setCount.
                TaskExecutor2.runOnWorkThread(() -> updateCountFromData());
                break;
        }
    }

    public void setCount(int count) {
        this.counter = count;
        // Example: count 14 shows 10, -2 shows 0, 7 shows 7, while counter keeps 14, -2 or 7.
        int value = Math.max(0, Math.min(count, COUNTER_MAX));
        counterText.setText(String.valueOf(value));
    }


    public void showCounterTipsIfNeeded() {

        // Besides limiting the tip to the doc edit screen, this check makes the Activity cast
        // below valid.
        if (!(getContext() instanceof WKDocEditActivity)) {
            return;
        }

        if (CommonUtils2.isActivityGone((Activity) getContext())) {
            return;
        }

        if (tipShowing) {
            return;
        }
        // With maxLimit 3, stored values 0, 1 and 2 pass and 3 stops further tips.
        int tipTimes = PrefsStore.getInstance().getInt("key_doc_edit_counter_tip_times", 0);
        if (tipTimes >= WKConfig.getInstance().maxLimit) {
            return;
        }

        tipShowing = true;
        tipDialog = CounterGuidePopup.createGuide(getContext());
        tipDialog.showAtAnchor(this);
        counterText.postDelayed(new DismissTipTask(this), 3000);
        // The stored count rises only after the popup is shown, so an exception while creating or
        // showing it uses up no allowed time.
        PrefsStore.getInstance().saveInt("key_doc_edit_counter_tip_times", tipTimes + 1);
    }

    public void showHighlights() {
        counterText.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_cp_orange));
        // Uses the raw counter, so 11 or more picks the max drawable even though the text reads
        // 10.
        if (counter > COUNTER_MAX) {
            counterText.setBackground(ResourcesCompat.getDrawable(getResources(), com.baidu.chengpian.h5module.R.drawable.ic_top_bar_max_counter_rect_selected, null));
        } else
            counterText.setBackground(ResourcesCompat.getDrawable(getResources(), com.baidu.chengpian.h5module.R.drawable.ic_top_bar_counter_rect_selected, null));

        // Calling again within 1000 ms posts a second reset task.
        counterText.postDelayed(new ResetHighlightTask(this), 1000);
    }
}
