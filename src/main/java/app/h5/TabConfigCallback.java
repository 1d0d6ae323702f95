/*
 * Handles the server reply for tab configuration. It extracts the cpAppIntegrationTabs scene data,
 * parses it into tab items, drops items that are not open, and passes the rest to the loader's tab
 * host. It then caches the raw reply for loadFromCache and writes straight into the loader's
 * public fields.
 */
package app.h5;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.model.bean.OnlineTabBean;
import com.baidu.chengpian.uniformcomponent.utils.ExceptionLogger;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;

import app.download.StatusCallback;

import java.util.ArrayList;
import java.util.List;

public class TabConfigCallback extends StatusCallback {
    private final TabConfigLoader loader;

    public TabConfigCallback(TabConfigLoader tabConfigLoader) {
        this.loader = tabConfigLoader;
    }

    @Override
    public void onFailure(int statusCode, String content) {
        super.onFailure(statusCode, content);
    }

    @Override
    public void onSuccess(int statusCode, String result) {
        try {
            // If extraction or parsing throws, the exception is reported below, so no tabs are
            // pushed and the cache is not rewritten.
            OnlineTabBean onlineTabBean = JSON.parseObject(SceneDataParser.extractSceneData(result, "cpAppIntegrationTabs"), OnlineTabBean.class);
            if (onlineTabBean != null) {
                loader.tabItems = onlineTabBean.mDataList;
                // 后台下发后筛除不显示的tab
                List<OnlineTabBean.ItemData> noOpenList = new ArrayList<>();
                for (OnlineTabBean.ItemData noOpenTabData : loader.tabItems) {
                    // Only an item whose mIsOpen is exactly "1" is kept; null or any other value
                    // marks the item for removal.
                    if (!"1".equals(noOpenTabData.mIsOpen)) {
                        noOpenList.add(noOpenTabData);
                    }
                }
                // Items are removed after the loop because removing them inside the for-each would
                // throw ConcurrentModificationException.
                loader.tabItems.removeAll(noOpenList);
                loader.tabHost.addSlidTabData(loader.tabItems);
                try {
                    // 缓存原始响应，供 loadFromCache 读取
                    FileUtil.writeStringToFile(result, TabConfigLoader.CONFIG_PATH, false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            ExceptionLogger.getInstance().reportException("JSONException", "requestSearchTabList", e.getMessage());
        }
    }
}
