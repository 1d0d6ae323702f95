/*
 * A card-style login container that inflates the card layout, then shows the view for one login
 * type once that type's data has loaded. showLoginTypeView hands loading to a new NewLoginHelper,
 * which shows a spinner in contentLayout through startLoading. On loadDataSuc it builds the type
 * view with NewLoginTypeViewFactory, wires in the agreement and page data, swaps it in and reports
 * a page-show statistic. The layout acts as the type view's agreement callback. Its "other login
 * way" link asks the current type view to open its type selector.
 */
package com.baidu.sapi2.views.newlogin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.newlogin.INewLoginLoad;
import com.baidu.sapi2.newlogin.NewLoginPageParam;
import com.baidu.sapi2.utils.ClickUtils;
import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;
import com.baidu.sapi2.views.logindialog.utils.ViewUtils;
import com.baidu.sapi2.views.newlogin.interf.IAgreementCallback;
import com.baidu.sapi2.views.newlogin.logintype.NewLoginBaseTypeView;
import com.baidu.sapi2.views.newlogin.logintype.NewLoginMultiAccountTypeView;
import com.baidu.sapi2.views.newlogin.logintype.NewLoginSmSLoginTypeBaseView;
import com.baidu.sapi2.views.newlogin.logintype.NewLoginTypeViewFactory;
import com.baidu.sapi2.views.newlogin.widget.LoadingView2;
import com.baidu.sapi2.views.newlogin.widget.NewLoginAgreementView;

public class NewLoginCardLayout extends FrameLayout implements View.OnClickListener, IAgreementCallback {

    /**
     * Base bottom margin passed to both NewLoginUtil.applyBottomMargin and
     * NewLoginUtil.getExtraBottomMargin for agreementView.
     */
    public static final int DEFAULT_BOTTOM_GAP = 31;

    public FrameLayout contentLayout;

    public NewLoginAgreementView agreementView;

    public TextView otherLoginWayText;

    public LinearLayout bottomContent;

    public View bottomPadding;

    public int preLoginPageType;

    public NewLoginBaseTypeView loginTypeView;

    public NewLoginHelper loginHelper;

    public NewLoginPageParam pageParam;

    public NewLoginCardLayout(@NonNull Context context) {
        super(context);

        initViews();
    }

    public NewLoginCardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public NewLoginCardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    /**
     * This layout adds no operators.
     */
    @Override
    public void appendOperators() {

    }

    /**
     * agreementView is only null if the inflated layout lacks its id; then the call does nothing.
     */
    @Override
    public void change2AgreedState() {
        if (agreementView == null) {
            return;
        }

        agreementView.check();
    }

    /**
     * 统计用
     */
    public String getAccountNumber() {
        // Used only for statistics. The account count becomes a string through "" concatenation,
        // and any other type view yields "".
        if (loginTypeView != null && loginTypeView instanceof NewLoginMultiAccountTypeView) {
            return "" + ((NewLoginMultiAccountTypeView) loginTypeView).getAccountNumber();
        }

        return "";
    }

    public int getBottomGapOffset() {
        return NewLoginUtil.getExtraBottomMargin(agreementView, DEFAULT_BOTTOM_GAP);
    }

    /**
     * Gives -1 until a type view has loaded, or when the factory returned null.
     */
    public int getCurLoginPageType() {
        if (loginTypeView != null) {
            return loginTypeView.getCurLoginPageType();
        }

        return -1;
    }

    @Override
    public boolean isAgree() {
        if(agreementView == null) {
            return false;
        }

        return agreementView.isChecked();
    }

    private void inflateViews() {
        // attachToRoot is true, so the inflated children sit directly under this FrameLayout and
        // the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_sapi_view_new_login_card, this, true);
        contentLayout = findViewById(R.id.sapi_sdk_new_login_type_content);
        agreementView = findViewById(R.id.sapi_sdk_new_login_agreement);
        NewLoginUtil.applyBottomMargin(agreementView, DEFAULT_BOTTOM_GAP);
        otherLoginWayText = findViewById(R.id.sapi_sdk_new_login_other_login_way);

        bottomContent = findViewById(R.id.sapi_sdk_new_login_bottom_content);

        bottomPadding = findViewById(R.id.sapi_sdk_new_login_bottom_padding);

        // 应用主题色
        NewLoginUtil.applyThemeTextColor(otherLoginWayText);
    }

    private void initViews() {
        inflateViews();
    }

    @Override
    public void onClick(View v) {
        // ClickUtils drops a click that follows a previous one on this view within 800 ms.
        if (ClickUtils.isFastDoubleClick(v, 800L)) {
            NewLoginUtil.logDebug("new login fast click and intercept in class :" + getClass().getSimpleName());
            return;
        }

        if (v.getId() == R.id.sapi_sdk_new_login_other_login_way) {
            if(loginTypeView != null) {
                loginTypeView.showLoginTypeSelectDialog();
            }
        }
    }

    public void retrySendSmsAfterUpSms() {
        // Only SMS login types can resend; other type views ignore the request.
        if (!(loginTypeView instanceof NewLoginSmSLoginTypeBaseView)) {
            return;
        }

        ((NewLoginSmSLoginTypeBaseView) loginTypeView).retrySendSmsAfterUpSms();
    }

    /**
     * Replaces whatever contentLayout shows with a fresh spinner until loadDataSuc swaps in the
     * real view.
     */
    private void addLoadingView() {
        LoadingView2 loadingView = new LoadingView2(getContext());

        if (contentLayout != null) {
            contentLayout.removeAllViews();
            contentLayout.addView(loadingView);
        }
    }

    /**
     * Reads loginTypeView without a null check; it is only called after that check in loadDataSuc.
     * The page mode is always reported as "full".
     */
    private void reportLoginTypeView() {
        LoginClickStat.onPageShow(NewLoginUtil.getPageName(loginTypeView.getCurLoginPageType()),
                "full", getAccountNumber());
    }

    /**
     * Each call creates a new NewLoginHelper and replaces the previous one held in loginHelper.
     */
    public void showLoginTypeView(int loginTypeNo, final int preLoginPageType, final NewLoginPageParam param) {
        this.preLoginPageType = preLoginPageType;

        loginHelper = new NewLoginHelper(getContext(), false);

        loginHelper.startLoad(loginTypeNo, param, new INewLoginLoad() {

            @Override
            public void loadDataSuc(boolean success, int loginTypeNo, NewLoginPageParam param, Object extra) {
                // For login type 6 the bottom padding height becomes 2 dp, converted to pixels for
                // the screen density by ViewUtils.dp2px.
                if(bottomContent != null&& loginTypeNo == 6){
                    bottomPadding.getLayoutParams().height = ViewUtils.dp2px(getContext(), 2.0f);
                }

                pageParam = param;

                // 添加点击事件
                if (otherLoginWayText != null) {
                    otherLoginWayText.setOnClickListener(NewLoginCardLayout.this);
                }

                // 协议相关的扩展点
                if (agreementView != null) {
                    agreementView.onLoginTypeChanged(loginTypeNo, extra);
                }

                // 加载登录的view
                loginTypeView = NewLoginTypeViewFactory.createTypeView(getContext(), loginTypeNo);

                // 初始化新view
                if (loginTypeView != null && contentLayout != null) {
                    // Agreement callback, previous page type and page param are set before the
                    // view is added; initData runs only after it is attached to contentLayout.
                    loginTypeView.bindAgreementView(NewLoginCardLayout.this);

                    // Reads the field rather than the parameter, so if showLoginTypeView is called
                    // again before loading ends, the newer value is used.
                    loginTypeView.bindPreLoginPageType(NewLoginCardLayout.this.preLoginPageType);

                    loginTypeView.setPageParam(param);

                    contentLayout.removeAllViews();
                    contentLayout.addView(loginTypeView);

                    loginTypeView.initData(param, extra);

                    // 渲染完成tj
                    reportLoginTypeView();
                }
            }

            @Override
            public void startLoading() {
                // 添加loadingview
                addLoadingView();
            }
        });
    }
}
