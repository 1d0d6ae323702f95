/*
 * Shows a numeric badge for the size of the item list returned by the action handler, and can
 * briefly highlight it. While attached to a window it listens for event type 283 and recounts the
 * list when one arrives; detaching removes the listener. The raw count is kept in count while the
 * text is clamped to 0 through 99, and both the highlight and the reset use the max-counter
 * backgrounds whenever count exceeds COUNTER_MAX.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.R;

import app.account.ServiceRegistry;

import app.util5.TaskExecutor2;

public class WKTopBarCounterView extends FrameLayout implements EventHandler {
    /**
     * Largest number displayed; larger counts still show 99 but switch to the max-counter
     * backgrounds.
     */
    public static final int COUNTER_MAX = 99;
    public WKTextView counterText;
    public int count;

    public WKTopBarCounterView(@NonNull Context context) {
        this(context, null);
    }

    public WKTopBarCounterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WKTopBarCounterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WKTopBarCounterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.view_doc_edit_top_bar_counter, this);

        counterText = findViewById(R.id.tv_counter);
        // Font loading failures are swallowed, leaving the layout's default typeface in place.
        try {
            Typeface typefaceBaidu = Typeface.create(ResourcesCompat.getFont(context, com.baidu.chengpian.uniformcomponent.R.font.baidu_number_medium), Typeface.NORMAL);
            counterText.setTypeface(typefaceBaidu);
        } catch (Exception e) {
            //ignore
        }
    }

    private void refreshCount() {
        setCount(ServiceRegistry.getInstance().getActionHandler().getItemList().size());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventDispatcher.getInstance().addEventHandler(283, this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventDispatcher.getInstance().removeEventHandler(283, this);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType() == 283) {
            // The recount goes through TaskExecutor2 rather than running inside the event
            // callback.
            TaskExecutor2.execute(new Runnable() {
                @Override
                public void run() {
                    refreshCount();
                }
            });
        }
    }

    public void setCount(int count) {
        // The field keeps the unclamped value, which the background choice uses; only the shown
        // text is clamped. Example: 150 stores 150 and shows 99, while -3 stores -3 and shows 0.
        this.count = count;
        count = Math.min(count, COUNTER_MAX);
        count = Math.max(0, count);
        counterText.setText(String.valueOf(count));
    }

    public void showHighlights() {
        counterText.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_03B668));
        if (count > COUNTER_MAX) {
            counterText.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_top_bar_max_counter_rect_selected, null));
        } else {
            counterText.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_top_bar_counter_rect_selected, null));
        }
        // After one second ColorResetTask restores the normal colour and background; each call
        // posts its own reset.
        counterText.postDelayed(new ColorResetTask(this), 1000);
    }
}
