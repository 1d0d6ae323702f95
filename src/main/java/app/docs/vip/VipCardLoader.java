package app.docs.vip;

import datalib.api.DocLibApi;
import datalib.callback.DocListCallback;

/**
 * 会员推荐文档
 */
public class VipCardLoader {
    public DocListCallback view;

    public VipCardLoader(DocListCallback callback) {
        this.view = callback;
    }

    public static DocListCallback getView(VipCardLoader loader) {
        return loader.view;
    }

    /**
     * The string is sent to the same fetchRecommend call used for title recommendations.
     * VipCardCallback handles the result.
     */
    public void loadVipCard(String title) {
        DocLibApi.getInstance().fetchRecommend(title, new VipCardCallback(this));
    }
}
