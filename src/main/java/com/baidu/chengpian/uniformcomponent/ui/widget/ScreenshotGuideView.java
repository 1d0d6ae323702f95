package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.ResponseCallback;

/**
 * A guide bar naming a document (its title) that the user can go back to; a tap on the bar
 * reports onSuccess(guideType, title) to the listener set through setBtnListener.
 */
public class ScreenshotGuideView extends LinearLayout {

    public final int guideType;
    public final String title;
    public final TextView titleView;
    public ResponseCallback btnListener;

    public ScreenshotGuideView(Context context, String title, int guideType) {
        super(context);
        this.title = title;
        this.guideType = guideType;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setText(title);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        setOnClickListener(v -> {
            if (btnListener != null) {
                btnListener.onSuccess(guideType, title);
            }
        });
    }

    /** The listener of taps on the bar; null turns them off. */
    public void setBtnListener(ResponseCallback listener) {
        this.btnListener = listener;
    }
}
