/*
 * Builds a composite password field from an inflated layout with three parts: an EditText, an eye
 * icon that toggles plain-text display, and a forget-password link that reports the click and
 * opens ForgetPwdActivity. Each small listener class holds this widget and calls back into its
 * package-private methods. Typing restyles the text, focus changes swap the hint and cursor, and
 * icon clicks flip visibility. passwordVisible, focused and customTypeface are the state those
 * callbacks share. Each method first offers the call to the static $ic hook, and its body runs
 * only when $ic is null or returns null.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.activity.ForgetPwdActivity;
import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;
import com.baidu.sapi2.views.logindialog.utils.ViewUtils;
import com.baidu.sapi2.views.newlogin.NewLoginUtil;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * 带明文切换和忘记密码入口的密码输入框
 */
public class NewLoginPasswordToggleEditText extends LinearLayout {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Only setPasswordVisibility writes this flag. updateTextStyle reads it to pick the top
     * margin.
     */
    public boolean passwordVisible = false;
    public EditText passwordEdit;
    public ImageView toggleIcon;
    /**
     * Selects "dialog" or "full" in the click report and is passed on to ForgetPwdActivity. It is
     * set through setHalf.
     */
    public boolean half;
    public TextView forgetPasswordView;
    /**
     * FocusChangeListener writes this flag just before it calls updateHintAndCursor.
     */
    public boolean focused = false;
    /**
     * The semibold face is loaded in initView, and updateTextStyle applies it only while the field
     * holds text.
     */
    public Typeface customTypeface;

    /**
     * The watcher is added to the inner EditText alongside PasswordTextWatcher, so both fire on
     * every edit.
     */
    public void addTextChangedListener(TextWatcher watcher) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, watcher) == null) {
            if (passwordEdit == null) {
                return;
            }
            passwordEdit.addTextChangedListener(watcher);
        }
    }

    public void clearText() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (passwordEdit == null) {
                return;
            }
            // Setting empty text also triggers PasswordTextWatcher, which returns the field to the
            // 16dp default style with no top margin.
            passwordEdit.setText("");
        }
    }

    public NewLoginPasswordToggleEditText(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The delayed HidePasswordTask puts the field in hidden mode after construction. Until it
     * runs, the input type, icon and masking are whatever the layout declares.
     */
    private void initListeners() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65545, this) == null) {
            toggleIcon.setOnClickListener(new ToggleClickListener(this));
            postDelayed(new HidePasswordTask(this), 100);
        }
    }

    /**
     * Reports the click under the page name NewLoginUtil gives for 2, then starts the Intent that
     * ForgetPwdActivity.startActivity builds with the "naLogin" source and the half flag.
     */
    void onForgetPasswordClick(View view) {
        LoginClickStat.reportClick(NewLoginUtil.getPageName(2), half ? "dialog" : "full");
        getContext().startActivity(ForgetPwdActivity.startActivity(getContext(), "naLogin", half));
    }

    public boolean isPasswordVisible() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        // The stored flag, not the EditText's input type, is what this method reports.
        return passwordVisible;
    }

    /**
     * Order matters: the three child views must be bound before initListeners attaches the toggle
     * click listener. Calling this widget's setOnFocusChangeListener later replaces
     * FocusChangeListener on the EditText, and the hint and cursor then stop following focus.
     */
    private void initView(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65539, this, context) == null) {
            customTypeface = NewLoginUtil.getSemiboldTypeface(getContext());
            LayoutInflater.from(context).inflate(R.layout.layout_sapi_view_new_login_password_toggle, this, true);
            passwordEdit = findViewById(R.id.sapi_sdk_new_login_et_password);
            NewLoginUtil.applyCursorColor(passwordEdit);
            // The field starts with the default face. updateTextStyle swaps in customTypeface once
            // text is entered.
            passwordEdit.setTypeface(Typeface.DEFAULT);
            toggleIcon = findViewById(R.id.sapi_sdk_new_login_toggle_icon);
            forgetPasswordView = findViewById(R.id.sapi_sdk_new_login_forget_password);
            forgetPasswordView.setOnClickListener(new ForgetPasswordClickListener(this));
            initListeners();
            passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
            passwordEdit.setOnFocusChangeListener(new FocusChangeListener(this));
        }
    }

    public NewLoginPasswordToggleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public String getText() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048579, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        // Returns an empty string rather than null when the EditText is unbound.
        if (passwordEdit == null) {
            return "";
        }
        return passwordEdit.getText().toString();
    }

    public NewLoginPasswordToggleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void setEnabled(boolean enabled) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048580, this, enabled) == null) {
            // Only the EditText and the eye icon change state. The LinearLayout itself and the
            // forget-password link keep their enabled state.
            if (passwordEdit != null && toggleIcon != null) {
                passwordEdit.setEnabled(enabled);
                toggleIcon.setEnabled(enabled);
            }
        }
    }

    public void setHalf(boolean half) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048581, this, half) == null) {
            this.half = half;
        }
    }

    public void setHint(String hint) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, hint) == null) {
            if (passwordEdit == null) {
                return;
            }
            passwordEdit.setHint(hint);
        }
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048583, this, listener) == null) {
            if (passwordEdit == null) {
                return;
            }
            // The listener goes to the inner EditText and replaces the FocusChangeListener
            // installed in initView.
            passwordEdit.setOnFocusChangeListener(listener);
        }
    }

    public void setPasswordVisibility(boolean visible) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048584, this, visible) == null) {
            if (passwordEdit == null) {
                return;
            }
            // The flag is set before updateTextStyle because that method reads passwordVisible to
            // choose the margin.
            this.passwordVisible = visible;
            updateTextStyle();
            if (passwordVisible) {
                // Visible mode pairs the visible-password input type with
                // HideReturnsTransformationMethod. Hidden mode pairs the password type with
                // AsteriskTransformationMethod.
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                toggleIcon.setImageResource(R.drawable.sapi_sdk_show_eyes_icon);
                passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                toggleIcon.setImageResource(R.drawable.sapi_sdk_hide_eyes_icon);
                passwordEdit.setTransformationMethod(new AsteriskTransformationMethod());
            }
            // Changing the input type and transformation can move the caret, so it is put back at
            // the end of the text; an 8-character password gives selection 8.
            passwordEdit.setSelection(passwordEdit.getText().length());
        }
    }

    public void setText(String text) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048585, this, text) == null) {
            if (passwordEdit == null) {
                return;
            }
            passwordEdit.setText(text);
        }
    }

    public void setTypeface(Typeface typeface) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048586, this, typeface) == null) {
            // A null typeface is ignored, so a null customTypeface in updateTextStyle leaves the
            // current face in place.
            if (passwordEdit != null && typeface != null) {
                passwordEdit.setTypeface(typeface);
            }
        }
    }

    /**
     * ToggleClickListener calls this. The change goes through setPasswordVisibility so that the
     * style, icon and caret update together.
     */
    void togglePasswordVisibility() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65547, this) == null) {
            setPasswordVisibility(!passwordVisible);
        }
    }

    void updateHintAndCursor() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65548, this) == null) {
            // When focused, the hint is cleared and the cursor shown. When unfocused, the cursor
            // is hidden and the fixed login-password prompt is restored, which overwrites any hint
            // passed to setHint.
            if (focused) {
                passwordEdit.setHint("");
                passwordEdit.setCursorVisible(true);
            } else {
                passwordEdit.setCursorVisible(false);
                passwordEdit.setHint("请输入登录密码");
            }
        }
    }

    /**
     * Runs on every text change and on every visibility change. Empty text gets the default face,
     * 16dp and no top margin. Non-empty text gets customTypeface at 21dp, with a 6dp top margin
     * only in hidden mode. For example, typing the first character in hidden mode moves the field
     * from 16dp with margin 0 to 21dp with margin 6dp.
     */
    void updateTextStyle() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65549, this) == null) {
            if (passwordEdit == null) {
                return;
            }
            String password = passwordEdit.getText().toString();
            // The cast requires the EditText's parent in the inflated layout to be a
            // RelativeLayout. The params are changed in place and then reassigned so that the new
            // margin takes effect.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) passwordEdit.getLayoutParams();
            if (TextUtils.isEmpty(password)) {
                // 密码为空时缩小
                setTypeface(Typeface.DEFAULT);
                passwordEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                params.topMargin = 0;
            } else {
                setTypeface(customTypeface);
                // 可见时和不可见都为size 21
                if (passwordVisible) {
                    params.topMargin = ViewUtils.dp2px(getContext(), 0);
                    passwordEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
                } else {
                    params.topMargin = ViewUtils.dp2px(getContext(), 6);
                    passwordEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
                }
            }
            passwordEdit.setLayoutParams(params);
        }
    }
}
