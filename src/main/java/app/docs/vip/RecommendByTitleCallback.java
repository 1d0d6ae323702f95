/*
 * Handles a title-based recommendation reply. A non-empty card result is converted through the
 * loader, labelled with the stored source and sent to the loader's view. A null or empty result
 * falls back to the loader's default request with the same label. Errors go straight to the view's
 * failure handler.
 */
package app.docs.vip;

import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.datalib.list.entity.RecommendResponse;

import stats2.ResultCallback;

public class RecommendByTitleCallback extends ResultCallback {
    private final RecommendLoader loader;
    private final String title;

    public RecommendByTitleCallback(RecommendLoader recommendLoader, String sourceLabel) {
        this.loader = recommendLoader;
        this.title = sourceLabel;
    }

    @Override
    public void onError(int code, Object data) {
        RecommendLoader.getView(this.loader).onFetchRecommendDataFailure();
    }

    @Override
    public void onSuccess(int code, Object data) {
        VipCardInfo.DataEntity cardData = (VipCardInfo.DataEntity) data;
        RecommendResponse.Data recommendData;
        if ((cardData != null) && (cardData.docInfoList != null) && (cardData.docInfoList.size() > 0)) {
            recommendData = RecommendLoader.convertToRecommendData(this.loader, cardData);
            recommendData.source = this.title;
            RecommendLoader.getView(this.loader).onFetchRecommendDataSuccess(recommendData);
            return;
        }
        // The fallback runs only on an empty reply, never on error.
        this.loader.loadRecommendDefault(this.title);
    }
}
