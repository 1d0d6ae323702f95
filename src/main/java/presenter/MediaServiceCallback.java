package presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.wkcircle.detail.model.bean.WkCircleDetailCommentBean;
import com.baidu.wkcircle.detail.model.bean.WkCircleDetailUserInfoBean;

import java.util.ArrayList;
import java.util.Map;

import app.config3.ApiConfig;
import callback.JsonCallback;
import network.NetworkClient;
import stats2.ProtocolManager;

/**
 * Loads a circle post with the first page of its comments, then further comment pages.
 */
public class MediaServiceCallback {
    public static final int PAGE_SIZE = 20;

    public final String dynamicId;
    public final MediaBinder view;
    public int page = 0;

    public MediaServiceCallback(String dynamicId, MediaBinder view) {
        this.dynamicId = dynamicId;
        this.view = view;
    }

    public String getDetailUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/circle/dynamicdetail";
    }

    public String getCommentUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/circle/replylist";
    }

    public Map<String, String> buildDetailParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("dynamicId", dynamicId == null ? "" : dynamicId);
        return params;
    }

    public Map<String, String> buildCommentParams(int pn) {
        Map<String, String> params = buildDetailParams();
        params.put("pn", String.valueOf(pn));
        params.put("rn", String.valueOf(PAGE_SIZE));
        return params;
    }

    /**
     * Loads the post, then its first comment page; the page shows both together.
     */
    public void loadData() {
        NetworkClient.getInstance().sendRequest(getDetailUrl(), buildDetailParams(), new DetailCallback(this));
    }

    public void refreshComments() {
        loadData();
    }

    public void loadMore() {
        final int pn = page + 1;
        NetworkClient.getInstance().sendRequest(getCommentUrl(), buildCommentParams(pn), new JsonCallback() {
            @Override
            public void onSuccess(int statusCode, String body) {
                WkCircleDetailCommentBean.DataBean comments = parseComments(body);
                if (comments == null) {
                    view.onCommentsLoaded(emptyComments());
                    return;
                }
                page = pn;
                view.onCommentsLoaded(comments);
            }

            @Override
            public void onFailure(int statusCode, String error) {
                view.onCommentsLoaded(emptyComments());
            }
        });
    }

    void onDetail(String body) {
        WkCircleDetailUserInfoBean bean;
        try {
            bean = JSON.parseObject(body, WkCircleDetailUserInfoBean.class);
        } catch (Exception e) {
            view.onFailure(0, "");
            return;
        }
        if (bean == null || bean.status == null) {
            view.onFailure(0, "");
            return;
        }
        if (bean.status.code != 0) {
            view.onFailure(-1, bean.status.msg);
            return;
        }
        final WkCircleDetailUserInfoBean.DataBean data = bean.data instanceof JSONObject
                ? JSON.toJavaObject((JSONObject) bean.data, WkCircleDetailUserInfoBean.DataBean.class) : null;
        if (data == null) {
            view.onFailure(-2, "");
            return;
        }
        NetworkClient.getInstance().sendRequest(getCommentUrl(), buildCommentParams(0), new JsonCallback() {
            @Override
            public void onSuccess(int statusCode, String body) {
                WkCircleDetailCommentBean.DataBean comments = parseComments(body);
                page = 0;
                view.onDetailLoaded(data, comments == null ? emptyComments() : comments);
            }

            @Override
            public void onFailure(int statusCode, String error) {
                page = 0;
                view.onDetailLoaded(data, emptyComments());
            }
        });
    }

    static WkCircleDetailCommentBean.DataBean parseComments(String body) {
        try {
            WkCircleDetailCommentBean bean = JSON.parseObject(body, WkCircleDetailCommentBean.class);
            if (bean == null || bean.status == null || bean.status.code == null || bean.status.code != 0 || bean.data == null) {
                return null;
            }
            if (bean.data.list == null) {
                bean.data.list = new ArrayList<>();
            }
            return bean.data;
        } catch (Exception e) {
            return null;
        }
    }

    static WkCircleDetailCommentBean.DataBean emptyComments() {
        WkCircleDetailCommentBean.DataBean data = new WkCircleDetailCommentBean.DataBean();
        data.list = new ArrayList<>();
        return data;
    }

    private static class DetailCallback extends JsonCallback {
        private final MediaServiceCallback presenter;

        DetailCallback(MediaServiceCallback presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(int statusCode, String body) {
            presenter.onDetail(body);
        }

        @Override
        public void onFailure(int statusCode, String error) {
            presenter.view.onFailure(statusCode, error);
        }
    }
}
