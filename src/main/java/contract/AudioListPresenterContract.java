package contract;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.wkcircle.detail.model.bean.WkCircleSecondaryCommentBean;

import java.util.ArrayList;
import java.util.Map;

import app.config3.ApiConfig;
import callback.JsonCallback;
import network.NetworkClient;
import stats2.ProtocolManager;

/**
 * Loads the reply thread of one circle comment page by page.
 */
public class AudioListPresenterContract {
    public static final int PAGE_SIZE = 20;

    public final String replyId;
    public final BookSessionManager callback;
    public int page = 0;

    public AudioListPresenterContract(String replyId, BookSessionManager callback) {
        this.replyId = replyId;
        this.callback = callback;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/circle/replylist";
    }

    public Map<String, String> buildParams(int pn) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("replyId", replyId == null ? "" : replyId);
        params.put("pn", String.valueOf(pn));
        params.put("rn", String.valueOf(PAGE_SIZE));
        return params;
    }

    public void loadData() {
        request(0);
    }

    public void loadMore() {
        request(page + 1);
    }

    private void request(int pn) {
        NetworkClient.getInstance().sendRequest(getUrl(), buildParams(pn), new PageCallback(this, pn));
    }

    void onPage(int pn, String body) {
        WkCircleSecondaryCommentBean bean;
        try {
            bean = JSON.parseObject(body, WkCircleSecondaryCommentBean.class);
        } catch (Exception e) {
            callback.onFailure(0, "");
            return;
        }
        if (bean == null || bean.status == null) {
            callback.onFailure(0, "");
            return;
        }
        if (bean.status.code != 0) {
            callback.onFailure(-1, bean.status.msg);
            return;
        }
        WkCircleSecondaryCommentBean.DataBean data = bean.data instanceof JSONObject
                ? JSON.toJavaObject((JSONObject) bean.data, WkCircleSecondaryCommentBean.DataBean.class) : null;
        if (data == null) {
            callback.onFailure(-2, "");
            return;
        }
        if (data.list == null) {
            data.list = new ArrayList<>();
        }
        page = pn;
        callback.onDataLoaded(data, pn);
    }

    private static class PageCallback extends JsonCallback {
        private final AudioListPresenterContract presenter;
        private final int pn;

        PageCallback(AudioListPresenterContract presenter, int pn) {
            this.presenter = presenter;
            this.pn = pn;
        }

        @Override
        public void onSuccess(int statusCode, String body) {
            presenter.onPage(pn, body);
        }

        @Override
        public void onFailure(int statusCode, String error) {
            presenter.callback.onFailure(statusCode, error);
        }
    }
}
