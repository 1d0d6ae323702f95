/*
 * Drives the settings screen through a CacheSettingsView. It reads login state and display name
 * via AccountBridge, and clears or measures the cache with background tasks that later call back
 * into the view. Login, logout and account-management actions are forwarded to registry and host
 * services. The view can be swapped or nulled by setView, so every path that touches it checks for
 * null first.
 */
package app.usercenter.settings;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.utils.ExceptionLogger;
import com.baidu.chengpian.usercenter.R;

import app.account.ServiceRegistry;

import app.cache.ConfigManager;

import app.cache.ui.CacheSettingsView;

import app.usercenter.session.AccountBridge;

import app.util5.PrefsStore;

import app.util5.TaskExecutor2;

import stats2.ProtocolManager;

/**
 * 设置页面 Presenter
 * 持有界面回调和账户引用，处理登录状态、缓存和账号相关操作
 */
public class SettingsPresenter {

    @SuppressWarnings("WeakerAccess")
    public CacheSettingsView view;
    @SuppressWarnings("WeakerAccess")
    public AccountBridge account;

    public SettingsPresenter(CacheSettingsView view) {
        this.view = view;
        this.account = new AccountBridge();
    }

    /**
     * 刷新登录状态显示
     */
    public void refreshLoginState() {
        if (account.isLogin()) {
            String name = account.getName();
            // An account with a null or empty display name is shown with the default_user_name
            // resource instead.
            if (TextUtils.isEmpty(name)) {
                name = account.getString(R.string.default_user_name);
            }
            if (view != null) {
                view.isLogin(true, name);
            }
        } else {
            if (view != null) {
                // The logged-out state is reported with an empty name.
                view.isLogin(false, "");
            }
        }
    }

    /**
     * 清理缓存，完成后通知界面
     */
    public void clearCache() {
        // The settings manager's cache and storage are cleared in both branches, before
        // ConfigManager's size is checked.
        ServiceRegistry.getInstance().getSettingsManager().clearCache();
        ServiceRegistry.getInstance().getSettingsManager().clearStorage();
        // When ConfigManager reports a size of zero or less, no task is queued, and the view is
        // told at once that clearing finished.
        if (ConfigManager.getInstance().getCacheSize() > 0) {
            TaskExecutor2.runAsync(new ClearCacheTask(this));
        } else {
            if (view != null) {
                view.clearCacheFinish();
            }
        }
    }

    /**
     * 清理pass认证
     */
    public void clearPassAuth() {
        Context context = ServiceRegistry.getInstance().getAppHost().getAppContext();
        // 清除passAuth appPref
        PrefsStore prefsStore = PrefsStore.getInstance(context);
        // Writes "-1" under "user_pass_auth" instead of removing the key.
        prefsStore.commitString("user_pass_auth", "-1");
    }

    /**
     * 退出登录
     */
    public void logout() {
        ServiceRegistry.getInstance().getShelfManager().logout();
    }

    /**
     * 跳转登录页
     *
     * @param from 起始 Activity
     * @param requestCode 请求码
     */
    public void gotoLogin(Activity from, int requestCode) {
        // Any Throwable from the host provider is caught and only its message reported; the caller
        // is not told that navigation failed.
        try {
            ProtocolManager.getInstance().getHostProvider().gotoLoginPage(from, requestCode);
        } catch (Throwable e) {
            ExceptionLogger.getInstance().reportException("gotoLoginPage:", e.getMessage());
        }
    }

    /**
     * 异步计算缓存大小，完成后更新界面显示
     */
    public void calculateCacheSize() {
        // Returns at once; the view shows the new size later, after CalculateCacheTask posts
        // CacheSizeUpdateTask to the UI thread.
        TaskExecutor2.runAsync(new CalculateCacheTask(this));
    }

    /**
     * 是否已登录
     *
     * @return 是否已登录
     */
    public boolean isLoggedIn() {
        return account.isLogin();
    }

    /**
     * 打开账号管理页
     *
     * @param from 起始 Activity
     */
    public void openAccountManage(Activity from) {
        ServiceRegistry.getInstance().getLoginProvider().showAccountManage();
    }

    /**
     * 取消第三方账号绑定状态
     */
    public void unbindThirdPartyAccounts() {
        // Both bind flags are set to false through AccountBridge.putBoolean, which commits them to
        // PrefsStore.
        account.putBoolean("renren_bind", false);
        account.putBoolean("sina_bind", false);
    }

    /**
     * 设置ui控件接口句柄
     *
     * @param view 界面回调
     */
    public void setView(CacheSettingsView view) {
        // Passing null detaches the screen; tasks still pending then skip their view updates.
        this.view = view;
    }

}
