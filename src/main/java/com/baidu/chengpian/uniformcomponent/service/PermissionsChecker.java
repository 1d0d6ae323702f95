/*
 * Central helper for runtime permissions, app-ops and notification prompts, shared through the
 * single instance kept in InstanceHolder. Checks read the host provider's application context, and
 * each method decides for itself whether a thrown error counts as lacking or not lacking. Request
 * methods either show a one-time rationale dialog keyed by its title in PrefsStore or call
 * ActivityCompat.requestPermissions directly. The listener classes route dialog buttons back into
 * these methods and openPermissionSetting. The public notificationGuideShown field is shared state
 * that blocks a second notification guide until a listener clears it.
 */
package com.baidu.chengpian.uniformcomponent.service;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.baidu.chengpian.base.view.widget.CommonMessageDialog;
import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.uniformcomponent.R;

import component.toolkit.utils.App;
import component.toolkit.utils.toast.WenkuToast;

import stats2.ProtocolManager;

import permission.AppOpsPermission;

import app.util5.PermissionChecker;
import app.push.NotificationUtils;
import app.util5.PrefsStore;

import device.ManufacturerFilter;

import app.base.AiCheckBase;

/**
 * 权限管理器
 */
public class PermissionsChecker {
    /**
     * 弹窗选择监听
     */
    public interface OnPermissionTipBtnClickListener {
        /**
         * 按钮点击
         */
        void onTipButtonClick();
    }

    public PermissionsChecker() {

    }

    /**
     * Holder whose static field is created when the holder class is first initialized; getInstance
     * reads it through get().
     */
    public static class InstanceHolder {
        /** 单例对象 */
        public static PermissionsChecker instance = new PermissionsChecker();

        /**
         * get
         * 获取对象
         */
        public static PermissionsChecker get() {
            return instance;
        }
    }

    /**
     * Static setter used by the dialog listeners; passing false lets showNotificationGuide show
     * the guide again. A null checker throws NullPointerException.
     */
    public static void setNotificationGuideShown(PermissionsChecker checker, boolean show) {
        checker.notificationGuideShown = show;
    }

    /**
     * 获取对象
     */
    public static PermissionsChecker getInstance() {
        return InstanceHolder.get();
    }

    /**
     * 判断权限集合
     * @param context
     * @param permission 需要判断的权限
     */
    public static boolean lacksPermission(Context context, String permission) {
        // Returns true only on devices matched by ManufacturerFilter.isTargetDevice(true) that
        // lack the permission. On other devices, or if either check throws, it reports false,
        // meaning not lacking.
        boolean result = false;
        try {
            if (ManufacturerFilter.isTargetDevice(true)) {
                result = !PermissionChecker.hasPermission(context, permission);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 确认所有的权限是否都已授权
     * @param grantResults 授权结果
     * @return true - 所有权限已授权
     */
    public boolean allGranted(@NonNull final int[] grantResults) {
        // An empty array yields true, since only an explicit PERMISSION_DENIED entry fails the
        // check.
        for (final int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 通知权限检查
     * @param context
     * @return
     */
    public boolean isNotificationEnabled(Context context) {
        // Reads the app-level notification switch through NotificationManagerCompat.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 权限检查
     * @param permission 需要检查的权限
     * @return true - 缺少权限
     */
    public boolean lacksRuntimePermission(String permission) {
        // Starts as true, so a failure while reading the context or checking the permission counts
        // as lacking.
        boolean result = true;
        try {
            result = PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(ProtocolManager.getInstance().getHostProvider().getAppContext(), permission);
        } catch (Throwable e) {

        }

        return result;
    }

    /**
     * 权限检查
     * @param permission 需要检查的权限
     * @param appOpsPermission 需要检查的AppOpsPermission
     * @return true - 缺少权限
     */
    public boolean lacksPermissionOrAppOp(String permission, String appOpsPermission) {
        boolean isMatchRuntimePermission;
        try {
            // Step one: a denied runtime permission means lacking, whatever the app-op says.
            isMatchRuntimePermission = (PackageManager.PERMISSION_DENIED != ContextCompat.checkSelfPermission(ProtocolManager.getInstance().getHostProvider().getAppContext(), permission));
            if (!isMatchRuntimePermission) {
                return true;
            }
            // With no app-op name, the runtime grant alone decides and the permission counts as
            // present.
            if (TextUtils.isEmpty(appOpsPermission)) {
                return false;
            }
        } catch (Throwable e) {
            // Any error during the runtime step counts as lacking.
            return true;
        }
        // Unlike the runtime step, an error while querying AppOpsManager leaves this true, so the
        // permission is then reported as present.
        boolean isMatchAppOpsPermission = true;
        AppOpsManager appOpsManager = null;
        try {
            appOpsManager = (AppOpsManager)ProtocolManager.getInstance().getHostProvider().getAppContext().getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOpsManager.checkOp(appOpsPermission, Process.myUid(), ProtocolManager.getInstance().getHostProvider().getAppContext().getPackageName());
            // Only MODE_ALLOWED counts; for example, MODE_IGNORED or MODE_DEFAULT makes the method
            // return true.
            isMatchAppOpsPermission =  (mode == AppOpsManager.MODE_ALLOWED);
        } catch (Throwable e) {

        }
        return !isMatchAppOpsPermission;
    }

    /**
     * 多权限检查
     * @param permissions 需要检查的权限列表
     * @return true - 缺少其中任一权限
     */
    public boolean lacksAnyPermission(String... permissions) {
        // Stops at the first lacking permission; an empty argument list returns false.
        for (String permission : permissions) {
            if (lacksRuntimePermission(permission)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 多权限检查
     * @param permissions 需要检查的权限列表
     * @return true - 缺少其中任一权限。和@{@link #lacksAnyPermission(String...)}区别就是，运行时权限已授权时，
     *         还会校验权限对应的AppOpsPermission，任一校验失败则说明缺少权限
     */
    public boolean lacksAnyPermissionOrAppOp(AppOpsPermission... permissions) {
        // Stops at the first entry whose runtime permission or app-op fails; no entries means
        // nothing is lacking.
        for (AppOpsPermission permission : permissions) {
            if (lacksPermissionOrAppOp(permission.runtimePermission, permission.appOpsPermission)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 通用弹出权限tip
     * @param activity      权限拒绝后知道tip
     * @param permissionTip 权限提示，如果为空则直接拉起系统设置
     */
    public void showPermissionTip(Activity activity, String permissionTip) {
        // A non-empty tip shows a one-button dialog whose positive press opens settings, but
        // nothing is shown if the activity is null or finishing. An empty tip shows a toast and
        // opens settings directly when an activity exists.
        if (!TextUtils.isEmpty(permissionTip)) {
            if (activity != null && !activity.isFinishing()) {
                MessageDialog messageDialog = new MessageDialog(activity);
                PermissionsChecker$PermissionDialogListener listener = new PermissionsChecker$PermissionDialogListener(this, activity);
                messageDialog.setListener(listener);

                //设置文案
                messageDialog.setMessageText(permissionTip);

                //隐藏取消按钮
                messageDialog.hideNegativeBtn();

                messageDialog.show();
            }
        } else {
            //直接吐司提示
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.permission_lack);
            //拉起系统设置页面
            if (activity != null) {
                PermissionsChecker.this.openPermissionSetting();
            }
        }
    }

    /**
     * 请求权限
     * @param activity 回调所在activity
     * @param permissionTitle  权限弹窗内容【0】-标题   【1】-正文
     * @param requestCode 请求cod
     * @param listener 按钮点击回调监听
     * @param permissions 权限列表
     */
    public void requestPermissionsWithRationale(final Activity activity, final String[] permissionTitle,
            final int requestCode, final OnPermissionTipBtnClickListener listener,  final String... permissions) {

        // A title array counts only with exactly two non-empty entries, title then body; anything
        // else skips the dialog and requests at once. The dialog path comes back here with a null
        // title, either at once when the rationale was already seen or after the user confirms, so
        // the recursion always ends in the else branch.
        if (permissionTitle != null && permissionTitle.length == 2 && !TextUtils.isEmpty(permissionTitle[0]) && !TextUtils.isEmpty(permissionTitle[1])) {
            //给出提示
            showRationaleDialog(activity, permissionTitle, permissions, requestCode, listener);
        } else {
            for (String permission : permissions) {
                try {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
            // Permissions go straight to the system, and the results arrive in the activity's
            // onRequestPermissionsResult with this requestCode.
            if (activity != null) {
                // 直接申请权限
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
            // Runs whether or not a request was actually sent.
            ProtocolManager.getInstance().getHostProvider().onPermissionsRequested(activity, true);
        }
    }

    /**
     * 请求权限
     * @param activity 回调所在activity
     * @param permissionTitle  权限弹窗内容【0】-标题   【1】-正文
     * @param requestCode 请求code
     * @param permissions 权限列表
     */
    public void requestPermissionsWithCode(final Activity activity, final String[] permissionTitle, final int requestCode, final String... permissions) {
        // Same flow with no button listener, so closing the rationale dialog notifies nobody.
        requestPermissionsWithRationale(activity, permissionTitle, requestCode, null, permissions);
    }

    /**
     * 请求权限
     * @param activity 回调所在activity
     * @param permissionTitle  权限弹窗内容【0】-标题   【1】-正文
     * @param listener 按钮点击回调监听
     * @param permissions 权限列表
     */
    public void requestPermissionsWithListener(final Activity activity, final String[] permissionTitle,
            final OnPermissionTipBtnClickListener listener,  final String... permissions) {
        // Always uses REQUEST_CODE_DEFAULT (111). Unlike requestPermissionsWithRationale, it does
        // not notify the host provider after a direct request.
        if (permissionTitle != null && permissionTitle.length == 2 && !TextUtils.isEmpty(permissionTitle[0]) && !TextUtils.isEmpty(permissionTitle[1])) {
            // Both branches reach showRationaleDialog; the null-listener branch just passes
            // through requestPermissionsNoListener.
            if (listener == null) {
                //没有监听，则使用默认响应
                requestPermissionsNoListener(activity, permissionTitle, permissions, REQUEST_CODE_DEFAULT);
            } else {
                //给出提示
                showRationaleDialog(activity, permissionTitle, permissions, REQUEST_CODE_DEFAULT, listener);
            }

        } else {
            for (String permission : permissions) {
                try {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
            if (activity != null) {
                // 直接申请权限
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_DEFAULT);
            }
        }
    }

    /**
     * 请求权限,使用默认回调
     * requestCode = REQUEST_CODE_DEFAULT
     * @param activity 回调所在activity
     * @param permissionTitle  权限弹窗内容【0】-标题   【1】-正文
     * @param permissions 权限列表
     */
    public void requestPermissionsDefault(final Activity activity, final String[] permissionTitle, final String... permissions) {
        // Passes a null listener, so a valid title always goes through
        // requestPermissionsNoListener with code 111.
        requestPermissionsWithListener(activity, permissionTitle, null, permissions);
    }

    /**
     * 请求权限
     *
     * @param activity        回调所在activity
     * @param permissionTitle 权限弹窗内容【0】-标题   【1】-正文
     * @param requestCode     请求cod
     * @param permissions     权限列表
     */
    public void requestPermissionsOrRationale(final Activity activity, final String[] permissionTitle,
            final int requestCode, final String... permissions) {
        // Like requestPermissionsWithRationale, but with no button listener and no host
        // notification on the direct path.
        if (permissionTitle != null && permissionTitle.length == 2 && !TextUtils.isEmpty(permissionTitle[0]) && !TextUtils.isEmpty(permissionTitle[1])) {
            //给出提示
            requestPermissionsNoListener(activity, permissionTitle, permissions, requestCode);
        } else {
            for (String permission : permissions) {
                try {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
            if (activity != null) {
                // 直接申请权限
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
        }
    }

    /**
     * 通用打开权限管理页面
     * @param activity
     */
    public void openSettingPage(Activity activity) {
        NotificationUtils.openSettingPage(activity);
    }

    /**
     * 权限不足吐司提示
     */
    public void showPermissionLackToast() {
        WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.permission_lack);
    }

    /**
     * 权限不足弹窗提示
     */
    public void showPermissionLackDialog(Activity activity) {
        // The dialog text comes from the permission_lack resource, the same string the fallback
        // toast shows. The fallback runs when that string is empty or the activity is null or
        // finishing.
        String permissionTip = ProtocolManager.getInstance().getHostProvider().getAppContext().getResources().getString(R.string.permission_lack);
        if (!TextUtils.isEmpty(permissionTip) && activity != null && !activity.isFinishing()) {
            MessageDialog messageDialog = new MessageDialog(activity);
            PermissionsChecker$LackToastListener listener = new PermissionsChecker$LackToastListener(this, activity);
            messageDialog.setListener(listener);

            messageDialog.setMessageText(permissionTip);

            messageDialog.hideNegativeBtn();

            messageDialog.show();
        } else {
            //直接吐司提示
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.permission_lack);
            //拉起系统设置页面
            if (activity != null) {
                PermissionsChecker.this.openPermissionSetting();
            }
        }
    }

    /**
     * Passes a null callback, so dismissing the dialog reports nothing.
     */
    public void showPermissionDialog(Activity activity, String permissionTip) {
        showPermissionDialogWithCallback(activity, permissionTip, null);
    }

    /**
     * The callback gets onSuccess(0, 0) only when the dialog is dismissed; on the fallback path no
     * dialog is built and the callback is never called.
     */
    public void showPermissionDialogWithCallback(Activity activity, String permissionTip, AiCheckBase callback) {
        if (!TextUtils.isEmpty(permissionTip) && activity != null && !activity.isFinishing()) {
            MessageDialog messageDialog = new MessageDialog(activity);
            PermissionsChecker$SettingDialogListener listener = new PermissionsChecker$SettingDialogListener(this, activity);
            messageDialog.setListener(listener);

            messageDialog.setMessageText(permissionTip);

            messageDialog.hideNegativeBtn();
            // The dismiss listener is attached before show, so the callback fires however the
            // dialog closes.
            messageDialog.setOnDismissListener(new PermissionsChecker$DismissCallbackListener(this, callback));
            messageDialog.show();
        } else {
            //直接吐司提示
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.permission_lack);
            //拉起系统设置页面
            if (activity != null) {
                PermissionsChecker.this.openPermissionSetting();
            }
        }
    }

    public void showNotificationGuide(final Activity activity) {
        // Without a usable activity, the guide falls back to a toast and settings. This check
        // comes before the shown flag, so the fallback runs even while a guide is flagged as
        // shown.
        if (activity == null || activity.isFinishing()) {
            //直接吐司提示
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.permission_lack);
            //拉起系统设置页面
            if (activity != null) {
                openPermissionSetting();
            }
            return;
        }
        // Allows one guide at a time: the flag is set below and cleared by either button handler
        // or by the dismiss listener.
        if (notificationGuideShown) {
            return;
        }
        //弹窗展示打点
        ProtocolManager.getInstance().getLogger().addAct("10011", "act_id",
                "10011");
        final CommonMessageDialog dialog = new CommonMessageDialog(activity);
        PermissionsChecker$NotificationGuideCallback notificationGuideCallback = new PermissionsChecker$NotificationGuideCallback(this, activity);
        dialog.setListener(notificationGuideCallback);
        dialog.showTitle(true);
        dialog.setTitle("通知授权提示");

        //设置文案
        dialog.setMessageText("开启推送服务，社区互动消息、创作完成通知、物流取件码通知都不错过～",
                "以后再说",
                "立即开启");
        dialog.notCancelOutside();

        dialog.setOnDismissListener(new PermissionsChecker$NotificationGuideDismissListener(this));

        // 标记弹窗已展示，并记录展示次数
        notificationGuideShown = true;
        // The flag is set before show, so a second call during display returns early. The count
        // and timestamp in PrefsStore change on every showing; a missing count reads as 0 and is
        // stored as 1, and a stored 2 becomes 3.
        int showCount = PrefsStore.getInstance().getInt(
                "key_open_notification_guide_show_count", 0);
        PrefsStore.getInstance().putInt(
                "key_open_notification_guide_show_count", showCount + 1);
        //修改最后一次显示弹窗的时间
        PrefsStore.getInstance().putLong(
            "key_open_notification_guide_last_show_timestamp", System.currentTimeMillis());
        dialog.show();
    }

    /**
     * 拉起权限管理页面
     */
    public void openPermissionSetting() {
        // Logs the action, then opens the settings page with the host's application context rather
        // than an activity.
        ProtocolManager.getInstance().getLogger().addAct("goto_permission_setting",
            "act_id", 5037);
        NotificationUtils.openPermissionSetting(ProtocolManager.getInstance().getHostProvider().getAppContext());
    }

    /**
     * 拉起通知权限管理页面
     */
    public void openNotificationSetting() {
        NotificationUtils.openNotificationSettings(ProtocolManager.getInstance().getHostProvider().getAppContext());
    }

    /**
     * 请求权限，无自定义按钮监听
     * @param permissionTitle 权限弹窗内容【0】-标题   【1】-正文
     * @param permissions 权限列表
     * @param requestCode 请求code
     */
    public final void requestPermissionsNoListener(final Activity activity, final String[] permissionTitle,
                                              final String[] permissions, final int requestCode) {
        // Passes a null listener, so the close button of the rationale dialog has no callback.
        showRationaleDialog(activity, permissionTitle, permissions, requestCode, null);
    }

    /**
     * 展示提示弹窗
     * @param activity
     * @param permissionTitle 权限弹窗内容【0】-标题   【1】-正文
     * @param permissions 权限列表
     * @param requestCode 请求code
     * @param listener 按钮监听
     */
    public final void showRationaleDialog(final Activity activity, final String[] permissionTitle,
                                     final String[] permissions, final int requestCode, final OnPermissionTipBtnClickListener listener) {
        //弹出权限提示框
        if (activity != null && !activity.isFinishing()) {
            // permissionTitle must be non-null with at least two entries here. The title string is
            // also the PrefsStore key for the seen flag.
            String permissionTipTitle = permissionTitle[0];
            // A missing key reads as true, so the dialog shows until TipDialogCallback stores
            // false. For example, once a dialog titled "Camera" is confirmed, later calls with
            // that title go straight to the system request.
            boolean isFirst = PrefsStore.getInstance(App.getInstance().app).getBoolean(permissionTipTitle, true);
            if (!isFirst) {
                // The null title makes the callee take its direct-request branch instead of
                // returning here.
                requestPermissionsWithRationale(activity, null, requestCode, listener, permissions);
                return;
            }

            final MessageDialog messageDialog = new MessageDialog(activity);

            //设置不可取消
            messageDialog.setCanceledOnTouchOutside(false);
            // Together with the line above, this stops a back press or an outside touch from
            // dismissing the dialog, so the user has to pick close or confirm.
            messageDialog.setCancelable(false);
            messageDialog.showTitle(true);

            //提示标题
            messageDialog.setTitle(permissionTipTitle);
            //提示正文
            messageDialog.setMessageText(permissionTitle[1], "关闭",
                "确定");
            // Only the confirm path marks the title as seen; closing leaves the flag true, so the
            // dialog comes back on the next request.
            PermissionsChecker$TipDialogCallback callback = new PermissionsChecker$TipDialogCallback(this, listener, permissionTipTitle, activity,
                requestCode, permissions);
            messageDialog.setListener(callback);
            messageDialog.show();
        }
    }

    /**
     * Publicly writable guard for showNotificationGuide; it is true from just before the guide
     * shows until a listener resets it.
     */
    public boolean notificationGuideShown = false;

    /**
     * 默认req id
     */
    public static final int REQUEST_CODE_DEFAULT = 111;

}
