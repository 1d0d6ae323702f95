package app.docs.vip;

import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.datalib.list.entity.RecommendResponse;

import stats2.ResultCallback;

public class RecommendByTitleCallback extends ResultCallback {
    private final RecommendLoader loader;
    private final String title;

    public RecommendByTitleCallback(RecommendLoader paramRecommendLoader, String paramString) {
        this.loader = paramRecommendLoader;
        this.title = paramString;
    }

    @Override
    public void onError(int paramInt, Object paramObject) {
        RecommendLoader.getView(this.loader).onFetchRecommendDataFailure();
    }

    @Override
    public void onSuccess(int paramInt, Object paramObject) {
        VipCardInfo.DataEntity localDataEntity = (VipCardInfo.DataEntity) paramObject;
        RecommendResponse.Data localData;
        if ((localDataEntity != null) && (localDataEntity.docInfoList != null) && (localDataEntity.docInfoList.size() > 0)) {
            // If every entry fails to convert, the view still gets a Data with an empty list.
            localData = RecommendLoader.convertToRecommendData(this.loader, localDataEntity);
            // source is the label passed in, not the title used as the query.
            localData.source = this.title;
            RecommendLoader.getView(this.loader).onFetchRecommendDataSuccess(localData);
            return;
        }
        // An empty result retries with the default request. That outcome is then handled by
        // RecommendCallback.
        this.loader.loadRecommendDefault(this.title);
    }
}
