/*
 * Abstract base for the new login type views, holding the state that every subclass shares: the
 * agreement callback, the previous page type, the page parameters, the half-screen flag and the
 * half-screen replacement content. Logins go through skipToLoginPage. If the user has not agreed,
 * it shows an agreement dialog whose PendingLoginClickListener marks the agreement as accepted and
 * then calls doLoginActionImpl; otherwise it logs in at once. The login type chooser is either
 * shown directly with onlyShowSelectDialog or reached through showSelectDialogByUid, which looks
 * the user up asynchronously and comes back through UserInfoCheckCallback and
 * handleUserInfoResult.
 */
package com.baidu.sapi2.views.newlogin.logintype;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.newlogin.NewLoginPageParam;
import com.baidu.sapi2.result.CheckUserInfoResult;
import com.baidu.sapi2.views.logindialog.enums.NewNaLoginType;
import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;
import com.baidu.sapi2.views.newlogin.NewLoginUtil;
import com.baidu.sapi2.views.newlogin.interf.IAgreementCallback;
import com.baidu.sapi2.views.newlogin.interf.IHalfReplaceContent;
import com.baidu.sapi2.views.newlogin.interf.INewLoginViewType;

import java.util.ArrayList;
import java.util.List;

public abstract class NewLoginBaseTypeView<T> extends FrameLayout implements INewLoginViewType<T> {

    /**
     * Null until bindAgreementView is called, and in that case the user counts as not having
     * agreed.
     */
    public IAgreementCallback agreementCallback;
    //启动当前登录页的上一个页面类型
    public int preLoginPageType;
    public NewLoginPageParam pageParam;

    /**
     * 半屏模式下 如果一些元素需要被摒弃则使用这个替换
     */
    public IHalfReplaceContent halfReplaceContent;
    /**
     * Set through setHalf and passed on to the agreement dialog, the chooser dialog and the click
     * statistics.
     */
    public boolean half = false;

    public NewLoginBaseTypeView(@NonNull Context context) {
        super(context);
    }

    public NewLoginBaseTypeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewLoginBaseTypeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * 根据用户信息查询结果弹出登录方式选择框
     */
    public static void handleUserInfoResult(NewLoginBaseTypeView view, CheckUserInfoResult result,
                                            String fromLoginType) {
        // Static entry point that lets UserInfoCheckCallback reach the private
        // showLoginTypesFromUserInfo.
        view.showLoginTypesFromUserInfo(result, fromLoginType);
    }

    private void showLoginTypesFromUserInfo(CheckUserInfoResult result, String fromLoginType) {
        // A null result, null loginTypes or an empty list still opens the chooser, only with an
        // empty type list; a list with entries is first passed through filterLoginTypes together
        // with the originating login type.
        if (result != null && result.loginTypes != null && result.loginTypes.size() > 0) {
            onlyShowSelectDialog(NewLoginUtil.filterLoginTypes(result.loginTypes, fromLoginType));
        } else {
            onlyShowSelectDialog(new ArrayList<>());
        }
    }

    private NewLoginPageParam resolvePageParam() {
        /*
         * 页面类型为6时不使用当前的pageparam，用一个新的替代
         */
        if (getCurLoginPageType() == 6) {
            return new NewLoginPageParam();
        } else {
            return getPageParam();
        }
    }

    @Override
    public void bindAgreementView(IAgreementCallback agreementCallback) {
        this.agreementCallback = agreementCallback;
    }

    @Override
    public void bindPreLoginPageType(int type) {
        this.preLoginPageType = type;
    }

    /**
     * 当是否同意协议用户操作时切换状态
     */
    public void change2AgreedState() {
        if (agreementCallback != null) {
            agreementCallback.change2AgreedState();
        }
    }

    public abstract void doLoginActionImpl(String account);

    public IAgreementCallback getAgreementCallback() {
        return this.agreementCallback;
    }

    @Override
    public IHalfReplaceContent getHalfReplaceContent() {
        return halfReplaceContent;
    }

    /**
     * 获取布局资源id
     */
    public abstract int getLayoutId();

    @Override
    public NewLoginPageParam getPageParam() {
        return this.pageParam;
    }

    @Override
    public int getPreLoginPageType() {
        return preLoginPageType;
    }

    @Override
    public boolean isHalf() {
        return this.half;
    }

    /**
     * 告知用户协议是否已经勾选
     */
    public boolean isUserAgree() {
        // False whenever no callback is bound, which makes skipToLoginPage show the agreement
        // dialog.
        return this.agreementCallback != null && this.agreementCallback.isAgree();
    }

    public void onlyShowSelectDialog(List<NewNaLoginType> types) {
        LoginClickStat.reportSelectDialogShow(NewLoginUtil.getPageName(this.getCurLoginPageType()), isHalf());
        Activity activity = null;

        // The context may not be an Activity, for example a wrapper, and in that case null is
        // passed to showNewLoginView.
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        }
        // The statistics report above is sent before the dialog is shown, even when activity is
        // null.
        NewLoginUtil.showNewLoginView(activity, isHalf(),
                this.getCurLoginPageType(),
                this.getPreLoginPageType(),
                this.resolvePageParam(), types, getAgreementCallback());
    }

    public void setHalf(boolean half) {
        this.half = half;
    }

    @Override
    public void setHalfReplaceContent(IHalfReplaceContent content) {
        this.halfReplaceContent = content;
    }

    @Override
    public void setPageParam(NewLoginPageParam pageParam) {
        this.pageParam = pageParam;
    }

    /**
     * 根据uid查询用户信息，再弹出登录方式选择框
     */
    public void showSelectDialogByUid(String fromLoginType, String uid) {
        // The loading toast stays up until UserInfoCheckCallback hides it, on both success and
        // failure, and the chooser then opens either way.
        NewLoginUtil.showLoadingToast(getContext(), "请等待...");
        SapiAccountManager.getInstance().getAccountService().checkUserInfoByUid(uid, "living",
                new UserInfoCheckCallback(this, fromLoginType));
    }

    public void skipToLoginPage(String account) {
        // The account is captured in the listener so the dialog's confirm click can run the same
        // login afterwards.
        if (!isUserAgree()) {
            NewLoginUtil.showAgreementDialog(getContext(), isHalf(),
                    NewLoginUtil.getPageName(this.getCurLoginPageType()),
                    NewLoginUtil.getOneKeyPhone(account, getPageParam()),
                    account, new PendingLoginClickListener(this, account));
        } else {
            this.doLoginActionImpl(account);
        }
    }

}
