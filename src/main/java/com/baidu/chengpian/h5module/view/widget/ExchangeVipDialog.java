/*
 * Shows a dialog on a transparent window with a left button, a right button and a clear icon, all
 * wired to one shared click listener. Labels assigned to leftLabel and rightLabel before creation
 * replace the layout's texts in onCreate, while null or empty labels keep the layout text. A left
 * tap dismisses the dialog and reports an event, and the clear icon only dismisses it.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;

public class ExchangeVipDialog extends Dialog {


    public Context context;

    public DialogListener listener;

    public WKTextView leftText;
    public WKTextView rightText;
    public WKImageView clearIcon;
    public TextView messageTip;
    /**
     * Read only in onCreate, so assigning a label after the dialog has been created does not
     * change the shown text.
     */
    public String leftLabel;
    public String rightLabel;
    public View leftLayout;
    public View rightLayout;
    public boolean autoDismiss = false;

    /**
     * One instance serves the left layout, the right layout and the clear icon, and it dispatches
     * on the view id.
     */
    public View.OnClickListener clickListener = new ButtonClickListener();


    public ExchangeVipDialog(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exchange_vip);
        // These lookups need the content view set on the line before, and the casts assume the
        // layout's view types match.
        leftText = (WKTextView) findViewById(R.id.left_text);
        rightText = (WKTextView) findViewById(R.id.right_text);
        clearIcon = (WKImageView) findViewById(R.id.wkiv_clear);
        leftLayout = findViewById(R.id.layout_left_text);
        rightLayout = findViewById(R.id.layout_right_text);
        messageTip = (TextView) findViewById(R.id.message_text_tip);

        leftLayout.setOnClickListener(clickListener);
        rightLayout.setOnClickListener(clickListener);
        clearIcon.setOnClickListener(clickListener);

        Window window = this.getWindow();
        // The window can be null, and in that case the default background stays.
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        if (!TextUtils.isEmpty(leftLabel)) {
            leftText.setText(leftLabel);
        }

        if (!TextUtils.isEmpty(rightLabel)) {
            rightText.setText(rightLabel);
        }
    }

    public interface DialogListener {
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    /**
     * Click listener
     */
    private class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            // A tap on the left button dismisses the dialog first, then reports the cancel event
            // with act id 5391. The clear icon only dismisses it.
            if (viewId == R.id.layout_left_text) {
                ExchangeVipDialog.this.dismiss();
                BdStatisticsService.getInstance().addAct("cancel_order_cancel", "act_id", 5391);
            } else if (viewId == R.id.wkiv_clear) {
                ExchangeVipDialog.this.dismiss();
            }
        }
    }
}
