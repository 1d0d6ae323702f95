/*
 * Starts a recommendation request. It builds a DocRecRequest from the source, document type and
 * document ids, then sends its URL and params via HttpClientManager2.getWithParams, with a
 * RecommendCallback delivering results to the listener.
 */
package com.baidu.datalib.docedit.presenter;

import androidx.annotation.NonNull;

import app.edit.DocRecRequest;

import app.httpclient.HttpClientManager2;

import com.baidu.chengpian.uniformcomponent.model.bean.DocShopRecommendEntity;

import java.util.List;

public class HeuristicPresenter {
    /**
     * listener must be non-null because RecommendCallback calls it without checking.
     */
    public void fetchRecommendations(String source, String docType, String docIds, @NonNull OnFetchDataListener listener) {
        DocRecRequest request = new DocRecRequest(source, docType, docIds);
        HttpClientManager2.getInstance().
            getWithParams(request.getUrl(), request.getParams(), new RecommendCallback(this, listener));
    }

    public interface OnFetchDataListener {
        void onSuccess(List<DocShopRecommendEntity.RecommItem> list);
        void onFailure(String msg);
    }
}
