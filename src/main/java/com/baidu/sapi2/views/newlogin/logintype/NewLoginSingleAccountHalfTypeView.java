package com.baidu.sapi2.views.newlogin.logintype;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.views.newlogin.NewLoginUtil;

/**
 * Half-screen login view for one history account (page type 5): the full-page view on a rounded
 * white background.
 */
public class NewLoginSingleAccountHalfTypeView extends NewLoginSingleAccountTypeView {

    public NewLoginSingleAccountHalfTypeView(@NonNull Context context) {
        super(context);
        initBackground();
    }

    public NewLoginSingleAccountHalfTypeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBackground();
    }

    public NewLoginSingleAccountHalfTypeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBackground();
    }

    private void initBackground() {
        if (accountLayout != null) {
            accountLayout.setBackground(NewLoginUtil.createRoundedDrawable(getContext(), "#FFFFFF", 13));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_sapi_view_new_login_single_account_half_type_view;
    }
}
