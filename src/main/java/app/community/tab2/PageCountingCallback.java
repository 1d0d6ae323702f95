/*
 * Wraps a listener for follow-up waterfall pages. Each success adds one to the loader's page
 * counter before forwarding, e.g. a request for page 3 leaves it at 4. Failures are forwarded
 * without touching it, so a retry asks for the same page.
 */
package app.community.tab2;

import com.baidu.cpcommunity.tab.entity.CpCommunityWaterFallEntity;
import com.baidu.cpcommunity.tab.procotol.OnFetchDataListener;

public class PageCountingCallback implements OnFetchDataListener<CpCommunityWaterFallEntity> {
    public final WaterFallLoader loader;
    public final OnFetchDataListener listener;

    public PageCountingCallback(WaterFallLoader loader, OnFetchDataListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, CpCommunityWaterFallEntity entity) {
        loader.page = loader.page + 1;
        listener.onSuccess(statusCode, entity);
    }

    @Override
    public void onFailure(int statusCode, String error) {
        listener.onFailure(statusCode, error);
    }
}
