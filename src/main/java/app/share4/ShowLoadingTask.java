/*
 * Runnable that builds the loading dialog on the given activity or a live fallback, attaches the
 * listener that clears shared state on dismiss, shows it and publishes it as ShareLoadingDialog's
 * current dialog.
 */
package app.share4;

import android.app.Activity;

import com.baidu.chengpian.shareservicecomponent.h5.widget.H5ShareLoadingView;

public class ShowLoadingTask implements Runnable {

    private final Activity activity;

    private final String message;

    public ShowLoadingTask(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Activity target = ShareLoadingDialog.resolveActivity(activity);
        H5ShareLoadingView dialog = new H5ShareLoadingView(target);
        dialog.setOnDismissListener(new LoadingDismissListener(this));
        dialog.setMessage(this.message);
        dialog.show();
        // Stored only after show, so later isShowing checks find a visible dialog.
        ShareLoadingDialog.setDialog(dialog);
    }
}
