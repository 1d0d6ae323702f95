/*
 * A loading panel inflated from a layout, holding a tip text on a white, vertical, horizontally
 * centered background; setDarkStyle swaps the background and the tip text color for a dark skin.
 */
package com.baidu.sapi2.views.logindialog.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.passport.sapi2.R;

public class LoadingView extends LinearLayout {

    public TextView tipText;

    public Context context;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Saved before initView because the inflater is built from it.
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_sapi_dialog_quick_login_loadingview, this);
        tipText = (TextView) findViewById(R.id.sapi_tv_loading_tip);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundColor(Color.WHITE);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
    }


    public void setDarkStyle() {
        // Replaces the white background set in initView, so calling this after construction
        // switches the panel to the dark look.
        setBackgroundColor(Color.parseColor("#222222"));
        tipText.setTextColor(Color.parseColor("#80FFFFFF"));
    }
}
