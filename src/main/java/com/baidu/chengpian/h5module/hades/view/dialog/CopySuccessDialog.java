/*
 * Bottom-sheet style dialog that shows a copied share token and a button to paste it to friends on
 * a share platform. onCreate sets the layout, sizes the window and wires the views, in that order.
 * shareType controls the button label, the tracking event logged on display, and which share call
 * runs when the button is pressed.
 */
package com.baidu.chengpian.h5module.hades.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;

import app.share5.ShareContent;
import app.share5.ShareManager;

public class CopySuccessDialog extends Dialog {

    public Context context;
    public WKTextView tokenView;
    public WKTextView confirmView;
    public int shareType;
    public String token;

    public CopySuccessDialog(@NonNull Context context, @NonNull String token, int shareType) {
        // Uses the shared transparent dialog style so only the layout's own background shows.
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.context = context;
        this.token = token;
        this.shareType = shareType;
    }

    /**
     * Any exception while sizing the window is printed and ignored, leaving the dialog with the
     * style's default size and position.
     */
    public final void setupWindowLayout() {
        try {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Full width and pinned to the bottom edge, with height following the content.
            lp.gravity = Gravity.BOTTOM;
            getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initViews(Context context) {
        tokenView = findViewById(R.id.tv_token);
        tokenView.setText(token);
        confirmView = findViewById(R.id.tv_confirm);
        // shareType 1: WeChat, 3: QQ
        if (shareType == 1) {
            confirmView.setText("去微信粘贴给好友");
            BdStatisticsService.getInstance().trackAction("8370");
        } else if (shareType == 3) {
            confirmView.setText("去QQ粘贴给好友");
            BdStatisticsService.getInstance().trackAction("8372");
        }
        confirmView.setOnClickListener(v -> shareContent(v));
    }

    public final void shareContent(View v) {
        // Type 1 puts the token in both title and summary and calls share; type 3 puts it only in
        // summary, sets the content's own shareType to 1 and calls shareSilently. Both use display
        // mode 3.
        if (shareType == 1) {
            ShareContent shareContent = new ShareContent();
            shareContent.title = token;
            shareContent.summary = token;
            shareContent.displayMode = 3;
            // The context is cast to Activity here, so the dialog must be built with an Activity
            // context or this tap throws ClassCastException.
            ShareManager.getInstance().share(shareType, shareContent, (Activity) context);
            BdStatisticsService.getInstance().trackAction("8371");
        } else if (shareType == 3) {
            ShareContent shareContent = new ShareContent();
            shareContent.summary = token;
            shareContent.displayMode = 3;
            shareContent.shareType = 1;
            ShareManager.getInstance().shareSilently(3, shareContent, (Activity) context);
            BdStatisticsService.getInstance().trackAction("8373");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById there returns null until
        // the content view exists.
        setContentView(R.layout.dialog_copy_success);
        setupWindowLayout();
        initViews(getContext());
    }
}
