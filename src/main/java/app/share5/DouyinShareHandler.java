/*
 * Reports whether one fixed application package is installed, using AppUtils.
 * ShareManager.createHandler builds this executor for share type 8, and ShareManager.tryShare
 * returns the result of this check.
 */
package app.share5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import component.toolkit.utils.AppUtils;

public class DouyinShareHandler extends ShareExecutor {

    @Override
    public boolean isInstalled(Context context) {
        return AppUtils.isApplicationAvilible(context, "com.ss.android.ugc.aweme");
    }

    @Override
    public void share(int shareType, Activity activity, String shareSource) {
    }

    @Override
    public void shareText(int shareType, Activity activity) {
    }

    @Override
    public void shareFile(Activity activity) {
    }

    @Override
    public void handleResult(Intent data, Object resp) {
    }
}
