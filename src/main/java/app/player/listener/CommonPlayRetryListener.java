package app.player.listener;

import android.view.View;

import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.h5module.jalvilix.CommonPlayActivity;

/**
 * CommonPlayRetryListener
 *
 * 处理 CommonPlayActivity 中网络错误视图点击事件的监听器。
 *
 */
public final class CommonPlayRetryListener implements View.OnClickListener {

    private final CommonPlayActivity activity;
    private final NetworkErrorView retryView;

    /**
     * 构造函数
     * @param activity  CommonPlayActivity 的实例
     * @param retryView 网络错误视图（NetworkErrorView）
     */
    public CommonPlayRetryListener(CommonPlayActivity activity, NetworkErrorView retryView) {
        this.activity = activity;
        this.retryView = retryView;
    }

    /**
     * 网络错误视图点击事件的处理方法
     * @param v  点击的 View
     */
    @Override
    public void onClick(View v) {
        activity.onNetworkRetry(retryView, v);
    }
}
