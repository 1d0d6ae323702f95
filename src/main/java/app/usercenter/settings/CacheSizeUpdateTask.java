/*
 * UI-thread step posted by CalculateCacheTask once the cache size has been recomputed; it tells
 * the presenter's current view to refresh its cache size display.
 */
package app.usercenter.settings;

/**
 * 更新缓存大小显示任务
 */
public class CacheSizeUpdateTask implements Runnable {

    private final CalculateCacheTask calculateTask;

    public CacheSizeUpdateTask(CalculateCacheTask calculateTask) {
        this.calculateTask = calculateTask;
    }

    @Override
    public void run() {
        // The view is read through the presenter when the task runs and may have been set to null
        // since, in which case the refresh is skipped.
        if (calculateTask.presenter.view != null) {
            calculateTask.presenter.view.setCacheSize();
        }
    }
}
