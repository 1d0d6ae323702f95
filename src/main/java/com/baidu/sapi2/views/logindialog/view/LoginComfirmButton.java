/*
 * A TextView used as the login confirm button; its constructors all end by setting a selector
 * drawable from resources as its background.
 */
package com.baidu.sapi2.views.logindialog.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.passport.sapi2.R;

public class LoginComfirmButton extends TextView {

    public Context context;

    public LoginComfirmButton(Context context) {
        this(context, null);
    }


    public LoginComfirmButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginComfirmButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Kept because setButtonBackground loads the drawable through this context's resources.
        this.context = context;
        setButtonBackground();
    }

    private void setButtonBackground() {
        this.setBackground(context.getResources().getDrawable(R.drawable.selector_pass_quick_login_dialog_btn_bg));

    }
}
