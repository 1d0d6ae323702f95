package listener;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.wkcircle.featuredcollection.view.activity.WKCircleFeaturedCollectionActivity;

/**
 * Loads the next page of featured collections when the list reaches its end.
 */
public class NotificationHelper implements OnLoadMoreListener {
    public final WKCircleFeaturedCollectionActivity activity;

    public NotificationHelper(WKCircleFeaturedCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        WKCircleFeaturedCollectionActivity.callLoadMore(activity);
    }
}
