/*
 * Shows a dialog that announces a new client version and cannot be cancelled. The constructor
 * stores the update info, and show records a statistics action. onCreate inflates the layout, puts
 * the version name in the title and the changelog in the body, and wires both buttons to one
 * shared click listener. The bottom button clears a stored preference flag, starts the download
 * through the platform singleton and shows a toast, while the close image dismisses the dialog.
 */
package service.appupgrade.lc.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.clientupdate.appinfo.ClientUpdateInfo;

import component.toolkit.utils.App;
import component.toolkit.utils.toast.WenkuToast;

import app.util5.PrefsStore;

import service.appupgrade.R;
import service.appupgrade.lc.manager.LcPlatform;

public class UpgradeDialog extends AlertDialog {
    public Context mContext;
    public WKTextView tvBottomBtn;
    public WKTextView tvCenter;
    public WKTextView tvTop;
    public ImageView dialogPicClose;
    public ClientUpdateInfo mClientInfo;

    public UpgradeDialog(Context context, ClientUpdateInfo clientInfo) {
        super(context);
        this.mContext = context;
        this.mClientInfo = clientInfo;
        // With both flags off, back presses and outside taps do not close the dialog; the close
        // image is the dismiss path wired here.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            // The dialog is only dismissed when the context is an Activity that is not finishing;
            // with any other context, or a finishing Activity, the call does nothing and the
            // dialog stays on screen.
            if (mContext != null && mContext instanceof Activity && !((Activity)mContext).isFinishing()) {
                super.dismiss();
            }
        }
    }

    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.dialog_pic_close) {
                dismiss();
            } else if (id == R.id.tv_bottom_btn) {
                // Writes false under the flag key before the download is triggered; this click
                // does not dismiss the dialog.
                PrefsStore.getInstance(App.getInstance().app.getApplicationContext()).commitBoolean("update_never", false);
                LcPlatform.getInstance().downloadBtnClick();
                BdStatisticsService.getInstance().trackAction("10008");
                WenkuToast.showLong(mContext.getString(R.string.upgrade_toast));
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A color value of 0 is fully transparent, so only the layout's own background shows
        // inside the full-width window.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.upgrade_dialog_layout);
        tvBottomBtn = (WKTextView) findViewById(R.id.tv_bottom_btn);
        tvCenter = (WKTextView) findViewById(R.id.tv_upgrade_center);
        tvTop = (WKTextView)findViewById(R.id.tv_upgrade_title);
        dialogPicClose = (ImageView) findViewById(R.id.dialog_pic_close);
        // mClientInfo must be non-null here; the string resource is used as a format pattern that
        // receives the version name.
        tvTop.setText(String.format(mContext.getString(R.string.upgrade_new_version), mClientInfo.mVername));
        tvCenter.setText(mClientInfo.mChangelog);


        dialogPicClose.setOnClickListener(mOnClickListener);
        tvBottomBtn.setOnClickListener(mOnClickListener);

        BdStatisticsService.getInstance().sendEvent("upgrade_dialog_open", "act_id", 5259, "type",
                DeviceUtils2.getVersionName(App.getInstance().app.getApplicationContext()));
    }

    @Override
    public void show() {
        // The action is tracked before super.show(), so every show call records it, apart from the
        // open event sent in onCreate.
        BdStatisticsService.getInstance().trackAction("10007");
        super.show();
    }
}
