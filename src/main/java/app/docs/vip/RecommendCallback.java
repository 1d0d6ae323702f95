package app.docs.vip;

import com.baidu.datalib.list.entity.RecommendResponse;

import stats2.ResultCallback;

public class RecommendCallback extends ResultCallback {
    private final RecommendLoader loader;

    public RecommendCallback(RecommendLoader paramLoader) {
        this.loader = paramLoader;
    }

    @Override
    public void onError(int paramInt, Object paramObject) {
        RecommendLoader.getView(this.loader).onFetchRecommendDataFailure();
    }

    /**
     * A null or empty result is dropped. Unlike onError, the view hears neither success nor
     * failure.
     */
    @Override
    public void onSuccess(int paramInt, Object paramObject) {
        RecommendResponse.Data localData = (RecommendResponse.Data) paramObject;
        if ((localData != null) && (localData.dataList != null) && (localData.dataList.size() > 0))
            RecommendLoader.getView(this.loader).onFetchRecommendDataSuccess(localData);
    }
}
