/*
 * Runnable that H5PayController.dismissLoading posts, so the H5 loading view is removed when
 * TaskExecutor2 runs it rather than inline. It hands the captured parent group and loading view to
 * H5Tools.dismissLoading.
 */
package app.renbetor;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;

/**
 * 任务：关闭H5加载动画
 */
class DismissLoadingTask implements Runnable {
    private final H5PayController owner;
    private final ViewGroup group;
    private final View view;

    DismissLoadingTask(H5PayController owner, ViewGroup group, View view) {
        this.owner = owner;
        this.group = group;
        this.view = view;
    }

    @Override
    public void run() {
        H5Tools.getInstance().dismissLoading(group, view);
    }
}
