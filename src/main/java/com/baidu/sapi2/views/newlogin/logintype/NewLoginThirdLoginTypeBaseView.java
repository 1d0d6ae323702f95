/*
 * Shared base for login-type views built around phone, WeChat and QQ buttons. Construction
 * inflates the subclass layout, wires the phone button, then lets the subclass set up its WeChat
 * or QQ button. Each setup step adds its type to an exclusion list that is later handed to the
 * type selection dialog. Clicks are debounced, recorded for statistics, and then either run
 * directly (phone) or routed through skipToLoginPage (WeChat, QQ), while doLoginActionImpl
 * performs the actual SMS, WeChat or QQ start.
 */
package com.baidu.sapi2.views.newlogin.logintype;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.dto.WebSocialLoginDTO;
import com.baidu.sapi2.newlogin.NewLoginPageParam;
import com.baidu.sapi2.utils.ClickUtils;
import com.baidu.sapi2.utils.enums.SocialType;
import com.baidu.sapi2.views.logindialog.enums.NewNaLoginType;
import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;
import com.baidu.sapi2.views.newlogin.NewLoginUtil;
import com.baidu.sapi2.views.newlogin.widget.NewLoginGradientButton;

import java.util.ArrayList;
import java.util.List;

public abstract class NewLoginThirdLoginTypeBaseView extends NewLoginBaseTypeView implements View.OnClickListener {

    public NewLoginGradientButton mPhoneBtn;
    /**
     * Null unless the subclass's initWxAndQQBtn assigns it.
     */
    public NewLoginGradientButton mWxBtn;
    public NewLoginGradientButton mQqBtn;

    /**
     * Starts empty and always gets SMS first; getExcludeLoginType returns this same list, so any
     * change a caller makes shows up here.
     */
    public List<NewNaLoginType> mExcludeLoginType = new ArrayList<>();  // 常驻三个方式中的非当前登录方式集合

    /**
     * 初始化界面
     */
    public NewLoginThirdLoginTypeBaseView(@NonNull Context context) {
        super(context);
        // Called from the constructor, so subclass overrides of getLayoutId and initWxAndQQBtn run
        // before the subclass's own field initializers and constructor body.
        initView();
    }

    public NewLoginThirdLoginTypeBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewLoginThirdLoginTypeBaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Attaches the layout to this view; it must contain the phone button id, or findViewById
        // returns null and the next line throws NullPointerException.
        inflate(getContext(), getLayoutId(), this);  // 当前登录方式显示的界面
        mPhoneBtn = (NewLoginGradientButton) findViewById(R.id.sapi_sdk_new_login_phone_button);
        mPhoneBtn.setText("\u624b\u673a\u53f7\u767b\u5f55");
        mPhoneBtn.setOnClickListener(this);
        mPhoneBtn.applyPhoneLoginStyle();
        mExcludeLoginType.add(NewNaLoginType.SMS);  // 手机号登录不显示在半浮层里面

        // Runs after SMS has been added, so SMS always comes first in the exclusion list.
        initWxAndQQBtn();
    }

    // 初始化符合条件的微信和QQ按钮
    public abstract void initWxAndQQBtn();

    @Override
    public void doLoginActionImpl(String type) {
        if (NewNaLoginType.SMS.getValue().equals(type)) {
            NewLoginUtil.startNewLoginActivity(this.getContext(), isHalf(), 1, null);
            // Opening the full login screen from the half panel would leave the panel behind, so
            // it is closed after the new activity starts.
            if (isHalf()) { // 通过半浮层进入全屏时，需要移除半浮层
                NewLoginUtil.finishActivityAndRemove(getContext());
            }

        } else if (NewNaLoginType.WECHAT.getValue().equals(type)) {
            WebSocialLoginDTO dto = new WebSocialLoginDTO();
            dto.socialType = SocialType.WEIXIN;
            NewLoginUtil.loadThirdPartyLogin2(getContext(), isHalf(), NewLoginUtil.getPageName(3), NewNaLoginType.WECHAT, dto, null);

        } else if (NewNaLoginType.QQ.getValue().equals(type)) {
            WebSocialLoginDTO dto = new WebSocialLoginDTO();
            dto.socialType = SocialType.QQ_SSO;
            NewLoginUtil.loadThirdPartyLogin2(getContext(), isHalf(), NewLoginUtil.getPageName(3), NewNaLoginType.QQ, dto, null);
        }
    }

    /**
     * 获取当前界面默认的登录方式(切入面对登录页面的pagename 有用)
     */
    @Override
    public int getCurLoginPageType() {
        return 3;
    }

    /**
     * 获取已经在首页中展示的登录方式(涉及到半浮层默认不显示该种登录方式)
     */
    @Override
    public List<NewNaLoginType> getExcludeLoginType() {
        return mExcludeLoginType;
    }

    @Override
    public void initData(NewLoginPageParam newLoginPageParam, Object loginActionData) {
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickUtils flags as fast repeats with an 800 threshold are logged and
        // dropped before any statistics are recorded.
        if (ClickUtils.isFastDoubleClick(v, 800)) {
            NewLoginUtil.logDebug("new login fast click and intercept in class :" + this.getClass().getSimpleName());
            return;
        }
        int id = v.getId();
        if (id == R.id.sapi_sdk_new_login_phone_button) {
            // Every branch records the click with page name 3, the same value getCurLoginPageType
            // returns; only the phone button goes straight to doLoginActionImpl.
            LoginClickStat.statLoginTypeClick(NewNaLoginType.SMS.getValue(), NewLoginUtil.getPageName(3), isHalf());
            doLoginActionImpl(NewNaLoginType.SMS.getValue());

        } else if (id == R.id.sapi_sdk_new_login_wx_button) {
            LoginClickStat.statLoginTypeClick(NewNaLoginType.WECHAT.getValue(), NewLoginUtil.getPageName(3), isHalf());
            skipToLoginPage(NewNaLoginType.WECHAT.getValue());

        } else if (id == R.id.sapi_sdk_new_login_qq_button) {
            LoginClickStat.statLoginTypeClick(NewNaLoginType.QQ.getValue(), NewLoginUtil.getPageName(3), isHalf());
            skipToLoginPage(NewNaLoginType.QQ.getValue());
        }
    }

    @Override
    public void showLoginTypeSelectDialog() {
        // Passes the list built during construction, so types already shown as buttons here are
        // withheld from the dialog.
        onlyShowSelectDialog(getExcludeLoginType());
    }
}
