package presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpinspiration.entity.InspirationCardEntity;
import com.baidu.cpinspiration.entity.InspirationDataEntity;

import java.util.ArrayList;
import java.util.List;

import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import app.otaku.request2.InspirationRequest;

/**
 * Loads the inspiration tab page by page. The first page puts the banners, when there are any, in
 * a row of their own ahead of the cards.
 */
public class InspirationPresenter {
    private static final int PAGE_SIZE = 20;

    public interface PresenterCallback {
        void onDataLoaded(int page, List<InspirationCardEntity> list);

        void onLoadFailed(int page);
    }

    private final List<InspirationCardEntity> data = new ArrayList<>();
    private int nextPage = 1;
    private int cardCount;
    private int totalCount;
    private boolean hasMore = true;
    private boolean loading;
    private boolean extraHeader;

    /** isRefresh true loads the first page again; false loads the next one. */
    public void loadData(boolean isRefresh, final PresenterCallback callback) {
        if (loading) {
            return;
        }
        final int page = isRefresh ? 1 : nextPage;
        loading = true;
        InspirationRequest request = new InspirationRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.buildPageParams(page, PAGE_SIZE),
                new StatusCallback() {
                    @Override
                    public void onSuccess(int code, String result) {
                        InspirationDataEntity entity = null;
                        try {
                            JSONObject json = JSON.parseObject(result);
                            JSONObject body = json == null ? null : json.getJSONObject("data");
                            entity = body == null ? null : body.toJavaObject(InspirationDataEntity.class);
                        } catch (Exception e) {
                            LogUtils2.logError(e.getMessage());
                        }
                        if (entity == null) {
                            onFailure(code, result);
                            return;
                        }
                        loading = false;
                        List<InspirationCardEntity> list = new ArrayList<>();
                        if (page == 1) {
                            data.clear();
                            cardCount = 0;
                            extraHeader = entity.bannerList != null && !entity.bannerList.isEmpty();
                            if (extraHeader) {
                                InspirationCardEntity banner = new InspirationCardEntity();
                                banner.bannerList = entity.bannerList;
                                list.add(banner);
                            }
                        }
                        if (entity.cardList != null) {
                            list.addAll(entity.cardList);
                            cardCount += entity.cardList.size();
                        }
                        totalCount = entity.count;
                        hasMore = entity.cardList != null && !entity.cardList.isEmpty() && cardCount < totalCount;
                        nextPage = page + 1;
                        data.addAll(list);
                        if (callback != null) {
                            callback.onDataLoaded(page, list);
                        }
                    }

                    @Override
                    public void onFailure(int code, String result) {
                        super.onFailure(code, result);
                        loading = false;
                        if (callback != null) {
                            callback.onLoadFailed(page);
                        }
                    }
                });
    }

    /** True when the first row of the list is the banner row. */
    public boolean hasExtraHeader() {
        return extraHeader;
    }

    public int getDataCount() {
        return data.size();
    }

    public boolean hasMore() {
        return hasMore;
    }

    public boolean isLoading() {
        return loading;
    }
}
