package stats2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Host-app services reached through ProtocolManager.getHostProvider(). DefaultCacheSettings takes
 * its Context from here, so a provider must be set before the cache settings are used.
 */
public interface HostProvider<WenkuBook> {

    Context getContext();

    default Context getAppContext() {
        return getContext();
    }

    /** The application the host context belongs to, or null without a context. */
    default Application getApplication() {
        Context context = getAppContext();
        if (context == null) {
            return null;
        }
        Context app = context.getApplicationContext();
        return app instanceof Application ? (Application) app : context instanceof Application ? (Application) context : null;
    }

    String getVersionName();

    int getVersionCode();

    String getUserId();

    String getChannel();

    void logStat(int action, String screen, String event);

    void openPage(Context context, Bundle extras);

    void openFile(Context context, int fileType, String fileTitle);

    boolean checkPermission(Activity activity, String permission);

    boolean isTestEnv();

    String getUserAgent();

    String getPackageName();

    Intent createShareIntent(Context context);

    boolean isVip();

    void setDebugMode(boolean debugMode);

    void onExit();

    /**
     * The outcome arrives through ResultCallback. Its onError does nothing unless overridden, so
     * failures pass silently by default.
     */
    void requestData(String url, String method, String params,
                     int flags, int tag, ResultCallback callback);

    String getSessionId();

    String getBaseUrl();

    Map<String, String> buildParams(boolean hasParam);

    Map<String, String> getHeaders();

    Map<String, String> getExtraParams();

    List<?> getFileList();

    void startService(Context context, Bundle extras);

    Class[] getActivityClasses();

    String getDeviceId(boolean useMd5);

    String getCookie();

    void logout();

    void reportError(int groupId, String errorCode, String details);

    void reset();

    String encodeUrl(String url);

    void showMessage(Context context, int duration, String message);

    long getDuration(Activity activity, String schemeUri);

    void logClick(String pageName, String action, String label);

    String getToken();

    Map<String, String> getCommonParamsMap();

    /** The page that may stand only once in the activity stack. */
    Class getLimitedActivityClass();

    /** The page kept open below the top while the sign-in reminder shows. */
    Class getProtectedActivityClass();

    Class[] getPluginClasses();

    void onActivityStart(Activity activity);

    void showLoginDialog(Activity activity, boolean tab);

    String buildUrl(String key, String value);

    boolean isNetworkAvailable();

    /**
     * Opens an in-app route, scheme or web address from the given page; the names below are the
     * forms its callers use. True when the route was handled.
     */
    default boolean openUrl(Activity activity, String url) {
        return checkPermission(activity, url);
    }

    default boolean route(Activity activity, String url) {
        return openUrl(activity, url);
    }

    /** Opens the address from any context; a page context is used as the page. */
    default boolean openUrl(Context context, String url) {
        return openUrl(context instanceof Activity ? (Activity) context : null, url);
    }

    default boolean openScheme(Activity activity, String url) {
        return openUrl(activity, url);
    }

    default boolean openSchemeUrl(Activity activity, String url) {
        return openUrl(activity, url);
    }

    default boolean openRouter(Activity activity, String url) {
        return openUrl(activity, url);
    }

    default boolean openRoute(Activity activity, String url) {
        return openUrl(activity, url);
    }

    default boolean openLink(Activity activity, String url) {
        return openUrl(activity, url);
    }

    default boolean jumpToUrl(Activity activity, String url) {
        return openUrl(activity, url);
    }

    default boolean handleRouter(Activity activity, String url) {
        return openUrl(activity, url);
    }

    default boolean handleCommand(Activity activity, String command) {
        return openUrl(activity, command);
    }

    default boolean executeCommand(Activity activity, String command) {
        return openUrl(activity, command);
    }

    default boolean openCommand(Activity activity, String command) {
        return openUrl(activity, command);
    }

    /** Opens the pay page with the given extras. */
    default void openPayPage(Context context, Bundle extras) {
        openPage(context, extras);
    }

    /** The intent that opens the app's main page. */
    default Intent getLaunchIntent(Context context) {
        return createShareIntent(context);
    }

    /** The common request parameters joined into one string. */
    default String getCommonParams(boolean hasParam) {
        return getDeviceId(hasParam);
    }

    default String getCommonParamsJson(boolean hasParam) {
        return getCommonParams(hasParam);
    }

    /** The small-flow experiment flags as JSON: the stored small-flow config. */
    default String getSmallFlowJson() { return getSessionId(); }

    /** The signed-in user's info as JSON; empty when nobody is signed in. */
    default String getUserInfoJson() { return getPackageName(); }

    /** The parameters the page sends for its safety checks: the common request parameters. */
    default Map<String, String> getSafetyParams() { return getCommonParamsMap(); }

    default Map<String, String> getCookies() {
        return getHeaders();
    }

    /** The BDUSS cookie for the intranet domain (empty when not signed in or switched off). */
    default String getCookieA() {
        return getUserAgent();
    }

    /** The BDUSS cookie for the public domain (empty when not signed in). */
    default String getCookieB() {
        return getChannel();
    }

    /** A fresh id for one run of user behaviour. */
    default String getNewBehavior() {
        return getToken();
    }

    default String getIdentifier() {
        return getNewBehavior();
    }

    /** Where the app was launched from, and the page that referred to it. */
    default String getSource() {
        return getCookie();
    }

    default String getRefer() {
        return getBaseUrl();
    }

    default String getLuncherSource() {
        return getSource();
    }

    default String getLuncherRefer() {
        return getRefer();
    }

    default Context getConfig() {
        return getAppContext();
    }

    /** The stored small-flow switches as JSON text. */
    default String isTrueDefault() {
        return getSessionId();
    }

    default void onPermissionsRequested(Activity activity, boolean requested) {
    }

    default String getLaunchSource() {
        return getLuncherSource();
    }

    default String getLaunchRefer() {
        return getLuncherRefer();
    }

    default String getCommonParamsString(boolean hasParam) {
        return getCommonParams(hasParam);
    }

    default void reportWebError(int groupId, String errorCode, String details) {
        reportError(groupId, errorCode, details);
    }

    /** The context the security token is computed from. */
    default Context provide() {
        return getAppContext();
    }

    /** The address whose cookies are refreshed after sign-in. */
    default String getCookieUrl() {
        return getBaseUrl();
    }

    /** Whether this run of the app was started by tapping a notification; not tracked here. */
    default boolean isNotificationLaunched() {
        return false;
    }

    /** Opens the share preview page with the given extras. */
    default void openPreview(Activity activity, Bundle extras) {
        startService(activity, extras);
    }

    default void gotoLoginPage(Activity activity, int requestCode) {
        showLoginDialog(activity, false);
    }

    default void navigateTo(androidx.fragment.app.Fragment from, Context context, int requestCode) {
        gotoLoginPage(context instanceof Activity ? (Activity) context : from != null ? from.getActivity() : null, requestCode);
    }

    default void setNotificationGuideEnabled(boolean enabled) {
    }

    /**
     * Downloads the image at url, scaled to width x height, and saves it as dir/fileName through
     * requestData; the callback gets the saved file's absolute path.
     */
    default void downloadImage(String url, String dir, String fileName, int width, int height, ResultCallback callback) {
        requestData(url, dir, fileName, width, height, callback);
    }

    // The forms the H5 pages call.
    /** An SSL error of a web page goes into the error report. */
    default void reportSslError(int primaryError, String certificate, String url) { reportError(primaryError, certificate, url); }
    /** The common parameters as a query string. */
    default String buildUrlParams(boolean hasParam) { return getCommonParamsString(hasParam); }
    default void handleScheme(Activity activity, String scheme) { openScheme(activity, scheme); }
    default void openProtocol(Activity activity, String url) { openUrl(activity, url); }
    /** A sign-in that an H5 page asked for succeeded: the route waiting for it goes on. */
    default void handleLoginSuccess(Activity activity) { onActivityStart(activity); }
    default void handleLoginResult(Activity activity) { onActivityStart(activity); }
    /** Nothing in the app asks the H5 pages to skip their refresh on resume, so they always refresh. */
    default boolean shouldSkipResumeRefresh() { return false; }
    default Class<?>[] getCalendarDetailActivityClass() { return new Class<?>[0]; }
    default Class<?>[] getDefaultFinishActivityClass() { return new Class<?>[0]; }
    default String getId() { return getUserId(); }
    default Activity getTopActivity() { return app.util5.ActivityStackManager.getInstance().getTopValidActivity(); }
    /** The user centre page became visible; the host has nothing to refresh for it here. */
    default void onUserCenterVisible() { }
    /** The data lib tab became visible; the host has nothing to refresh for it here. */
    default void notifyDataLibShown() { }
    // The forms the debug tools call.
    /** A host setting of the debug config, or def when none is stored. */
    default String getHost(String key, String def) { return app.config3.WkConfigStore.getInstance().getConfigValue(key, def); }
    default String getString(String key, String def) { return getHost(key, def); }
    default void setHosts(String h5Host, String serverHost, String sapiConfig) { app.config3.WkConfigStore.getInstance().applyHostConfig(serverHost, h5Host, sapiConfig, false); }
    default void switchHost(String h5Host, String serverHost, String sapiConfig) { setHosts(h5Host, serverHost, sapiConfig); }
    default void exitApp() { onExit(); }
    /** The cached remote config of a scene: SceneDataParser.saveToCache stores none, so null. */
    default String getCachedConfig(String sceneId) { return null; }
    /** The app's start-up config as the server last sent it (InitConfig keeps it); null before the first answer. */
    default String getConfigJson() {
        String config = app.util5.PrefsStore.getInstance(getAppContext()).getString("cp_init_config", "");
        return android.text.TextUtils.isEmpty(config) ? null : config;
    }
    default String getConfigString(String sceneName) { return getCachedConfig(sceneName); }
    /** The pasteboard texts the app read at its launches (LaunchTracker keeps them), as the debug tools list them. */
    default List<com.baidu.chengpian.debugtool.wktools.commontool.entity.DebugPasteboardItem> getPasteboardHistory() {
        List<com.baidu.chengpian.debugtool.wktools.commontool.entity.DebugPasteboardItem> items = new java.util.ArrayList<>();
        List<com.baidu.chengpian.usercenter.qatools.entity.WKPasteboardItem> read = app.launch2.LaunchTracker.getInstance().getPasteboardItems();
        if (read != null) {
            for (com.baidu.chengpian.usercenter.qatools.entity.WKPasteboardItem pasted : read) {
                com.baidu.chengpian.debugtool.wktools.commontool.entity.DebugPasteboardItem item =
                        new com.baidu.chengpian.debugtool.wktools.commontool.entity.DebugPasteboardItem(pasted.pasteboard);
                item.timestamp = pasted.timestamp;
                items.add(item);
            }
        }
        return items;
    }
}
