/*
 * Shows a transparent, dimmed, centred dialog whose background image is loaded from a URL, and
 * sends show and close statistics events tagged with a remapped scene value. onCreate sets the
 * order: inflate the layout, set window attributes, bind views, load the image, then report the
 * show. A click on either bound view dismisses the dialog. dismiss sends the close event once,
 * guarded by the closeReported flag.
 */
package com.baidu.cpmilletcircle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpmilletcircle.R;

import app.image.ImageLoader2;

public class MilletCouponDialog extends Dialog implements View.OnClickListener {
    public Context context;

    public String imageUrl;//背景图
    public String scene;
    public ImageView backgroundView;
    public ImageView closeButton;
    /**
     * Set by the first reportClose so that later dismiss calls send no second close event; nothing
     * in this class clears it again.
     */
    public boolean closeReported;

    public MilletCouponDialog(@NonNull Context context, String url, String scene) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.context = context;
        this.imageUrl = url;
        this.scene = scene;
    }

    /**
     * Needs initViews to have bound backgroundView first; a null or empty URL leaves the image
     * from the layout in place.
     */
    public final void loadBackground(){
        if(TextUtils.isEmpty(imageUrl))return;
        ImageLoader2.getInstance().loadUrlSimple(context, imageUrl, backgroundView);
    }

    /**
     * Any failure while editing the window is caught and logged, so the dialog still shows with
     * its style's default attributes; FLAG_DIM_BEHIND with dimAmount 0.7 darkens the screen behind
     * it.
     */
    public final void configureWindow(){
        try {
            Window window = getWindow();
            if (null == window) return;
            WindowManager.LayoutParams params = window.getAttributes();
            if (null == params) return;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            params.flags = params.flags | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.7f;
            window.setAttributes(params);
        } catch (Exception e) {
            LogUtils2.log(e.getMessage());
        }
    }

    // Maps the incoming scene value to the one reported in statistics
    public final String getScene(){
        // For example "2" becomes "0", "3" becomes "1" and "1" becomes "2"; any other value,
        // including null, is returned unchanged.
        if("2".equals(scene))return "0";
        if("3".equals(scene))return "1";
        if("1".equals(scene))return "2";
        return scene;
    }

    /**
     * Must run after setContentView; before that findViewById returns null and the
     * setOnClickListener calls throw.
     */
    public final void initViews() {
        backgroundView = findViewById(R.id.iv_dialog_bg);
        closeButton = findViewById(R.id.iv_close_btn);
        closeButton.setOnClickListener(this);
        View virtualGo = findViewById(R.id.tv_virtual_go);
        virtualGo.setOnClickListener(this);
    }

    @Override
    public void dismiss(){
        reportClose();
        super.dismiss();
    }

    public final void reportClose() {
        if(closeReported)return;
        closeReported = true;
        BdStatisticsService.getInstance().sendEvent("10648", "act_id", "10648", "scene", getScene());
    }

    public final void reportShow() {
        BdStatisticsService.getInstance().sendEvent("10647", "act_id", "10647", "scene", getScene());
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_millet_coupon);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        configureWindow();
        initViews();
        loadBackground();
        reportShow();
    }
}
