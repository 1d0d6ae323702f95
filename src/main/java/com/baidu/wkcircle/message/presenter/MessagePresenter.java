package com.baidu.wkcircle.message.presenter;

import java.util.Map;

import app.config3.ApiConfig;
import ft.IMessageView;
import network.NetworkClient;
import stats2.ProtocolManager;

/**
 * Loads one circle message list (likes, replies, recommendations or official notices) page by
 * page for its view.
 */
public class MessagePresenter {
    public static final int PAGE_SIZE = 20;

    public enum LoadType {
        refresh, loadMore
    }

    private IMessageView view;
    public final String pageType;
    public int page = 0;

    public MessagePresenter(IMessageView view, String pageType) {
        this.view = view;
        this.pageType = pageType;
    }

    public static IMessageView getView(MessagePresenter presenter) {
        return presenter.view;
    }

    /**
     * Official notices come in their own list fields of the answer.
     */
    public static boolean isOfficial(MessagePresenter presenter, String key) {
        return "official".equals(key);
    }

    public String getUrl(String type) {
        return ApiConfig.ApiEndpoints.appcpHost + ("official".equals(type) ? "appcp/circle/officialmsglist" : "appcp/circle/msglist");
    }

    public Map<String, String> buildParams(String type, int pn) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("type", type == null ? "" : type);
        params.put("pn", String.valueOf(pn));
        params.put("rn", String.valueOf(PAGE_SIZE));
        return params;
    }

    public void refresh(String type) {
        if (view == null) {
            return;
        }
        page = 0;
        NetworkClient.getInstance().sendRequest(this, getUrl(type), buildParams(type, 0), new LoadCallback(this, LoadType.refresh, type), true);
    }

    public void loadMore(String type) {
        if (view == null) {
            return;
        }
        page++;
        NetworkClient.getInstance().sendRequest(this, getUrl(type), buildParams(type, page), new LoadCallback(this, LoadType.loadMore, type), true);
    }

    public void destroy() {
        NetworkClient.getInstance().cancelRequests(this);
        view = null;
    }
}
