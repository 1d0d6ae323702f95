/*
 * Requests VIP recommendation card data for a query string and delivers it to the given list view
 * through VipCardCallback.
 */
package app.docs.vip;

import datalib.api.DocLibApi;
import datalib.callback.DocListCallback;

/**
 * 会员推荐文档
 */
public class VipCardLoader {
    public DocListCallback view;

    public VipCardLoader(DocListCallback paramDocListCallback) {
        this.view = paramDocListCallback;
    }

    public static DocListCallback getView(VipCardLoader paramVipCardLoader) {
        return paramVipCardLoader.view;
    }

    /**
     * The argument goes to fetchRecommend unchanged.
     */
    public void loadVipCard(String paramString) {
        DocLibApi.getInstance().fetchRecommend(paramString, new VipCardCallback(this));
    }
}
