/*
 * Fetches promotion purchase info. fetch builds a UnionVipGoodsInfoRequest and passes its URL and
 * parameters to the shared client's getWithParams. The static Callback parses the body into
 * ValviRexInfo and hands it to the caller's ResultCallback. Bodies that yield nothing or fail to
 * parse go to onError instead.
 */
package app.pay.valvirex;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.paywizardservicecomponent.strict.model.ValviRexInfo;

import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import stats2.ResultCallback;

/**
 * 促销购买信息
 */
public class ValviRexInfoLoader {
    /**
     * The result comes back only through callback; with a null callback the call still runs but
     * reports nothing.
     */
    public void fetch(String goodsId, String goodsType, ResultCallback callback) {
        UnionVipGoodsInfoRequest request = new UnionVipGoodsInfoRequest(goodsId, goodsType);
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new Callback(this, callback));
    }

    /**
     * Being static, it carries no implicit reference to an enclosing instance.
     */
    private static class Callback extends StatusCallback {
        private final ValviRexInfoLoader loader;
        private final ResultCallback callback;

        Callback(ValviRexInfoLoader loader, ResultCallback callback) {
            this.loader = loader;
            this.callback = callback;
        }

        @Override
        public void onFailure(int statusCode, String content) {
            // With a null callback, errors are dropped silently.
            if (callback != null) {
                callback.onError(statusCode, content);
            }
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            try {
                ValviRexInfo info = JSON.parseObject(content, ValviRexInfo.class);
                if (info != null) {
                    if (callback != null) {
                        callback.onSuccess(statusCode, info);
                    }
                } else {
                    // A body that parses to no object counts as failure, keeps the status code and
                    // sends empty content.
                    onFailure(statusCode, "");
                }
            } catch (Throwable e) {
                e.printStackTrace();
                onFailure(statusCode, "");
            }
        }
    }
}
