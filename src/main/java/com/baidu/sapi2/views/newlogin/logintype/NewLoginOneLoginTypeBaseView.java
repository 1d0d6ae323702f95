/*
 * Shared base for the one-key phone login views: it inflates a layout chosen by the subclass,
 * shows the masked phone number and carrier authorisation text, and routes clicks either to
 * one-key login or to switching to another number. The constructor calls getLayoutId before
 * subclass fields are initialised, so a subclass must return a constant. initData stores the page
 * parameters in pageParam2, which later login and page-switch calls reuse. initData is also the
 * step that wires the login button, so the button does nothing until initData runs with non-null
 * parameters.
 */
package com.baidu.sapi2.views.newlogin.logintype;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.newlogin.NewLoginAccountRequestParam;
import com.baidu.sapi2.newlogin.NewLoginPageParam;
import com.baidu.sapi2.utils.ClickUtils;
import com.baidu.sapi2.views.logindialog.enums.NewNaLoginType;
import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;
import com.baidu.sapi2.views.newlogin.NewLoginHelper;
import com.baidu.sapi2.views.newlogin.NewLoginUtil;
import com.baidu.sapi2.views.newlogin.widget.NewLoginGradientButton;

import java.util.ArrayList;
import java.util.List;

public abstract class NewLoginOneLoginTypeBaseView extends NewLoginBaseTypeView<NewLoginAccountRequestParam> implements View.OnClickListener {

    public static final String OPERATOR_TYPE_CMCC = "CM";
    public static final String OPERATOR_TYPE_CUCC = "CU";
    public static final String OPERATOR_TYPE_CTCC = "CT";

    public NewLoginGradientButton loginButton;

    public TextView changePhoneNumberView;
    public TextView tipTextView;

    public TextView  phoneNumberView;

    /**
     * Carrier code read from NewLoginHelper in initData; it selects the authorisation text and
     * stays null until then.
     */
    public String operatorType;

    public NewLoginPageParam pageParam2;

    public NewLoginOneLoginTypeBaseView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {

        // The layout from getLayoutId must contain the views looked up below, because the
        // change-number view is dereferenced straight away.
        View.inflate(getContext(), getLayoutId(), this);

        loginButton = findViewById(R.id.sapi_sdk_new_login_button);
        tipTextView = findViewById(R.id.sapi_sdk_new_login_tip_text);

        changePhoneNumberView = findViewById(R.id.sapi_sdk_new_login_change_phone_number);
        // Change-number clicks are wired at construction, unlike the login button, which waits for
        // initData.
        changePhoneNumberView.setOnClickListener(this);


        loginButton.setText("手机号一键登录");
        phoneNumberView = findViewById(R.id.sapi_sdk_new_login_phone_number);

    }

    @Override
    public void initData(NewLoginPageParam pageParam, NewLoginAccountRequestParam data) {
        pageParam2 = pageParam;

        if (pageParam != null) {
            // The number shown comes from NewLoginHelper, not from the data argument, which
            // initData never reads.
            phoneNumberView.setText(NewLoginHelper.getEncryptPhoneNum());
            //设置运营商-联通，移动，电信
            operatorType = NewLoginHelper.getOperator();
            String authText = NewLoginUtil.getCarrierAuthText(operatorType);
            // If there is no text for this carrier, the tip is hidden entirely instead of leaving
            // an empty line.
            if (TextUtils.isEmpty(authText)) {
                tipTextView.setVisibility(GONE);
            } else {
                Typeface typeface = NewLoginUtil.getSemiboldTypeface(getContext());
                tipTextView.setTypeface(typeface);
                tipTextView.setVisibility(VISIBLE);
                tipTextView.setText(authText);
            }
            loginButton.setOnClickListener(this);
        }

    }

    public NewLoginOneLoginTypeBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewLoginOneLoginTypeBaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public void doLoginActionImpl(String phone) {
        // Delegates to the history-login path using pageParam2, so it passes null if initData has
        // not run. The phone argument is not forwarded, and two empty strings take its place.
        NewLoginUtil.handleHistoryLogin(
                getContext(),
                isHalf(),
                "",
                "",
                getCurLoginPageType(),
                getPreLoginPageType(),
                pageParam2,
                getExcludeLoginType(),
                getAgreementCallback()
        );
    }


    @Override
    public void showLoginTypeSelectDialog() {
        onlyShowSelectDialog(getExcludeLoginType());
    }

    @Override
    public int getCurLoginPageType() {
        return 4;
    }

    @Override
    public List<NewNaLoginType> getExcludeLoginType() {

        // Builds a fresh list on each call that names only ONEKEY, the type this view itself
        // offers.
        List<NewNaLoginType> excludeLoginTypes = new ArrayList<>();
        excludeLoginTypes.add(NewNaLoginType.ONEKEY);
        return excludeLoginTypes;
    }

    @Override
    public void onClick(View view) {
        // A second click on the same view within 800 ms is logged and dropped, which prevents a
        // double tap from starting the login or page switch twice.
        if(ClickUtils.isFastDoubleClick(view, 800L)){
            NewLoginUtil.logDebug("new login fast click and intercept in class :" + getClass().getSimpleName());
            return;
        }
        if (view.getId() == R.id.sapi_sdk_new_login_button) {
            // This stat uses the literal page type 4, while the change-number stat uses
            // getCurLoginPageType(), so the two agree only while that method returns 4.
            LoginClickStat.statLoginTypeClick(NewNaLoginType.ONEKEY.getValue(), NewLoginUtil.getPageName(4), isHalf());
            skipToLoginPage(NewNaLoginType.ONEKEY.getValue());
        } else if (view.getId() == R.id.sapi_sdk_new_login_change_phone_number) {
            LoginClickStat.statChangePhoneClick(NewLoginUtil.getPageName(getCurLoginPageType()), isHalf() ? "dialog" : "full");
            NewLoginUtil.startNewLoginActivity(getContext(), isHalf(), 1, getCurLoginPageType(), pageParam2);
        }
    }
}
