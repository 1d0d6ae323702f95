/*
 * Turns a server response into one popup, or one other action, and shows it. loadDialogData
 * requests data through NewUserCouponModel. Its callback either routes a URL (mType 1) or parses
 * the window payload (mType 2) into a DataEntity. showGlobalPop then dispatches on the entity's
 * type string to a local, picture, voucher or privacy dialog, or to upgrade and gift handling.
 * Dialog creation is posted to the UI thread through TaskExecutor2 and dropped when the Activity
 * is null or finishing. The local, picture and voucher dialogs send event 103 through
 * EventDispatcher when dismissed, and the privacy and start dialogs are kept in fields so each
 * one's listener can show the other.
 */
package app.commondialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.commondialog.model.CommonRequestEntity;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.splash.view.dialog.TipPrivacyUpdateDialog;
import com.baidu.chengpian.splash.view.dialog.TipStartDialog;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.CommonDialogEntity;
import com.baidu.chengpian.uniformcomponent.ui.dialog.OnActionClickListener;
import com.baidu.chengpian.uniformcomponent.ui.widget.LocalPopUpDialog;
import com.baidu.chengpian.uniformcomponent.ui.widget.PicPopUpDialog;
import com.baidu.chengpian.uniformcomponent.ui.widget.VerificationDialog;
import com.baidu.chengpian.uniformcomponent.ui.widget.VoucherExpireDialog;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.clipboard.ClipboardHelper;
import app.actions.UpdateManager;
import stats2.ProtocolManager;
import app.dialog.CouponSendModel;
import app.dialog.NewUserCouponModel;
import app.dialog.PcTaskCouponModel;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

import java.util.HashMap;

import service.appupgrade.lc.manager.LcPlatform;

public class CommonDialogManager {

    private final HashMap<String, CommonDialogEntity.DataEntity> entityCache = null;

    private final String prefName = "common_dialog_setting";

    /**
     * Set only by showGlobalPop, for a "usergift" entity with a non-empty query that has just been
     * marked isShowNewGift. Nothing in this class clears it, so it keeps the last such entity.
     */
    public CommonDialogEntity.DataEntity pendingEntity;

    /**
     * The JVM initialises InstanceHolder on the first getInstance call, so the single instance is
     * created lazily and exactly once without explicit locking.
     */
    private static class InstanceHolder {
        private static final CommonDialogManager instance = new CommonDialogManager();

        static CommonDialogManager get() {
            return instance;
        }
    }

    public static CommonDialogManager getInstance() {
        return InstanceHolder.get();
    }

    private CommonDialogManager() { }

    /**
     * The callback keeps the Activity given here and later shows popups against it, even if it has
     * closed meanwhile; each show runnable checks isFinishing first.
     */
    public void loadDialogData(Activity activity, String pvid) {
        NewUserCouponModel newUserCoupon = new NewUserCouponModel();
        newUserCoupon.load(pvid, new DataLoadCallback(this, activity));
    }

    /**
     * A null response, null mData or any mType other than 1 or 2 does nothing, and onFailed drops
     * errors silently.
     */
    private static class DataLoadCallback implements IBasicDataLoadListener<CommonRequestEntity, String> {
        private final CommonDialogManager manager;
        private final Activity activity;

        public DataLoadCallback(CommonDialogManager manager, Activity activity) {
            this.manager = manager;
            this.activity = activity;
        }

        @Override
        public void onSuccess(CommonRequestEntity commonRequestEntity) {
            if (commonRequestEntity != null && commonRequestEntity.mData != null) {
                switch (commonRequestEntity.mData.mType) {
                    case 1:
                        // For mType 1 no dialog is built; the router message goes to UrlRouter
                        // with the Activity.
                        UrlRouter.getInstance().routeUrlIfReady(
                                activity,
                                commonRequestEntity.mData.mRouterMsg);
                        break;
                    case 2:
                        // For mType 2 the window payload is an untyped object, which parseAndShow
                        // turns into a DataEntity.
                        manager.parseAndShow(
                                activity,
                                commonRequestEntity.mData.mWidow);
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void onFailed(int i, String s) {}
    }

    /**
     * FetchRunnable runs after 5000 ms on TaskExecutor2.
     */
    public void scheduleFetch() {
        TaskExecutor2.runDelayed(new FetchRunnable(this), 5000L);
    }

    private static class FetchRunnable implements Runnable {
        private final CommonDialogManager manager;

        public FetchRunnable(CommonDialogManager manager) {
            this.manager = manager;
        }

        @Override
        public void run() {
            // With a null callback, nothing here receives the coupon response.
            new PcTaskCouponModel().requestPcTaskCoupon(null);
        }
    }

    /**
     * Dialogs must be created and shown on the UI thread, and this may be reached from the network
     * callback, so creation is posted rather than done here.
     */
    private void postLocalPopUp(Activity activity, CommonDialogEntity.DataEntity dataEntity) {
        TaskExecutor2.runOnUiThread(new LocalPopUpRunnable(this, activity, dataEntity));
    }

    private static class LocalPopUpRunnable implements Runnable {
        private final CommonDialogManager manager;
        private final Activity activity;
        private final CommonDialogEntity.DataEntity entity;

        public LocalPopUpRunnable(
                CommonDialogManager manager,
                Activity activity,
                CommonDialogEntity.DataEntity entity) {
            this.manager = manager;
            this.activity = activity;
            this.entity = entity;
        }

        @Override
        public void run() {
            // A finishing or null Activity has no usable window, so the popup is dropped instead
            // of being shown.
            if (activity == null || activity.isFinishing()) return;
            LocalPopUpDialog dialog = new LocalPopUpDialog(activity, entity);
            // However the dialog closes, the shared dismiss event is sent.
            dialog.setOnDismissListener(new LocalPopUpDismissListener(this));
            try {
                // Any throw from show, for example a window removed between the check above and
                // this call, is swallowed and the popup is lost quietly.
                dialog.show();
            } catch (Throwable ignored) {}
        }

        private static class LocalPopUpDismissListener
                implements DialogInterface.OnDismissListener {
            private final LocalPopUpRunnable runnable;

            public LocalPopUpDismissListener(LocalPopUpRunnable runnable) {
                this.runnable = runnable;
            }

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                CommonDialogManager.notifyDismissed(runnable.manager);
            }
        }
    }

    /**
     * Static bridge that lets the nested dismiss listeners reach the private sendDismissEvent.
     */
    private static void notifyDismissed(CommonDialogManager manager) {
        manager.sendDismissEvent();
    }

    /**
     * data.toString() must give JSON text for DataEntity. A null data raises NullPointerException,
     * which, like a parse error, is caught and only printed, so nothing is shown.
     */
    private void parseAndShow(Activity activity, Object data) {
        try {
            CommonDialogEntity.DataEntity dataEntity = JSON.parseObject(
                    data.toString(),
                    CommonDialogEntity.DataEntity.class);
            showGlobalPop(activity, dataEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the type it handled, "usergift_small" when the gift mark is already set, or "" for a
     * null entity or an unknown type. Matching is exact and case-sensitive, and parseAndShow
     * ignores the result.
     */
    private String showGlobalPop(Activity activity, CommonDialogEntity.DataEntity entity) {
        // Called before the null check, so it runs for every call, null entity included.
        ClipboardHelper.reportNaStart();
        if (entity == null) {
            return "";
        }
        LogUtils2.d("CommonDialogManager", "showGlobalPop:type:" + entity.type);
        if ("privacy".equals(entity.type)) {
            // When searchEnabled is set, the privacy dialog is skipped, but "privacy" is still
            // returned.
            if (!WKConfig.getInstance().searchEnabled) {
                showPrivacyUpdate(activity);
            }
            return "privacy";
        }
        if ("alert".equals(entity.type)) {
            postLocalPopUp(activity, entity);
            return "alert";
        }
        // "hardupgrade" passes the whole entity to UpdateManager, while "upgrade" below only asks
        // LcPlatform to check.
        if ("hardupgrade".equals(entity.type)) {
            UpdateManager.getInstance().handleUpdateEntity(entity);
            return "hardupgrade";
        }
        if ("normal_voucher_new".equals(entity.type)) {
            postVoucherExpire(activity, entity);
            return "normal_voucher_new";
        }
        if ("newusercoupon".equals(entity.type)) {
            postPicPopUp(activity, entity);
            // The popup is only posted, so these new-user steps run on the current thread, most
            // likely before the dialog appears. If UserStateManager reports a new user, the login
            // provider is told and a coupon is requested with a null callback and argument 1.
            if (UserStateManager.getInstance().isNewUser()) {
                LogUtils2.d("CommonDialogManager", "showGlobalPop:是新用户");
                ProtocolManager.getInstance().getLoginProvider().onNewUser();
                new CouponSendModel().requestCoupon(null, 1);
            }
            return "newusercoupon";
        }
        if ("normal".equals(entity.type)) {
            postPicPopUp(activity, entity);
            return "normal";
        }
        if ("upgrade".equals(entity.type)) {
            LcPlatform.getInstance().checkUpdate();
            return "upgrade";
        }
        if ("usergift".equals(entity.type)) {
            // The gift counts as not yet shown while welfare_gift_dialog_mark is below 1; the
            // default 0 gives true. This method reads the mark but never writes it.
            boolean isShow = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getInt("welfare_gift_dialog_mark", 0) < 1;
            if (isShow) {
                // A null or empty query leaves pendingEntity and isShowNewGift untouched.
                if (!TextUtils.isEmpty(entity.query)) {
                    entity.isShowNewGift = true;
                    pendingEntity = entity;
                }
                String channelKeyStr = entity.channelKey;
                String userInfoId = PrefsStore.getInstance(WKApplication.instance()).getString("userinfo_id", "");
                // userinfo_id_used is set to 1 only when the channel key and the stored user id
                // are both non-empty and equal. For example, channelKey "42" with a stored id "42"
                // sets it, while a stored id "" does not.
                if (!TextUtils.isEmpty(channelKeyStr) && !TextUtils.isEmpty(userInfoId)) {
                    boolean isSameUserId = channelKeyStr.equals(userInfoId);
                    if (isSameUserId) {
                        PrefsStore.getInstance(WKApplication.instance()).commitInt("userinfo_id_used", 1);
                    }
                }
            } else {
                PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getInt("welfare_gift_dialog_mark", 0);
                return "usergift_small";
            }
            return "usergift";
        }
        // Same user-id check as "usergift", but with no gift mark and no pending entity.
        if ("flowgift".equals(entity.type)) {
            String channelKeyStr = entity.channelKey;
            String userInfoId = PrefsStore.getInstance(WKApplication.instance()).getString("userinfo_id", "");
            if (!TextUtils.isEmpty(channelKeyStr) && !TextUtils.isEmpty(userInfoId)) {
                boolean isSameUserId = channelKeyStr.equals(userInfoId);
                if (isSameUserId) {
                    PrefsStore.getInstance(WKApplication.instance()).commitInt("userinfo_id_used", 1);
                }
            }
            return "flowgift";
        }
        return "";
    }

    /**
     * Every notifying popup sends the same event 103 with an empty string payload, so a receiver
     * cannot tell which dialog closed.
     */
    private void sendDismissEvent() {
        String installId = "";
        Event event = new Event(103, installId);
        EventDispatcher.getInstance().sendEvent(event);
    }

    private void postPicPopUp(Activity activity, CommonDialogEntity.DataEntity dataEntity) {
        TaskExecutor2.runOnUiThread(new PicPopUpRunnable(this, activity, dataEntity));
    }

    private static class PicPopUpRunnable implements Runnable {
        private final CommonDialogManager manager;
        private final Activity activity;
        private final CommonDialogEntity.DataEntity entity;

        public PicPopUpRunnable(
                CommonDialogManager manager,
                Activity activity,
                CommonDialogEntity.DataEntity entity) {
            this.manager = manager;
            this.activity = activity;
            this.entity = entity;
        }

        @Override
        public void run() {
            if (activity == null || activity.isFinishing()) return;
            PicPopUpDialog dialog = new PicPopUpDialog(activity, R.style.TransparentDialog, entity);
            dialog.setOnDismissListener(new PicPopUpDismissListener(this));
            try {
                dialog.show();
            } catch (Throwable ignored) {}
        }

        private static class PicPopUpDismissListener
                implements DialogInterface.OnDismissListener {
            private final PicPopUpRunnable runnable;

            public PicPopUpDismissListener(PicPopUpRunnable runnable) {
                this.runnable = runnable;
            }

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                CommonDialogManager.notifyDismissed(runnable.manager);
            }
        }
    }

    private TipStartDialog startDialog;

    private TipPrivacyUpdateDialog privacyDialog;

    /**
     * Writes agree_update_privacy_is_show as true before showing; onCancel sets it back to false.
     * Both dialogs come from their getDialog factories and are stored, but only the privacy dialog
     * is shown now, and the start dialog appears later from onConfirm.
     */
    public void showPrivacyUpdate(Activity activity) {
        PrefsStore.getInstance(WKApplication.instance()).commitBoolean("agree_update_privacy_is_show", true);
        startDialog = TipStartDialog.getDialog(activity);
        privacyDialog = TipPrivacyUpdateDialog.getDialog(activity);
        startDialog.setOnGetClickListener(new StartDialogClickListener(this));
        privacyDialog.setOnActionClickListener(
                new PrivacyActionListener(this, activity));
        privacyDialog.show();
    }

    private static class StartDialogClickListener
            implements TipStartDialog.OnGetClickListener {
        private final CommonDialogManager manager;

        public StartDialogClickListener(CommonDialogManager manager) {
            this.manager = manager;
        }

        @Override
        public void onGetClick() {
            // A click on the start dialog reopens the privacy dialog after setDisagreeText has
            // changed its disagree text, unless that dialog is null or already showing.
            if (getPrivacyDialog(manager) != null && !getPrivacyDialog(manager).isShowing()) {
                getPrivacyDialog(manager).setDisagreeText();
                getPrivacyDialog(manager).show();
            }
        }
    }

    private static class PrivacyActionListener implements OnActionClickListener {
        private final CommonDialogManager manager;
        private final Activity activity;

        public PrivacyActionListener(CommonDialogManager manager, Activity activity) {
            this.manager = manager;
            this.activity = activity;
        }

        @Override
        public void onConfirm() {
            if (getStartDialog(manager) != null && !getStartDialog(manager).isShowing()) {
                // The branch depends on the privacy dialog's current disagree text. When it equals
                // this literal the Activity is finished; otherwise the start dialog is shown.
                // Nothing happens if the start dialog is null or already showing.
                if ("退出".equals(getPrivacyDialog(manager).getDisagreeText())) {
                    activity.finish();
                } else {
                    getStartDialog(manager).show();
                }
            }
        }

        @Override
        public void onCancel() {
            PrefsStore.getInstance(WKApplication.instance()).commitBoolean("agree_update_privacy_is_show", false);
        }
    }

    /**
     * These accessors read the fields at call time, so the nested static listeners always see the
     * dialogs from the latest showPrivacyUpdate.
     */
    private static TipPrivacyUpdateDialog getPrivacyDialog(CommonDialogManager manager) {
        return manager.privacyDialog;
    }

    private static TipStartDialog getStartDialog(CommonDialogManager manager) {
        return manager.startDialog;
    }

    public void showVerification(
            Context context,
            String info1,
            String info2,
            String info3,
            String info4,
            VerificationDialog.VerificationProvider verificationProvider) {
        // Off the main looper, the whole call is reposted to the UI thread with all its arguments
        // and returns at once. On the main thread, the dialog is built directly.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            TaskExecutor2.runOnUiThread(
                    new VerificationRunnable(this, context, verificationProvider, info1, info2, info3, info4));
            return;
        }
        if (context == null) return;
        VerificationDialog dialog = new VerificationDialog(
                context,
                R.style.TransparentDialog,
                verificationProvider);
        try {
            // setVerificationInfo runs after show, so the dialog's views exist when they are
            // filled. A throw from either call is printed, not rethrown.
            dialog.show();
            dialog.setVerificationInfo(info1, info2, info3, info4);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Replays showVerification on the main thread, repeating its null check and its show-then-fill
     * order.
     */
    private static class VerificationRunnable implements Runnable {
        private final CommonDialogManager manager;
        private final Context appContext;
        private final VerificationDialog.VerificationProvider provider;
        private final String info1;
        private final String info2;
        private final String info3;
        private final String info4;

        public VerificationRunnable(
                CommonDialogManager manager,
                Context appContext,
                VerificationDialog.VerificationProvider provider,
                String info1, String info2, String info3, String info4) {
            this.manager = manager;
            this.appContext = appContext;
            this.provider = provider;
            this.info1 = info1;
            this.info2 = info2;
            this.info3 = info3;
            this.info4 = info4;
        }

        @Override
        public void run() {
            if (appContext == null) return;
            VerificationDialog dialog = new VerificationDialog(appContext, R.style.TransparentDialog, provider);
            try {
                dialog.show();
                dialog.setVerificationInfo(info1, info2, info3, info4);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same UI-thread posting as the other popups; the voucher dialog also sends the dismiss event.
     */
    private void postVoucherExpire(Activity activity, CommonDialogEntity.DataEntity entityData) {
        TaskExecutor2.runOnUiThread(new VoucherExpireRunnable(this, activity, entityData));
    }

    private static class VoucherExpireRunnable implements Runnable {
        private final CommonDialogManager manager;
        private final Activity activity;
        private final CommonDialogEntity.DataEntity entity;

        public VoucherExpireRunnable(
                CommonDialogManager manager,
                Activity activity,
                CommonDialogEntity.DataEntity entity) {
            this.manager = manager;
            this.activity = activity;
            this.entity = entity;
        }

        @Override
        public void run() {
            if (activity == null || activity.isFinishing()) return;
            Dialog dialog = new VoucherExpireDialog(activity, entity);
            dialog.setOnDismissListener(
                    new VoucherExpireDismissListener(this));
            // Unlike the local and picture popups, this one is not cancelled by a touch outside
            // it.
            dialog.setCanceledOnTouchOutside(false);
            try {
                dialog.show();
            } catch (Throwable ignored) {}
        }

        private static class VoucherExpireDismissListener
                implements DialogInterface.OnDismissListener {
            private final VoucherExpireRunnable runnable;

            public VoucherExpireDismissListener(VoucherExpireRunnable runnable) {
                this.runnable = runnable;
            }

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                CommonDialogManager.notifyDismissed(runnable.manager);
            }
        }
    }
}
