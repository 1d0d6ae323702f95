/*
 * Handles the response to the preload-config request. It extracts the scene data stored under the
 * config key, parses it with fastjson into a config entity, and hands it to the manager. A parse
 * failure is printed and leaves the earlier config in place.
 */
package service.web.system.preload;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.net.callback.NetWorkCallback;

public class WKH5DataPreloadManager$1 extends NetWorkCallback<String> {
    public final WKH5DataPreloadManager manager;

    public WKH5DataPreloadManager$1(WKH5DataPreloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(String webResponse) {
        try {
            if (!TextUtils.isEmpty(webResponse)) {
                String sceneData = SceneDataParser.extractSceneData(webResponse, "cpH5APIPreloadConfig");
                LogUtils2.d("WKH5DataPreload", "请求应用预加载配置：" + sceneData);
                WKH5DataPreloadConfigEntity preloadConfig = JSON.parseObject(sceneData, WKH5DataPreloadConfigEntity.class);
                // The manager's page lookup calls pages.size() with no null check, so a config is
                // stored only when it has a pages list.
                if (preloadConfig != null && preloadConfig.pages != null) {
                    WKH5DataPreloadManager.setPreloadConfig(this.manager, preloadConfig);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
