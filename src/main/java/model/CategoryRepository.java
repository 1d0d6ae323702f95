package model;

import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import app.ppt.request.MainPageRequest;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.classification.model.bean.VipCategoryItem;

import stats2.ResultCallback;

/**
 * Loads the category tabs of the VIP channel. The callback gets a VipCategoryItem on success and
 * an error when the request fails or the server answers with a non-zero status.
 */
public class CategoryRepository {

    public void fetchCategories(final ResultCallback callback) {
        MainPageRequest request = new MainPageRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.buildParams(), new StatusCallback() {
            @Override
            public void onSuccess(int code, String result) {
                VipCategoryItem item = null;
                try {
                    item = JSON.parseObject(result, VipCategoryItem.class);
                } catch (Exception e) {
                    item = null;
                }
                if (callback == null) {
                    return;
                }
                if (item != null && item.mStatus != null && item.mStatus.mCode == 0) {
                    callback.onSuccess(code, item);
                } else {
                    callback.onError(code, result);
                }
            }

            @Override
            public void onFailure(int code, String result) {
                if (callback != null) {
                    callback.onError(code, result);
                }
            }
        });
    }
}
