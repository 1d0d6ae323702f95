/*
 * Full-screen counterpart of the half-screen multi-account view: it inflates a fixed layout,
 * passes the half flag, agreement callback, previous page type and page parameters to the account
 * container, then hands it the history list. Unlike the half variant it sets no display limit and
 * no rounded background. initData also records the list size for getAccountNumber.
 */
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

public class NewLoginMultiAccountTypeView extends NewLoginBaseTypeView<List<NewLoginHistoryAccountModel>> {

    public NewLoginMultiAccountLayout accountLayout;
    public int accountCount = 0;
    public NewLoginMultiAccountTypeView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Inflates a named layout directly instead of going through getLayoutId, so the value
        // getLayoutId returns does not affect what is shown.
        View.inflate(getContext(), R.layout.layout_sapi_view_new_login_multi_account_type_view, this);
        accountLayout = findViewById(R.id.sapi_sdk_new_login_user_content);
    }

    @Override
    public void doLoginActionImpl(String phone) {

    }

    @Override
    public void initData(NewLoginPageParam pageParam, List<NewLoginHistoryAccountModel> data) {
        // All container setup is skipped if the layout has no view with this id, while
        // accountCount below is still updated.
        if (accountLayout != null) {
            accountLayout.setHalf(isHalf());
            accountLayout.bindAgreementView(getAgreementCallback());
            accountLayout.bindPreLoginPageType(getPreLoginPageType());
            accountLayout.setPageParam(pageParam);
            accountLayout.initData(pageParam, data);
        }
        // With a null list the previous count is kept, which stays 0 until a non-null list
        // arrives.
        if (data != null) {
            accountCount = data.size();
        }
    }

    @Override
    public int getCurLoginPageType() {
        // Same page type number as the half-screen multi-account view.
        return 6;
    }

    @Override
    public List<NewNaLoginType> getExcludeLoginType() {
        return new ArrayList<>();
    }

    public NewLoginMultiAccountTypeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewLoginMultiAccountTypeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }


    @Override
    public void showLoginTypeSelectDialog() {
        onlyShowSelectDialog(getExcludeLoginType());
    }

    public int getAccountNumber() {
        return this.accountCount;
    }
}
