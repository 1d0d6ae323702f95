/*
 * Result callback for the video download started by DouyinShareHandler. A successful download
 * opens the target app through its owner, unless ActivityUtil reports the activity gone. An error
 * forwards its message to the H5ShareController listener.
 */
package app.share3;

import android.app.Activity;

import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;

import app.share4.H5ShareController;
import stats2.ResultCallback;

public class SaveCallback extends ResultCallback {

    private final DouyinShareHandler owner;
    private final Activity activity;

    public SaveCallback(DouyinShareHandler owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onError(int statusCode, Object object) {
        // object is cast to String. VideoDownloadCallback passes the download error string here.
        if (H5ShareController.getInstance().listener != null)
            H5ShareController.getInstance().listener.onFail((String) object);
    }

    @Override
    public void onSuccess(int statusCode, Object object) {
        if (!ActivityUtil.isActivityGone(activity)) {
            owner.openDouyin(activity);
        }
    }
}
