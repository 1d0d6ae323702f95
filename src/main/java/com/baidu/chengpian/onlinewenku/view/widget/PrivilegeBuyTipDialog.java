/*
 * Tip dialog in the transparent dialog style whose confirm text closes it. The constructor runs
 * init, which sets the content view and finds the confirm view before attaching the dismiss
 * listener to that view.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.chengpian.R;

public class PrivilegeBuyTipDialog extends Dialog {

    public TextView sureTv;

    public PrivilegeBuyTipDialog(@NonNull Context context) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        init();
    }

    public final void init() {
        initViews();
        setListeners();
    }

    public final void setListeners() {
        sureTv.setOnClickListener(new DismissOnClickListener(this));
    }

    public final void initViews() {
        setContentView(R.layout.dialog_privilege_buy_tip);
        sureTv = (TextView) findViewById(R.id.tv_privilege_buy_tip_sure);
    }
}
