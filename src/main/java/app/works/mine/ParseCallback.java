/*
 * Parses a WorksListEntity response for PagedLoader.fetchPageWithCallback and hands its data part
 * to the ResultCallback; only status code 0 with non-null data counts as success.
 */
package app.works.mine;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.cpnewworks.entity.WorksListEntity;

import stats2.ResultCallback;

public class ParseCallback extends StatusCallback {
    public final PagedLoader owner;
    public final ResultCallback callback;

    public ParseCallback(PagedLoader owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, String error) {
        super.onFailure(statusCode, error);
        // Every failure, whether from the transport, a non-zero status or a parse exception,
        // reaches the callback as -1 with an empty message, whatever status code came in.
        if (null != callback) callback.onError(-1, "");
    }

    @Override
    public void onSuccess(int statusCode, String result) {
        try {
            WorksListEntity entity = JSON.parseObject(result, WorksListEntity.class);
            if (entity != null && entity.status != null && entity.status.code == 0 && entity.data != null) {
                if (null != callback) callback.onSuccess(0, entity.data);
                return;
            }

            onFailure(statusCode, "");
        } catch (Exception e) {
            onFailure(statusCode, "");
        }
    }
}
