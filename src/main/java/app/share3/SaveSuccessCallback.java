/*
 * Callback for the album save in DouyinShareHandler. It opens the target app through its owner
 * after a successful save, and skips this when ActivityUtil reports the activity gone.
 */
package app.share3;

import android.app.Activity;

import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;

import stats2.ResultCallback;

public class SaveSuccessCallback extends ResultCallback {

    private final DouyinShareHandler owner;
    private final Activity activity;

    public SaveSuccessCallback(DouyinShareHandler owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Object object) {
        if (!ActivityUtil.isActivityGone(activity)) {
            owner.openDouyin(activity);
        }
    }
}
