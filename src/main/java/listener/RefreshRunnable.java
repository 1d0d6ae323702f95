package listener;

import com.baidu.wkcircle.featuredcollection.view.activity.WKCircleFeaturedCollectionActivity;

/**
 * Starts the first load of the featured collections.
 */
public class RefreshRunnable implements Runnable {
    public final WKCircleFeaturedCollectionActivity activity;

    public RefreshRunnable(WKCircleFeaturedCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WKCircleFeaturedCollectionActivity.callLoadData(activity);
    }
}
