/*
 * Requests the tag list and hands it to the TagCallback given at construction. fetchTags passes
 * this fetcher and the start time to a TagResponseHandler, which logs timing through logStatistics
 * and then calls refreshTagData.
 */
package app.h5;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.model.bean.ExploreTagEntity;
import app.httpclient.HttpClientManager2;
import app.ai.api.PromptTagListRequest;

import java.util.List;

/**
 * TagFetcher 负责获取tag列表
 */

public class TagFetcher {

    public TagCallback callback;

    public TagFetcher(TagCallback callback) {
        this.callback = callback;
    }

    public interface TagCallback {
        void refreshTagData(List<ExploreTagEntity.SingleTagItemEntity> list);
    }

    public void fetchTags() {
        long start = System.currentTimeMillis();
        final PromptTagListRequest request = new PromptTagListRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new TagResponseHandler(this, start));
    }

    public final void logStatistics(boolean isSuccess, int statusCode, String errMsg, long startTime) {
        long endTime = System.currentTimeMillis();
        // Same event shape as the explore item fetcher but under its own event id; ct is elapsed
        // milliseconds, e.g. 1000 to 1300 gives 300.
        BdStatisticsService.getInstance().sendEvent("8340",
                "act_id", "8340",
                "ct", (endTime - startTime),
                "supportPdoLog", "1",
                "isSuccess", isSuccess ? "1" : "0",
                "errorMsg", errMsg,
                "errCode", statusCode);
    }

}
