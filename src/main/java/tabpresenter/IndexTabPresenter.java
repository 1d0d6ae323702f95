package tabpresenter;

import com.alibaba.fastjson.JSON;
import com.baidu.wkcircle.index.bean.IndexTabEntity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.config3.ApiConfig;
import callback.JsonCallback;
import network.NetworkClient;
import stats2.ProtocolManager;
import tabview.IndexTabView;

/**
 * Loads the documents of one tab of the circle home page: a refresh, then further pages after the
 * documents already shown. The last refresh of each tab is kept in memory.
 */
public class IndexTabPresenter {
    private static final Map<String, IndexTabEntity.DataBean> CACHE = new HashMap<>();
    private static final Set<String> ELASTIC_TABS = new HashSet<>();

    private IndexTabView view;

    public IndexTabPresenter(IndexTabView view) {
        this.view = view;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/circle/tabdoclist";
    }

    /**
     * @param useCache show the tab's kept refresh first, when there is one
     */
    public void loadTabData(String cid, boolean isFirstItem, boolean useCache) {
        if (view == null) {
            return;
        }
        IndexTabEntity.DataBean cached = CACHE.get(cid);
        if (useCache && cached != null) {
            view.onTabDataLoaded(cached, true);
        } else if (view.isDataEmpty()) {
            view.showLoading(true);
        }
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("cid", cid == null ? "" : cid);
        params.put("isFirst", isFirstItem ? "1" : "0");
        NetworkClient.getInstance().sendRequest(this, getUrl(), params, new PageCallback(this, cid, true), true);
    }

    /**
     * @param docIds the ids of the documents already shown, joined by "_"
     */
    public void loadMore(String cid, String docIds) {
        if (view == null) {
            return;
        }
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("cid", cid == null ? "" : cid);
        params.put("docIds", docIds == null ? "" : docIds);
        params.put("docCount", String.valueOf(view.getDocCount()));
        NetworkClient.getInstance().sendRequest(this, getUrl(), params, new PageCallback(this, cid, false), true);
    }

    public boolean hasCache(String cid) {
        return CACHE.containsKey(cid);
    }

    /**
     * Whether the tab's documents come as an endless "elastic" list.
     */
    public boolean isElasticTab(String cid) {
        return ELASTIC_TABS.contains(cid);
    }

    public void detach() {
        NetworkClient.getInstance().cancelRequests(this);
        view = null;
    }

    void onPage(String cid, boolean isRefresh, String body) {
        if (view == null) {
            return;
        }
        view.showLoading(false);
        IndexTabEntity entity = null;
        try {
            entity = JSON.parseObject(body, IndexTabEntity.class);
        } catch (Exception e) {
            // reported below as a failure
        }
        if (entity == null || entity.data == null || (entity.status != null && entity.status.code != null && entity.status.code != 0)) {
            view.onLoadError(isRefresh);
            return;
        }
        IndexTabEntity.DataBean data = entity.data;
        boolean elastic = data.elasticDocList != null && !data.elasticDocList.isEmpty();
        if (isRefresh) {
            CACHE.put(cid, data);
            if (elastic) {
                ELASTIC_TABS.add(cid);
            } else {
                ELASTIC_TABS.remove(cid);
            }
        }
        view.onTabDataLoaded(data, isRefresh);
        boolean more = elastic || (data.docList != null && !data.docList.isEmpty());
        view.onHasMoreData(more);
    }

    private static class PageCallback extends JsonCallback {
        private final IndexTabPresenter presenter;
        private final String cid;
        private final boolean isRefresh;

        PageCallback(IndexTabPresenter presenter, String cid, boolean isRefresh) {
            this.presenter = presenter;
            this.cid = cid;
            this.isRefresh = isRefresh;
        }

        @Override
        public void onSuccess(int statusCode, String body) {
            presenter.onPage(cid, isRefresh, body);
        }

        @Override
        public void onFailure(int statusCode, String error) {
            if (presenter.view != null) {
                presenter.view.showLoading(false);
                presenter.view.onLoadError(isRefresh);
            }
        }
    }
}
