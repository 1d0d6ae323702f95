/*
 * Turns the HTTP result of a tag list request into a single refreshTagData call plus a statistics
 * event timed from startTime; every failure path passes null instead of a list.
 */
package app.h5;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.model.bean.ExploreTagEntity;
import app.download.StatusCallback;

public class TagResponseHandler extends StatusCallback {
    public final long startTime;
    public final TagFetcher fetcher;

    public TagResponseHandler(TagFetcher fetcher, long startTime) {
        this.fetcher = fetcher;
        this.startTime = startTime;
    }

    @Override
    public void onFailure(int statusCode, String errMsg) {
        super.onFailure(statusCode, errMsg);
        fetcher.logStatistics(false, statusCode, errMsg, startTime);
        fetcher.callback.refreshTagData(null);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            ExploreTagEntity aigcTagEntitySortRequestEntity = JSON.parseObject(content, ExploreTagEntity.class);
            // Only a parsed body with a status code of 0 and non-null data counts as success;
            // mData.mTagList is passed on without a null check.
            if (aigcTagEntitySortRequestEntity != null && aigcTagEntitySortRequestEntity.mStatus != null && aigcTagEntitySortRequestEntity.mStatus.code == 0 && aigcTagEntitySortRequestEntity.mData != null) {
                fetcher.logStatistics(true, statusCode, "", startTime);
                fetcher.callback.refreshTagData(aigcTagEntitySortRequestEntity.mData.mTagList);
            } else {
                //statusCode不为0的情况
                fetcher.logStatistics(false, statusCode, "statusCode不为0", startTime);
                fetcher.callback.refreshTagData(null);
            }

        } catch (Exception e) {
            e.printStackTrace();
            fetcher.logStatistics(false, statusCode, e.getMessage(), startTime);
            // Unlike the explore item handler, a parse error logs once and calls the callback
            // directly instead of going through onFailure.
            fetcher.callback.refreshTagData(null);
        }

    }
}
