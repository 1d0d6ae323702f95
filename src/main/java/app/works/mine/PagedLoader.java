/*
 * Loads a server-side list page by page, using the ctime of the last item received as the cursor
 * for the next page. load and loadMore build the cursor and wrap the listener in a
 * ForwardingListener. fetchPage posts the request with a RefreshCallback, which parses the reply
 * through the subclass's parseResponse and then clears the loading flag. Subclasses supply the
 * request object and the parser. fetchPageWithCallback is a separate path that reports through a
 * ResultCallback and leaves both the paging fields and the loading flag alone.
 */
package app.works.mine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.request2.BaseRequest;
import app.httpclient.HttpClientManager2;
import com.baidu.cpnewworks.OnFetchDataListener;
import com.baidu.cpnewworks.entity.WorksListEntity;

import stats2.ResultCallback;

import org.json.JSONObject;

public abstract class PagedLoader {
    public static final String apiKey = "b";

    /**
     * Cursor for the next non-refresh page, taken from the ctime of the last item of the latest
     * non-empty page.
     */
    public int lastCtime = 0;
    public int pageSize = 30;
    public boolean hasMore;
    public boolean loading;
    public int loadedCount;

    public void fetchPage(int ctime, final int pageSize, @NonNull final OnFetchDataListener listener) {
        // Only one request may run through this path at a time; a second call fails at once and
        // leaves the first request's loading state untouched.
        if (loading) {
            listener.onFailure(-1, "正在请求中。");
            return;
        }
        setLoading(true, listener);

        BaseRequest request = createParams();
        JSONObject params = request.toJson();
        try {
            params.put("ctime", ctime);
            params.put("count", pageSize);
            params.put("pageMode", 1);
            params.put("docFlag", 0x23);
        } catch (Exception e) {
            listener.onFailure(-1, "参数构建失败");
            setLoading(false, listener);
            return;
        }

        HttpClientManager2.getInstance().postJson(apiKey, request.getUrl(), params, new RefreshCallback(this, listener), true);
    }

    public void load(boolean isRefresh, @NonNull OnFetchDataListener listener) {
        // A refresh starts from ctime 0; otherwise the page after lastCtime is requested.
        int ctime = isRefresh ? 0 : lastCtime;

        ForwardingListener wrap = new ForwardingListener(this, isRefresh, listener);
        fetchPage(ctime, pageSize, wrap);
    }

    public void fetchPageWithCallback(int ctime, int pageSize, @NonNull ResultCallback callback) {
        BaseRequest request = createParams();
        JSONObject params = request.toJson();
        try {
            params.put("ctime", ctime);
            params.put("count", pageSize);
            params.put("pageMode", 1);
            params.put("docFlag", 0x23);
        } catch (Exception e) {
            if (callback != null) callback.onError(-1, "参数构建失败");
            return;
        }

        HttpClientManager2.getInstance().postJson(apiKey, request.getUrl(), params,
                new ParseCallback(this, callback), true);
    }

    /**
     * Example with total 75 and pageSize 30: pages of 30, 30 and 15 raise loadedCount to 30, 60
     * and 75, so hasMore stays true, true and then turns false because 75 < 75 fails; an empty or
     * null list also ends paging.
     */
    public void updateFromData(boolean refresh, Object data) {
        if (data instanceof WorksListEntity.DataBean) {
            WorksListEntity.DataBean dataBean = (WorksListEntity.DataBean) data;
            if (refresh) {
                loadedCount = 0;
                hasMore = true;
            }
            if (dataBean != null && dataBean.list != null && !dataBean.list.isEmpty()) {
                loadedCount += dataBean.list.size();
                WorksListEntity.ListEntity lastEntity = dataBean.list.get(dataBean.list.size() - 1);
                if (null != lastEntity) lastCtime = lastEntity.ctime;
                hasMore = loadedCount < dataBean.total;
            } else {
                hasMore = false;
            }
        }
    }

    @Nullable
    public abstract Object parseResponse(String response);


    public boolean hasMore() {
        return hasMore;
    }

    public void loadMore(@NonNull OnFetchDataListener listener) {
        if (hasMore) {
            load(false, listener);
        }
    }

    @NonNull
    public abstract BaseRequest createParams();

    public static void finishLoading(PagedLoader loader, boolean isLoading, @Nullable OnFetchDataListener listener) {
        loader.setLoading(isLoading, listener);
    }

    public final void setLoading(boolean loading, @Nullable OnFetchDataListener listener) {
        this.loading = loading;
        if (null != listener) listener.onLoadingChanged(this.loading);
    }
}
