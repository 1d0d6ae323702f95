/*
 * Runnable that starts KmpContainerActivity with the raw route string as an extra, unless the held
 * Activity is already gone.
 */
package app.clipboard;

import android.app.Activity;
import android.content.Intent;

import com.baidu.chengpian.shared.KmpContainerActivity;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;

public class KmpRouteTask implements Runnable {

    private final Activity activity;
    private final String route;

    public KmpRouteTask(Activity activity, String route) {
        this.activity = activity;
        this.route = route;
    }

    @Override
    public void run() {
        // The check happens when the task runs, not when it is built; if the Activity is gone by
        // then, no intent is started.
        if (ActivityUtil.isActivityGone(activity)) {
            return;
        }

        final Intent intent = new Intent(activity, KmpContainerActivity.class);
        intent.putExtra(KmpContainerActivity.EXTRA_RAW_ROUTE, route);
        activity.startActivity(intent);
    }
}
