/*
 * Fetches type-four promotion details. fetch maps its arguments onto a UnionVipGoodsDetailRequest
 * and issues it through the shared client's getWithParams. The static Callback parses the response
 * into ValviRexTypeFourInfo for the caller's ResultCallback and turns empty or unparseable bodies
 * into onError.
 */
package app.pay.valvirex;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.paywizardservicecomponent.strict.model.ValviRexTypeFourInfo;

import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import stats2.ResultCallback;

/**
 * 促销购买信息
 */
public class ValviRexTypeFourLoader {
    /**
     * second_goods_type becomes goodsType and second_goods_tpl becomes goodsTpl in the query.
     */
    public void fetch(String goods_id, String second_goods_type, String second_goods_tpl, ResultCallback callback) {
        UnionVipGoodsDetailRequest request = new UnionVipGoodsDetailRequest(goods_id, second_goods_type, second_goods_tpl);
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new Callback(this, callback));
    }

    private static class Callback extends StatusCallback {
        private final ValviRexTypeFourLoader loader;
        private final ResultCallback callback;

        Callback(ValviRexTypeFourLoader loader, ResultCallback callback) {
            this.loader = loader;
            this.callback = callback;
        }

        @Override
        public void onFailure(int statusCode, String content) {
            // A null callback makes failures silent.
            if (callback != null) {
                callback.onError(statusCode, content);
            }
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            try {
                ValviRexTypeFourInfo info = JSON.parseObject(content, ValviRexTypeFourInfo.class);
                if (info != null) {
                    if (callback != null) {
                        callback.onSuccess(statusCode, info);
                    }
                } else {
                    // If parsing yields null, the caller gets onError with the same status and
                    // empty content.
                    onFailure(statusCode, "");
                }
            } catch (Throwable e) {
                e.printStackTrace();
                onFailure(statusCode, "");
            }
        }
    }
}
