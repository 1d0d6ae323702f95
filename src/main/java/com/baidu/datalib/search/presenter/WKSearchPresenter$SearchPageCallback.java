/*
 * Handles one search page response. It parses the JSON into WKSearchResultEntity. When the status
 * code is 0 and data is present, it records the page number, passes the results (or an empty list)
 * to updateResultItems, and reports success. A non-zero status, missing data, a network failure or
 * an exception reports onFailure instead. Every listener call passes 2 as the tab value.
 */
package com.baidu.datalib.search.presenter;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.datalib.search.entity.WKSearchResultEntity;
import com.baidu.datalib.search.presenter.WKSearchPresenter.IFetchResultListener;

import java.util.ArrayList;
import java.util.List;

class SearchPageCallback extends StatusCallback {

    /**
     * The page this request asked for. It becomes presenter.page only on success, so after a
     * failed load-more the next request asks for the same page again.
     */
    private final int pageNum;

    private final Boolean refresh;

    private final IFetchResultListener listener;

    private final WKSearchPresenter presenter;

    public SearchPageCallback(WKSearchPresenter presenter, int pageNum, Boolean refresh, IFetchResultListener listener) {
        this.presenter = presenter;
        this.pageNum = pageNum;
        this.refresh = refresh;
        this.listener = listener;
    }

    @Override
    public void onFailure(int code, String error) {
        listener.onFailure(refresh, 2);
    }

    @Override
    public void onSuccess(int code, String body) {
        try {
            WKSearchResultEntity entity = JSON.parseObject(body, WKSearchResultEntity.class);
            if (entity.status.code == 0 && entity.data != null) {
                presenter.page = pageNum;
                boolean hasResult = entity.data.results != null && entity.data.results.size() > 0;
                List<WKSearchResultEntity.SearchResultItemBean> itemBeans;
                if (hasResult) {
                    itemBeans = entity.data.results;
                } else {
                    // An empty list still goes through updateResultItems: a refresh clears old
                    // results, and on load-more 0 < pageSize appends the end footer.
                    itemBeans = new ArrayList<>();
                }
                presenter.updateResultItems(refresh, itemBeans);
                listener.onSuccess(refresh, 2, entity);
            } else {
                listener.onFailure(refresh, 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from parsing or from updating resultItems ends here as an onFailure
            // call.
            listener.onFailure(refresh, 2);
        }
    }

}
