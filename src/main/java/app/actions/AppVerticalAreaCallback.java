/*
 * Handles the response to the vertical-area config request: it pulls the "cpAppVerticalAreaConf"
 * scene data out of the raw result, hands that JSON to a background task, and parses it into
 * WKConfig's verticalAreas. The static helpers write a given string to ConfigPaths.cacheFilePath.
 */
package app.actions;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAppVerticalAreaConfBean;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

import app.config5.ConfigPaths;
import app.download.StatusCallback;
import app.util5.TaskExecutor2;

public class AppVerticalAreaCallback extends StatusCallback {
    private final AppVerticalAreaManager manager;

    public AppVerticalAreaCallback(AppVerticalAreaManager manager){
        this.manager=manager;
    }

    @Override
    public void onSuccess(final int status, final String result) {
        try {
            final String json = com.baidu.chengpian.uniformcomponent.utils.SceneDataParser.extractSceneData(result,
                    "cpAppVerticalAreaConf");
            TaskExecutor2.execute(new CheckResultCallback(json));
            // A null parse result leaves the previous verticalAreas in place; any exception from
            // extraction or parsing is printed and likewise leaves them unchanged.
            WkSulaAppVerticalAreaConfBean entity = JSON.parseObject(json, WkSulaAppVerticalAreaConfBean.class);
            if (entity != null) {
                WKConfig.getInstance().verticalAreas = entity.verticalAreaList2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveVerticalAreaCache(final String result) {
        writeCacheFile(result);
    }

    public static void writeCacheFile(final String json) {
        try {
            // Catches Throwable, so write failures are only printed and never reach the caller.
            FileUtil.writeStringToFile(json, ConfigPaths.cacheFilePath, false);
        } catch (final Throwable e) {
            e.printStackTrace();
        }

    }
}
