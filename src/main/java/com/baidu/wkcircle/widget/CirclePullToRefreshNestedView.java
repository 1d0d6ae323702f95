package com.baidu.wkcircle.widget;

import android.content.Context;

import com.baidu.chengpian.h5module.hades.view.widget.PullToRefreshNestedView;
import com.baidu.wkcircle.R;

/**
 * Pull-to-refresh nested scroll view whose only change to PullToRefreshNestedView is supplying its
 * own layout resource from inflateLayout.
 */
public class CirclePullToRefreshNestedView extends PullToRefreshNestedView {

    public CirclePullToRefreshNestedView(Context context) {
        super(context);
    }

    @Override
    public int inflateLayout() {
        return R.layout.circle_nested_scroll_layout;
    }
}
