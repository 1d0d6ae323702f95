/*
 * Shows a bottom-anchored guide dialog for voice editing. Its title and subtitle come from
 * WKConfig's outerGuide when present and otherwise use built-in text. onCreate inflates the
 * layout, binds the views, sends four clickable views to the single onClick, and then applies the
 * window layout. Tapping the container, special button or try button notifies the listener and
 * closes the dialog; the close button only closes it. Those paths and show each log an action
 * through the ProtocolManager logger, tagged with whether the user is a VIP.
 */
package com.baidu.datalib.docedit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.datalib.R;

import stats2.ProtocolManager;

public class WkDocEditVoiceEditGuideDialog extends Dialog implements View.OnClickListener {
    public ConstraintLayout guideContainer;
    public ImageView closeButton;
    public ImageView specialButton;
    public WKTextView tryButton;
    public WKTextView titleView;
    public WKTextView subtitleView;
    public WkDocEditVoiceEditGuideDialogListener listener;

    /**
     * Callback for the "try" actions. It is called only from onClick, and only when a non-null
     * listener was passed to the constructor.
     */
    public interface WkDocEditVoiceEditGuideDialogListener {
        void onTryClicked();
    }

    public WkDocEditVoiceEditGuideDialog(@NonNull Context context, WkDocEditVoiceEditGuideDialogListener l) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.catalogueDialog);
        this.listener = l;
    }

    /**
     * onCreate calls this after setContentView. The back key cancels the dialog, but touches
     * outside it do not. Any failure reading or setting the window attributes is printed and
     * ignored, which leaves the theme's default window layout.
     */
    public final void setWindowLayout() {
        try {
            setCancelable(true);
            setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            //横向填满父容器
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            //高度由子容器自适应
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            //设置从底部弹起
            params.gravity = Gravity.BOTTOM;
            getWindow().setAttributes(params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Three views share this branch, so a tap anywhere on the guide body counts as trying the
        // feature. A quick repeated tap returns early without dismissing. Otherwise the dialog is
        // dismissed even with no listener, though the log entry and callback both need one.
        if (id == R.id.guide_container || id == R.id.guide_special_btn || id == R.id.guide_trybtn) {
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }

            if (listener != null) {
                ProtocolManager.getInstance().getLogger()
                        .addAct("8454", "act_id", "8454", "isVip", WKConfig.getInstance().isVipUser() ? 1 : 0);
                listener.onTryClicked();
            }
            dismiss();
        } else if (id == R.id.guide_close) {
            ProtocolManager.getInstance().getLogger()
                    .addAct("8456", "act_id", "8456", "isVip", WKConfig.getInstance().isVipUser() ? 1 : 0);
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_doc_edit_newuser_voice_edit_guide);
        guideContainer = findViewById(R.id.guide_container);
        closeButton = findViewById(R.id.guide_close);
        specialButton = findViewById(R.id.guide_special_btn);
        tryButton = findViewById(R.id.guide_trybtn);
        titleView = findViewById(R.id.guide_titile);
        subtitleView = findViewById(R.id.guide_subtitle);
        guideContainer.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        specialButton.setOnClickListener(this);
        tryButton.setOnClickListener(this);

        // Each config step is null-checked, so a missing config, a missing outerGuide or an empty
        // title all fall back to the default string. The subtitle below follows the same rule.
        String title = (WKConfig.getInstance() != null && WKConfig.getInstance().outerGuide != null && !TextUtils.isEmpty(WKConfig.getInstance().outerGuide.title))
                ? WKConfig.getInstance().outerGuide.title : "解锁AI语音编辑";
        titleView.setText(title);
        String message = (WKConfig.getInstance() != null && WKConfig.getInstance().outerGuide != null && !TextUtils.isEmpty(WKConfig.getInstance().outerGuide.message))
                ? WKConfig.getInstance().outerGuide.message : "用语音编辑文档，点此尝试说“统计全文字数”";
        subtitleView.setText(message);
        this.setWindowLayout();
    }


    @Override
    public void show() {
        // The exposure is logged before super.show, so a show that then throws is still counted.
        // The exception is printed and swallowed, so callers never see it.
        try {
            ProtocolManager.getInstance().getLogger()
                    .addAct("8455", "act_id", "8455", "isVip", WKConfig.getInstance().isVipUser() ? 1 : 0);
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
