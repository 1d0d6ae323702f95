/*
 * Keeps one share loading dialog in static state and drives it through posted tasks. Show requests
 * post a ShowLoadingTask, which builds the dialog on a live activity and stores it in the dialog
 * field. The showLoadingNow and showLoadingDelayed methods post a DismissLoadingTask, replacing
 * any scheduled one. When the dialog closes, its listener calls release, which nulls the dialog
 * and dismiss task. A show request while a dialog is visible only changes its text and cancels any
 * pending dismissal.
 */
package app.share4;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.baidu.chengpian.shareservicecomponent.R;
import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.widget.H5ShareLoadingView;

import app.util5.ActivityStackManager;
import app.util5.TaskExecutor2;

public class ShareLoadingDialog {

    public static H5ShareLoadingView dialog;
    public static Runnable dismissTask;
    private static Runnable pendingShowTask;

    public static void setDialog(H5ShareLoadingView dialog) {
        ShareLoadingDialog.dialog = dialog;
    }

    public static Activity resolveActivity(final Activity source) {
        return findAliveActivity(source);
    }

    public static void release() {
        clearFields();
    }

    /**
     * Falls back to the top valid activity from the stack manager when the given one is null or
     * finishing, so the dialog is not built on a closing activity.
     */
    public static Activity findAliveActivity(Activity a) {
        if (a == null || a.isFinishing()) {
            return ActivityStackManager.getInstance().getTopValidActivity();
        }
        return a;
    }

    /**
     * 立即安排取消Loading
     */
    public static void showLoadingNow() {
        // Schedules a dismissal with zero delay; it is still posted, not run inline.
        showLoadingDelayed(0);
    }

    /**
     * @param delayMs 延迟delayMs时间后取消Loading
     */
    public static void showLoadingDelayed(long delayMs) {
        // Only one dismissal stays pending: calling with 500 ms and then with 2000 ms dismisses
        // once, 2000 ms after the second call.
        Runnable existed = dismissTask;
        if (existed != null) {
            TaskExecutor2.removeCallbacks(existed);
        }
        // schedule
        DismissLoadingTask dismissLoadingTask = new DismissLoadingTask();
        TaskExecutor2.postDelayed(dismissLoadingTask, delayMs);
        dismissTask = dismissLoadingTask;
    }

    /**
     * 取消Loading
     */
    public static void dismissLoading() {
        try {
            // The null and isShowing checks make a repeat dismiss do nothing; any exception from
            // dismiss is swallowed.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * clear obsolete values
     */
    public static void clearFields() {
        // pendingShowTask is not cleared here; the next show request replaces it.
        dialog = null;
        dismissTask = null;
    }

    /**
     * 普通文案loading
     */
    public static void showLoadingDialog(@NonNull Activity activity) {
        try {
            String message = activity.getResources().getString(R.string.share_download_loading_tips);
            showLoadingWithMessage(activity, message);
        } catch (Exception ignore) {
        }
    }

    /**
     * 有开关的loading弹窗
     */
    public static void showLoadingIfEnabled(@NonNull Activity activity, H5ShareBean shareBean) {
        try {
            // Shows only when a bean is given and disableLoading is 0; any non-zero value turns
            // the dialog off.
            if (shareBean == null || shareBean.disableLoading != 0) {
                return;
            }
            String message = activity.getResources().getString(R.string.share_download_loading_tips);
            showLoadingWithMessage(activity, message);
        } catch (Exception ignore) {
        }
    }

    /***
     * 自定义文案loading
     */
    public static void showLoadingWithMessage(Activity activity, @NonNull String message) {
        try {
            // A visible dialog is reused: its text is replaced and a scheduled dismissal is
            // cancelled, so it stays open until a new dismissal is scheduled.
            if (dialog != null && dialog.isShowing()) {
                dialog.setMessage(message);
                Runnable taskRef = dismissTask;
                if (taskRef != null) {
                    TaskExecutor2.removeCallbacks(taskRef);
                    dismissTask = null;
                }
                return;
            }
            ShowLoadingTask showLoadingTask = new ShowLoadingTask(activity, message);
            // Removing the earlier pending show means two calls made before the first task runs
            // create one dialog, showing the later message.
            Runnable pendingRef = pendingShowTask;
            if (pendingRef != null) {
                TaskExecutor2.removeCallbacks(pendingRef);
            }
            pendingShowTask = showLoadingTask;
            // Posted, not run inline, so dialog stays null until the task runs.
            TaskExecutor2.post(showLoadingTask);
        } catch (Exception ignore) {
        }
    }
}
