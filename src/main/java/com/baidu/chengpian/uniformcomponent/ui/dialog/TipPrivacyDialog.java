/*
 * Shows a centered privacy consent dialog that the back key and outside touches cannot dismiss.
 * Title, body and four jump texts come from a factory method or the constructor and are applied in
 * onCreate. An empty title keeps the layout's own title, and an empty body falls back to a
 * built-in consent text. The body actually shown, the four jump texts and the agree and disagree
 * views then go to initPrivacyJump in the base class, and show widens the window afterwards.
 */
package com.baidu.chengpian.uniformcomponent.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

public class TipPrivacyDialog extends BaseTipPrivacy implements View.OnClickListener {


    public TextView tvDisagreeView;
    public TextView tvAgreeView;
    public TextView tvTitle;
    public TextView tvContent;

    public String titleText;
    public String contentText;
    public String firsetJumpText;
    public String thirdJumpText;
    public String secondJumpText;
    public String fourthJumpText;


    /**
     * Every text is empty here, so onCreate shows the layout title and the built-in body, while
     * empty jump texts reach initPrivacyJump as they are.
     */
    public static TipPrivacyDialog getDialog(Context context) {
        TipPrivacyDialog dialog = new TipPrivacyDialog(context, R.style.custom_common_dialog, "", "", "", "", "", "");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * TextUtils.isEmpty treats null like an empty string, so a null title or body falls back the
     * same way as an empty one.
     */
    public static TipPrivacyDialog getDialog(Context context, String titleText, String contentText, String firstJumpText, String secondJumpText, String thirdText, String fourthtext) {
        TipPrivacyDialog dialog = new TipPrivacyDialog(context, R.style.custom_common_dialog, titleText, contentText, firstJumpText, secondJumpText, thirdText, fourthtext);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    public TipPrivacyDialog(Context context, int theme, String titleText, String contentText, String firstJumpText, String secondJumpText, String thirdText, String fourtxtext) {
        super(context, theme);
        this.titleText = titleText;
        this.contentText = contentText;
        this.firsetJumpText = firstJumpText;
        this.thirdJumpText = thirdText;
        this.secondJumpText = secondJumpText;
        this.fourthJumpText = fourtxtext;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // -1 means no custom window animation; any other value is applied before the content view
        // is set.
        if (mAnimId != -1) {
            window.setWindowAnimations(mAnimId);
        }
        setContentView(R.layout.dialog_privacy_content);
        tvTitle = findViewById(R.id.dialog_tip_title);
        tvContent = findViewById(R.id.tv_content);
        tvDisagreeView = findViewById(R.id.tv_disagree);
        tvAgreeView = findViewById(R.id.tv_agree);

        LogUtils2.printLog("-----------------------dialog--first--oncreate");

        // Built-in body, used whenever contentText is null or empty.
        String content = "在开始前，请您认真阅读示例应用《用户协议》及《个人信息保护规则》，了解我们的规则和我们对于个人信息的使用情况、以及您所享有的相关权利。示例应用依托于示例科技AI大模型能力，提供AI问答技术服务。请您在使用本服务过程中遵守相关法律法规政策，不得从事违法活动。如您同意，请点击“同意“开始您的旅程。";
        if (!TextUtils.isEmpty(contentText)) {
            content = contentText;
        }

        if (!TextUtils.isEmpty(titleText)) {
            tvTitle.setText(titleText);
        }
        tvContent.setText(content);

        // Passes content rather than contentText, so the base class works on the text really
        // shown, fallback included.
        initPrivacyJump(tvContent, tvDisagreeView, tvAgreeView, content, firsetJumpText, secondJumpText, thirdJumpText, fourthJumpText);


    }

    public String getDisagreeText() {
        // tvDisagreeView is looked up in onCreate, so this and setDisagreeText need the dialog to
        // have been created first.
        return tvDisagreeView.getText().toString();
    }

    public void setDisagreeText() {
        tvDisagreeView.setText("退出");
    }


    @Override
    public void show() {
        super.show();
        // Changed after super.show(), which has already run onCreate; only the width becomes full
        // screen, while the height stays as the theme sets it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //  控制dialog大小
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }
}
