package app.player.listener;

import android.view.View;

import app.tab2.StateListener;

import com.baidu.chengpian.h5module.jalvilix.CpPlayActivity;

/**
 * CpPlayClickListener
 *
 * 处理 CpPlayActivity 中的点击事件监听器。
 *
 */
public final class CpPlayClickListener implements View.OnClickListener {

    private final CpPlayActivity activity;
    private final StateListener item;

    /**
     * 构造函数
     * @param activity  CpPlayActivity 的实例
     * @param item      StateListener 实例
     */
    public CpPlayClickListener(CpPlayActivity activity, StateListener item) {
        this.activity = activity;
        this.item = item;
    }

    /**
     * 点击事件的处理方法
     * @param v  点击的 View
     */
    @Override
    public void onClick(View v) {
        activity.replayPlayEnd(item, v);
    }
}
