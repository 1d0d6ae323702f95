package com.baidu.chengpian.debugtool.performancefloatingview;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.debugtool.floatingview.FloatingMagnetView;

import java.util.Locale;

/**
 * Floating panel that shows the CPU usage and the app's memory use, refreshed every second while
 * the panel is attached.
 */
public class WkDebugPerformanceFloatView extends FloatingMagnetView {

    public static final long REFRESH_INTERVAL_MS = 1000;

    public Activity mActivity;
    public TextView mPerformanceText;
    public final CpuUsageMonitor mCpuUsageMonitor = new CpuUsageMonitor();
    public final Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            refresh();
            postDelayed(this, REFRESH_INTERVAL_MS);
        }
    };

    public WkDebugPerformanceFloatView(@NonNull Activity activity, @LayoutRes int resource) {
        super(activity, null);
        mActivity = activity;
        inflate(activity, resource, this);
        mPerformanceText = findViewById(R.id.debug_tools_performance_text);
    }

    public void setContext(Activity activity) {
        mActivity = activity;
    }

    public void refresh() {
        if (mPerformanceText == null) {
            return;
        }
        float cpu = mCpuUsageMonitor.getCpuUsage();
        Runtime runtime = Runtime.getRuntime();
        long usedMb = (runtime.totalMemory() - runtime.freeMemory()) / (1024 * 1024);
        String cpuText = Float.isNaN(cpu) || Float.isInfinite(cpu) ? "--" : String.format(Locale.US, "%.1f%%", cpu * 100);
        mPerformanceText.setText("CPU " + cpuText + "\nMEM " + usedMb + "MB");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(mRefreshRunnable);
        post(mRefreshRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mRefreshRunnable);
        super.onDetachedFromWindow();
    }
}
