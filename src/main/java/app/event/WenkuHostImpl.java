/*
 * Host-side HostProvider<WenkuBook> that answers the shared component's queries by forwarding to
 * app singletons such as LaunchTracker, NaapiRequestBase, WkConfigStore, PrefsStore, UrlRouter and
 * ServiceRegistry. Most methods are one-line forwards. A few do more: they build BDUSS cookie
 * strings from the login provider's token, act only for a type code of 0, or download an image
 * through Glide. For the download, ImageSaveListener receives the caller's callback and reports
 * the saved path or an error. The class holds no fields, so its answers come from constants or
 * from global state read at call time.
 */
package app.event;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.h5module.hades.view.activity.CommonHadesH5Activity;
import com.baidu.chengpian.h5module.view.activity.CpWebSharePreviewActivity;
import com.baidu.chengpian.importmodule.ai.pic.view.ImageCropActivity;
import com.baidu.chengpian.main.view.activity.MainFragmentActivity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Md5Utils;
import com.baidu.datalib.docedit.WKDocEditActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import app.account.ServiceRegistry;
import app.account2.AccountHelper;
import app.aiimport.ImportFilePaths;
import app.commondialog.UrlRouter;
import app.commondialog.UserStateManager;
import app.config3.WkConfigStore;
import app.h5.H5Navigator;
import app.h5.H5Prefetcher;
import app.launch2.LaunchTracker;
import app.net.check.NetCheckSwitches;
import app.request.naapi.MarketingSignParams;
import app.request.naapi.NaapiRequestBase;

import buildinfo.DebugPluginStats;
import buildinfo.DeviceInfoStats;

import app.util5.PrefsStore;

import stats2.HostProvider;
import stats2.ProtocolManager;
import stats2.ResultCallback;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

public class WenkuHostImpl implements HostProvider<WenkuBook> {

    @Override
    public String getBaseUrl() {
        return LaunchTracker.getInstance().getEffectiveRefer();
    }

    @Override
    public Class getLimitedActivityClass() {
        return WKDocEditActivity.class;
    }

    @Override
    public Map<String, String> getCommonParamsMap() {
        return NaapiRequestBase.getCommonParams();
    }

    @Override
    public String getCookie() {
        return LaunchTracker.getInstance().getSource();
    }

    @Override
    public Map<String, String> getHeaders() {
        return MarketingSignParams.getMarketingParams();
    }

    @Override
    public Map<String, String> getExtraParams() {
        return NaapiRequestBase.getCommonParams();
    }

    @Override
    public Map<String, String> buildParams(boolean recaptcha) {
        return NaapiRequestBase.buildCommonParams(recaptcha);
    }

    @Override
    public String getDeviceId(boolean recaptcha) {
        return NaapiRequestBase.joinParams(recaptcha);
    }

    @Override
    public String getUserAgent() {
        // Returns a BDUSS cookie string only when the TF AI switch in WKConfig is on; otherwise it
        // returns the empty string.
        String cookie = "";
        if (WKConfig.getInstance().isTfAiEnabled()) {
            // Any throwable from fetching the token or building the cookie is printed and leaves
            // the empty string as the result.
            try {
                cookie = new Cookie.Builder()
                        .name("BDUSS")
                        .value(ProtocolManager.getInstance().getLoginProvider().getBduss())
                        .domain("baidu-int.com")
                        .httpOnly()
                        .build().toString();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return cookie;
    }

    @Override
    public String buildUrl(String key, String value) {
        return WkConfigStore.getInstance().getConfigValue(key, value);
    }

    @Override
    public int getVersionCode() {
        // Sum of two build-info constants; for example, 100 and 5 give 105.
        return DeviceInfoStats.versionCodeNL + DebugPluginStats.versionCodeNL;
    }

    @Override
    public String getVersionName() {
        return UserStateManager.getInstance().getUserStateCode();
    }

    @Override
    public String getChannel() {
        // Builds the same BDUSS cookie as getUserAgent but for a different domain, without any
        // config switch. A failure again yields the empty string.
        String channel = "";
        try {
            channel = new Cookie.Builder()
                    .name("BDUSS")
                    .value(ProtocolManager.getInstance().getLoginProvider().getBduss())
                    .domain("baidu.com")
                    .httpOnly()
                    .build().toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return channel;
    }

    @Override
    public String encodeUrl(String key) {
        // Returns the stored preference for the key, or the empty string if none is stored.
        return PrefsStore.getInstance().getString(key, "");
    }

    @Override
    public void openPage(Context context, Bundle data) {
        H5Navigator.startPayDialogDocEdit(context, data);
    }

    @Override
    public void openFile(Context context, int fileType, String path) {
        // Only type 0 is handled; any other type is ignored without feedback.
        if (fileType == 0) {
            ServiceRegistry.getInstance().getActionHandler().openFile(context, path);
        }
    }

    @Override
    public Class getProtectedActivityClass() {
        return CommonHadesH5Activity.class;
    }

    @Override
    public void reportError(int statType, String category, String name) {
        NetCheckSwitches.getInstance().isWebSslNetCheckEnabled();
    }

    @Override
    public void logStat(int eventType, String name, String params) {
        NetCheckSwitches.getInstance().isWebNetCheckEnabled();
    }

    @Override
    public boolean isVip() {
        return false;
    }

    @Override
    public String getUserId() {
        return "";
    }

    @Override
    public String getPackageName() {
        // Returns the cached user-info preference only while logged in. When logged out, it
        // deletes that entry and returns the empty string, so no cached value survives into a
        // later session.
        String userInfo = "";
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            userInfo = PrefsStore.getInstance().getString("na_user_info_config", "");
        } else {
            PrefsStore.getInstance().removeWenku("na_user_info_config");
        }
        return userInfo;
    }

    @Override
    public String getToken() {
        String imei = DeviceUtils2.getImei(ProtocolManager.getInstance()
                .getHostProvider()
                .getContext());
        // Hashes the IMEI joined with the current milliseconds, so each call gives a different
        // value; for example, IMEI "123" at 1000 ms hashes "1231000".
        return Md5Utils.md5Upper(imei + System.currentTimeMillis());
    }

    @Override
    public boolean isNetworkAvailable() {
        // True only when the application's state flag equals 1.
        return WKApplication.sAppState == 1;
    }

    @Override
    public void logClick(String key, String param, String result) {
        WkConfigStore.getInstance().putConfigValue(key, param, result);
    }

    @Override
    public Context getContext() {
        return WKApplication.instance();
    }

    @Override
    public void logout() {
        WKApplication.getInstance().exit();
    }

    @Override
    public Intent createShareIntent(Context context) {
        return new Intent(context, MainFragmentActivity.class);

    }

    @Override
    public void startService(Context context, Bundle bundle) {
        // A null context or bundle makes this a no-op.
        if (context != null && bundle != null) {
            CpWebSharePreviewActivity.start(context, bundle);
        }
    }


    @Override
    public void showMessage(Context context, int postType, String post) {
        if (postType == 0) {
            File cropDir = new File(ImportFilePaths.aiDir);
            // Parsed as (!exists && mkdirs) || exists, so the crop screen opens only if the
            // directory already exists or is created here.
            if (!cropDir.exists() && cropDir.mkdirs() || cropDir.exists()) {
                ImageCropActivity.startImageCropActivity(context, post);
            }
        }
    }

    @Override
    public long getDuration(Activity activity, String url) {
        // Passes through whatever value the router's openRoute returns.
        return UrlRouter.getInstance().openRoute(activity, url);
    }

    @Override
    public boolean checkPermission(Activity activity, String url) {
        return UrlRouter.getInstance().routeUrlIfReady(activity, url);
    }

    @Override
    public void onActivityStart(Activity activity) {
        UrlRouter.getInstance().resumePendingRoute(activity);
    }

    @Override
    public void onExit() {
    }

    @Override
    public boolean isTestEnv() {
        return ServiceRegistry.getInstance().getSessionManager().isSessionActive();
    }

    /**
     * 登录
     */
    @Override
    public void showLoginDialog(Activity activity, boolean tab) {
        // A null activity makes this a no-op instead of calling the session manager.
        if (activity != null) {
            ServiceRegistry.getInstance().getSessionManager().showLoginDialog(activity, tab);
        }
    }

    @Override
    public void setDebugMode(boolean flag) {
        H5Prefetcher.getInstance();
        // debugMode is a static field, so the flag applies to every user of H5Prefetcher in the
        // process.
        H5Prefetcher.debugMode = flag;
    }

    @Override
    public Class[] getActivityClasses() {
        // A new single-element array is built on each call, so callers may modify it without
        // affecting later calls.
        return new Class[]{
                CommonHadesH5Activity.class
        };
    }

    @Override
    public void reset() {
        AccountHelper.logoutFully(false);
    }

    @Override
    public void requestData(String url, String dir, String fileName, int width, int height, ResultCallback callback) {
        // A width or height of zero or less maps to Target.SIZE_ORIGINAL, which loads that side at
        // the source size. For example, width 0 and height 300 load the original width at height
        // 300.
        if (width <= 0) {
            width = Target.SIZE_ORIGINAL;
        }
        if (height <= 0) {
            height = Target.SIZE_ORIGINAL;
        }
        // The future from submit is not kept, so the result reaches the caller only through
        // ImageSaveListener's callbacks.
        Glide.with(ProtocolManager.getInstance().getHostProvider().getContext())
                .asBitmap()
                .listener(new ImageSaveListener(WenkuHostImpl.this, callback, dir, fileName))
                .load(url)
                .submit(width, height);
    }

    @Override
    public List<?> getFileList() {
        // Returns the launch tracker's pasteboard items as the file list.
        return LaunchTracker.getInstance().getPasteboardItems();
    }

    @Override
    public Class[] getPluginClasses() {
        // Returns null rather than an empty array, so callers must check for null.
        return null;
    }

    @Override
    public String getSessionId() {
        // Read from a fixed preference key; the empty string means no value is stored.
        return PrefsStore.getInstance().getString("na_small_flow_config", "");
    }
}
