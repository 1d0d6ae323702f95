/*
 * A VIP upsell dialog pinned to the bottom of the screen. Title, subtitle and button text are
 * stored by the constructor but applied only in onCreate. onCreate inflates the layout, sizes the
 * window and wires three clickable views. Taps on the tips view and the open button go through
 * small inner listener classes to the VipDialogListener, and a missing listener makes those taps
 * no-ops. The close button only dismisses the dialog.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;

public class OpenVipBottomDialog extends Dialog {
    public Context context;
    public WKTextView openVipBtn;
    public WKTextView titleView;
    public WKTextView title2View;
    public VipDialogListener listener;
    public String title;
    public String subtitle;
    public String buttonText;

    public OpenVipBottomDialog(Context context, String title, String subtitle, String buttonText) {
        super(context, R.style.TransparentDialog);

        this.context = context;
        this.title = title;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
    }

    /**
     * This constructor leaves title, subtitle and buttonText null, so onCreate keeps the layout's
     * own texts.
     */
    public OpenVipBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface VipDialogListener {
        void onOpenVip();

        void onTipsClick();
    }

    /**
     * Each forwarding listener holds an explicit reference to the dialog it acts on.
     */
    private final class CloseClickListener implements View.OnClickListener {

        private final OpenVipBottomDialog dialog;

        public CloseClickListener(OpenVipBottomDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.onCloseClick(view);
        }
    }

    private final class OpenVipClickListener implements View.OnClickListener {

        private final OpenVipBottomDialog dialog;

        public OpenVipClickListener(OpenVipBottomDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.onOpenVipClick(view);
        }
    }

    private final class TipsClickListener implements View.OnClickListener {

        private final OpenVipBottomDialog dialog;

        public TipsClickListener(OpenVipBottomDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            // The listener field is read at tap time, so a listener set after show still receives
            // the call.
            if (dialog.listener != null) {
                dialog.listener.onTipsClick();
            }
        }
    }

    public final void initCloseButton() {
        // If the layout has no iv_close view, findViewById returns null and the resulting
        // exception is swallowed, leaving the dialog without a close action.
        try {
            findViewById(R.id.iv_close).setOnClickListener(new CloseClickListener(this));
        } catch (Exception ex) {
            // the layout may lack the close button
        }
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    public final void onOpenVipClick(View view) {
        if (listener != null) {
            listener.onOpenVip();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields stay null until the dialog is first shown, because the layout is
        // inflated only here.
        setContentView(R.layout.dialog_bottom_open_vip);

        Window window = this.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        if (wlp != null) {
            // These settings make the window full width and content height, anchored to the bottom
            // edge.
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wlp.gravity = Gravity.BOTTOM;

            window.setAttributes(wlp);
        }

        openVipBtn = (WKTextView) findViewById(R.id.open_vip_btn);
        titleView = findViewById(R.id.tv_title);
        title2View = findViewById(R.id.tv_title2);
        // Null or empty strings keep the layout's default text; for example, a title of "" leaves
        // the default title showing.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(subtitle)) {
            title2View.setText(subtitle);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            openVipBtn.setText(buttonText);
        }
        // Unlike the close button, tv_vip_tips is wired without a guard, so the layout must
        // contain it.
        findViewById(R.id.tv_vip_tips).setOnClickListener(new TipsClickListener(this));
        openVipBtn.setOnClickListener(new OpenVipClickListener(this));
        initCloseButton();
    }

    /**
     * Despite its name, this stores the VipDialogListener that receives open and tips taps, not a
     * View listener.
     */
    public void setOnClickListener(VipDialogListener listener) {
        this.listener = listener;
    }
}
