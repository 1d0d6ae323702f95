/*
 * Keeps paging state for comment lists per circle, keyed by the circle id with its query stripped,
 * and sends the related HTTP requests. requestPage gets or replaces a circle's PagingState, marks
 * it loading and fetches its current page; a FetchCallback tied to that exact state instance
 * updates the totals and reports the page to a LoadListener. loadMore only continues a circle that
 * an earlier requestPage already created, is idle and has rows left. deleteComment sends a
 * separate request whose result reaches a StateListener as true or false, with any server message
 * shown as a toast.
 */
package app.comment;

import android.text.TextUtils;

import app.download.StatusCallback;
import app.forum.comment.CircleReplyRequest;
import app.forum.comment.LikeCommentRequest;
import app.httpclient.HttpClientManager2;
import app.tab2.StateListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.cpcommunity.comment.entity.CommunityCircleCommentListResponse;

import component.toolkit.utils.toast.WenkuToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleCommentCache {

    /**
     * Keys are circle ids after StringFormatUtils.stripQuery; the map is created in the
     * constructor and again on demand if it is null.
     */
    public Map<String, PagingState> states;

    public CircleCommentCache() {
        this.states = new HashMap<String, PagingState>();
    }

    public void remove(String circleId) {
        if (circleId != null && states != null) {
            states.remove(StringFormatUtils.stripQuery(circleId));
        }
    }

    /**
     * Stores under the key exactly as given, so callers pass an already-stripped id; with reset
     * true the lookup is skipped and a fresh state overwrites any existing entry.
     */
    public final PagingState getOrCreate(String circleId, boolean reset) {
        if (this.states == null) {
            this.states = new HashMap<String, PagingState>();
        }

        PagingState pagingState = reset ? null : this.states.get(circleId);
        if (pagingState == null) {
            pagingState = new PagingState();
            this.states.put(circleId, pagingState);
        }

        return pagingState;
    }

    public PagingState get(String circleId) {
        // A null id or an empty or null map yields null, which hasMore treats as no more data.
        if (circleId == null || states == null || states.isEmpty()) {
            return null;
        }
        return this.states.get(StringFormatUtils.stripQuery(circleId));
    }

    public boolean hasMore(String circleId) {
        PagingState state = get(circleId);
        if (state == null) {
            return false;
        }

        // 有更多数据
        return state.total > 0 && state.loaded < state.total;
    }

    public void loadMore(String uid, String id, String circleId, LoadListener listener) {
        if (circleId == null || this.states == null) {
            return;
        }

        String circleScopeId = StringFormatUtils.stripQuery(circleId);
        PagingState state = this.states.get(circleScopeId);
        if (state == null) {
            return;
        }

        // 没有更多数据了
        if (state.loading || state.total <= 0 || state.loaded >= state.total) {
            return;
        }

        requestPage(uid, id, circleId, false, listener);
    }

    public void requestPage(final String uid, final String id, final String circleId, boolean reset, LoadListener listener) {
        String circleScopeId = StringFormatUtils.stripQuery(circleId);
        // A reset request replaces the state with a fresh instance, so it goes ahead even while an
        // earlier fetch is still in flight, and that fetch's callback cannot touch the new state.
        PagingState pagingState = getOrCreate(circleScopeId, reset);
        if (pagingState == null || pagingState.loading) {
            return;
        }
        // Set before the request so a second call returns at the check above until a callback
        // clears the flag.
        pagingState.loading = true;

        // Pages start at 1 and only advance after a non-empty response.
        int activePage = pagingState.page;
        CircleReplyRequest request = new CircleReplyRequest();
        // The query parameters use the stripped id, matching the map key.
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.buildParams(uid, id, circleScopeId, activePage),new FetchCallback(this, pagingState,listener));

    }

    public void deleteComment(String uid, String id, String circleScopeId, String comment, final StateListener listener){
        LikeCommentRequest request = new LikeCommentRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(),request.buildParams(uid,id,circleScopeId,comment),new ActionCallback(this,listener));
    }


    public static class PagingState {
        public int page;
        public int total;
        public int loaded;
        public boolean loading;

        public PagingState() {
            this.page = 1;
            this.total = 0;
            this.loaded = 0;
            this.loading = false;
        }

        public void reset() {
            this.page = 1;
            this.total = 0;
            this.loaded = 0;
            this.loading = false;
        }
    }

    public interface LoadListener {
        void onResult(boolean success, List<CommunityCircleCommentListResponse.CircleCommentItem> data, boolean hasMore);
    }

    private static class FetchCallback extends StatusCallback {
        private final CircleCommentCache cache;
        private final PagingState pagingState;
        private final LoadListener listener;

        FetchCallback(CircleCommentCache cache, PagingState pagingState, LoadListener listener) {
            this.cache = cache;
            this.pagingState = pagingState;
            this.listener = listener;
        }

        @Override
        public void onSuccess(int code, String rawResponse) {
            // Cleared first so the success path, the early-failure path and the exception path all
            // unlock the state.
            pagingState.loading = false;

            CommunityCircleCommentListResponse response = null;
            try {
                response = JSON.parseObject(rawResponse, CommunityCircleCommentListResponse.class);
                // A missing status, a nonzero code or missing data is reported as a failure, and
                // total and loaded keep their previous values.
                if (response == null || response.status == null || response.status.code != 0 || response.data == null) {
                    onFailure(code, "");
                    return;
                }

                // total is overwritten by every successful response rather than accumulated.
                pagingState.total = response.data.total;

                List<CommunityCircleCommentListResponse.CircleCommentItem> data = response.data.list;
                // An empty or null list leaves page and loaded unchanged; for example loaded 20 on
                // page 3 with 5 rows returned becomes loaded 25 on page 4.
                if (data != null && !data.isEmpty()) {
                    pagingState.loaded += data.size();
                    pagingState.page++;
                }

                // Same rule as hasMore; with total 30 and loaded 25 it reports true.
                boolean hasMore = pagingState.total > 0 && pagingState.loaded < pagingState.total;
                if (listener != null) {
                    listener.onResult(true, data, hasMore);
                }

            } catch (Exception e) {
                // JSON parsing errors end here and are reported through onFailure as an
                // unsuccessful result.
                LogUtils2.logError(e.getMessage());
                onFailure(code, "");
            }
        }

        @Override
        public void onFailure(int errorNo, String errorMsg) {
            pagingState.loading = false;
            if (listener != null) {
                listener.onResult(false, null, false);
            }
        }

    }

    private static class ActionCallback extends StatusCallback {
        private final CircleCommentCache cache;
        private final StateListener listener;

        ActionCallback(CircleCommentCache cache, StateListener listener) {
            this.cache = cache;
            this.listener = listener;
        }

        @Override
        public void onSuccess(int code, String rawResponse) {
            try {
                // The response is read loosely as a JSONObject; only status.code is checked, with
                // 0 meaning success.
                JSONObject response = JSON.parseObject(rawResponse);
                JSONObject status = (JSONObject) response.get("status");
                if (status != null && status.getIntValue("code") == 0) {
                    if (listener != null) {
                        listener.onStateChanged(true);
                    }
                } else {
                    // When the server sends a non-empty msg it is shown to the user before the
                    // failure is reported.
                    if (status != null && !TextUtils.isEmpty(status.getString("msg"))) {
                        WenkuToast.show(status.getString("msg"));
                    }
                    onFailure(code, "");
                }
            } catch (Exception e) {
                LogUtils2.logError(e.getMessage());
                onFailure(code, "");
            }
        }

        @Override
        public void onFailure(int errorNo, String errorMsg) {
            // Runs the base StatusCallback handling first, then reports false to the listener.
            super.onFailure(errorNo, errorMsg);
            if (listener != null) {
                listener.onStateChanged(false);
            }
        }

    }
}
