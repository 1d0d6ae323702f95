package presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5module.model.bean.FollowEntity;
import com.baidu.chengpian.usercenter.focus.model.FocusMediumItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ai.api.AuthorActionRequest;
import app.config3.ApiConfig;
import callback.JsonCallback;
import contract.MediaBinder;
import network.NetworkClient;
import stats2.ProtocolManager;

/**
 * Loads the authors the user follows, a page at a time after a given last id, and unfollows one.
 * Answers go to the page on the main thread.
 */
public class FocusAuthorPresenter {
    public static final int PAGE_SIZE = 20;
    /** The action of the author request that unfollows. */
    public static final String ACTION_UNFOLLOW = "2";

    public final MediaBinder view;

    public FocusAuthorPresenter(MediaBinder view) {
        this.view = view;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.subscribeListPath;
    }

    public Map<String, String> buildParams(String lastId) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("last_id", lastId == null ? "" : lastId);
        params.put("rn", String.valueOf(PAGE_SIZE));
        return params;
    }

    /**
     * Requests the page after lastId; an empty lastId asks for the first page.
     */
    public void loadFocusList(String lastId) {
        NetworkClient.getInstance().sendRequest(getUrl(), buildParams(lastId), new ListCallback(this));
    }

    /**
     * Unfollows the item's author; source names the page the request comes from.
     */
    public void cancelFocus(FocusMediumItemEntity item, String source) {
        if (item == null) {
            view.onCancelFocus(false, null);
            return;
        }
        AuthorActionRequest request = new AuthorActionRequest(ACTION_UNFOLLOW, item.getAuthorId());
        Map<String, String> params = request.getParams();
        if (params != null) {
            params.put("source", source == null ? "" : source);
        }
        NetworkClient.getInstance().sendRequest(request.getUrl(), params, new CancelCallback(this, item));
    }

    public void onListAnswer(String body) {
        List<FocusMediumItemEntity> list;
        try {
            JSONObject root = JSON.parseObject(body);
            JSONObject status = root == null ? null : root.getJSONObject("status");
            if (status == null || status.getIntValue("code") != 0) {
                view.onFocusMediumListError();
                return;
            }
            Object data = root.get("data");
            JSONArray array = null;
            if (data instanceof JSONArray) {
                array = (JSONArray) data;
            } else if (data instanceof JSONObject) {
                array = ((JSONObject) data).getJSONArray("list");
            }
            list = array == null ? new ArrayList<>() : array.toJavaList(FocusMediumItemEntity.class);
        } catch (Exception e) {
            view.onFocusMediumListError();
            return;
        }
        view.onFocusMediumList(list);
    }

    public void onCancelAnswer(FocusMediumItemEntity item, String body) {
        boolean success = false;
        try {
            FollowEntity entity = JSON.parseObject(body, FollowEntity.class);
            success = entity != null && entity.mStatus != null && entity.mStatus.mCode == 0;
        } catch (Exception e) {
            // an unreadable answer counts as a failure
        }
        view.onCancelFocus(success, item);
    }

    private static class ListCallback extends JsonCallback {
        private final FocusAuthorPresenter presenter;

        ListCallback(FocusAuthorPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(int statusCode, String body) {
            presenter.onListAnswer(body);
        }

        @Override
        public void onFailure(int statusCode, String error) {
            presenter.view.onFocusMediumListError();
        }
    }

    private static class CancelCallback extends JsonCallback {
        private final FocusAuthorPresenter presenter;
        private final FocusMediumItemEntity item;

        CancelCallback(FocusAuthorPresenter presenter, FocusMediumItemEntity item) {
            this.presenter = presenter;
            this.item = item;
        }

        @Override
        public void onSuccess(int statusCode, String body) {
            presenter.onCancelAnswer(item, body);
        }

        @Override
        public void onFailure(int statusCode, String error) {
            presenter.view.onCancelFocus(false, item);
        }
    }
}
