package app.player.listener;

import android.view.View;

import app.tab2.StateListener;

import com.baidu.chengpian.h5module.jalvilix.CommonPlayActivity;

/**
 * CommonPlayClickListener
 *
 * 处理 CommonPlayActivity 中的点击事件监听器
 *
 */
public final class CommonPlayClickListener implements View.OnClickListener {

    private final CommonPlayActivity activity;
    private final StateListener item;

    /**
     * 构造函数
     * @param activity  CommonPlayActivity 实例
     * @param item      StateListener 实例
     */
    public CommonPlayClickListener(CommonPlayActivity activity, StateListener item) {
        this.activity = activity;
        this.item = item;
    }

    /**
     * 点击事件处理方法
     * @param v  点击的 View
     */
    @Override
    public void onClick(View v) {
        activity.onOnlyPlayerClick(item, v);
    }
}
