/*
 * An abstract Android view for account-and-password login that inflates a subclass-supplied
 * layout, watches the account and password fields, and enables the login button only while both
 * trimmed texts are non-empty. Submitting through doLoginActionImpl stores the loginmerge and
 * isphone entries in the shared loginMap, shows a loading toast and calls the account service with
 * the single PwdLoginCallback. On success the callback resets the validation entries, reports
 * stats, routes a result through NALoginRouter and finishes the hosting activity. On failure the
 * result goes to NewLoginUtil with a PwdLoginFailListener that can resend the request or complete
 * the login.
 */
package com.baidu.sapi2.views.newlogin.logintype;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.SapiContext;
import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.sapi2.newlogin.NewLoginLoggedInHistoryDataManager;
import com.baidu.sapi2.newlogin.NewLoginPageParam;
import com.baidu.sapi2.result.AccountAndPwdLoginResult;
import com.baidu.sapi2.utils.ClickUtils;
import com.baidu.sapi2.utils.ToastUtil;
import com.baidu.sapi2.views.logindialog.enums.NewNaLoginType;
import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;
import com.baidu.sapi2.views.newlogin.NALoginRouter;
import com.baidu.sapi2.views.newlogin.NewLoginUtil;
import com.baidu.sapi2.views.newlogin.NewNALoginResult;
import com.baidu.sapi2.views.newlogin.interf.IPwdFailListener;
import com.baidu.sapi2.views.newlogin.widget.NewLoginAccountNameEditText;
import com.baidu.sapi2.views.newlogin.widget.NewLoginGradientButton;
import com.baidu.sapi2.views.newlogin.widget.NewLoginPasswordToggleEditText;
import com.baidu.validation.ValidationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 带登录态下的账号密码登录的基类
 */
public abstract class NewLoginAccountAndPassWordTypeBaseView extends NewLoginBaseTypeView implements View.OnClickListener {
    public NewLoginAccountNameEditText accountNameView;
    public NewLoginPasswordToggleEditText passwordView;
    public NewLoginGradientButton loginButton;

    /**
     * One map reused for every request from this view: it keeps loginmerge and isphone, gets its
     * validation entries reset on success, and is handed to the failure handler.
     */
    public HashMap<String,String> loginMap;
    public TextWatcher textWatcher;
    /**
     * encryptUid and maskedDisplayName are set from initData and blanked by
     * ClearInputClickListener; code here treats a remembered account as present only when both are
     * non-empty.
     */
    public String encryptUid;
    public String maskedDisplayName;
    /**
     * Created once in initViews and reused by first requests, retries and the half-screen
     * completion path, so every response returns to the same PwdLoginCallback.
     */
    public SapiCallback sapiCallback;

    public NewLoginAccountAndPassWordTypeBaseView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public NewLoginAccountAndPassWordTypeBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NewLoginAccountAndPassWordTypeBaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * Runs from each constructor; the watcher and callback are created before the views are wired,
     * and the button starts disabled with no click listener until input or initData enables it.
     */
    private void initViews() {

        loginMap = new HashMap<>();
        textWatcher = new TextChangeWatcher();
        sapiCallback = new PwdLoginCallback(this);

        // getLayoutId is supplied by the subclass and is called during construction; its layout
        // must contain the button, account and password views with these ids and types for the
        // casts and calls below.
        View.inflate(getContext(), getLayoutId(), this);

        loginButton = (NewLoginGradientButton) findViewById(R.id.sapi_sdk_new_login_button);
        loginButton.setText("登录");
        loginButton.setEnabledStatus(false);
        accountNameView = (NewLoginAccountNameEditText) findViewById(R.id.sapi_sdk_new_login_account_name);
        passwordView = (NewLoginPasswordToggleEditText) findViewById(R.id.sapi_sdk_new_login_password);
        accountNameView.addTextWatcher(textWatcher);
        passwordView.addTextChangedListener(textWatcher);
    }

    /**
     * Passes the code and message to onLoginSuccess, which routes them through NALoginRouter and
     * records the current account, then finishes the hosting activity; the success callback and
     * the full-screen fail-listener path both end here.
     */
    private void handleLoginFailure(int errnoCode, String msg) {
        onLoginSuccess(errnoCode,msg);
        NewLoginUtil.finishActivity(getContext());
    }

    @Override
    public void doLoginActionImpl(String fromPage) {
        String accountTrim = getAccountTrim();
        String passwordTrim = getPasswordTrim();

        // Checks run on trimmed text, so an account of only spaces shows the account prompt and
        // sends no request.
        if (TextUtils.isEmpty(accountTrim)) {
            ToastUtil.show("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(passwordTrim)) {
            ToastUtil.show("请输入密码");
            return;
        }

        // Stores "1" under loginmerge and "0" under isphone before sending.
        loginWithPassword(accountTrim, passwordTrim, "1", "0");
    }

    @Override
    public int getCurLoginPageType() {
        // Page type 2, the same value passed to NewLoginUtil.getPageName for the stats in this
        // class.
        return 2;
    }

    @Override
    public List<NewNaLoginType> getExcludeLoginType() {
        // Holds only ACCOUNT_PASSWORD, so the selector shown by showLoginTypeSelectDialog leaves
        // out this login type.
        List<NewNaLoginType> list = new ArrayList<>();
        list.add(NewNaLoginType.ACCOUNT_PASSWORD);
        return list;
    }

    @Override
    public void initData(NewLoginPageParam pageParam, Object param) {
        // A null pageParam leaves both fields untouched; with both values present the account
        // field shows the masked name and the button is enabled even while the password is still
        // empty.
        if (pageParam != null) {
            maskedDisplayName = pageParam.maskedDisPlayName;
            encryptUid = pageParam.encryptUid;
            if (!TextUtils.isEmpty(encryptUid) && !TextUtils.isEmpty(maskedDisplayName)) {
                accountNameView.showAccount(maskedDisplayName, pageParam.portrait, new ClearInputClickListener());
                setLoginButtonEnabled(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sapi_sdk_new_login_button) {
            // Clicks within 800 ms of the last are dropped; an accepted click records a stat and
            // calls skipToLoginPage with the ACCOUNT_PASSWORD value rather than calling
            // doLoginActionImpl.
            if (ClickUtils.isFastDoubleClick(v, 800L)) {
                NewLoginUtil.logDebug("new login fast click and intercept in class :" + getClass().getSimpleName());
                return;
            }

            NewNaLoginType loginType = NewNaLoginType.ACCOUNT_PASSWORD;
            LoginClickStat.statLoginTypeClick(loginType.getValue(), NewLoginUtil.getPageName(2), isHalf());
            skipToLoginPage(loginType.getValue());
        }
    }

    @Override
    public void setHalf(boolean isHalf) {
        super.setHalf(isHalf);
        // The null checks cover calls made before initViews has assigned the child views.
        if (accountNameView != null) {
            accountNameView.setHalf(isHalf);
        }
        if (passwordView != null) {
            passwordView.setHalf(isHalf);
        }
    }

    @Override
    public void showLoginTypeSelectDialog() {
        // With a remembered account the dialog is looked up by its uid; otherwise the exclusion
        // list is used.
        if(!TextUtils.isEmpty(encryptUid) && !TextUtils.isEmpty(maskedDisplayName)) {
            showSelectDialogByUid(NewNaLoginType.ACCOUNT_PASSWORD.getValue(),encryptUid);
        }else {
            onlyShowSelectDialog(getExcludeLoginType());
        }
    }

    /**
     * Enabled state and click listener always change together, so a disabled button never reaches
     * onClick.
     */
    private void setLoginButtonEnabled(boolean enabled) {
        if(loginButton== null ) return ;

        if (enabled) {
            loginButton.setEnabledStatus(true);
            loginButton.setOnClickListener(this);
        } else {
            loginButton.setEnabledStatus(false);
            loginButton.setOnClickListener(null);
        }
    }

    private void loginWithPassword(String name, String password,String loginMerge,String isPhone) {
        // put overwrites earlier values, so the map holds the latest flags plus any other entries
        // left in it.
        loginMap.put("loginmerge",loginMerge);
        loginMap.put("isphone",isPhone);
        loginWithAccountAndPassword(name, password,loginMap);
    }

    private void loginWithAccountAndPassword(String name, String pwd,HashMap<String,String> map) {
        // The loading toast is hidden in both onSuccess and onFailure of sapiCallback.
        NewLoginUtil.showLoadingToast(getContext(), "请等待...");
        SapiAccountManager.getInstance().getAccountService().accountAndPwdLogin(name, pwd, getUidForAccount(name), sapiCallback,map);
    }

    private String getUidForAccount(String account) {
        // 如果输入框输入的账号值与labelview可能替换的值一致时，仍需要传入uid以及displayname
        if (TextUtils.isEmpty(maskedDisplayName) || TextUtils.isEmpty(encryptUid)) {
            return "";
        }

        // Example: with maskedDisplayName "ab***c", typing exactly "ab***c" sends encryptUid,
        // while typing "abc" sends "".
        if (!TextUtils.equals(maskedDisplayName,account)) {
            return "";
        }

        return encryptUid;
    }

    /**
     * Static, so the fail listener and handleForgetPwdLoginSuc can call it; the result is routed
     * first, then the current account's uid and bduss, if an account exists, are added to the
     * logged-in history under ACCOUNT_PASSWORD.
     */
    public static void onLoginSuccess(int resultCode, String resultMsg) {
        NewNALoginResult loginResult = new NewNALoginResult();
        loginResult.mLoginType = NewNaLoginType.ACCOUNT_PASSWORD;
        loginResult.setResultCode(resultCode);
        loginResult.setResultMsg(resultMsg);
        NALoginRouter.getInstance().handleSuccessResult(loginResult);

        // 记录唯一标识
        SapiAccount sapiAccount = SapiContext.getInstance().getCurrentAccount();
        if (sapiAccount != null) {
            NewLoginLoggedInHistoryDataManager.addLoggedInAccount(sapiAccount.uid, sapiAccount.bduss, NewNaLoginType.ACCOUNT_PASSWORD.getValue());
        }
    }


    /**
     * 密码错误校验类处理回调监听器
     */
    private static class PwdLoginFailListener implements IPwdFailListener {

        /**
         * The callback gives access to the view; the result is the failed response this listener
         * was created for.
         */
        private final PwdLoginCallback callback;
        private final AccountAndPwdLoginResult result;

        public PwdLoginFailListener(PwdLoginCallback callback, AccountAndPwdLoginResult result) {
            this.callback = callback;
            this.result = result;
        }

        @Override
        public void onAgainRequestPwdLogin(HashMap<String, String> map) {
            // 再次发起账号密码登录请求
            NewLoginAccountAndPassWordTypeBaseView loginView = callback.loginView;
            // Resends with the current trimmed field text but with the map supplied by the failure
            // handler instead of loginMap, through the same sapiCallback.
            loginView.loginWithAccountAndPassword(loginView.getAccountTrim(), callback.loginView.getPasswordTrim(),map);
        }

        @Override
        public void onPwdLoginSuc(boolean isHalf) {
            // In half mode the stored result is handed back with type 2 and sapiCallback;
            // otherwise it is forced to code 0 with message "成功" and the activity is finished.
            if (isHalf) {
                result.handleAccountAndPwdLoginResult(2, callback.loginView.sapiCallback);
            } else {
                result.setResultCode(0);
                result.setResultMsg("成功");
                callback.loginView.handleLoginFailure(result.getResultCode(), result.getResultMsg());
            }
            
        }
    }

    private static class PwdLoginCallback implements SapiCallback<AccountAndPwdLoginResult> {
        
        /**
         * A static nested class reaching its view only through this field.
         */
        private final NewLoginAccountAndPassWordTypeBaseView loginView;

        public PwdLoginCallback(NewLoginAccountAndPassWordTypeBaseView loginView) {
            this.loginView = loginView;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(AccountAndPwdLoginResult result) {
            // 退出验证码页面
            ValidationManager.getInstance().finishValidationPage();
            // 清空验证码相关参数
            loginView.loginMap.put("validation_times", "0");
            // ds and tk are blanked next to validation_times so the next request from this view
            // starts with no validation values.
            loginView.loginMap.put("ds", "");
            loginView.loginMap.put("tk", "");
            NewLoginUtil.hideToast();
            NewNaLoginType loginType = NewNaLoginType.ACCOUNT_PASSWORD;
            // The outcome is recorded before routing, because handleLoginFailure finishes the
            // activity.
            LoginClickStat.statLoginResult(loginView.isHalf(), NewLoginUtil.getPageName(2), loginType.getValue(), String.valueOf(result.getResultCode()), result.getResultMsg());
            loginView.handleLoginFailure(result.getResultCode(), result.getResultMsg());
        }

        @Override
        public void onFailure(AccountAndPwdLoginResult result) {
            NewLoginUtil.hideToast();

            // A null result only hides the toast; no stats are recorded and no handler runs.
            if (result == null) {
                return;
            }

            NewNaLoginType loginType = NewNaLoginType.ACCOUNT_PASSWORD;
            LoginClickStat.statLoginResult(loginView.isHalf(), NewLoginUtil.getPageName(2), loginType.getValue(), String.valueOf(result.getResultCode()), result.getResultMsg());
            NewNALoginResult errorResult = new NewNALoginResult();
            errorResult.mLoginType = loginType;
            errorResult.setResultCode(result.getResultCode());
            errorResult.setResultMsg(result.getResultMsg());

            String naNextUrl = result.getNaNextUrl();

            // Unlike statLoginResult above, this page name uses getCurLoginPageType, so a subclass
            // override changes only this failure stat.
            LoginClickStat.statLoginFailure(loginView.isHalf(), NewLoginUtil.getPageName(loginView.getCurLoginPageType()), loginType.getValue(), String.valueOf(result.getResultCode()), result.getResultMsg());
            // Passes the live loginMap and a listener bound to this result; retries and
            // half-screen completion come back through that listener.
            NewLoginUtil.handlePwdLoginFailure(loginView.getContext(), loginView.getAccountTrim(), naNextUrl, errorResult, loginView.loginMap, new PwdLoginFailListener(this, result));
        }

        @Override
        public void onFinish() {

        }
    }

    @NonNull
    private String getPasswordTrim() {
        String password = "";
        if(passwordView != null){
            password = passwordView.getText().trim();
        }
        return password;
    }

    @NonNull
    private String getAccountTrim() {
        String accountTrim="";
        if(accountNameView!=null){
            accountTrim = accountNameView.getText().trim();
        }
        return accountTrim;
    }

    private class TextChangeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // afterTextChanged can fire for either field, so both views are needed before the
            // button state is decided.
            if (accountNameView == null) {
                return;
            }

            if (passwordView == null) {
                return;
            }

            String account = accountNameView.getText().toString().trim();
            String password = passwordView.getText().toString().trim();

            // Example: account "user" with password "  " trims to empty, so the button is disabled
            // and loses its listener.
            boolean isEnableButton = !TextUtils.isEmpty(account) && !TextUtils.isEmpty(password);
            if (isEnableButton) {
                // 登录按钮可提交
                setLoginButtonEnabled(true);
            } else {
                // 登录按钮不可提交
                setLoginButtonEnabled(false);

                if (loginButton != null) {
                    loginButton.setEnabledStatus(false);
                    loginButton.setOnClickListener(null);
                }
            }
        }
    }

    /**
     * 清楚labelview上的数据
     */
    private class ClearInputClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Clears the stored user info in the page parameters and the local uid and name, so
            // getUidForAccount returns "" and showLoginTypeSelectDialog falls back to the
            // exclusion list; the button stays disabled until the next text change.
            NewLoginUtil.clearPageParamUserInfo(getPageParam());
            maskedDisplayName = "";
            encryptUid = "";
            setLoginButtonEnabled(false);
        }
    }

    /**
     * Static; acts only when a current account exists with a non-empty bduss, reporting code 0
     * with "修改密码成功" as a stat and through onLoginSuccess; otherwise it does nothing.
     */
    public static void handleForgetPwdLoginSuc(boolean isHalf) {
        // 已经登录成功
        SapiAccount currentAccount = SapiContext.getInstance().getCurrentAccount();
        if (currentAccount != null && !TextUtils.isEmpty(currentAccount.bduss)) {
            String resultMsg = "修改密码成功";
            LoginClickStat.statLoginResult(isHalf, NewLoginUtil.getPageName(2), NewNaLoginType.ACCOUNT_PASSWORD.getValue(), "" + 0, resultMsg);
            NewLoginAccountAndPassWordTypeBaseView.onLoginSuccess(0, resultMsg);
        }

    }

}
