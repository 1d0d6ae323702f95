/*
 * Handles the response to the random list request. It parses the body as a GoodsListEntity, turns
 * its list into carousel items through the presenter, and reports the outcome to the listener.
 * Every failure path ends in onFailure, which reports false with null items; this includes a parse
 * exception, a non-zero status code and missing data.
 */
package widget.random;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.wkappwidgetbusiness.entity.GoodsListEntity;
import com.baidu.chengpian.wkappwidgetbusiness.worker.RandomCarouselWorker;

import java.util.List;

/**
 * 随机列表请求回调
 */
public class RandomDataCallback extends StatusCallback {

    private final RandomPresenter presenter;

    private final RandomPresenter.RandomListener listener;

    public RandomDataCallback(RandomPresenter presenter, RandomPresenter.RandomListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        super.onFailure(errorCode, errorMsg);
        if (listener != null) {
            listener.onResult(false, null);
        }
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            GoodsListEntity catalogEntity = JSON.parseObject(content, GoodsListEntity.class);

            // Success needs a parsed entity whose status code is 0 and whose data is non-null; a
            // code of 1 or null data falls through to onFailure.
            if (catalogEntity != null && catalogEntity.status != null && catalogEntity.status.code == 0) {
                if (catalogEntity.data != null) {
                    List<RandomCarouselWorker.RandomItem> items = RandomPresenter.convertItems(presenter, catalogEntity.data.list);
                    if (listener != null) {
                        listener.onResult(true, items);
                    }
                    return;
                }
            }

            onFailure(statusCode, "");
        } catch (Exception e) {
            LogUtils2.error("WidgetRandomPresenter", "parse error: " + e.getMessage());
            onFailure(statusCode, "");
        }
    }
}
