package listener;

import com.aspsine.irecyclerview.OnRefreshListener;
import com.baidu.wkcircle.featuredcollection.view.activity.WKCircleFeaturedCollectionActivity;

/**
 * Reloads the featured collections when the list is pulled down.
 */
public class RefreshListener implements OnRefreshListener {
    public final WKCircleFeaturedCollectionActivity activity;

    public RefreshListener(WKCircleFeaturedCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        WKCircleFeaturedCollectionActivity.callRefresh(activity);
    }
}
