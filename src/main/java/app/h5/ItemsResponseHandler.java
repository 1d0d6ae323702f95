/*
 * Turns the HTTP result of an explore item request into one ItemsCallback call on the fetcher plus
 * statistics events timed from startTime.
 */
package app.h5;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.hades.entity.AigcExploreItemEntity;
import app.download.StatusCallback;

import java.util.ArrayList;

public class ItemsResponseHandler extends StatusCallback {
    public final long startTime;
    public final ExploreItemFetcher fetcher;

    public ItemsResponseHandler(ExploreItemFetcher fetcher, long startTime) {
        this.fetcher = fetcher;
        this.startTime = startTime;
    }

    @Override
    public void onFailure(int statusCode, String errMsg) {
        super.onFailure(statusCode, errMsg);
        fetcher.logStatistics(false, statusCode, errMsg, startTime);
        fetcher.callback.onFetchDataFailure();
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            AigcExploreItemEntity aigcTagEntitySortRequestEntity = JSON.parseObject(content, AigcExploreItemEntity.class);
            // Success needs a parsed body, a status object with code 0 and non-null data;
            // mData.mList is then passed on as is, even if it is null.
            if (aigcTagEntitySortRequestEntity != null && aigcTagEntitySortRequestEntity.mStatus != null && aigcTagEntitySortRequestEntity.mStatus.code == 0 && aigcTagEntitySortRequestEntity.mData != null) {
                fetcher.logStatistics(true, statusCode, "", startTime);
                fetcher.callback.onFetchDataSuccess(aigcTagEntitySortRequestEntity.mData.mList);
            } else {
                //statusCode不为0的情况
                fetcher.logStatistics(false, statusCode, "statusCode不为0", startTime);
                // A parsed body that fails those checks still reaches onFetchDataSuccess, with an
                // empty list rather than the failure callback.
                fetcher.callback.onFetchDataSuccess( new ArrayList<>());
            }

        } catch (Exception e) {
            e.printStackTrace();
            fetcher.logStatistics(false, statusCode, e.getMessage(), startTime);
            // A parse error goes through onFailure, which logs again with an empty message and
            // then calls onFetchDataFailure.
            onFailure(statusCode, "");
        }

    }
}
