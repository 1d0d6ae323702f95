package maintask;

import com.baidu.chengpian.main.view.activity.MainFragmentActivity;

/**
 * Runs when the app comes to the foreground or a login completes: reports the notification switch.
 */
public class AfterLaunchTask implements Runnable {
    public final MainFragmentActivity owner;

    public AfterLaunchTask(MainFragmentActivity activity) {
        owner = activity;
    }

    @Override
    public void run() {
        if (owner.isFinishing()) {
            return;
        }
        owner.resumePresenter();
    }
}
