/*
 * Bottom-anchored guide dialog with two outcomes. Tapping the container, the special button or the
 * try button is a confirm: it logs act 8452, calls the listener and dismisses the dialog. The
 * close icon logs act 8453 and dismisses the dialog. show logs the exposure act 8451 before
 * displaying. onCreate inflates the layout, binds every click to this dialog, and fills the
 * button, title and subtitle from the constructor text or WKConfig.bottomGuide, with built-in
 * defaults.
 */
package com.baidu.datalib.docedit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import stats2.ProtocolManager;

public class WkDocEditTorteTroGuideDialog extends Dialog implements View.OnClickListener {

    public ConstraintLayout guideContainer;
    public ImageView closeButton;
    public WKTextView specialButton;
    public WKTextView tryButton;
    public WKTextView titleView;
    public WKTextView subtitleView;

    public WkDocEditTorteTroGuideDialogListener listener;
    public String buttonText;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.baidu.datalib.R.id.guide_container || id == com.baidu.datalib.R.id.guide_special_btn || id == com.baidu.datalib.R.id.guide_trybtn) {
            // A quick double tap returns before logging or dismissing, so the dialog stays open.
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }
            // With a null listener, a confirm tap neither logs nor calls back, but the dialog is
            // still dismissed.
            if (listener != null) {
                ProtocolManager.getInstance().getLogger().addAct("8452", "act_id", "8452", "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
                listener.onGuideConfirmed();
            }
            dismiss();
        } else if (id == com.baidu.datalib.R.id.guide_close) {
            ProtocolManager.getInstance().getLogger().addAct("8453", "act_id", "8453", "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
            dismiss();
        }
    }

    /**
     * buttonText may be null or empty; onCreate then shows the default label.
     */
    public WkDocEditTorteTroGuideDialog(@NonNull Context context, String buttonText, WkDocEditTorteTroGuideDialogListener listener) {
        super(context, R.style.catalogueDialog);
        this.listener = listener;
        this.buttonText = buttonText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.baidu.datalib.R.layout.dialog_doc_edit_newuser_ai_edit_guide);
        this.guideContainer = (ConstraintLayout) findViewById(com.baidu.datalib.R.id.guide_container);
        this.closeButton = (ImageView) findViewById(com.baidu.datalib.R.id.guide_close);
        this.specialButton = (WKTextView) findViewById(com.baidu.datalib.R.id.guide_special_btn);
        this.tryButton = (WKTextView) findViewById(com.baidu.datalib.R.id.guide_trybtn);
        this.titleView = (WKTextView) findViewById(com.baidu.datalib.R.id.guide_titile);
        this.subtitleView = (WKTextView) findViewById(com.baidu.datalib.R.id.guide_subtitle);
        this.guideContainer.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        this.specialButton.setOnClickListener(this);
        this.tryButton.setOnClickListener(this);

        String specialBtnTxt;
        // 未传入按钮文案时使用默认文案
        if (!TextUtils.isEmpty(this.buttonText)) {
            specialBtnTxt = buttonText;
        } else {
            specialBtnTxt = "润色一下";
        }
        specialButton.setText(specialBtnTxt);
        // Falls back to the default title when WKConfig, its bottomGuide or the title is missing
        // or empty. The subtitle below follows the same rule with message.
        String title = WKConfig.getInstance() != null && WKConfig.getInstance().bottomGuide != null && !TextUtils.isEmpty(WKConfig.getInstance().bottomGuide.title) ? WKConfig.getInstance().bottomGuide.title : "探索AI编辑能力";
        titleView.setText(title);
        String subtitle = WKConfig.getInstance() != null && WKConfig.getInstance().bottomGuide != null && !TextUtils.isEmpty(WKConfig.getInstance().bottomGuide.message) ? WKConfig.getInstance().bottomGuide.message : "点此一键进行AI编辑，右滑探索更多AI能力";
        subtitleView.setText(subtitle);
        configureWindow();
    }


    /**
     * Back cancels the dialog, but a touch outside does not. The window spans the full width,
     * wraps its height and sits at the bottom. This is called at the end of onCreate, after
     * setContentView.
     */
    public final void configureWindow() {
        try {
            this.setCancelable(true);
            this.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams wl = getWindow().getAttributes();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wl.gravity = Gravity.BOTTOM;
            getWindow().setAttributes(wl);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void show() {
        try {
            // Logging runs first, so an exception from it also skips super.show. Either exception
            // is printed and swallowed.
            ProtocolManager.getInstance().getLogger().addAct("8451", "act_id", "8451", "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only on a confirm tap that is not a quick double tap.
     */
    public interface WkDocEditTorteTroGuideDialogListener {
        void onGuideConfirmed();
    }
}
