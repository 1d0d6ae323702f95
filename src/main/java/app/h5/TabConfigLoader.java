/*
 * Builds the slide-tab list from either the cached server reply or a bundled asset, and refreshes
 * it from the server. Both paths keep only items whose mIsOpen is "1" and push them to the tab
 * host. The callback of fetchFromServer writes CONFIG_PATH, which loadFromCache reads.
 */
package app.h5;

import android.text.TextUtils;

import app.api2.SyncRecallRequest;
import app.api2.SyncRecallRequestBase;
import app.httpclient.HttpClientManager2;
import app.search.callback.SlidTabDataListener;
import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.model.bean.OnlineTabBean;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

public class TabConfigLoader {
    public SlidTabDataListener tabHost;
    public List<OnlineTabBean.ItemData> tabItems;
    public static final String CONFIG_PATH = ReaderSettings.appDir + "download/find/data/w_o_s_t.cfg";

    public TabConfigLoader(SlidTabDataListener slidTabHostView) {
        this.tabHost = slidTabHostView;
    }

    public void loadFromCache() {
        // Only loadFromCache calls on this instance are serialised; TabConfigCallback sets
        // tabItems without taking this lock.
        synchronized (TabConfigLoader.this) {
            InputStream is = null;
            try {
                String result = FileUtil.readFileContent(CONFIG_PATH);
                // If extraction gives an empty result, the loader falls back to the bundled asset.
                result = SceneDataParser.extractSceneData(result, "cpAppIntegrationTabs");
                // 无缓存时使用内置配置
                if (TextUtils.isEmpty(result)) {
                    is = ProtocolManager.getInstance().getHostProvider().getContext().getAssets()
                            .open("online_slide_tab.cfg");
                    // The asset already holds the tab JSON, so no scene-data extraction is done on
                    // it.
                    result = FileUtil.readStreamToString(is);
                }

                if (!TextUtils.isEmpty(result)) {
                    OnlineTabBean onlineTabData = JSON.parseObject(result, OnlineTabBean.class);
                    if (onlineTabData != null) {
                        tabItems = onlineTabData.mDataList;
                        // 筛除不显示的tab
                        List<OnlineTabBean.ItemData> noOpenList = new ArrayList<>();
                        for (OnlineTabBean.ItemData data : tabItems) {
                            if (!"1".equals(data.mIsOpen)) {
                                noOpenList.add(data);
                            }
                        }
                        // The items are removed after the loop to avoid
                        // ConcurrentModificationException.
                        tabItems.removeAll(noOpenList);
                        tabHost.addSlidTabData(tabItems);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream is only opened on the asset path, so the cache path has nothing to
                // close.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void fetchFromServer() {
        final SyncRecallRequestBase request = new SyncRecallRequest("cpAppIntegrationTabs");
        // Returns at once; later, a reply that parses sets tabItems, pushes the tabs and rewrites
        // CONFIG_PATH.
        HttpClientManager2.getInstance().postJsonString(request.getUrl(), request.getEncodedBody(), new TabConfigCallback(TabConfigLoader.this));
    }

}
