/*
 * Fetches the AI creation config from the network and falls back to the same JSON shape read from
 * an app asset file. fetchRemoteConfig sends the request with a callback that holds this presenter
 * and the listener. On an error or a bad status, the callback calls fallbackToLocal, which reads
 * the asset and notifies the listener with isLocal true.
 */
package com.baidu.wkcircle.tools.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.IOUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.wkcircle.creation.entity.AICreationEntity;

import network.NetworkClient;

import java.io.InputStream;

import account.AccountManager;


public class ToolAggregationPresenterNew {

    public interface OnFetchAiCreationListener {
        void onAiCreationFetched(AICreationEntity.DataBean data, boolean isLocal);
    }


    public void fetchRemoteConfig(final OnFetchAiCreationListener listener) {
        if (listener == null) {
            return;
        }

        ToolBoxConfigRequest agreementBinder = new ToolBoxConfigRequest();
        NetworkClient.getInstance().request(agreementBinder.getUrl(), agreementBinder.getParams(),
                new ToolAggregationPresenterNew$AiCreationCallback(this, listener));
    }

    /**
     * Static so the callback, a separate class, can reach the private local loader through the
     * presenter it holds.
     */
    public static void fallbackToLocal(ToolAggregationPresenterNew presenter, OnFetchAiCreationListener listener) {
        presenter.loadLocalConfig(listener);
    }

    /**
     * Returns the whole asset text, or an empty string if opening or reading fails. The finally
     * block closes the stream whether or not the read succeeded.
     */
    public String readLocalConfig() {
        String version = "";
        InputStream is = null;
        try {
            is = AccountManager.getInstance().getAppHost().getAppContext().getAssets().open("ai_all_tool_box.cfg");
            version = FileUtil.readStreamToString(is);
        } catch (Exception e) {
            //do nothing
        } finally {
            IOUtils.close(is);
        }

        return version;
    }


    private void loadLocalConfig(@NonNull OnFetchAiCreationListener listener) {
        String content = readLocalConfig();

        // Empty content or a parse error means the listener is never called, so the caller gets no
        // result at all when both remote and local loading fail.
        if(!TextUtils.isEmpty(content)){
            try {
                AICreationEntity entity = JSON.parseObject(content, AICreationEntity.class);
                listener.onAiCreationFetched(entity.data, true);
            }catch (Exception e){

            }
        }
    }
}
