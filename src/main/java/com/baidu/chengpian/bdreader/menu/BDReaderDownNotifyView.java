package com.baidu.chengpian.bdreader.menu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * Download notice bar of the reader; follows the reader's day and night colours.
 */
public class BDReaderDownNotifyView extends RelativeLayout {

    public boolean nightModel;

    public BDReaderDownNotifyView(@NonNull Context context) {
        this(context, null);
    }

    public BDReaderDownNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setNightModel(boolean nightModel) {
        this.nightModel = nightModel;
        setBackgroundColor(nightModel ? Color.parseColor("#191919") : Color.WHITE);
    }
}
