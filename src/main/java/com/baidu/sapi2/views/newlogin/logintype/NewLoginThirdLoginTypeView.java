/*
 * Full-screen version of the third-party login view. It supplies its own layout and shows the
 * WeChat and QQ buttons only for login types that NewLoginUtil reports as supported. Each shown
 * button gets its label, its style and this view as its click listener, and its type is added to
 * the inherited mExcludeLoginType.
 */
package com.baidu.sapi2.views.newlogin.logintype;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.views.logindialog.enums.NewNaLoginType;
import com.baidu.sapi2.views.newlogin.NewLoginUtil;
import com.baidu.sapi2.views.newlogin.widget.NewLoginGradientButton;

/**
* 第三方登录态视图实现
*/
public class NewLoginThirdLoginTypeView extends NewLoginThirdLoginTypeBaseView implements View.OnClickListener {

    public NewLoginThirdLoginTypeView(@NonNull Context context) {
        super(context);
    }

    public NewLoginThirdLoginTypeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewLoginThirdLoginTypeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        // This layout must define both button ids that initWxAndQQBtn looks up, or those lookups
        // return null.
        return R.layout.layout_sapi_view_new_login_third_type_view;
    }

    @Override
    public void initWxAndQQBtn() {
        // 微信登录
        NewNaLoginType type = NewNaLoginType.WECHAT;
        // If the type is not supported, the button is never looked up here and keeps the
        // visibility set in the layout.
        if (NewLoginUtil.isLoginTypeSupported(type)) {
            mWxBtn = ((NewLoginGradientButton) findViewById(R.id.sapi_sdk_new_login_wx_button));
            mWxBtn.setText("微信登录");
            mWxBtn.setVisibility(VISIBLE);
            mWxBtn.applyWxLoginStyle();
            mWxBtn.setOnClickListener(this);
            // The type is recorded only after its button is set up, so mExcludeLoginType gains
            // just the types actually shown.
            mExcludeLoginType.add(type);
        }

        // QQ登录
        type = NewNaLoginType.QQ;
        // Same steps as for WeChat; each check is independent, so both buttons, one, or neither
        // may appear.
        if (NewLoginUtil.isLoginTypeSupported(type)) {
            mQqBtn = ((NewLoginGradientButton) findViewById(R.id.sapi_sdk_new_login_qq_button));
            mQqBtn.setText("QQ号登录");
            mQqBtn.setVisibility(VISIBLE);
            mQqBtn.applyQqLoginStyle();
            mQqBtn.setOnClickListener(this);
            mExcludeLoginType.add(type);
        }
    }
}
