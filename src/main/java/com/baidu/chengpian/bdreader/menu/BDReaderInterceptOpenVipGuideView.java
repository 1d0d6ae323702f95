/*
 * Inflates the intercept open-VIP guide layout into a bottom-aligned RelativeLayout that starts
 * with whatever visibility the layout gives it. Calling show() makes it visible, logs a statistics
 * event and posts a HideRunnable to the main thread handler, which sets it GONE 2000 ms later.
 */
package com.baidu.chengpian.bdreader.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;

import ReaderServices.MainThreadHandler;

public class BDReaderInterceptOpenVipGuideView extends RelativeLayout {
    public BDReaderInterceptOpenVipGuideView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here, so the layout is always inflated and bottom gravity set before
     * show() can run.
     */
    public BDReaderInterceptOpenVipGuideView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
        setGravity(Gravity.BOTTOM);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bdreader_intercept_openvip_guide_view, this);
    }

    /**
     * Calling it again before the delay ends posts a second hide without cancelling the first.
     */
    public void show() {
        this.setVisibility(VISIBLE);
        BdStatisticsService.getInstance().logEvent("7594");
        // Hide the guide again after two seconds.
        MainThreadHandler.postDelayed(new HideRunnable(this), 2000L);
    }


}
