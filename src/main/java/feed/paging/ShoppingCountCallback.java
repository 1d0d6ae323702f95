/*
 * Parses the cart reply and reports its item-list length as the shopping count. Unlike the coupon
 * count, nothing is delivered on a failed request, bad status, missing data, missing list or bad
 * JSON. In those cases the presenter gets no call at all.
 */
package feed.paging;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.MelviRelShoppingEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

public class ShoppingCountCallback extends StatusCallback {
    private final MelviRelPresenter presenter;

    public ShoppingCountCallback(MelviRelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int statusCode, String error) {
        super.onFailure(statusCode, error);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            MelviRelShoppingEntity mShoppingEntity = JSON.parseObject(content, MelviRelShoppingEntity.class);
            // The initial 0 is never delivered on its own, because delivery sits inside the list
            // check. A list of 3 entries delivers 3, and an empty list delivers 0.
            int size = 0;
            if (mShoppingEntity != null
                    && mShoppingEntity.status != null
                    && mShoppingEntity.status.code == 0) {
                if (mShoppingEntity.data != null) {
                    if (mShoppingEntity.data.list != null) {
                        size = mShoppingEntity.data.list.size();
                        MelviRelPresenter.deliverShoppingCount(presenter, size);
                    }
                }
            }
        } catch (Exception e) {
            // A JSON or data error is only logged, leaving the presenter uncalled.
            LogUtils2.d("MelviRelPresenter", "fetchShoppingCount e:" + e.getMessage());
        }
    }
}
