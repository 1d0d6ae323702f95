/*
 * Builds a top bar view. Every constructor chains to the four-argument one, which inflates the bar
 * layout into this FrameLayout and wires it up. The status bar spacer is then made visible and
 * resized, and the search icon gets this view as its click listener. A click first passes a
 * double-tap throttle. Then, for the search icon inside an Activity, it opens a scheme through the
 * shelf manager and records a statistics action.
 */
package com.baidu.galberen.tab.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.ProcessUtils;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.galberen.R;

import app.account.ServiceRegistry;

/**
 * cp find tab fragment标题栏
 */
public class GalbeRenTabTopBarView extends FrameLayout implements View.OnClickListener {

    public GalbeRenTabTopBarView(@NonNull Context context) {
        this(context, null);
    }

    public GalbeRenTabTopBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalbeRenTabTopBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public GalbeRenTabTopBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context);
    }

    public final void initView(@NonNull Context context) {
        // Passing this view as root attaches the inflated layout as children, so the findViewById
        // calls below can find its views.
        LayoutInflater.from(context).inflate(R.layout.view_cp_find_tab_top_bar, this);

        View statusBarView = findViewById(R.id.v_status_bar);
        View searchView = findViewById(R.id.iv_search);

        // The search id must exist in the inflated layout, or this call throws out of the
        // constructor, because no try block guards it.
        searchView.setOnClickListener(this);
        adjustStatusBarHeight(statusBarView);
    }

    /**
     * Sizes the spacer to the int from ProcessUtils.getDeviceLevel. Any exception, such as a null
     * view or null layout params, is swallowed, so a failure after setVisibility leaves the spacer
     * visible at its inflated height.
     */
    public final void adjustStatusBarHeight(View statusBar) {
        try {
            statusBar.setVisibility(View.VISIBLE);
            int barHeight = ProcessUtils.getDeviceLevel(getContext());
            ViewGroup.LayoutParams params = statusBar.getLayoutParams();
            params.height = barHeight;
            statusBar.setLayoutParams(params);
        } catch (Exception e) {}
    }

    @Override
    public void onClick(View view) {
        // When ClickThrottle reports a quick double tap, the rest of the handler is skipped for
        // that tap.
        if (ClickThrottle.isQuickDoubleTap()) {
            return;
        }
        if (view.getId() == R.id.iv_search) {
            // 路由到发现频道搜索页面
            if (getContext() instanceof Activity) {
                ServiceRegistry.getInstance().getShelfManager().openScheme((Activity) getContext(),
                        "bdchengpian://chengpian/operation?type=5&openType=1&naviHidden=true&isShowAigcBall=2&keyboard=1&disableBounce=1&openurl=https://pages.example/naflowerv2/browse/cpdiscoverysearch");
                // Tracked only after openScheme returns, so if it throws, no action is recorded.
                BdStatisticsService.getInstance().trackAction("10283");
            }
        }
    }
}
