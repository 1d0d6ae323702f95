/*
 * Logs the saved file path when a tab image download started by TabConfigManager.cacheImage
 * succeeds, and does nothing else.
 */
package app.actions;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.download.BaseCallback2;

public class ImageCacheCallback extends BaseCallback2 {

    private final TabConfigManager tabConfigManager;

    public ImageCacheCallback(TabConfigManager tabConfigManager) {
        this.tabConfigManager = tabConfigManager;
    }

    @Override
    public void onSuccess(String path) {
        LogUtils2.log("--------------图片下载成功：" + path);
    }

}
