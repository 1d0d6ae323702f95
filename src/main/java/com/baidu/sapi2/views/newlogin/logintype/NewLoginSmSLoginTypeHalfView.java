/*
 * Half-panel variant of the SMS login type view: it supplies its own layout and, once a code has
 * been sent, shows the verification step inside the half panel instead of opening a new screen.
 */
package com.baidu.sapi2.views.newlogin.logintype;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.views.newlogin.widget.NewLoginSmsLayout;

public class NewLoginSmSLoginTypeHalfView extends NewLoginSmSLoginTypeBaseView implements View.OnClickListener {

    public NewLoginSmSLoginTypeHalfView(@NonNull Context context) {
        super(context);
    }

    public NewLoginSmSLoginTypeHalfView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewLoginSmSLoginTypeHalfView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {

        return R.layout.layout_sapi_view_sms_login_type_half_view;
    }

    @Override
    public void sendSmsSuc(int codeSendType,final String userName, final String cellphone, String countryCode, String verifyKey) {
        NewLoginSmsLayout smsLayout = new NewLoginSmsLayout(getContext(), true);
        smsLayout.setClickable(true);
        // The half-panel host can be null; the layout is then still filled in and its countdown
        // started, but it is never attached to any container.
        if (getHalfReplaceContent() != null) {
            getHalfReplaceContent().showHalfReplaceContent(smsLayout);
        }
        // A new layout is built on each successful send, so every resend gets fresh phone details
        // and a restarted countdown.
        smsLayout.showSmsInfo(cellphone, codeSendType, userName, countryCode);
        smsLayout.startCountDown();
    }
}
