/*
 * Half-panel variant of the third-party login type view: it supplies the half layout and shows at
 * most one extra button, WeChat when supported and otherwise QQ. The button that is shown is added
 * to the exclusion list, so the selection dialog does not offer it a second time.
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

public class NewLoginThirdLoginTypeHalfView extends NewLoginThirdLoginTypeBaseView implements View.OnClickListener {

    public NewLoginThirdLoginTypeHalfView(@NonNull Context context) {
        super(context);
    }

    public NewLoginThirdLoginTypeHalfView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewLoginThirdLoginTypeHalfView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_sapi_view_new_login_third_half_type_view;  // 第三方半浮层布局
    }

    @Override
    public void initWxAndQQBtn() {
        // 优先显示微信登录按钮（如果支持微信登录的话）
        if (NewLoginUtil.isLoginTypeSupported(NewNaLoginType.WECHAT)) {
            mWxBtn = (NewLoginGradientButton) findViewById(R.id.sapi_sdk_new_login_wx_button);
            mWxBtn.setText("\u5fae\u4fe1\u767b\u5f55");
            mWxBtn.setVisibility(VISIBLE);
            mWxBtn.applyWxLoginStyle();
            // The base class onClick dispatches on the view id, so this button's id must match the
            // WeChat id checked there.
            mWxBtn.setOnClickListener(this);

            mExcludeLoginType.add(NewNaLoginType.WECHAT);  // 微信登录不显示在半浮层里面

            // 不支持微信登录时，初始化QQ登录按钮（如果支持QQ登录的话）
        } else if (NewLoginUtil.isLoginTypeSupported(NewNaLoginType.QQ)) {
            mQqBtn = (NewLoginGradientButton) findViewById(R.id.sapi_sdk_new_login_qq_button);
            mQqBtn.setText("QQ\u53f7\u767b\u5f55");
            mQqBtn.setVisibility(VISIBLE);
            mQqBtn.applyQqLoginStyle();
            // As with WeChat, clicks reach the base onClick, which sends QQ through
            // skipToLoginPage.
            mQqBtn.setOnClickListener(this);

            mExcludeLoginType.add(NewNaLoginType.QQ);  // QQ登录不显示在半浮层里面
        }
    }
}
