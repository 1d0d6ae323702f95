// Stands in for the account service of the maker's sign-in SDK (sapi2), which no registry serves.
// It sends nothing to a server: every request answers on the main thread with a failure result
// (code -202, no network), so nobody gets signed in through it.
package com.baidu.sapi2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.sapi2.callback.GetCountryCodeCallback;
import com.baidu.sapi2.callback.GetTplStokenCallback;
import com.baidu.sapi2.callback.OneKeyLoginCallback;
import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.sapi2.callback.SilentAuthCallback;
import com.baidu.sapi2.result.AccountAndPwdLoginResult;
import com.baidu.sapi2.result.BaseWapLoginResult;
import com.baidu.sapi2.result.CheckUserInfoResult;
import com.baidu.sapi2.result.GetChannelResult;
import com.baidu.sapi2.result.GetCountryCodeResult;
import com.baidu.sapi2.result.GetLoginSmsResult;
import com.baidu.sapi2.result.GetLoginUpSmsResult;
import com.baidu.sapi2.result.GetPhoneStatusResult;
import com.baidu.sapi2.result.GetRegChannelResult;
import com.baidu.sapi2.result.GetTplStokenResult;
import com.baidu.sapi2.result.GetUpSmsResult;
import com.baidu.sapi2.result.SapiResult;
import com.baidu.sapi2.result.SilentAuthResult;
import com.baidu.sapi2.result.SmsWapLoginResult;
import com.baidu.sapi2.shell.response.SapiAccountResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SapiAccountService extends AbstractService {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public SapiAccountRepository sapiAccountRepository = new SapiAccountRepository();
    public SapiConfiguration configuration;

    public SapiAccountService() {
        super(null, null);
    }

    private static <R extends SapiResult> void answer(final SapiCallback<R> callback, final R result) {
        if (callback == null) {
            return;
        }
        MAIN.post(() -> {
            callback.onStart();
            callback.onFailure(result);
            callback.onFinish();
        });
    }

    public static void asyncStoken2Web(Context context, String stoken) {
    }

    public void webLogin(Context context) {
    }

    public void silentAuthorize(String appId, String redirectUrl, String scope, String state, final SilentAuthCallback callback) {
        if (callback != null) {
            MAIN.post(() -> callback.onFailure(new SilentAuthResult()));
        }
    }

    public void checkUserInfoByUid(String uid, String scene, SapiCallback<CheckUserInfoResult> callback) {
        answer(callback, new CheckUserInfoResult());
    }

    public void getUpSms(SapiCallback<GetUpSmsResult> callback) {
        answer(callback, new GetUpSmsResult());
    }

    public void getChannel(String cptHash, String encryptedId, SapiCallback<GetChannelResult> callback) {
        answer(callback, new GetChannelResult());
    }

    public void getRegChannel(String cptHash, SapiCallback<GetRegChannelResult> callback) {
        answer(callback, new GetRegChannelResult());
    }

    public void getLoginUpSms(String token, SapiCallback<GetLoginUpSmsResult> callback) {
        answer(callback, new GetLoginUpSmsResult());
    }

    public void getPhoneStatus(String countryCode, String phone, SapiCallback<GetPhoneStatusResult> callback) {
        answer(callback, new GetPhoneStatusResult());
    }

    public void doCapInitAndGetLoginSms(String username, String countryCode, String phone, HashMap<String, String> params,
                                        SapiCallback<GetLoginSmsResult> callback) {
        answer(callback, new GetLoginSmsResult());
    }

    public void smsWapLogin(SapiCallback<SmsWapLoginResult> callback, boolean silent, String mobile, String password,
                            String verifyCode, String reVerify) {
        answer(callback, new SmsWapLoginResult());
    }

    public void upSmsWapLogin(SapiCallback<SmsWapLoginResult> callback, String dcpass, String cuid, String iccid, String uid) {
        answer(callback, new SmsWapLoginResult());
    }

    public void accountAndPwdLogin(String account, String password, String uid, SapiCallback<AccountAndPwdLoginResult> callback,
                                   HashMap<String, String> params) {
        answer(callback, new AccountAndPwdLoginResult());
    }

    public void handleAccountParseResult(SapiCallback<SapiResult> callback, String response, String loginType) {
        answer(callback, new SapiResult());
    }

    public void handleAccountAndPwdLoginResult(int type, SapiCallback<BaseWapLoginResult> callback, String userInfo) {
        answer(callback, new BaseWapLoginResult());
    }

    public void getCountryCode(final GetCountryCodeCallback callback, boolean fromCache) {
        if (callback != null) {
            MAIN.post(() -> {
                callback.onStart();
                callback.onFailure(new GetCountryCodeResult());
                callback.onFinish();
            });
        }
    }

    /** Answers at once with the tokens at hand (none: nobody is signed in); the callback then fails. */
    public Map<String, String> getTplStoken(final GetTplStokenCallback callback, String bduss, List<String> products) {
        if (callback != null) {
            MAIN.post(() -> {
                callback.onStart();
                callback.onFailure(new GetTplStokenResult());
                callback.onFinish();
            });
        }
        return new HashMap<>();
    }

    public void doCapInitAndLogin(String response, SapiAccountRepository repository, SapiCallback callback, String account,
                                  String password, String encryptedId, HashMap extraParam, Context context) {
        answer((SapiCallback<AccountAndPwdLoginResult>) callback, new AccountAndPwdLoginResult());
    }

    public void setOneKeyLoginCookies(HashMap headers) {
    }

    public SapiAccount sapiAccountResponseToAccount(SapiAccountResponse response) {
        SapiAccount account = new SapiAccount();
        if (response != null) {
            account.uid = response.uid;
            account.bduss = response.bduss;
            account.ptoken = response.ptoken;
            account.stoken = response.stoken;
            account.displayname = response.displayname;
            account.username = response.username;
            account.portrait = response.portrait;
        }
        return account;
    }

    public void authorizeOneKeyLoginSuccess(OneKeyLoginCallback callback, String accountType) {
    }
}
