/*
 * Footer under the focus list that switches between loading, idle and finished looks and tracks
 * whether a load is running. Callers drive it with onStart when a load begins, then onComplete or
 * onReset when it ends; only onStart sets the refreshing flag and makes the footer itself visible.
 * setFromType stores a type and passes it on to the empty footer child.
 */
package com.baidu.chengpian.usercenter.focus.widget.view.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.usercenter.R;

/**
 * 关注列表底部View
 */
public class FocusFooterView extends RelativeLayout {

    public View progressView;
    /**
     * True only between onStart and the next onComplete or onReset; isRefreshing returns it.
     */
    public boolean refreshing = false;

    public WKTextView toastView;

    public View loadingView;

    public int fromType;

    public FocusListEmptyFooterView emptyView;

    public boolean isRefreshing() {
        return refreshing;
    }

    public FocusFooterView(final Context context) {
        this(context, null);
    }

    public FocusFooterView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusFooterView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // Inflates into this view itself, so the lookups below find the layout's children by id.
        inflate(context, R.layout.layout_focus_list_footer, this);

        progressView = findViewById(R.id.progress_rel);
        toastView = (WKTextView) findViewById(R.id.toast_tv);
        loadingView = findViewById(R.id.loading_rel);
        emptyView = (FocusListEmptyFooterView) findViewById(R.id.focus_empty_foot_view);
        emptyView.setVisibility(GONE);
        if (emptyView != null && fromType != 0) {
            emptyView.setFootFromType(fromType);
        }
    }

    public void onComplete() {
        refreshing = false;

        // INVISIBLE rather than GONE keeps the loading row's space, and unlike onReset the
        // progress and toast views keep whatever state they had.
        loadingView.setVisibility(INVISIBLE);
        emptyView.setVisibility(GONE);
    }

    /**
     * Back to the idle state: not refreshing, with the loading row, the toast and the empty footer
     * hidden, so the next load-more can start it.
     */
    public void onReset() {
        refreshing = false;

        progressView.setVisibility(GONE);
        toastView.setVisibility(GONE);
        loadingView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
    }

    public void onStart() {
        setVisibility(VISIBLE);
        refreshing = true;

        progressView.setVisibility(VISIBLE);
        toastView.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;

        if (emptyView != null) {
            emptyView.setFootFromType(fromType);
        }
    }
}
