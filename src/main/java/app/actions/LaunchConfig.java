/*
 * Keeps launch settings in WKConfig and ReaderCache in step with the "cpNaLaunchConfig" scene of a
 * remote config service, and keeps a file copy for startup. refresh can apply the file copy under
 * the instance lock, then posts a SyncRecallRequest. LaunchConfigCallback passes the reply to
 * applyConfig and has CacheWriteTask save the raw reply to the same path, or calls
 * ConfigFailureHandler on failure. Because the file holds the raw reply, parseConfig reads network
 * text and cached text the same way.
 */
package app.actions;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.model.bean.CpConfigBean;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;

import app.api2.SyncRecallRequest;
import app.api2.SyncRecallRequestBase;
import app.httpclient.HttpClientManager2;
import reader.prefs.ReaderCache;

/**
 * - app启动配置请求
 * - 动态更新应用启动参数
 * - 本地缓存策略
 */
public class LaunchConfig {


    public static final String configPath;
    public static final String configDir;

    public static class InstanceHolder {
        public static final LaunchConfig INSTANCE = new LaunchConfig();

        public static LaunchConfig getInstance() {
            return INSTANCE;
        }
    }

    static {
        // The path is built once at class load from ReaderSettings.appDir, so that value must be
        // set before LaunchConfig is first used. Both loadCache and CacheWriteTask use this path.
        configPath = ReaderSettings.appDir + "/cache/find/data/cp_main_na_lunch_config.cfg";
        configDir = ReaderSettings.tempPicDir;
    }

    // Lets the network callback apply a downloaded config
    public static void applyConfig(LaunchConfig config, String response) {
        config.parseConfig(response);
    }

    public static String getConfigPath() {
        return configPath;
    }

    public static LaunchConfig getInstance() {
        return InstanceHolder.getInstance();
    }

    public final void parseConfig(String response) {
        try {
            // The scene's JSON is pulled out of the response wrapper before it is bound. A thrown
            // error is printed and stops any further assignments.
            String sceneData = SceneDataParser.extractSceneData(response, "cpNaLaunchConfig");
            CpConfigBean configBean = JSON.parseObject(sceneData, CpConfigBean.class);
            if (configBean != null) {
                // These first fields are copied unconditionally, so a key missing from the reply
                // overwrites the earlier value with whatever the bean holds for it.
                WKConfig.getInstance().orderIndex = configBean.picBookWxButtonShowCount;
                WKConfig.getInstance().pageIndex = configBean.picBookWxButtonClickTo;
                WKConfig.getInstance().quietMode = configBean.openNotificationPermissionDialog;
                ReaderCache.getInstance().appName = configBean.jalvilixLeftBottomText;
                ReaderCache.getInstance().appVersion = configBean.jalvilixRightBottomText;
                ReaderCache.getInstance().appChannel = configBean.pptSkillTips;
                if (configBean.valdeNorFeedVideoSwitch != null) {
                  // Only the exact string "1" enables it, so "0", "true" or "" all give false. A
                  // null field leaves allowEdit unchanged.
                  ReaderCache.getInstance().allowEdit = "1".equals(configBean.valdeNorFeedVideoSwitch);
                }
                ReaderCache.getInstance().pageIndex = configBean.hotFixActMode;
                ReaderCache.getInstance().debugMode = configBean.isCloseQuickScreenshot;
                // Each remaining switch is copied only when present, so an absent key keeps the
                // value from an earlier parse of the cache or the network.
                if (configBean.logReachRateStatisticsSwitch != null) {
                    ReaderCache.getInstance().showHints = configBean.logReachRateStatisticsSwitch;
                }
                if (configBean.networkWebViewCachePageConfigSwitch != null) {
                    ReaderCache.getInstance().showBadges = configBean.networkWebViewCachePageConfigSwitch;
                }
                if (configBean.androidRouterType3DeleteSwitch != null) {
                    ReaderCache.getInstance().loading = configBean.androidRouterType3DeleteSwitch;
                }
                if (configBean.webViewUseCacheFileSwitch != null) {
                    ReaderCache.getInstance().failed = configBean.webViewUseCacheFileSwitch;
                }
                if (configBean.webviewSetCookieOptimizeSwitchForAndroid != null) {
                    ReaderCache.getInstance().paused = configBean.webviewSetCookieOptimizeSwitchForAndroid;
                }
                if (configBean.accessibilityNPEForAndroid != null) {
                    ReaderCache.getInstance().closed = configBean.accessibilityNPEForAndroid;
                }
                if (configBean.communityCommentHighlightSwitch != null) {
                    ReaderCache.getInstance().dirty = configBean.communityCommentHighlightSwitch;
                }
                if (configBean.screenshotMonitorSwitch != null) {
                    ReaderCache.getInstance().locked = configBean.screenshotMonitorSwitch;
                }
                if (configBean.roleChatNewUserGuideSwitch != null) {
                    ReaderCache.getInstance().selected = configBean.roleChatNewUserGuideSwitch;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadCache() {
        // Only this file read and parse is serialized on the instance. parseConfig called from the
        // network callback takes no lock.
        synchronized (LaunchConfig.this) {
            try {
                String configContent = FileUtil.readFileContent(getConfigPath());
                // An empty file result is skipped rather than parsed.
                if (!TextUtils.isEmpty(configContent)) {
                    parseConfig(configContent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With fromCache false the request still goes out, and only the network reply updates the
     * settings.
     */
    public void refresh(boolean fromCache) {
      if (fromCache) {
        loadCache();
      }
        SyncRecallRequestBase request = new SyncRecallRequest("cpNaLaunchConfig");
        HttpClientManager2.getInstance().postJsonString(request.getUrl(), request.getEncodedBody(), new LaunchConfigCallback(this));
    }

}
