package presenter;

import com.alibaba.fastjson.JSON;
import com.baidu.wkcircle.featuredcollection.entity.CircleFeatureCollectionResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.config3.ApiConfig;
import callback.JsonCallback;
import contract.FeaturedCollectionView;
import network.NetworkClient;
import stats2.ProtocolManager;

/**
 * Requests a circle's featured collections: requestData loads the first page, requestMoreData the
 * page after the last one loaded.
 */
public class CollectionPresenter implements MultiPlayer {
    public static final int PAGE_SIZE = 20;

    public final FeaturedCollectionView view;
    public int page = 0;

    public CollectionPresenter(FeaturedCollectionView view) {
        this.view = view;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/featuredcollection";
    }

    public Map<String, String> buildParams(String circleId, int pn) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("circleId", circleId == null ? "" : circleId);
        params.put("pn", String.valueOf(pn));
        params.put("rn", String.valueOf(PAGE_SIZE));
        return params;
    }

    @Override
    public void requestData(String circleId) {
        NetworkClient.getInstance().sendRequest(getUrl(), buildParams(circleId, 0), new PageCallback(this, 0));
    }

    @Override
    public void requestMoreData(String circleId) {
        NetworkClient.getInstance().sendRequest(getUrl(), buildParams(circleId, page + 1), new PageCallback(this, page + 1));
    }

    public void onPage(int pn, String body) {
        CircleFeatureCollectionResponse response = null;
        try {
            response = JSON.parseObject(body, CircleFeatureCollectionResponse.class);
        } catch (Exception e) {
            // handled below as a failure
        }
        if (response == null || response.mStatus == null || response.mStatus.mCode != 0 || response.mData == null) {
            String msg = response != null && response.mStatus != null ? response.mStatus.mMsg : null;
            onFail(pn, msg == null ? "" : msg);
            return;
        }
        page = pn;
        List<CircleFeatureCollectionResponse.CircleFeatureCollection> list = response.mData.mCollectionList;
        if (list == null) {
            list = new ArrayList<>();
        }
        boolean hasMore = response.mData.mHasMore == 1;
        if (pn == 0) {
            view.onRefreshSuccess(list, response.mData.mCount, hasMore);
        } else {
            view.onLoadMoreSuccess(list, response.mData.mCount, hasMore);
        }
    }

    public void onFail(int pn, String msg) {
        if (pn == 0) {
            view.onRefreshFail(msg);
        } else {
            view.onLoadMoreFail(msg);
        }
    }

    private static class PageCallback extends JsonCallback {
        private final CollectionPresenter presenter;
        private final int pn;

        PageCallback(CollectionPresenter presenter, int pn) {
            this.presenter = presenter;
            this.pn = pn;
        }

        @Override
        public void onSuccess(int statusCode, String body) {
            presenter.onPage(pn, body);
        }

        @Override
        public void onFailure(int statusCode, String error) {
            presenter.onFail(pn, error == null ? "" : error);
        }
    }
}
