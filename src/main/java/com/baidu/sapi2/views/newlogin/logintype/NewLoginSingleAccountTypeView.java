package com.baidu.sapi2.views.newlogin.logintype;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.common.NewLoginHistoryAccountModel;
import com.baidu.sapi2.newlogin.NewLoginPageParam;
import com.baidu.sapi2.views.logindialog.enums.NewNaLoginType;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-page login view for one history account (page type 5). The account is shown in the same
 * account list as the multi-account view, as a list of one.
 */
public class NewLoginSingleAccountTypeView extends NewLoginBaseTypeView<NewLoginHistoryAccountModel> {

    public NewLoginMultiAccountLayout accountLayout;

    public NewLoginSingleAccountTypeView(@NonNull Context context) {
        super(context);
        initView();
    }

    public NewLoginSingleAccountTypeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewLoginSingleAccountTypeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), getLayoutId(), this);
        accountLayout = findViewById(R.id.sapi_sdk_new_login_user_content);
    }

    @Override
    public void doLoginActionImpl(String account) {
    }

    @Override
    public void initData(NewLoginPageParam pageParam, NewLoginHistoryAccountModel account) {
        if (accountLayout == null) {
            return;
        }
        List<NewLoginHistoryAccountModel> accounts = new ArrayList<>();
        if (account != null) {
            accounts.add(account);
        }
        accountLayout.setHalf(isHalf());
        accountLayout.bindAgreementView(getAgreementCallback());
        accountLayout.bindPreLoginPageType(getPreLoginPageType());
        accountLayout.setPageParam(pageParam);
        accountLayout.setMaxShowCount(1);
        accountLayout.initData(pageParam, accounts);
    }

    @Override
    public int getCurLoginPageType() {
        return 5;
    }

    @Override
    public List<NewNaLoginType> getExcludeLoginType() {
        return new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_sapi_view_new_login_single_account_type_view;
    }

    @Override
    public void showLoginTypeSelectDialog() {
        onlyShowSelectDialog(getExcludeLoginType());
    }
}
