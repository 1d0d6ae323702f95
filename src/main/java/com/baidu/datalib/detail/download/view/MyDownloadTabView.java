package com.baidu.datalib.detail.download.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Custom view of one tab on the my-download page: the tab's name, shown bold and dark while the
 * tab is selected and plain and grey otherwise.
 */
public class MyDownloadTabView extends FrameLayout {

    private final TextView titleView;
    public final int index;

    public MyDownloadTabView(Context context, String title, int index) {
        super(context);
        this.index = index;
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        applySelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        applySelected(selected);
    }

    private void applySelected(boolean selected) {
        titleView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        titleView.setTextColor(selected ? Color.parseColor("#1F1F1F") : Color.parseColor("#858585"));
    }
}
