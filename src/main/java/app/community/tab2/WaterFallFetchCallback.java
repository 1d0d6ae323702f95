/*
 * Parses a waterfall page reply, keeps the last good one on the loader and reports to the
 * listener. The loader's busy flag is cleared on every path. It is cleared only after the listener
 * returns, so a request started from inside the listener is dropped by requestPage.
 */
package app.community.tab2;

import com.alibaba.fastjson.JSON;
import com.baidu.cpcommunity.tab.entity.CpCommunityWaterFallEntity;
import com.baidu.cpcommunity.tab.procotol.OnFetchDataListener;

import app.download.StatusCallback;

public class WaterFallFetchCallback extends StatusCallback {
    public final WaterFallLoader loader;
    public final OnFetchDataListener listener;

    public WaterFallFetchCallback(WaterFallLoader loader, OnFetchDataListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void onFailure(int code, String error) {
        super.onFailure(code, error);
        listener.onFailure(code, error);
        loader.setLoading(false);
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        try {
            CpCommunityWaterFallEntity entity =
                    JSON.parseObject(responseString, CpCommunityWaterFallEntity.class);
            // A reply without data or items is a failure. An exception thrown by the listener's
            // onSuccess also ends in listener.onFailure.
            if (entity.mData != null && entity.mData.mWaterFallItems != null) {
                loader.lastEntity = entity;
                listener.onSuccess(0, entity);
            } else {
                listener.onFailure(statusCode, responseString);
            }
        } catch (Exception e) {
            listener.onFailure(statusCode, responseString);
        } finally {
            loader.setLoading(false);
        }
    }
}
