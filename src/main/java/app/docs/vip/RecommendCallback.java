/*
 * Passes a reply from the default recommendation request to the loader's view, or reports failure
 * to the view on error.
 */
package app.docs.vip;

import com.baidu.datalib.list.entity.RecommendResponse;

import stats2.ResultCallback;

public class RecommendCallback extends ResultCallback {
    private final RecommendLoader loader;

    public RecommendCallback(RecommendLoader recommendLoader) {
        this.loader = recommendLoader;
    }

    @Override
    public void onError(int code, Object data) {
        RecommendLoader.getView(this.loader).onFetchRecommendDataFailure();
    }

    @Override
    public void onSuccess(int code, Object data) {
        RecommendResponse.Data recommendData = (RecommendResponse.Data) data;
        // A null or empty list is dropped: the view gets neither success nor failure.
        if ((recommendData != null) && (recommendData.dataList != null) && (recommendData.dataList.size() > 0))
            RecommendLoader.getView(this.loader).onFetchRecommendDataSuccess(recommendData);
    }
}
