/*
 * Row view for a login channel list: it inflates a fixed layout into itself, keeps its icon,
 * padding, title, tip and divider children in fields, and lets callers fill the row either as icon
 * plus title or as title plus optional tip.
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

public class ChannelItemView extends FrameLayout {
    public ImageView iconView;
    public View leftPaddingView;
    public TextView titleView;
    public TextView tipView;
    public View rootView;
    public View dividerView;

    public ChannelItemView(@NonNull Context context) {
        super(context);

        initViews();
    }

    public ChannelItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public ChannelItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    /**
     * With a root given, inflate attaches the layout to this view and returns this view, so
     * rootView is this.
     */
    private void initViews() {
        rootView = inflate(getContext(), R.layout.layout_sapi_view_new_login_select_channel_item, this);

        iconView = (ImageView) findViewById(R.id.sapi_sdk_new_login_select_item_icon);
        leftPaddingView = findViewById(R.id.sapi_sdk_new_login_select_item_text_left_padding);
        titleView = (TextView) findViewById(R.id.sapi_sdk_new_login_select_item_text);
        tipView = (TextView) findViewById(R.id.sapi_sdk_new_login_select_item_text_tip);
        dividerView = findViewById(R.id.sapi_sdk_new_login_select_item_divider);
    }

    /**
     * An iconId of -1 hides the icon and its left padding; any other id is set as the icon's
     * background. The tip is always hidden here.
     */
    public void setIconAndTitle(int iconId, String title) {
        if (iconId != -1) {
            iconView.setBackgroundResource(iconId);
        } else {
            iconView.setVisibility(View.GONE);
            if (leftPaddingView != null) {
                leftPaddingView.setVisibility(View.GONE);
            }
        }
        titleView.setText(title);
        tipView.setVisibility(View.GONE);
    }

    /**
     * A null or empty tip hides the tip view; the icon and padding are always hidden.
     */
    public void setTitleAndTip(String title, String tip) {
        iconView.setVisibility(View.GONE);
        leftPaddingView.setVisibility(View.GONE);
        titleView.setText(title);
        if (TextUtils.isEmpty(tip)) {
            tipView.setVisibility(View.GONE);
        } else {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(tip);
        }
    }

    public void setDividerVisible(boolean visible) {
        if (dividerView == null) {
            return;
        }

        // INVISIBLE, unlike GONE, keeps the divider's space, so row height stays the same.
        dividerView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
