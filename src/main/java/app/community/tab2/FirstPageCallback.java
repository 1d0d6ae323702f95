/*
 * Wraps a listener for the first waterfall page. On success it sets the loader's page counter to
 * 1, so the next loadNextPage asks for page 1, then forwards the result; failures are forwarded
 * and leave the counter unchanged.
 */
package app.community.tab2;

import com.baidu.cpcommunity.tab.entity.CpCommunityWaterFallEntity;
import com.baidu.cpcommunity.tab.procotol.OnFetchDataListener;

public class FirstPageCallback implements OnFetchDataListener<CpCommunityWaterFallEntity> {
    public final WaterFallLoader loader;
    public final OnFetchDataListener listener;

    public FirstPageCallback(WaterFallLoader loader, OnFetchDataListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, CpCommunityWaterFallEntity entity) {
        loader.page = 1;
        listener.onSuccess(statusCode, entity);
    }

    @Override
    public void onFailure(int statusCode, String error) {
        listener.onFailure(statusCode, error);
    }
}
