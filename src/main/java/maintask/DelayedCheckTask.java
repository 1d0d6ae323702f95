package maintask;

import com.baidu.chengpian.main.view.activity.MainFragmentActivity;

/**
 * Shows the role-chat push tip a while after the main screen resumed, once it may show.
 */
public class DelayedCheckTask implements Runnable {
    public final MainFragmentActivity owner;

    public DelayedCheckTask(MainFragmentActivity activity) {
        owner = activity;
    }

    @Override
    public void run() {
        if (owner.isFinishing()) {
            return;
        }
        owner.showRolePushTips();
    }
}
