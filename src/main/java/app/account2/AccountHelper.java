/*
 * Drives Passport login and logout for the app and clears the state tied to a signed-in user. Each
 * login entry point records the Activity it was given in a shared weak reference, then starts
 * Passport's native or scheme login. dismissDialog reads that reference when no Activity is
 * passed. logout resets push tags, VIP flags, caches and saved reader entries, uploads the current
 * Bduss and calls Passport logout4; a task posted one second later then clears the Bduss held by
 * both HTTP clients. logoutFully takes a shorter path that also adds a push tag and schedules a
 * dialog fetch.
 */
package app.account2;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.magihands.push.BdMode;

import app.account.ServiceRegistry;

import java.lang.ref.WeakReference;

import app.actions.PassAuthGuide;

import app.push.PushManager2;

import service.passport.utils.PassportManager;

import app.commondialog.CommonDialogManager;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

import stats2.ProtocolManager;

import app.httpclient.HttpClientManager;
import app.httpclient.HttpClientManager2;

public class AccountHelper {

    /**
     * Last Activity handed to a login method; the weak reference lets that Activity be collected
     * after it ends, so get() may return null.
     */
    public static WeakReference<Activity> activityRef;

    /**
     * 登出
     */
    public static void logout() {
        PushManager2.getInstance().removeTag();
        PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).commitBoolean("is_vip", false);
        ServiceRegistry.getInstance().getCacheManager().clearCache();
        WKConfig.getInstance().setCpVip(false);
        WKConfig.getInstance().expandedFlag = false;
        // Runs LogoutTask after 1000 ms, so both HTTP clients keep their Bduss until then while
        // the rest of this method carries on.
        TaskExecutor2.postDelayed(new LogoutTask(), 1000L);
        PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).commitString("document_reader_id", "");
        PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).commitString("document_reader_title", "");
        // 退出 清空vip信息
        LogUtils2.d("userinfo", "清空vip数据");
        PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).saveBoolean("is_vip_load_sucess", false);
        ServiceRegistry.getInstance().getCacheManager().reset();

        // The Bduss is read and uploaded with mode 2 before logout4 runs, so the value sent is the
        // one held at that moment; logoutFully sends mode 1 after its own logout4.
        BdMode.uploadBduss(ProtocolManager.getInstance().getHostProvider().getContext(), 2, PassportManager.getInstance().getBduss());

        PassportManager.getInstance().logout4();
    }

    public static class LogoutTask implements Runnable {

        @Override
        public void run() {
            HttpClientManager2.getInstance().setBduss(null);
            HttpClientManager.getInstance().updateBduss(null);
            notifyLogout(false);
        }
    }

    /**
     * 登入
     */
    public static void login(Activity activity) {
        if (activity == null) {
            return;
        }
        activityRef = new WeakReference<Activity>(activity);

        // Starts native login with the fixed request code 5; loginWithRequestCode lets the caller
        // choose the code.
        PassportManager.getInstance().startNaLogin(activity, 5);
    }

    public static void loginWithRequestCode(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        activityRef = new WeakReference<Activity>(activity);

        PassportManager.getInstance().startNaLogin(activity, requestCode);
    }

    public static void loginFromFragment(Fragment fragment, Context context, int requestCode) {
        if (context == null) {
            return;
        }
        // The Activity recorded and passed to Passport comes from the fragment, while context
        // serves only as the null guard.
        activityRef = new WeakReference<Activity>(fragment.getActivity());

        PassportManager.getInstance().startNaLogin(fragment.getActivity(), requestCode);
    }

    public static void dismissDialog(Activity activity) {
        // Returns only when neither a caller Activity nor a recorded one exists; a cleared weak
        // reference can still yield null below, which the next check catches.
        if (activity == null && activityRef == null) {
            return;
        }

        // 未传入 Activity 时使用上次登录时记录的 Activity
        if (activity == null) {
            activity = activityRef.get();
        }
        if (activity != null) {
            PassAuthGuide.getInstance().showPassAuthDialog(activity);
        }
    }

    public static void loginWithParams(Activity activity, String pkgName, String startFrom) {
        if (activity == null) {
            return;
        }
        activityRef = new WeakReference<Activity>(activity);

        PassportManager.getInstance().startSchemeLoginForQa(activity, pkgName, startFrom);
    }

    /**
     * Unlike logout, this clears no caches or preferences and posts no LogoutTask; it logs out of
     * Passport, adds the push tag and schedules a dialog fetch.
     */
    public static void logoutFully(boolean showToast) {
        PassportManager.getInstance().logout4();
        notifyLogout(true);
        PushManager2.getInstance().addTag();
        CommonDialogManager.getInstance().scheduleFetch();

        // 上传大数据用这个bduss
        BdMode.uploadBduss(ProtocolManager.getInstance().getHostProvider().getContext(), 1, PassportManager.getInstance().getBduss());
    }

    public static void notifyLogout(boolean showToast) {

    }

    public static void loginIfActive(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }

        // Skips an Activity that is finishing, so login is never started on one being torn down;
        // the null check then repeats in loginWithRequestCode.
        if (activity.isFinishing()) {
            return;
        }
        loginWithRequestCode(activity, requestCode);
    }
}
