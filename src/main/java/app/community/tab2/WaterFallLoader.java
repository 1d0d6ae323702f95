/*
 * Pages through a category's waterfall feed one request at a time, tracking the next page number
 * and the last parsed reply. categoryId must be set before loadFirstPage or loadNextPage, since
 * requestPage needs a non-null id.
 */
package app.community.tab2;

import androidx.annotation.NonNull;

import com.baidu.cpcommunity.tab.entity.CpCommunityWaterFallEntity;
import com.baidu.cpcommunity.tab.procotol.OnFetchDataListener;

import app.httpclient.HttpClientManager2;

import api.RecommendRequest;

public class WaterFallLoader {
    public CpCommunityWaterFallEntity lastEntity;
    public int page = 0;
    public int pageSize = 20;
    public String categoryId;
    public boolean loading = false;

    public final void setLoading(boolean yes) {
        loading = yes;
    }

    public void requestPage(@NonNull String categoryId, int page, int pageSize,
                            @NonNull OnFetchDataListener<CpCommunityWaterFallEntity> callback) {
        // While a request is in flight, a new one is dropped and its callback never runs.
        if(loading){
            return;
        }
        setLoading(true);
        RecommendRequest request = new RecommendRequest(categoryId, page, pageSize);
        HttpClientManager2.getInstance().getWithParams(request.getUrl(),
                request.getParams(),
                new WaterFallFetchCallback(this, callback));
    }

    /**
     * 连续请求下一页, 并计数
     */
    public void loadNextPage(@NonNull OnFetchDataListener<CpCommunityWaterFallEntity> callback) {
        // Uses the counter as it stands, e.g. after loadFirstPage succeeds page is 1, so this asks
        // for page 1 and a success leaves the counter at 2.
        requestPage(categoryId, page, 20, new PageCountingCallback(this, callback));
    }

    /**
     * 加载第一页
     */
    public void loadFirstPage(@NonNull OnFetchDataListener<CpCommunityWaterFallEntity> callback) {
        requestPage(categoryId, 0, 20, new FirstPageCallback(this, callback));
    }
}
