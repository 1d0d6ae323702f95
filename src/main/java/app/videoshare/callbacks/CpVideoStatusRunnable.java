/*
 * Passes a GetVideoStatus to CpVideoShareActivity.onVideoStatusUpdate when run; the activity and
 * status are final fields set in the constructor and reused on every run.
 */
package app.videoshare.callbacks;

import com.baidu.chengpian.h5module.videoshare.bean.GetVideoStatus;
import com.baidu.chengpian.h5module.videoshare.view.CpVideoShareActivity;

public final class CpVideoStatusRunnable implements Runnable {
    public final CpVideoShareActivity activity;
    public final GetVideoStatus status;

    /**
     * 保存 Activity 与状态。
     */
    public CpVideoStatusRunnable(CpVideoShareActivity activity, GetVideoStatus status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void run() {
        activity.onVideoStatusUpdate(status);
    }
}
