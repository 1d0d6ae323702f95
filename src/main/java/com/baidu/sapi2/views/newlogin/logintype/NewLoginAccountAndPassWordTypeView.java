/*
 * Full-screen variant of the account-and-password login view. Its three constructors forward to
 * the base class unchanged. It differs from the half-screen sibling only in the layout resource
 * returned by getLayoutId, so any other behaviour change belongs in the shared base class.
 */
package com.baidu.sapi2.views.newlogin.logintype;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.passport.sapi2.R;

public class NewLoginAccountAndPassWordTypeView extends NewLoginAccountAndPassWordTypeBaseView implements View.OnClickListener {

    public NewLoginAccountAndPassWordTypeView(@NonNull Context context) {
        super(context);
    }

    public NewLoginAccountAndPassWordTypeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewLoginAccountAndPassWordTypeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_sapi_view_new_login_account_and_password_type_view;
    }

}
