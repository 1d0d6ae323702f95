/*
 * Header view shown above the reader content while the user pulls down to open the previous
 * document. It inflates its layout, applies day or night colours from a stored preference, and
 * reacts to the pull callbacks. onPull fades the view in and turns the arrow in step with the pull
 * distance. onRelease arms a single vibration for the next pull past the threshold, and onRefresh
 * switches to a loading message. When there is no previous document, or setData receives null, it
 * shows the reached-the-top tip and hides the arrow instead.
 */
package com.baidu.bdlayout.ui.widget.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.bdlayout.R;
import com.baidu.bdlayout.scroll.entity.DocInfoEntity;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;

import component.toolkit.utils.LogUtils;

import ReaderServices.PreferenceHelper;

import book.BookManager;

public class RefreshHeaderView extends RelativeLayout implements IRefreshListener {

    /**
     * Both views are looked up by initViews during construction, so they belong to the inflated
     * layout held by this view.
     */
    public TextView topTipView;
    public ImageView refreshIcon;

    public RefreshHeaderView(Context context) {
        super(context);
        initViews(context);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_read_refresh_header_view, this);
        topTipView = findViewById(R.id.bot_layer_top_tip_tv);
        refreshIcon = findViewById(R.id.refresh_icon);
        PreferenceHelper preferenceHelper = ReaderServices.PreferenceHelper.getInstance(context);
        // The mode is read only once, at construction; a later theme change must call
        // setDayNightMode directly.
        boolean isNightMode = preferenceHelper.getBoolean("night_mod1", false);
        setDayNightMode(isNightMode);
    }

    /**
     * Set by onRelease and cleared by the first onPull past the threshold, so the device vibrates
     * once per release rather than on every over-threshold pull event.
     */
    public boolean pendingPrevDoc = false;

    @Override
    public void onRelease() {
        pendingPrevDoc = true;
    }

    @Override
    public void onPull(float offset) {
        // The threshold comes from a static shared height; if it is zero, rate becomes infinite or
        // NaN.
        float height = ScrollerLayerLayout.sScrollHeight;
        LogUtils.d("----onPull---------onPull---offset:" + offset + "---height:" + height);
        // Without a previous document the pull feedback is skipped entirely and the header only
        // shows the end tip.
        if (!BookManager.getInstance().hasPreviousDocument()) {
            if (topTipView != null) {
                topTipView.setText("已经滑动到顶部，换其他关键词搜一下");
            }
            if (refreshIcon != null) {
                refreshIcon.setVisibility(GONE);
            }
            return;
        }
        if (topTipView == null) return;
        topTipView.setVisibility(VISIBLE);
        // Pull progress relative to the scroll height; above 1 the release threshold is passed
        float rate = Math.abs(offset) / height;
        // For example, offset -150 with height 300 gives rate 0.5, so alpha is 0.5 and the arrow
        // turns 90 degrees.
        if (rate <= 1f) {
            topTipView.setText("下拉查看上一篇文档");
            setAlpha(rate);
            refreshIcon.setRotation(180f * rate);
        } else {
            if (pendingPrevDoc) {
                pendingPrevDoc = false;
                // Requires the view's context to be an Activity, otherwise the cast throws.
                ActivityUtil.vibrateDevice(((Activity) getContext()));
            }
            topTipView.setText("松手查看上一篇文档");
            setAlpha(1f);
            refreshIcon.setRotation(180f);
        }
    }

    @Override
    public void onRefresh() {
        if (topTipView != null) {
            topTipView.setText("正在加载...");
        }
        if (refreshIcon != null) {
            refreshIcon.setVisibility(GONE);
        }
    }

    @Override
    public void setData(DocInfoEntity model) {
        if (model == null) {
            if (topTipView != null) {
                topTipView.setText("已经滑动到顶部，换其他关键词搜一下");
            }
            if (refreshIcon != null) {
                refreshIcon.setVisibility(GONE);
            }
        }
    }

    /**
     * Dereferences both views without null checks, so it is only valid after initViews has found
     * them.
     */
    public void setDayNightMode(boolean isNight) {
        if (isNight) {
            topTipView.setTextColor(Color.parseColor("#66ffffff"));
            refreshIcon.setImageResource(R.drawable.ic_arrow_up_night);
            setBackgroundColor(Color.parseColor("#191c23"));
        } else {
            topTipView.setTextColor(Color.parseColor("#1f1f1f"));
            refreshIcon.setImageResource(R.drawable.ic_arrow_up_day);
            setBackgroundColor(Color.parseColor("#00000000"));
        }
    }
}
