package app.player.listener;

import android.content.DialogInterface;

import com.baidu.chengpian.h5module.jalvilix.CpPlayActivity;

/**
 * CpPlayDismissListener
 *
 * 处理 Dialog 消失时的监听器。
 *
 */
public final class CpPlayDismissListener implements DialogInterface.OnDismissListener {

    private final CpPlayActivity activity;

    /**
     * 构造函数
     * @param activity  CpPlayActivity 的实例
     */
    public CpPlayDismissListener(CpPlayActivity activity) {
        this.activity = activity;
    }

    /**
     * Dialog 消失时的处理方法
     * @param dialog  触发该事件的 Dialog
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.saveBgmOnDismiss(dialog);
    }
}
