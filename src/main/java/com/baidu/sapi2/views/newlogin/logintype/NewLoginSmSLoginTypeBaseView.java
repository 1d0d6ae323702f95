/*
 * Builds a phone-number SMS login view and drives it from input to sent code. The subclass layout
 * is inflated, and the phone input's text decides whether the login button is enabled and
 * clickable. A login attempt either sends the SMS at once, asks the account service for the
 * phone's status first, or hands off to a preset login flow. The fields maskedMobile, mEncryptUid
 * and portrait hold a prefilled account that several methods read and clearing resets. Each
 * successful send reports the code length to the abstract sendSmsSuc that subclasses implement.
 */
package com.baidu.sapi2.views.newlogin.logintype;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.sapi2.newlogin.NewLoginPageParam;
import com.baidu.sapi2.result.GetPhoneStatusResult;
import com.baidu.sapi2.utils.ClickUtils;
import com.baidu.sapi2.utils.ToastUtil;
import com.baidu.sapi2.utils.textwatcher.TextChangeCallback;
import com.baidu.sapi2.views.logindialog.enums.NewNaLoginType;
import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;
import com.baidu.sapi2.views.newlogin.NewLoginUtil;
import com.baidu.sapi2.views.newlogin.helper.LoginSendSmsHelper;
import com.baidu.sapi2.views.newlogin.widget.NewLoginGradientButton;
import com.baidu.sapi2.views.newlogin.widget.NewLoginPhoneInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 基类
 * 1.负责创建相关页面元素
 * 2.各种相关页面元素事件监听
 */
public abstract class NewLoginSmSLoginTypeBaseView extends NewLoginBaseTypeView implements View.OnClickListener{

    /**
     * Both views are looked up in the layout from getLayoutId, so every subclass layout must
     * contain these two ids.
     */
    public NewLoginPhoneInputEditText phoneInput;
    public NewLoginGradientButton loginButton;

    /**
     * Prefilled account data from the page param; the fixed-phone display needs all three to be
     * non-empty, and clearing it resets each to an empty string.
     */
    public String maskedMobile;
    public String mEncryptUid;
    public String portrait;

    public NewLoginSmSLoginTypeBaseView(@NonNull Context context) {
        super(context);
        // getLayoutId is called from this constructor, before any subclass field initializers have
        // run, so it cannot rely on subclass fields.
        initViews();
    }

    public NewLoginSmSLoginTypeBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NewLoginSmSLoginTypeBaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        inflate(getContext(), getLayoutId(), this);

        phoneInput = (NewLoginPhoneInputEditText) findViewById(R.id.sapi_sdk_new_login_phone_input);
        loginButton = (NewLoginGradientButton) findViewById(R.id.sapi_sdk_new_login_button);
        loginButton.setText("验证码登录");
        // The button starts disabled with no listener until the input is valid.
        loginButton.setEnabledStatus(false);
        loginButton.setOnClickListener(null);

        phoneInput.setTextChangeCallback(new TextChangeCallback() {

            @Override
            public void afterTextChanged(String text, boolean isClear) {
                if (phoneInput == null) {
                    return;
                }
                // For 0086 the button enables only at exactly 11 characters, so 10 or 12 keep it
                // disabled; any other country code enables on any non-empty text.
                if("0086".equals(phoneInput.getCountryCode())) {
                    setButtonEnabled(text != null && text.length() == 11);
                }else {
                    setButtonEnabled(!TextUtils.isEmpty(text));
                }
            }
        });
    }

    /**
     * Setting the state and the listener together means a disabled button never reaches onClick.
     */
    private void setButtonEnabled(boolean enabled){
        if(enabled){
            loginButton.setEnabledStatus(true);
            loginButton.setOnClickListener(this);
        }else{
            loginButton.setEnabledStatus(false);
            loginButton.setOnClickListener(null);
        }
    }

    @Override
    public void initData(NewLoginPageParam pageParam, Object object) {
        if(pageParam != null){
            maskedMobile = pageParam.maskedMobile;
            mEncryptUid = pageParam.encryptUid;
            portrait = pageParam.portrait;

            // The fixed phone appears only when mobile, uid and portrait are all present;
            // otherwise the fields stay as copied and the input is left editable.
            if(!TextUtils.isEmpty(maskedMobile) && !TextUtils.isEmpty(mEncryptUid) && !TextUtils.isEmpty(portrait)){
                if(phoneInput != null){
                    phoneInput.showFixedPhone(maskedMobile, portrait, new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clearing the fixed phone wipes both the shared page param and the
                            // local copies, then disables the button because the input is now
                            // empty.
                            NewLoginUtil.clearPageParamUserInfo(getPageParam());
                            maskedMobile = "";
                            mEncryptUid = "";
                            portrait = "";
                            setButtonEnabled(false);
                        }
                    });
                }
                // Enabled directly because no text change fires for a prefilled phone.
                setButtonEnabled(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A second click within 800 ms is dropped and only logged.
        if (ClickUtils.isFastDoubleClick(v, 800L)) {
            NewLoginUtil.logDebug("new login fast click and intercept in class :" + this.getClass().getSimpleName());
            return;
        }

        if(R.id.sapi_sdk_new_login_button == v.getId()){
            String countryCode = null;
            if(phoneInput != null){
                countryCode = phoneInput.getCountryCode();
            }
            NewNaLoginType loginType = NewNaLoginType.SMS;
            // Page name 1 matches the value returned by getCurLoginPageType.
            LoginClickStat.statLoginTypeClick(loginType.getValue(), NewLoginUtil.getPageName(1), isHalf(), countryCode);
            skipToLoginPage(loginType.getValue());
        }
    }

    @Override
    public void doLoginActionImpl(String accountInput) {
        // Unlike the guarded paths, this reads phoneInput without a null check.
        String phoneNumber = phoneInput.getInputText().trim();
        String countryCode = phoneInput.getCountryCode();

        if("0086".equals(phoneInput.getCountryCode())) {

            // Only 0086 numbers are length-checked; other country codes pass with any text, even
            // empty.
            if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
                ToastUtil.show("请您输入正确的手机号");
                return;
            }
        }

        if(NewLoginUtil.isNaSmsLoginSupported()){
            // When the typed text still equals the masked prefill and a uid exists, the status
            // lookup is skipped and the SMS is sent with that uid.
            if (maskedMobile != null && maskedMobile.equals(phoneNumber) && !TextUtils.isEmpty(mEncryptUid)) {
                sendSms(countryCode, phoneNumber, mEncryptUid, "", "");
                return;
            }

            // Asynchronous; the result goes to phoneStatusCallback, whose handleResult then routes
            // to phoneStatusListener.
            SapiAccountManager.getInstance().getAccountService().getPhoneStatus(countryCode, phoneNumber, phoneStatusCallback);
        }else{
            NewLoginUtil.startPreSetLogin(getContext(), isHalf(), phoneNumber, countryCode, mEncryptUid);
        }
    }

    public SapiCallback<GetPhoneStatusResult> phoneStatusCallback = new SapiCallback<GetPhoneStatusResult>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onSuccess(GetPhoneStatusResult result) {
            // The country code is read again at callback time, not the one used for the request.
            GetPhoneStatusResult.handleResult(phoneInput.getCountryCode(), result, phoneStatusListener);
        }

        @Override
        public void onFailure(GetPhoneStatusResult result) {
            // A null failure result shows no message.
            if(null != result) {
                ToastUtil.show(result.getResultMsg());
            }
        }
    };

    public GetPhoneStatusResult.OnHandleGetPhoneStatusListener phoneStatusListener = new GetPhoneStatusResult.OnHandleGetPhoneStatusListener() {
        @Override
        public void onSendSms(String isValidate) {
            // Re-reads the current text and sends without a uid, passing the isValidate value
            // chosen by handleResult.
            String phoneNumber = phoneInput.getInputText().trim();
            String countryCode = phoneInput.getCountryCode();
            sendSms(countryCode, phoneNumber, "", isValidate, "");
        }

        @Override
        public void onShowErrorText(String msg) {
            ToastUtil.show(msg);
        }

        @Override
        public void onShowRegisterDialog() {
            String phoneNumber = phoneInput.getInputText().trim();
            String countryCode = phoneInput.getCountryCode();
            NewLoginUtil.showQuickRegisterDialog(getContext(), phoneNumber, countryCode);
        }
    };

    public abstract void sendSmsSuc(int codeLength, String countryCode, String phoneNumber,
                                    String encryptUid, String isValidate);

    /**
     * Resends with the stored uid and isOver set to "1"; does nothing if the input view is absent.
     */
    public void retrySendSmsAfterUpSms(){
        if(phoneInput == null){
            return;
        }

        String phoneNumber = phoneInput.getInputText().trim();
        sendSms(phoneInput.getCountryCode(),phoneNumber, mEncryptUid, "", "1");
    }

    public void sendSms(final String countryCode, final String phoneNumber, final String encryptUid,
                        final String isValidate, final String isOver) {
        // A new helper is built per send; countryCode and phoneNumber are passed in a different
        // order than sendSms receives them.
        LoginSendSmsHelper loginSendSmsHelper = new LoginSendSmsHelper(getContext(), isHalf(), phoneNumber, encryptUid, countryCode, false);
        HashMap<String, String> requestParams = new HashMap<String, String>();
        // Both keys are always sent, often as empty strings.
        requestParams.put("isValidate", isValidate);
        requestParams.put("isOver", isOver);

        loginSendSmsHelper.sendLoginSms(requestParams, new LoginSendSmsHelper.SmsLoginListener() {
            @Override
            public void onLoginSuc() {
                LoginClickStat.statLoginResult(isHalf(),
                        NewLoginUtil.getPageName(1),
                        NewNaLoginType.SMS.getValue(),
                        "0",
                        "短信登录成功");
            }

            @Override
            public void onCodeLength(int codeLength) {
                // The captured request values are forwarded so the subclass knows exactly what was
                // sent.
                sendSmsSuc(codeLength, countryCode, phoneNumber, encryptUid, isValidate);
            }
        });
    }

    @Override
    public int getCurLoginPageType() {
        // Page type 1, the same value passed to getPageName throughout this class.
        return 1;
    }

    @Override
    public void showLoginTypeSelectDialog() {
        // With a known uid and mobile the dialog is built from that uid; otherwise it lists the
        // types returned by getExcludeLoginType.
        if(!TextUtils.isEmpty(mEncryptUid) && !TextUtils.isEmpty(maskedMobile)){
            showSelectDialogByUid(NewNaLoginType.SMS.getValue(), mEncryptUid);
        }else {
            onlyShowSelectDialog(getExcludeLoginType());
        }
    }

    @Override
    public List<NewNaLoginType> getExcludeLoginType() {
        List<NewNaLoginType> loginTypes = new ArrayList<>();
        // SMS is excluded because this view already offers SMS login.
        loginTypes.add(NewNaLoginType.SMS);
        return loginTypes;
    }

    @Override
    public void setHalf(boolean isHalf) {
        super.setHalf(isHalf);
        // Keeps the input's half-screen mode in step with this view's.
        if(phoneInput != null){
            phoneInput.setHalf(isHalf);
        }
    }
}
