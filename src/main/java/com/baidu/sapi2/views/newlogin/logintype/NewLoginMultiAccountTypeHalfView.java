/*
 * Shows a half-screen list of previously used login accounts by inflating its layout, giving the
 * account container a white rounded background, and passing page settings and the account list to
 * that container. The layout is inflated as soon as the view is constructed. A caller then invokes
 * initData once the page parameters and history list are known, and initData also records how many
 * accounts were passed so getAccountNumber can report it.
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
import com.baidu.sapi2.views.newlogin.NewLoginUtil;

import java.util.ArrayList;
import java.util.List;

public class NewLoginMultiAccountTypeHalfView extends NewLoginBaseTypeView<List<NewLoginHistoryAccountModel>> {

    /**
     * Container found in the inflated layout; if the layout has no view with this id, initData
     * skips all container setup.
     */
    public NewLoginMultiAccountLayout accountLayout;
    public int accountCount = 0;
    public NewLoginMultiAccountTypeHalfView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {

        View.inflate(getContext(), getLayoutId(), this);

        accountLayout = findViewById(R.id.sapi_sdk_new_login_user_content);

        // Corner radius passed to NewLoginUtil along with the white fill colour; its unit is
        // decided there.
        int round = 13;
        accountLayout.setBackground(NewLoginUtil.createRoundedDrawable(getContext(), "#FFFFFF", round));
    }

    @Override
    public void doLoginActionImpl(String phone) {

    }

    @Override
    public void initData(NewLoginPageParam pageParam, List<NewLoginHistoryAccountModel> data) {
        if (accountLayout != null) {
            accountLayout.bindAgreementView(getAgreementCallback());
            accountLayout.bindPreLoginPageType(getPreLoginPageType());
            accountLayout.setPageParam(pageParam);
            accountLayout.setHalf(isHalf());
            // Limits this half-screen variant to two visible accounts, and is set before the list
            // is handed over below.
            accountLayout.setMaxShowCount(2);
            accountLayout.initData(pageParam, data);
        }

        // A null list leaves accountCount at its previous value, which is 0 on a fresh view,
        // rather than resetting it.
        if (data != null) {
            accountCount = data.size();
        }
    }

    @Override
    public int getCurLoginPageType() {
        return 6;
    }

    @Override
    public List<NewNaLoginType> getExcludeLoginType() {
        // Returns a new empty list on every call, so no login type is passed as excluded to the
        // select dialog.
        return new ArrayList<>();
    }

    public NewLoginMultiAccountTypeHalfView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewLoginMultiAccountTypeHalfView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_sapi_view_new_login_multi_account_type_half_view;
    }


    @Override
    public void showLoginTypeSelectDialog() {
        onlyShowSelectDialog(getExcludeLoginType());
    }

    public int getAccountNumber() {
        return this.accountCount;
    }
}
