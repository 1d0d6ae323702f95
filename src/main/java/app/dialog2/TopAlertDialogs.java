/*
 * Builds and shows dialogs over the top activity reported by PermissionChecker: a full-width
 * banner pinned to the top of the screen with a title and message, and a two-button dialog
 * explaining a permission request. Both methods return the shown Dialog, or null when there is no
 * top activity or nothing to display. The message dialog's positive button passes the request code
 * to PermissionChecker.dispatchConfirm.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.permission.AppLogger;
import app.permission.PermissionChecker;
import app.permission.PermissionRequest2;
import app.share.model.StringTriple;

import com.baidu.chengpian.base.view.widget.CommonMessageDialog;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.permission.bean.EasyTopAlertStyle;

/**
 * 可关闭对话框
 */
public class TopAlertDialogs {
    /**
     * 显示全局对话框
     */
    public static Dialog showTopAlert(@Nullable StringTriple alert, EasyTopAlertStyle mTopAlertStyle) {
        final Activity topActivity = PermissionChecker.getInstance().getTopActivity();
        // Without a top activity there is no window to attach to, so nothing is shown.
        if (topActivity == null || alert == null) {
            return null;
        }
        AppLogger.log("showAlert："+ topActivity.getLocalClassName());
        View contentView = View.inflate(topActivity, R.layout.cp_alert_info_top, null);
        Dialog alertDialog = new Dialog(topActivity, R.style.theme_alertdialog_transparent);
        alertDialog.setOwnerActivity(topActivity);

        TextView tvAlertTitle = contentView.findViewById(R.id.tvAlertTitle);
        // alert.first is the title and alert.second the body text.
        tvAlertTitle.setText(alert.first);

        TextView mTvAlertMessage = contentView.findViewById(R.id.tvAlertMessage);
        mTvAlertMessage.setText(alert.second);

        ViewGroup mRootAlertView = contentView.findViewById(R.id.alertContainer);

        Window window = alertDialog.getWindow();
        // Clearing the decor padding together with MATCH_PARENT width lets the banner span the
        // full screen width at the top.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP;
        window.setAttributes(params);

        //设置窗口背景透明
        alertDialog.getWindow().setBackgroundDrawable(new BitmapDrawable(topActivity.getResources(), (Bitmap) null));
        alertDialog.setContentView(contentView);
        alertDialog.show();
        return alertDialog;
    }

    /**
     * 显示提示dialog
     */
    public static Dialog showMessageDialog(@Nullable PermissionRequest2 request) {
        if (request == null) {
            return null;
        }
        // Held in a final local so the anonymous listener can still use it after this method
        // returns.
        final int requestCode = request.getRequestCode();
        StringTriple rationale = request.getRationale();
        // A rationale without message text leaves nothing to explain, so no dialog is shown.
        if (rationale == null || TextUtils.isEmpty(rationale.second)) {
            return null;
        }
        final Activity topActivity = PermissionChecker.getInstance().getTopActivity();
        if (topActivity == null) {
            return null;
        }
        final CommonMessageDialog listenerDialog = new CommonMessageDialog(topActivity);
        listenerDialog.setCancelable(true);
        listenerDialog.showTitle(true);
        listenerDialog.setShowMessage(true);
        // A non-empty third replaces first as the title; for example, a rationale of ("Camera",
        // "msg", "") is titled "Camera".
        listenerDialog.setTitle(TextUtils.isEmpty(rationale.third) ? rationale.first : rationale.third);
        // The negative button reads 以后再说 (later) and the positive one 去设置 (go to settings).
        listenerDialog.setMessageText(rationale.second, "以后再说", "去设置");
        listenerDialog.setListener(new CommonMessageDialog.MsgDialogAllCallBack() {
            @Override
            public void onNegativeClick() {
                // Declining only dismisses; the request code is not dispatched.
                listenerDialog.dismiss();
            }

            @Override
            public void onPositiveClick() {
                listenerDialog.dismiss();
                // The dialog is dismissed first, then the confirmation is reported for this
                // request code.
                PermissionChecker.getInstance().dispatchConfirm(requestCode);
            }
        });
        listenerDialog.show();
        return listenerDialog;
    }
}
