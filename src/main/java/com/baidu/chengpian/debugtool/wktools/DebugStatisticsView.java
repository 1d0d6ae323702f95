/*
 * Provides a panel that shows statistics messages as they arrive, as long as it is visible.
 * show(true) registers onStatisticsChanged with the statistics service. Each message is appended
 * to a shared StringBuilder, and the text view is then refreshed and scrolled to the bottom on the
 * UI thread. Hiding the panel wipes the buffer and removes the listener. Back is handed to an
 * outside listener, and clear wipes the buffer.
 */
package com.baidu.chengpian.debugtool.wktools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.debugtool.R;

import app.util5.TaskExecutor2;

public class DebugStatisticsView extends FrameLayout implements View.OnClickListener {

    public TextView mTvStatistics;
    public ScrollView mScrollView;
    /**
     * Holds every message shown since the last clear. It is appended on the caller's thread and
     * read on the UI thread.
     */
    public StringBuilder mBuilder = new StringBuilder();
    public OnClickListener mListener;

    public DebugStatisticsView(@NonNull Context context) {
        this(context, null);
    }

    public DebugStatisticsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DebugStatisticsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes this
        // FrameLayout's only child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_debug_view_statistics, this, false);
        mTvStatistics = view.findViewById(R.id.tv_statistics);
        mScrollView = view.findViewById(R.id.scroll_view);
        view.findViewById(R.id.tv_back).setOnClickListener(this);
        view.findViewById(R.id.tv_clear).setOnClickListener(this);
        addView(view);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            // Back does nothing itself; without a listener set through setOnBackClickListener, the
            // tap is ignored.
            if (mListener != null) {
                mListener.onClick(v);
            }
        } else if (id == R.id.tv_clear) {
            clearData();
        }
    }

    void onStatisticsChanged(String msg) {
        // Messages that arrive while the panel is not visible are dropped instead of buffered.
        if (getVisibility() == View.VISIBLE) {
            mBuilder.append(msg)
                    .append(System.getProperty("line.separator"))
                    .append(System.getProperty("line.separator"));
            TaskExecutor2.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvStatistics.setText(mBuilder.toString());
                    // The scroll is posted so it runs after the text change is laid out; scrolling
                    // right away would stop short of the new last line.
                    mScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            mScrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
            });
        }
    }

    private void clearData() {
        mBuilder.delete(0, mBuilder.length());
        mTvStatistics.setText("");
    }

    public void setOnBackClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    public void show(boolean visible) {
        // INVISIBLE rather than GONE, so the panel keeps its layout space while hidden.
        setVisibility(visible ? VISIBLE : INVISIBLE);
        if (visible) {
            // Registering again replaces the listener, if the service keeps only one, so repeated
            // show(true) calls do not add extra ones.
            BdStatisticsService.getInstance().setDataChangeListener(this::onStatisticsChanged);
        } else {
            clearData();
            BdStatisticsService.getInstance().clearDataChangeListener();
        }
    }
}
