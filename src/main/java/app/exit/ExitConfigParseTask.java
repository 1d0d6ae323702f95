/*
 * Runs as a TaskExecutor2 task that pulls the cpAndroidExitConfig scene out of the raw response
 * and caches its JSON text through the owning ExitConfigManager.
 */
package app.exit;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;

public class ExitConfigParseTask implements Runnable {

    public final ExitConfigCallback callback;
    public final String config;

    public ExitConfigParseTask(ExitConfigCallback callback, String config) {
        this.callback = callback;
        this.config = config;
    }

    @Override
    public void run() {
        LogUtils2.d("首页启动速度", Thread.currentThread() + "-------------getExitConfigFromServer");
        try {
            // Any exception is caught and logged, which leaves the previous cache untouched. This
            // includes a null extraction result throwing when toString is called on it.
            JSON sceneJson = SceneDataParser.extractSceneJson(config, "cpAndroidExitConfig");
            ExitConfigManager.cacheConfig(callback.manager, sceneJson.toString());
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
