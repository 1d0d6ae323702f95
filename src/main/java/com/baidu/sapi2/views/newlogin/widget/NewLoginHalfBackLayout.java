/*
 * Wraps an inflated navigation bar for half-screen pages, holding a close button, a back button
 * and a centre title. After construction, callers configure it through setCloseButton,
 * setBackButton and setTitle, each of which skips its view if the lookup found none.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.passport.sapi2.R;

/**
 * 半屏页面-导航栏布局，包括 关闭、返回按钮和标题
 */
public class NewLoginHalfBackLayout extends FrameLayout {
    public ImageView closeButton;
    public ImageView backButton;
    public TextView titleView;

    public NewLoginHalfBackLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    public NewLoginHalfBackLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NewLoginHalfBackLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {

        View.inflate(getContext(), R.layout.layout_sapi_sdk_new_login_half_back_layout, this);

        closeButton = findViewById(R.id.sapi_sdk_new_login_close);
        backButton = findViewById(R.id.sapi_sdk_new_login_back);
        titleView = findViewById(R.id.sapi_sdk_new_login_center_text);
    }

    /**
     * Acts only when text is null or empty; with any text the call changes nothing. The listener
     * is attached only for VISIBLE, so hiding the button keeps any earlier listener.
     */
    public void setCloseButton(String text, int visibility, OnClickListener clickListener) {
        if (TextUtils.isEmpty(text)) {
            if (closeButton != null) {
                closeButton.setVisibility(visibility);
                if (visibility == View.VISIBLE) {
                    closeButton.setOnClickListener(clickListener);
                }
            }
        }
    }

    /**
     * As with the close button, a listener is attached only for VISIBLE, and GONE or INVISIBLE
     * keeps the previous one.
     */
    public void setBackButton(int visibility, OnClickListener clickListener) {
        if (backButton != null) {
            backButton.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                backButton.setOnClickListener(clickListener);
            }
        }
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
