package packs;

import com.alibaba.fastjson.JSON;
import com.baidu.datalib.detail.entity.MyPacksEntity;

import java.util.ArrayList;
import java.util.List;

import app.api3.PagedRequest;
import app.config3.ApiConfig;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import stats2.ResultCallback;

/**
 * The document packs the user bought, loaded page by page for the "my packs" tab. The list grows
 * with every page; the first page replaces it.
 */
public class PacksModel {

    private static final int PAGE_SIZE = 20;

    private final List<MyPacksEntity.Pack> packs = new ArrayList<>();
    private boolean hasMore;

    public boolean hasData() {
        return !packs.isEmpty();
    }

    public boolean hasMore() {
        return hasMore;
    }

    public List<MyPacksEntity.Pack> getPacks() {
        return packs;
    }

    public void loadFirstPage(ResultCallback callback) {
        load(0, callback);
    }

    public void loadNextPage(ResultCallback callback) {
        load(packs.size(), callback);
    }

    /**
     * offset counts packs already loaded. The callback gets code 0 and the page's DataBean on
     * success, or onError with the code when the request or the reply fails.
     */
    private void load(final int offset, final ResultCallback callback) {
        PagedRequest request = new PagedRequest(offset, PAGE_SIZE);
        String url = ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.boughtFenvoDorPath;
        HttpClientManager2.getInstance().getWithParams(url, request.getParams(), new StatusCallback() {
            @Override
            public void onSuccess(int code, String result) {
                MyPacksEntity entity;
                try {
                    entity = JSON.parseObject(result, MyPacksEntity.class);
                } catch (Exception e) {
                    entity = null;
                }
                if (entity == null || entity.data == null
                        || (entity.status != null && entity.status.code != null && entity.status.code != 0)) {
                    callback.onError(code, result);
                    return;
                }
                List<MyPacksEntity.Pack> page = entity.data.myPacks;
                if (offset == 0) {
                    packs.clear();
                }
                if (page != null) {
                    packs.addAll(page);
                }
                hasMore = page != null && page.size() >= PAGE_SIZE;
                callback.onSuccess(0, entity.data);
            }

            @Override
            public void onFailure(int code, String result) {
                callback.onError(code, result);
            }
        });
    }
}
