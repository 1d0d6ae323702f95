package presenter;

import com.alibaba.fastjson.JSON;
import com.baidu.wkcircle.dynamiccollect.entity.CircleDynamicCollectResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.config3.ApiConfig;
import callback.JsonCallback;
import network.NetworkClient;
import stats2.ProtocolManager;
import view.CircleDynamicCollectView;

/**
 * Loads the user's collected circle posts page by page and hands them to the view.
 */
public class CircleDynamicCollectPresenter {
    public static final int PAGE_SIZE = 20;

    public final CircleDynamicCollectView view;
    public int page = 0;

    public CircleDynamicCollectPresenter(CircleDynamicCollectView view) {
        this.view = view;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/collectlist";
    }

    public Map<String, String> buildParams(int pn) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("pn", String.valueOf(pn));
        params.put("rn", String.valueOf(PAGE_SIZE));
        return params;
    }

    public void loadFirstPage() {
        NetworkClient.getInstance().sendRequest(getUrl(), buildParams(0), new PageCallback(this, 0));
    }

    public void loadNextPage() {
        NetworkClient.getInstance().sendRequest(getUrl(), buildParams(page + 1), new PageCallback(this, page + 1));
    }

    public void onPage(int pn, String body) {
        CircleDynamicCollectResponse response = null;
        try {
            response = JSON.parseObject(body, CircleDynamicCollectResponse.class);
        } catch (Exception e) {
            // handled below as a failure
        }
        if (response == null || response.mStatus == null || response.mStatus.mCode != 0 || response.mData == null) {
            String msg = response != null && response.mStatus != null ? response.mStatus.mMsg : null;
            onFail(pn, msg == null ? "" : msg);
            return;
        }
        page = pn;
        List<CircleDynamicCollectResponse.CircleDynamicCollect> list = response.mData.mList;
        if (list == null) {
            list = new ArrayList<>();
        }
        if (pn == 0) {
            view.showDynamicList(list, response.mData.mHasMore);
        } else {
            view.appendDynamicList(list, response.mData.mHasMore);
        }
    }

    public void onFail(int pn, String msg) {
        if (pn == 0) {
            view.showLoadError(msg);
        } else {
            view.showLoadMoreError(msg);
        }
    }

    private static class PageCallback extends JsonCallback {
        private final CircleDynamicCollectPresenter presenter;
        private final int pn;

        PageCallback(CircleDynamicCollectPresenter presenter, int pn) {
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
