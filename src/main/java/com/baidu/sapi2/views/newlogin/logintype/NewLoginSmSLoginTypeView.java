/*
 * Full-screen SMS login type view: it keeps the base SMS view's behaviour but, once a code has
 * been sent, hands off to a separate check activity.
 */
package com.baidu.sapi2.views.newlogin.logintype;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.activity.NewLoginSmsCheckActivity;

public class NewLoginSmSLoginTypeView extends NewLoginSmSLoginTypeBaseView implements View.OnClickListener {

    public NewLoginSmSLoginTypeView(@NonNull Context context) {
        super(context);
    }

    public NewLoginSmSLoginTypeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewLoginSmSLoginTypeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_sapi_view_sms_login_type_view;
    }

    @Override
    public void sendSmsSuc(int codeSendType,final String userName, final String cellphone, String countryCode, String verifyKey) {
        // The context is cast to Activity, so this view must be created with an Activity context;
        // any other context throws ClassCastException here.
        NewLoginSmsCheckActivity.startActivity((Activity) getContext(), userName, cellphone, countryCode, codeSendType);
    }
}
