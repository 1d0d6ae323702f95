/*
 * Fetches AI page configuration entries through AiPageConfigLoader and hands them to a
 * PageConfigInitCallback. loadConfig calls fetchConfig, then reads getPageConfigs, and invokes
 * initData only when both the list and the callback are non-null; an empty list is still passed
 * on.
 */
package app.talbemex.page;

import com.baidu.chengpian.aicollectmodule.model.entity.AiPageConfigEntity;

import aiconfig.AiPageConfigLoader;
import pageconfig.PageConfigInitCallback;

import java.util.List;

public class PageConfigLoader {
    public PageConfigInitCallback callback;
    public AiPageConfigLoader configLoader;

    public PageConfigLoader(PageConfigInitCallback pageConfigInitCallback) {
        callback = pageConfigInitCallback;
        configLoader = new AiPageConfigLoader();
    }

    public void loadConfig() {
        configLoader.fetchConfig();
        List<AiPageConfigEntity> pageConfigs = configLoader.getPageConfigs();
        if (pageConfigs != null && callback != null) {
            callback.initData(pageConfigs);
        }
    }
}
