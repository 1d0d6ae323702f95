/*
 * Fetches the exit configuration by POSTing a SyncRecallRequest for the cpAndroidExitConfig scene
 * and keeps it as JSON text in PrefsStore under exit_config. The response goes through
 * ExitConfigCallback and ExitConfigParseTask, which store the extracted scene via cacheConfig.
 * getExitConfig later parses that cached text into an ExitConfEntity and returns null until
 * something has been cached.
 */
package app.exit;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.main.exit.model.entity.ExitConfEntity;

import app.api2.SyncRecallRequest;
import app.api2.SyncRecallRequestBase;

import app.httpclient.HttpClientManager2;

import app.util5.PrefsStore;

import stats2.ProtocolManager;

/**
 * 退出配置
 */
public class ExitConfigManager {

    public ExitConfigManager() {
    }


    public void fetchExitConfig() {
        SyncRecallRequestBase request = new SyncRecallRequest("cpAndroidExitConfig");
        HttpClientManager2 mgr = HttpClientManager2.getInstance();
        mgr.postJsonString(request.getUrl(), request.getEncodedBody(), new ExitConfigCallback(this));
    }

    public ExitConfEntity getExitConfig() {
        String cache = readCachedConfig();
        if (!TextUtils.isEmpty(cache)) {
            // A cached string that fastjson cannot parse is logged and gives null, the same result
            // as an empty cache.
            try {
                return JSON.parseObject(cache, ExitConfEntity.class);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static void cacheConfig(ExitConfigManager manager, String content) {
        manager.saveConfig(content);
    }

    public final void saveConfig(String conf) {
        // Empty content is not written, so an earlier cached config stays in place.
        if (!TextUtils.isEmpty(conf)) {
            PrefsStore s = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext());
            s.commitString("exit_config", conf);
        }
    }

    public final String readCachedConfig() {
        PrefsStore s = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext());
        return s.getString("exit_config", "");
    }

}
