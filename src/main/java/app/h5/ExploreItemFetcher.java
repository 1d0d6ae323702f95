/*
 * Requests explore items for a query and hands them to the ItemsCallback given at construction.
 * fetchItems passes this fetcher and the start time to an ItemsResponseHandler, which reports
 * timing through logStatistics and then calls the callback.
 */
package app.h5;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.hades.entity.AigcExploreItemEntity;
import app.httpclient.HttpClientManager2;
import app.ai.api.PromptListRequest;

import java.util.List;

/**
 * 专门负责获取探索页数据的fetcher类
 */

public class ExploreItemFetcher {

    public ItemsCallback callback;

    public ExploreItemFetcher(ItemsCallback callback) {
        this.callback = callback;
    }

    public interface ItemsCallback {
        void onFetchDataSuccess(List<AigcExploreItemEntity.SingleItemEntity> list);
        void onFetchDataFailure();
    }

    /**
     * The start time is taken before the request is built, so the logged duration covers building
     * the request as well as the round trip.
     */
    public void fetchItems(String query){
        // 请求开始的毫秒时间
        long start = System.currentTimeMillis();
        final PromptListRequest listRequest = new PromptListRequest(query);
        HttpClientManager2.getInstance().getWithParams(listRequest.getUrl(), listRequest.getParams(),
                new ItemsResponseHandler(ExploreItemFetcher.this, start));
    }

    public final void logStatistics(boolean isSuccess, int statusCode, String errMsg, long startTime) {
        long endTime = System.currentTimeMillis();
        // ct is the elapsed milliseconds, e.g. a start of 1000 and an end of 1250 give 250;
        // isSuccess goes out as "1" or "0".
        BdStatisticsService.getInstance().sendEvent("8341",
                "act_id", "8341",
                "ct", (endTime - startTime),
                "supportPdoLog", "1",
                "isSuccess", isSuccess ? "1" : "0",
                "errorMsg", errMsg,
                "errCode", statusCode);
    }

}
