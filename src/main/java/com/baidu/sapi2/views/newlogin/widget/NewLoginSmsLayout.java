/*
 * Shows the SMS code step of the login flow. showSmsInfo stores the phone number, code length,
 * token and sign, prints the masked number and builds a code input sized for that length. Once
 * every cell is filled, the code is submitted through LoginSmsWapLoginHelper. The resend link
 * calls LoginSendSmsHelper with the same stored values, and on success restarts a 60-second
 * ResendCountDownTimer that keeps the link locked while it runs. In SMS-only mode the title is
 * hidden, the background turns white, and a successful login does not finish the hosting activity;
 * in the other mode it does.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.activity.NewLoginSmsCheckActivity;
import com.baidu.sapi2.utils.ToastUtil;
import com.baidu.sapi2.views.NewLoginCustomDialog;
import com.baidu.sapi2.views.logindialog.enums.ColorType;
import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;
import com.baidu.sapi2.views.newlogin.NewLoginUtil;
import com.baidu.sapi2.views.newlogin.helper.LoginSendSmsHelper;
import com.baidu.sapi2.views.newlogin.helper.LoginSmsWapLoginHelper;

import java.text.MessageFormat;
import java.util.HashMap;

/**
 * 短信验证码登录布局
 */
public class NewLoginSmsLayout extends LinearLayout {

    /**
     * Set once in the constructor. Besides the layout tweaks in initViews, it is passed to both
     * helpers, and when it is false a successful login finishes the hosting activity.
     */
    public boolean smsOnlyMode;
    public Context context;
    public LinearLayout rootLayout;
    public TextView titleView;
    public TextView tipView;
    public TextView notReceiveView;
    public TextView resendView;

    public VerificationCodeView codeInputView;
    /**
     * These four hold null or 0 until showSmsInfo runs, and both resend and code login read them,
     * so showSmsInfo has to come first.
     */
    public String phoneNumber;
    public int codeLength;
    public String loginToken;
    public String loginSign;


    /**
     * Counts 60000 ms in 1000 ms steps. It is created with the field but started only by
     * startCountDown or a successful resend.
     */
    public CountDownTimer countDownTimer = new ResendCountDownTimer(this, 60000, 1000);

    public ColorType colorType = ColorType.LIGHT;

    public NewLoginSmsLayout(Context context, boolean smsOnlyMode) {
        super(context, null);
        this.context = context;
        this.smsOnlyMode = smsOnlyMode;
        initViews();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.layout_sapi_new_login_sms_layout, this);

        rootLayout = findViewById(R.id.sapi_sdk_new_login_root_layout);
        titleView = findViewById(R.id.sapi_sdk_tv_input_code_title);
        tipView = findViewById(R.id.sapi_sdk_tv_input_code_tip);
        notReceiveView = findViewById(R.id.sapi_sdk_tv_not_receiver_code);
        resendView = findViewById(R.id.sapi_sdk_tv_resend_code);
        codeInputView = findViewById(R.id.sapi_sdk_et_input_code);

        // 配置点击事件
        notReceiveView.setOnClickListener(v -> {
            final NewLoginCustomDialog dialog = new NewLoginCustomDialog(getContext());
            dialog.setTitleText("收不到验证码");
            // 3 is the value of Gravity.LEFT, so the numbered tips are left-aligned.
            dialog.setMessageTextGravity(3);
            dialog.setMessageText("1、请确认手机号是否为当前使用的手机号，如需修改请进账号申诉\n2、检查短信是否被安全软件拦截\n3、运营商网络原因，短信可能延迟到达");
            dialog.setSingleBtn("我知道了", btn -> dialog.dismiss());
            dialog.show();
        });

        resendView.setOnClickListener(v -> {
            // Sends to the number stored by showSmsInfo; before that call, phoneNumber is null.
            sendSms(phoneNumber);
        });

        // Runs before the SMS-only branch, which touches only the title and background, so these
        // colors hold in both modes.
        applyColors();

        // 仅短信登录模式下，修改标题UI
        if (smsOnlyMode) {
            if (titleView != null) {
                titleView.setVisibility(GONE);
            }
            if (rootLayout != null) {
                rootLayout.setBackgroundColor(Color.WHITE);
            }
        }
    }


    public void showSmsInfo(String phoneNumber, int codeLength, String loginToken, String loginSign) {
        this.phoneNumber = phoneNumber;
        this.codeLength = codeLength;
        this.loginToken = loginToken;
        this.loginSign = loginSign;

        // 显示验证码已发送提示
        String template = "验证码已发送至您的手机 {0}";
        // Example: 13812345678 is shown as 138*****78.
        String result = MessageFormat.format(template, maskPhoneNumber(phoneNumber));
        SpannableString spanUserProtocol = new SpannableString(result);
        // The fixed prefix is 11 characters long, so the span covers the space and the masked
        // number. It draws them darker than the gray tip color set in applyColors.
        spanUserProtocol.setSpan(new ForegroundColorSpan(Color.parseColor("#1E1F24")), 11, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipView.setText(spanUserProtocol);

        // 输入框初始化
        setupCodeInput(codeLength);

        LoginClickStat.onSmsLayoutShow(smsOnlyMode, this.loginToken);
    }


    public void startCountDown() {
        countDownTimer.start();
    }


    public void cancelCountDown() {
        countDownTimer.cancel();
    }

    public String maskPhoneNumber(String phoneNumber) {
        // A null value or one shorter than 7 characters comes back unchanged, so the substrings
        // below stay in range.
        if (phoneNumber == null || phoneNumber.length() < 7) {
            return phoneNumber;
        }
        // Keeps the first 3 and last 2 characters with exactly five stars between, whatever the
        // length, so a 7-character input also turns into 10 characters.
        return phoneNumber.substring(0, 3) + "*****" + phoneNumber.substring(phoneNumber.length() - 2);
    }


    private void applyColors() {
        // 主题颜色初始化
        NewLoginUtil.applyThemeTextColor(notReceiveView);
        tipView.setTextColor(Color.parseColor("#858585"));
        // Starting gray of the resend link; ResendCountDownTimer replaces it on every tick and on
        // finish.
        resendView.setTextColor(Color.parseColor("#B7B9C1"));
    }


    private void setupCodeInput(int codeLength) {
        // Four-digit codes get larger cells: 4 × 52 + 3 × 18 = 262 across. Any other length uses
        // the smaller cells, for example 6 × 40 + 5 × 10 = 290 for six digits.
        if (codeLength == 4) {
            new VerificationCodeView.Builder(getContext())
                    .setWidth(52f)
                    .setHeight(52f)
                    .setCount(codeLength)
                    .setSpacing(18f)
                    .setTextSize(23f)
                    .setEmptyBackgroundResId(R.drawable.sapi_sdk_new_login_verification_edit_bg_normal)
                    .setFilledBackground(NewLoginUtil.getThemeDrawable(getContext()))
                    .setErrorBackgroundResId(R.drawable.sapi_sdk_new_login_verification_edit_bg_error)
                    .setItemBackgroundColor(Color.WHITE)
                    .setErrorTextColor(Color.parseColor("#FF3333"))
                    .setCursorColor(NewLoginUtil.getThemeColorInt(getContext()))
                    .applyTo(codeInputView);
        } else {
            new VerificationCodeView.Builder(getContext())
                    .setWidth(40f)
                    .setHeight(40f)
                    .setCount(codeLength)
                    .setSpacing(10f)
                    .setTextSize(18f)
                    .setEmptyBackgroundResId(R.drawable.sapi_sdk_new_login_verification_edit_bg_normal)
                    .setFilledBackground(NewLoginUtil.getThemeDrawable(getContext()))
                    .setErrorBackgroundResId(R.drawable.sapi_sdk_new_login_verification_edit_bg_error)
                    .setItemBackgroundColor(Color.WHITE)
                    .setErrorTextColor(Color.parseColor("#FF3333"))
                    .setCursorColor(NewLoginUtil.getThemeColorInt(getContext()))
                    .applyTo(codeInputView);
        }

        codeInputView.focusInput();
        // 验证码输入完成监听
        codeInputView.setOnCompleteListener(new VerificationCodeView.OnCompleteListener2() {
            @Override
            public void onComplete(String code) {
                // Fires once the last cell is filled, so entering the code is enough to start
                // login.
                loginWithSmsCode(code);
            }
        });
    }


    private void sendSms(String phoneNumber) {
        // The empty map adds no extra request parameters. Sign and token come from the values
        // stored by showSmsInfo.
        new LoginSendSmsHelper(getContext(), smsOnlyMode, phoneNumber, loginSign, loginToken, !smsOnlyMode).sendLoginSms(new HashMap<>(), new LoginSendSmsHelper.SmsLoginListener() {
            @Override
            public void onCodeLength(int length) {
                // This callback serves as the send-success signal. It restarts the countdown,
                // which locks the resend link again for 60 seconds.
                ToastUtil.show("发送成功");
                countDownTimer.start();
            }

            @Override
            public void onLoginSuc() {
                // Same rule as the code-login path below: in SMS-only mode the host stays open.
                if (!NewLoginSmsLayout.this.smsOnlyMode) {
                    NewLoginUtil.finishActivity(getContext());
                }
            }
        });
    }


    public void loginWithSmsCode(String smsCode) {
        // Each of the three callbacks hides this loading toast, so every outcome reported through
        // them clears it.
        NewLoginUtil.showLoadingToast(getContext(), "登录中...");
        // 验证码登录
        LoginSmsWapLoginHelper loginHelper = new LoginSmsWapLoginHelper(this.getContext(), smsOnlyMode);
        loginHelper.doSmsWapLogin(true, phoneNumber, this.loginToken, this.loginSign, smsCode, new LoginSmsWapLoginHelper.ISmsWapLoginListener() {
            @Override
            public void onErrorTip(String tip) {
                NewLoginUtil.hideToast();
                if (codeInputView != null) {
                    // The tip text is not displayed; instead the input switches to the error
                    // background and red text configured in setupCodeInput.
                    codeInputView.showError();
                }
            }

            @Override
            public void onLoginSuc() {
                NewLoginUtil.hideToast();
                if (!smsOnlyMode) {
                    NewLoginUtil.finishActivity(getContext());
                }
            }

            @Override
            public void onSkipToWebSmsLogin(Context context) {
                NewLoginUtil.hideToast();
                // The context comes from the helper, not from this layout. It is finished only
                // when it is a NewLoginSmsCheckActivity and the layout is not in SMS-only mode.
                if (!smsOnlyMode && context instanceof NewLoginSmsCheckActivity) {
                    NewLoginUtil.finishActivity(context);
                }
            }
        });
    }
}
