/*
 * Shows a centered dialog whose content comes entirely from its layout, with a confirm button that
 * only dismisses it. Nothing is passed in besides the context and the theme.
 */
package com.baidu.chengpian.h5module.hades.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.baidu.chengpian.h5module.R;

public class ValviRexTipTwoDialog extends Dialog {
    public Context context;
    /**
     * A value of -1 keeps the theme's animation. Only onCreate reads this, so setAnimId must be
     * called before the dialog is first shown.
     */
    public int animId = -1;
    public TextView confirmView;

    public ValviRexTipTwoDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        if (animId != -1) {
            win.setWindowAnimations(animId);
        }
        setContentView(R.layout.dialog_extra_buy_tip_two);
        confirmView = findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(new DismissClickListener(this));
    }

    public void setAnimId(int animId) {
        this.animId = animId;
    }

    /**
     * Holds a reference to the dialog it was built with and dismisses that dialog on any click it
     * receives.
     */
    public static class DismissClickListener implements View.OnClickListener {
        private final ValviRexTipTwoDialog dialog;

        public DismissClickListener(ValviRexTipTwoDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
}
