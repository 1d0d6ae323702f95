/*
 * Builds the Honor one-key login panel from a layout, with a text showing the phone number and a
 * button that starts login. The button's click listener and the auth listener read the context and
 * confirm callback through the static getters. setPhoneNumber must therefore supply the callback
 * before a tap has any effect; until then taps are ignored.
 */
package com.baidu.sapi2.views.logindialog.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.views.logindialog.interf.ILoginConfirmCallback;

/**
 * 荣耀手机号一键登录
 */
public class HonorPhoneLoginView extends LinearLayout {

    public TextView phoneNumberText;

    public TextView loginButton;

    public Context context;

    /**
     * Null until setPhoneNumber is called; HonorLoginClickListener and HonorLoginAuthListener each
     * skip their callback step while it is null.
     */
    public ILoginConfirmCallback confirmCallback;

    public HonorPhoneLoginView(Context context) {
        this(context, null);
    }

    public static Context getViewContext(HonorPhoneLoginView view) {
        return view.context;
    }

    public static ILoginConfirmCallback getConfirmCallback(HonorPhoneLoginView view) {
        return view.confirmCallback;
    }

    public HonorPhoneLoginView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HonorPhoneLoginView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before initView, which inflates the layout with it.
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_sapi_dialog_quick_login_onekey, this);
        // Inflating with this view as root adds the layout's views as its children, so the ids
        // below are looked up within this view.
        this.setOrientation(LinearLayout.VERTICAL);
        phoneNumberText = (TextView) findViewById(R.id.sapi_sdk_tv_onekey_number);
        loginButton = (TextView) findViewById(R.id.sapi_sdk_tv_onekey_button);
        loginButton.setText(R.string.sapi_sdk_honor_onekey_login);
        loginButton.setOnClickListener(new HonorLoginClickListener(this));
    }

    /**
     * 设置电话号码及登录确认回调
     *
     * @param phoneNumber 展示的电话号码
     */
    public void setPhoneNumber(String phoneNumber, ILoginConfirmCallback confirmCallback) {
        phoneNumberText.setText(phoneNumber);
        this.confirmCallback = confirmCallback;
    }

    /**
     * 换肤，设置字体颜色
     */
    public void setNumberTextColor() {
        phoneNumberText.setTextColor(Color.parseColor("#CCFFFFFF"));
    }


    public TextView getTvButton() {
        return loginButton;
    }
}
