/*
 * Reads a JSON array of page configs stored as one string in preferences and returns only the
 * entries whose version ranges include the app's version name. On the first read, when nothing is
 * stored, it falls back to a bundled asset and writes that text into preferences. When the network
 * is up, fetchConfig posts a scene request. Its callback takes the response's data array and
 * overwrites the stored string, so the next getPageConfigs call sees the remote list. Parse and
 * network failures are swallowed, and the last stored config stays in use.
 */
package aiconfig;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.aicollectmodule.model.entity.AiPageConfigEntity;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;

import app.api2.SyncRecallRequest;
import app.api2.SyncRecallRequestBase;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import app.util5.PrefsStore;
import stats2.ProtocolManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * AI页面配置加载：优先读取本地缓存，缓存为空时读取预置配置并写入缓存；
 * 远程配置拉取成功后覆盖缓存，读取时按版本区间过滤配置
 */
public class AiPageConfigLoader {

    /**
     * Returns null when the stored text is empty or anything throws. It returns an empty list when
     * the text parses to null or no entry matches the version.
     */
    public List<AiPageConfigEntity> getPageConfigs() {
        try {
            String jsonStr = loadConfigJson();
            List<AiPageConfigEntity> pageConfigList = new ArrayList<>();
            if (!TextUtils.isEmpty(jsonStr)) {
                List<AiPageConfigEntity> allConfigList = JSON.parseArray(jsonStr, AiPageConfigEntity.class);
                if (allConfigList != null) {
                    for (int i = 0; i < allConfigList.size(); i++) {
                        if (isVersionMatch(allConfigList.get(i))) {
                            pageConfigList.add(allConfigList.get(i));
                        }
                    }

                }
                // Returning here, even with an empty list, lets callers tell "config present but
                // nothing applies" apart from the null "no usable config".
                return pageConfigList;
            }

        } catch (Throwable e) {
            //ignore
        }

        return null;
    }

    /**
     * 获取版本号判断
     */
    public String appVersion;

    /**
     * 拉取远程配置
     */
    public void fetchConfig() {
        // Without a network the fetch is simply skipped, with no retry, so the cached or asset
        // config stays in effect.
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            return;
        }
        // The same scene code is used again in onSuccess to pick this scene's part out of the
        // response, so both must be changed together.
        String sceneCode = "chengpianNaIosTool580";
        SyncRecallRequestBase request = new SyncRecallRequest(sceneCode);
        String url = request.getUrl();
        String body = request.getEncodedBody();
        // The callback keeps a reference to this loader so it can write the fetched config into
        // this loader's preferences key.
        StatusCallback callback = new ConfigFetchCallback(this);
        HttpClientManager2.getInstance().postJsonString(url, body, callback);
    }

    public class ConfigFetchCallback extends StatusCallback {

        //外部wrapper
        private final AiPageConfigLoader loader;

        public ConfigFetchCallback(AiPageConfigLoader loader) {
            this.loader = loader;
        }

        @Override
        public void onSuccess(int httpCode, String response) {
            // An empty response leaves the stored config untouched.
            if (!TextUtils.isEmpty(response)) {
                try {
                    JSONObject top = SceneDataParser.extractSceneJson(response, "chengpianNaIosTool580");
                    // If the data field is absent the array is null and toString throws. The catch
                    // then leaves the previous config in place.
                    JSONArray jsonArray = top.getJSONArray("data");
                    // The whole array is stored unfiltered, replacing the old list. Version
                    // filtering only happens when getPageConfigs reads it back.
                    storeRemoteData(loader, jsonArray.toString());
                } catch (Throwable e) {
                    //ignore
                }
            }
        }
    }

    public static void storeRemoteData(AiPageConfigLoader loader, String saveConfig) {
        loader.saveConfigJson(saveConfig);
    }

    /**
     * 本地读取预置AI页面配置
     */
    public final String readAssetConfig() {
        String configAssets = "update/aipageconfig";
        // Starts empty so that a missing or unreadable asset yields "", which loadConfigJson then
        // stores.
        String json = "";
        try {
            Context context = ProtocolManager.getInstance().getHostProvider().getAppContext();
            InputStream is = context.getAssets().open(configAssets);
            json = FileUtil.readStreamToString(is);
            //关闭文件
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 保存配置
     */
    public final void saveConfigJson(String config) {
        PrefsStore preferences = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext());
        // This key must match the one read in loadConfigJson, or fetched configs would never be
        // seen.
        preferences.commitString("ai_page_config_new", config);
    }

    /**
     * 加载本地配置数据
     */
    public final String loadConfigJson() {
        String json;
        Context context = ProtocolManager.getInstance().getHostProvider().getAppContext();
        PrefsStore preferences = PrefsStore.getInstance(context);
        json = preferences.getString("ai_page_config_new", "");
        // If the asset is also empty, "" is saved, and the asset is read again on every later call
        // until a fetch succeeds.
        if (TextUtils.isEmpty(json)) {
            //asset 首次读取
            json = readAssetConfig();
            saveConfigJson(json);
        }
        return json;
    }

    /**
     * 过滤版本
     */
    public final boolean isVersionMatch(AiPageConfigEntity entity) {
        if (entity == null) return false;
        // An entity with no version string applies to every app version.
        if (TextUtils.isEmpty(entity.version)) return true;

        if (TextUtils.isEmpty(appVersion)) {
            // The version name is cached in the field, so it is looked up only until a non-empty
            // value is found.
            appVersion = DeviceUtils2.getVersionName(ProtocolManager.getInstance().getHostProvider().getAppContext());
        }

        // If the app version cannot be determined, every entry is accepted rather than none.
        if (TextUtils.isEmpty(appVersion)) return true;
        // The version field holds ranges like "5.0.0,5.8.0;6.1.0,6.2.0". For app version 5.8.0,
        // the first range gives startDiff < 0 and endDiff 0, so it matches.
        String[] arrays = entity.version.split("[;]");
        // A value made only of separators, such as ";;", splits to a zero-length array and is
        // treated as matching.
        if (arrays.length <= 0) return true;
        for (int i = 0; i < arrays.length; i++) {
            String vRange = arrays[i];
            if (!TextUtils.isEmpty(vRange)) {
                String[] vs = vRange.split(",");
                // Ranges with fewer than two bounds, or with an empty bound, are skipped, and
                // parts after the second are ignored.
                if (vs.length >= 2) {
                    String vStart = vs[0];
                    String vEnd = vs[1];
                    if (!TextUtils.isEmpty(vStart) && !TextUtils.isEmpty(vEnd)) {
                        int startDiff = compareVersion(vStart, appVersion);//v1和v2比较，小于返回负数，大于返回正数,相等返回0
                        int endDiff = compareVersion(vEnd, appVersion);
                        if (startDiff <= 0 && endDiff >= 0) {
                            return true;
                        } else if (startDiff >= 0 && endDiff <= 0) {
                            return true;
                        }
                    }
                }
            }
        }
        // Reached when a non-empty version list had no range containing the app version.
        return false;
    }

    /**
     * Returns a negative, zero or positive difference, not just -1/0/1. A null argument compares
     * as equal.
     */
    public static int compareVersion(String version1, String version2) {
        if (version1 == null || version2 == null) return 0;
        String[] value1 = version1.split("\\.");
        String[] value2 = version2.split("\\.");
        int minLength = Math.min(value1.length, value2.length);
        int diff = 0;
        for (int i = 0; i < minLength; i++) {
            diff = value1[i].length() - value2[i].length();
            // Comparing segment lengths first makes digit-only segments order numerically: for
            // "5.10" vs "5.9", the second segments have lengths 2 and 1, so 5.10 is larger.
            if (diff != 0) {//先比较版本段长度(长的版本号大)
                break;
            }
            diff = value1[i].compareTo(value2[i]);//长度相同，逐个比较column
            if (diff != 0) {
                break;
            }
        }
        // With all shared segments equal, the version with more segments wins: "5.8" vs "5.8.0"
        // gives -1.
        diff = diff != 0 ? diff : value1.length - value2.length;//如果column都相同,那么看谁的长度更大
        return diff;
    }

}
