package loading;

import com.baidu.datalib.mindmap.activity.WkMindMapActivity;

/**
 * Run when the mind map page has not reported its load in time: the page gives up.
 */
public class LoadTimeoutTask implements Runnable {
    public final WkMindMapActivity activity;

    public LoadTimeoutTask(WkMindMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WkMindMapActivity.accessHandleNetworkTimeout(activity);
    }
}
