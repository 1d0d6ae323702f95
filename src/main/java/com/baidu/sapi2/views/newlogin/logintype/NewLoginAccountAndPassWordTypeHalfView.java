/*
 * Half-screen variant of the account-and-password login view. Its constructors are the standard
 * Android view constructors and pass straight to the base class for code and XML inflation. It
 * differs from the full-screen sibling only in the layout resource returned by getLayoutId.
 */
package com.baidu.sapi2.views.newlogin.logintype;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.passport.sapi2.R;

public class NewLoginAccountAndPassWordTypeHalfView extends NewLoginAccountAndPassWordTypeBaseView implements View.OnClickListener {

    public NewLoginAccountAndPassWordTypeHalfView(@NonNull Context context) {
        super(context);
    }

    public NewLoginAccountAndPassWordTypeHalfView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewLoginAccountAndPassWordTypeHalfView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_sapi_view_new_login_account_and_password_type_half_view;
    }
}
