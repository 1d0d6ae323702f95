/*
 * Bottom-anchored dialog that prompts the user to buy VIP for an audio course, showing the course
 * image and title. The constructor keeps the host context and the audio entity. onCreate inflates
 * the layout, makes the window full width at the bottom, binds the views and sends all three
 * clicks through one ClickHandler. The buy button opens a VIP payment web page, the login hint
 * starts login, and close only dismisses.
 */
package com.baidu.chengpian.audio.player.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.chengpian.audio.R;
import com.baidu.chengpian.audio.detail.model.entity.AudioEntity;

import app.account.ServiceRegistry;

import app.config3.ApiConfig;

import stats2.ProtocolManager;

public class BuyVipDialog extends Dialog {

    public AudioEntity audioEntity;
    public Context hostContext;

    public BuyVipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public View buyVipBtn;
    public ImageView audioImage;
    public View closeBtn;
    public TextView titleText;
    public TextView loginTipText;

    /**
     * This is created by the field initializer before either constructor body runs. The same
     * instance is shared by the three clickable views.
     */
    public View.OnClickListener clickListener = new ClickHandler(this);

    public BuyVipDialog(@NonNull Context context, AudioEntity audioEntity) {
        // The host context is stored separately because it opens the payment page and, cast to
        // Activity, starts login.
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.hostContext = context;
        this.audioEntity = audioEntity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.audio_buy_vip_dialog);

        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        if (lp != null) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            win.setAttributes(lp);
        }

        buyVipBtn = findViewById(R.id.buy_vip_btn);
        audioImage = findViewById(R.id.iv_audio);
        closeBtn = findViewById(R.id.iv_close);
        titleText = findViewById(R.id.tv_audio_title);
        loginTipText = findViewById(R.id.tv_login_tip);

        loginTipText.setOnClickListener(clickListener);
        buyVipBtn.setOnClickListener(clickListener);
        closeBtn.setOnClickListener(clickListener);


        // Without course info there is nothing to show, so the dialog dismisses itself right after
        // creation. The login hint is visible only to users who are not logged in.
        if (audioEntity != null && audioEntity.mData != null && audioEntity.mData.courseInfo != null) {
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                loginTipText.setVisibility(View.VISIBLE);
            } else {
                loginTipText.setVisibility(View.GONE);
            }
            AudioEntity.CourseInfo courseInfo = this.audioEntity.mData.courseInfo;
            ProtocolManager.getInstance().getImageLoader().loadImage(audioImage, courseInfo.courseImgUrl);
            titleText.setText(courseInfo.courseTitle);
        } else {
            dismiss();
        }


    }

    public final void startVipPayPage() {

        String hornUrl = ApiConfig.ApiEndpoints.vipPayUrl;

        // The target URL is the configured pay endpoint with a fixed vipPaySource query parameter
        // appended.
        String defaultUrl = hornUrl + "?vipPaySource=1306";

        ServiceRegistry.getInstance().getSettingsManager().openWebPage(hostContext, "\u6363\u8c37VIP", defaultUrl, 111, false);

    }

    public static class ClickHandler implements View.OnClickListener {

        private final BuyVipDialog dialog;

        public ClickHandler(BuyVipDialog buyVipDialog) {
            this.dialog = buyVipDialog;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == R.id.buy_vip_btn) {
                // The page is opened first, using the stored host context, and the dialog is
                // dismissed afterwards.
                openBuyVipPage(dialog);
                dialog.dismiss();
            } else if (id == R.id.tv_login_tip) {
                boolean isLogin = ProtocolManager.getInstance().getLoginProvider().isLogin();
                // If the user is already logged in, the tap does nothing and the dialog stays
                // open. Otherwise the host context is cast to Activity, which throws
                // ClassCastException if the dialog was built with a context that is not an
                // Activity.
                if (!isLogin) {
                    Activity hostContext = (Activity) getHostContext(dialog);
                    ServiceRegistry.getInstance().getShelfManager().startLogin(hostContext, 65);
                    dialog.dismiss();
                }
            } else if (id == R.id.iv_close) {
                dialog.dismiss();
            }
        }

    }

    public static Context getHostContext(BuyVipDialog dialog) {
        return dialog.hostContext;
    }

    public static void openBuyVipPage(BuyVipDialog dialog) {
        dialog.startVipPayPage();
    }
}
