package app.player.listener;

import android.view.View;

import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.h5module.jalvilix.CpPlayActivity;

/**
 * CpPlayRetryListener
 *
 * 处理 CpPlayActivity 中网络错误视图点击事件的监听器。
 *
 */
public final class CpPlayRetryListener implements View.OnClickListener {

    private final CpPlayActivity activity;
    private final NetworkErrorView retryView;

    /**
     * 构造函数
     * @param activity  CpPlayActivity 的实例
     * @param retryView 网络错误视图（NetworkErrorView）
     */
    public CpPlayRetryListener(CpPlayActivity activity, NetworkErrorView retryView) {
        this.activity = activity;
        this.retryView = retryView;
    }

    /**
     * 网络错误视图的点击事件处理方法
     * @param v  点击的 View
     */
    @Override
    public void onClick(View v) {
        activity.onRetryClick(retryView, v);
    }
}
