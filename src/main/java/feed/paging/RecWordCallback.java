/*
 * Parses the recommended search-words reply and passes its goodsWords to the presenter. It does so
 * only when the status code is 0 and data exists. A failed request, bad status, missing data or
 * bad JSON delivers nothing, and a parse error is only logged.
 */
package feed.paging;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.CommonRecwordEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

public class RecWordCallback extends StatusCallback {
    private final MelviRelPresenter presenter;

    public RecWordCallback(MelviRelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int statusCode, String error) {
        super.onFailure(statusCode, error);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            CommonRecwordEntity wordEntity = JSON.parseObject(content, CommonRecwordEntity.class);
            if (wordEntity != null
                    && wordEntity.status != null
                    && wordEntity.status.code == 0 && wordEntity.data != null) {
                // goodsWords is passed through unchecked, so the presenter may receive null here.
                MelviRelPresenter.deliverSearchWords(presenter, wordEntity.data.goodsWords);
            }
        } catch (Exception e) {
            LogUtils2.d("MelviRelPresenter", "requestData e:" + e.getMessage());
        }
    }
}
