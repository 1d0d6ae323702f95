package com.baidu.chengpian.h5module.presenter;

import android.app.Activity;

import app.config3.ApiConfig;
import app.httpclient.HttpClientManager2;

import com.baidu.chengpian.uniformcomponent.model.bean.AiFuncLimitEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.SugListEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the AI chat page's function limits and suggestion list; the answers are parsed by
 * AiFuncLimitCallback and SugDataCallback.
 */
public class AiChatPresenter {
    public static final String FUNC_LIMIT_PATH = "naapi/aigc/funclimit?";
    public static final String SUG_LIST_PATH = "naapi/aigc/suglist?";

    /** The listener of the last limits check, which a sign-in change's new check answers too. */
    private AiFuncLimitListener checkListener;

    public enum ActionType {
        check, update
    }

    public interface AiFuncLimitListener {
        void onResult(boolean isSuccess, AiFuncLimitEntity.DataBean dataBean);
    }

    public interface SugDataResultListener {
        void onResult(SugListEntity.DataBean dataBean);
    }

    /**
     * check asks for the current limits; update reports a use and answers the limits after it.
     */
    public void performAction(ActionType type, AiFuncLimitListener listener) {
        if (type == ActionType.check && listener != null) {
            checkListener = listener;
        }
        Map<String, String> params = new HashMap<>();
        params.put("action", type == null ? ActionType.check.name() : type.name());
        HttpClientManager2.getInstance().postForm(ApiConfig.ApiEndpoints.appcpHost + FUNC_LIMIT_PATH, params,
                new AiFuncLimitCallback(this, listener));
    }

    public void loadSugData(SugDataResultListener listener) {
        HttpClientManager2.getInstance().postForm(ApiConfig.ApiEndpoints.appcpHost + SUG_LIST_PATH,
                new HashMap<>(), new SugDataCallback(this, listener));
    }

    /**
     * Limits belong to the signed-in account, so a sign-in change fetches them again.
     */
    public void handleLoginChanged(Activity activity, boolean loggedIn) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        performAction(ActionType.check, checkListener);
    }
}
