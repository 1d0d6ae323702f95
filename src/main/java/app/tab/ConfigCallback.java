/*
 * Handles the network reply for the home-tab config after NewTabPresenter.loadConfig has already
 * shown any cached copy. Fresh data is applied and saved when there is no cache, or when its JSON
 * differs from the cached text. When neither a usable reply nor cached data exists, the presenter
 * is given null so that the fragment still receives a result.
 */
package app.tab;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cp.tab.redesigned.entity.NewMainTabConfigEntity;

import app.download.StatusCallback;

public class ConfigCallback extends StatusCallback {
    private final NewTabPresenter presenter;
    /**
     * The raw cached JSON text, which is compared as a string against the reply's re-serialized
     * data.
     */
    private final String localConfig;
    private final NewMainTabConfigEntity.Data localData;

    public ConfigCallback(NewTabPresenter presenter, String localConfig, NewMainTabConfigEntity.Data localData) {
        this.presenter = presenter;
        this.localConfig = localConfig;
        this.localData = localData;
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        super.onFailure(statusCode, errorMsg);
        if (localData == null) {
            NewTabPresenter.applyConfig(presenter, null);
        }
    }

    @Override
    public void onSuccess(int statusCode, String json) {
        try {
            NewMainTabConfigEntity entity = JSON.parseObject(json, NewMainTabConfigEntity.class);
            // A null entity or status throws here and is handled by the catch block below.
            if (entity.status.code == 0) {
                if (entity.data != null) {
                    BdStatisticsService.getInstance().sendEvent("10470",
                            "act_id", "10470",
                            "homeSId", entity.data.cpIndexStyleSidGroup);
                    if (TextUtils.isEmpty(localConfig) || localData == null) {
                        // 本地没有数据，直接展示
                        NewTabPresenter.applyConfig(presenter, entity.data);
                        // 保存到本地
                        NewTabPresenter.saveConfig(presenter, entity.data);
                    } else {
                        String currConfig = JSON.toJSONString(entity.data);
                        // Equal strings mean nothing changed, so the cached config already on
                        // screen stays and nothing is written.
                        if (!localConfig.equals(currConfig)) {
                            // 数据不一致
                            // 将最新的保存到本地
                            NewTabPresenter.applyConfig(presenter, entity.data);
                            NewTabPresenter.saveConfigJson(presenter, currConfig);
                        }
                    }
                } else if (localData == null) {
                    // 本次数据为空
                    // 本地也为空
                    NewTabPresenter.applyConfig(presenter, null);
                }
            } else if (localData == null) {
                // 请求返回失败
                // 本地为空
                NewTabPresenter.applyConfig(presenter, null);
            }
        } catch (Exception e) {
            LogUtils2.d("NewMainTabPresenter", "requestData e:" + e.getMessage());
            // When cached data is already shown, errors are only logged, so the cache stays on
            // screen.
            if (localData == null) {
                NewTabPresenter.applyConfig(presenter, null);
            }
        }
    }
}
