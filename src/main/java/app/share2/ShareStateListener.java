/*
 * Relays share results to the page that opened the share menu. Success and failure call
 * opShareNotify with true or false, but only when the activity is a CommonHadesH5Activity; other
 * activities get nothing. The share type passed on success is ignored.
 */
package app.share2;

import android.app.Activity;

import com.baidu.chengpian.h5module.hades.view.activity.CommonHadesH5Activity;
import com.baidu.chengpian.shareservicecomponent.listener.ShareStateCallback;

public class ShareStateListener implements ShareStateCallback {
    private final SharePopupHelper owner;
    private final Activity activity;
    public ShareStateListener(SharePopupHelper owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }
    @Override
    public void onSuccess(int shareType) {
        if (activity instanceof CommonHadesH5Activity) {
            ((CommonHadesH5Activity) activity).opShareNotify(true);
        }
    }
    @Override
    public void onFail() {
        if (activity instanceof CommonHadesH5Activity) {
            ((CommonHadesH5Activity) activity).opShareNotify(false);
        }
    }
}
