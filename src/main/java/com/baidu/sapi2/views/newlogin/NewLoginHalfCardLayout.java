/*
 * A bottom half-card login panel. Construction inflates a fixed layout and caches its parts: a
 * content frame, a container for the login-type view, an agreement checkbox, an "other login way"
 * link and a bottom strip. showLoginTypeView asks a NewLoginHelper to load data. It puts a loading
 * view in the container when loading starts, then swaps in the type view built by
 * NewLoginTypeViewFactory once data arrives. The card registers itself with that type view as its
 * agreement source and as the host for replacement content. showHalfReplaceContent stacks that
 * content over the card, hideHalfReplaceContent removes it, and replaceShowing records which state
 * is current.
 */
package com.baidu.sapi2.views.newlogin;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.activity.NewLoginHalfActivity;
import com.baidu.sapi2.newlogin.INewLoginLoad;
import com.baidu.sapi2.newlogin.NewLoginPageParam;
import com.baidu.sapi2.utils.ClickUtils;
import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;
import com.baidu.sapi2.views.newlogin.interf.IAgreementCallback;
import com.baidu.sapi2.views.newlogin.interf.IHalfReplaceContent;
import com.baidu.sapi2.views.newlogin.logintype.NewLoginBaseTypeView;
import com.baidu.sapi2.views.newlogin.logintype.NewLoginMultiAccountTypeView;
import com.baidu.sapi2.views.newlogin.logintype.NewLoginSmSLoginTypeBaseView;
import com.baidu.sapi2.views.newlogin.logintype.NewLoginTypeViewFactory;
import com.baidu.sapi2.views.newlogin.widget.LoadingView2;
import com.baidu.sapi2.views.newlogin.widget.NewLoginAgreementView;

public class NewLoginHalfCardLayout extends FrameLayout implements View.OnClickListener, IAgreementCallback, IHalfReplaceContent {
    /**
     * Bottom margin put on the agreement view at inflation, and the default handed to
     * getExtraBottomMargin when computing the bottom gap offset.
     */
    public static final int DEFAULT_BOTTOM_GAP = 18;

    public FrameLayout halfCardContent;
    public LinearLayout loginContent;
    public FrameLayout typeContentLayout;
    public NewLoginBaseTypeView loginTypeView;
    public NewLoginAgreementView agreementView;
    public TextView otherLoginWayView;
    public LinearLayout bottomContent;
    public View bottomPadding;
    /**
     * Kept so the asynchronous load callback can pass it on to the type view it creates.
     */
    public int preLoginPageType;
    public NewLoginHelper loginHelper;

    public View replaceView;
    /**
     * True from showHalfReplaceContent until hideHalfReplaceContent; it only tracks calls and does
     * not check whether the view is still attached.
     */
    public boolean replaceShowing;
    /**
     * Set from the load callback, so it holds the helper's page parameters rather than the
     * argument given to showLoginTypeView.
     */
    public NewLoginPageParam pageParam;

    /**
     * Every constructor inflates the layout right away, so the child view fields are filled before
     * any other method can run.
     */
    public NewLoginHalfCardLayout(@NonNull Context context) {
        super(context);
        initLayout();
    }

    public NewLoginHalfCardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public NewLoginHalfCardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    @Override
    public void appendOperators() {
        //适配半层, 不做逻辑处理
    }

    @Override
    public void change2AgreedState() {
        if (agreementView == null) {
            return;
        }
        agreementView.check();
    }

    /**
     * Returns an empty string unless the current type view is a multi-account view; otherwise it
     * returns that view's account number.
     */
    public String getAccountNumber() {
        String inputNumber = "";
        if (loginTypeView != null && loginTypeView instanceof NewLoginMultiAccountTypeView) {
            inputNumber = inputNumber + ((NewLoginMultiAccountTypeView) loginTypeView).getAccountNumber();
        }
        return inputNumber;
    }

    public int getBottomGapOffset() {
        return NewLoginUtil.getExtraBottomMargin(agreementView, DEFAULT_BOTTOM_GAP);
    }

    public int getCurLoginPageType() {
        // Returns -1 until a load has produced a type view.
        return loginTypeView != null ? loginTypeView.getCurLoginPageType() : -1;
    }

    @Override
    public View getReplaceView() {
        return replaceView;
    }

    @Override
    public void hideHalfReplaceContent(View replaceView) {
        replaceShowing = false;
        // The hidden view is still recorded, so getReplaceView returns the most recently shown or
        // hidden view, not just the visible one.
        this.replaceView = replaceView;
        if (halfCardContent != null) {
            halfCardContent.removeView(replaceView);
        }
    }

    @Override
    public boolean isAgree() {
        return agreementView != null && agreementView.isChecked();
    }

    @Override
    public boolean isReplaceShowingInHalf() {
        return replaceShowing;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse; the colour is
     * applied to both the card content and the bottom strip.
     */
    public void modifyBackgroundColor(String color) {
        if (halfCardContent != null) {
            halfCardContent.setBackgroundColor(Color.parseColor(color));
        }
        if (bottomContent != null) {
            bottomContent.setBackgroundColor(Color.parseColor(color));
        }
    }

    @Override
    public void onClick(View v) {
        // A second click on the same view within 800 ms is dropped before any handling.
        if (ClickUtils.isFastDoubleClick(v, 800L)) {
            NewLoginUtil.logDebug("new login fast click and intercept in class :" + getClass().getSimpleName());
            return;
        }
        // Only the "other login way" link is handled here; it opens the type view's login-type
        // selection dialog, and does nothing if no type view has loaded yet.
        if (v.getId() == R.id.sapi_sdk_new_login_other_login_way) {
            if (loginTypeView != null) {
                loginTypeView.showLoginTypeSelectDialog();
            }
        }
    }

    public void retrySendSmsAfterUpSms() {
        // instanceof is false for null, so no separate null check is needed.
        if (loginTypeView instanceof NewLoginSmSLoginTypeBaseView) {
            ((NewLoginSmSLoginTypeBaseView) loginTypeView).retrySendSmsAfterUpSms();
        }
    }

    @Override
    public void showHalfReplaceContent(View replaceView) {
        replaceShowing = true;
        this.replaceView = replaceView;
        if (halfCardContent != null) {
            // The -1, -1 arguments are MATCH_PARENT width and height; FrameLayout draws children
            // in order, so the replacement covers the existing content.
            halfCardContent.addView(replaceView, -1, -1);
        }
        // Lets the host activity switch its back handling to the SMS verification state while the
        // replacement is shown.
        if (getContext() instanceof NewLoginHalfActivity) {
            ((NewLoginHalfActivity) getContext()).initSmsVerifyCodeBack();
        }
    }

    /**
     * Each call creates a new helper and replaces the previous one in the field.
     */
    public void showLoginTypeView(int loginType, int preLoginPageType, NewLoginPageParam pageParam) {
        this.preLoginPageType = preLoginPageType;
        loginHelper = new NewLoginHelper(getContext(), true);
        loginHelper.startLoad(loginType, pageParam, new INewLoginLoad() {

            @Override
            public void loadDataSuc(boolean isCache, int refreshLoginType, NewLoginPageParam pageParam, Object loginData) {
                NewLoginHalfCardLayout.this.pageParam = pageParam;

                if (otherLoginWayView != null) {
                    // The listener is attached only after a successful load, so clicks on the link
                    // before then do nothing.
                    otherLoginWayView.setOnClickListener(NewLoginHalfCardLayout.this);
                }
                if (agreementView != null) {
                    // The agreement view learns the new type before the type view is created.
                    agreementView.onLoginTypeChanged(refreshLoginType, loginData);
                }
                // If the factory returns null, the block below is skipped and the loading view
                // stays in the container.
                loginTypeView = NewLoginTypeViewFactory.createHalfTypeView(getContext(), refreshLoginType);
                Object hostData = loginData;
                // Cached loads of type 5 or 6 replace the loaded data with stored history. For
                // example, isCache true with type 6 uses getHistoryAccounts(), while a fresh load
                // of type 6 keeps loginData unchanged.
                if (isCache) {
                    if (5 == refreshLoginType) {
                        hostData = NewLoginHelper.getHistoryAccount();
                    } else if (6 == refreshLoginType) {
                        hostData = NewLoginHelper.getHistoryAccounts();
                    }
                }
                //设置切登使用自定义背景颜色
                if (6 == refreshLoginType && getContext() instanceof NewLoginHalfActivity) {
                    ((NewLoginHalfActivity) getContext())
                            .modifyBackgroundColor("#F5F6F9");
                }

                // The view is set up before it is added, initialised only after it is attached,
                // and logged last, because logDialogEvent reads its page type.
                if (loginTypeView != null && typeContentLayout != null) {
                    loginTypeView.setHalf(true);
                    loginTypeView.setHalfReplaceContent(NewLoginHalfCardLayout.this);
                    loginTypeView.bindAgreementView(NewLoginHalfCardLayout.this);
                    loginTypeView.bindPreLoginPageType(NewLoginHalfCardLayout.this.preLoginPageType);
                    // 半层额外的属性设置
                    loginTypeView.setPageParam(pageParam);
                    typeContentLayout.removeAllViews();
                    // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT.
                    typeContentLayout.addView(loginTypeView, -1, -2);
                    loginTypeView.initData(pageParam, hostData);
                    logDialogEvent();
                }
                // Restores the activity's default back handling after each completed load.
                if (getContext() instanceof NewLoginHalfActivity) {
                    ((NewLoginHalfActivity) getContext()).initDefaultBack();
                }
            }

            @Override
            public void startLoading() {
                // The helper's loading signal replaces whatever is in the container with a
                // spinner.
                refreshTypeContent();
            }
        });
    }

    private void initLayout() {
        inflateViews();
    }

    private void inflateViews() {
        // attachToRoot is true, so the inflated views become direct children of this FrameLayout
        // and findViewById can locate them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_sapi_view_new_login_half_card, this, true);
        halfCardContent = (FrameLayout) this.findViewById(R.id.sapi_sdk_new_login_half_card_content);
        loginContent = (LinearLayout) this.findViewById(R.id.sapi_sdk_new_login_content);
        typeContentLayout = (FrameLayout) this.findViewById(R.id.sapi_sdk_new_login_type_content);
        agreementView = (NewLoginAgreementView) this.findViewById(R.id.sapi_sdk_new_login_agreement);
        // setHalf is called before the margin is applied, so the agreement view is already in
        // half-panel mode when its margin is set.
        agreementView.setHalf(true);
        NewLoginUtil.applyBottomMargin(agreementView, DEFAULT_BOTTOM_GAP);
        otherLoginWayView = (TextView) this.findViewById(R.id.sapi_sdk_new_login_other_login_way);
        bottomContent = (LinearLayout) this.findViewById(R.id.sapi_sdk_new_login_bottom_content);
        bottomPadding = this.findViewById(R.id.sapi_sdk_new_login_bottom_padding);
        NewLoginUtil.applyThemeTextColor(otherLoginWayView);
    }

    private void logDialogEvent() {
        // Called only after loginTypeView has been checked for null; the page name comes from the
        // type view's current page type.
        int curType = loginTypeView.getCurLoginPageType();
        LoginClickStat.onPageShow(NewLoginUtil.getPageName(curType), "dialog", getAccountNumber());
    }

    // Shows a loading view in the login type container while data loads
    private void refreshTypeContent() {
        final LoadingView2 loadingView = new LoadingView2(getContext());
        if (typeContentLayout != null) {
            // Clearing first removes any earlier type view or spinner; a new LoadingView2 is
            // created on every call.
            typeContentLayout.removeAllViews();
            typeContentLayout.addView(loadingView);
        }
    }

}
