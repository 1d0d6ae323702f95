package maintask;

import com.baidu.chengpian.main.view.activity.MainFragmentActivity;

/**
 * Loads the main screen's data once its views are set up.
 */
public class DeferredInitTask implements Runnable {
    public final MainFragmentActivity owner;

    public DeferredInitTask(MainFragmentActivity activity) {
        owner = activity;
    }

    @Override
    public void run() {
        if (owner.isFinishing()) {
            return;
        }
        owner.refreshAllData();
    }
}
