// Stands in for the screen router of the maker's sign-in SDK (sapi2), which no registry serves: no sign-in page opens, every sign-in request is answered "not signed in".
package com.baidu.sapi2;

import android.app.Activity;
import android.content.Context;

import com.baidu.sapi2.callback.AccountToolsCallback;
import com.baidu.sapi2.callback.NFCReadCardCallback;
import com.baidu.sapi2.callback.NormalizeGuestAccountCallback;
import com.baidu.sapi2.callback.OneKeyLoginCallback;
import com.baidu.sapi2.callback.RegisterUserFaceIDCallback;
import com.baidu.sapi2.callback.VerifyUserFaceIDCallback;
import com.baidu.sapi2.dto.AccountToolsDTO;
import com.baidu.sapi2.dto.NormalizeGuestAccountDTO;
import com.baidu.sapi2.dto.WebLoginDTO;
import com.baidu.sapi2.dto.WebRegDTO;
import com.baidu.sapi2.dto.WebSocialLoginDTO;
import com.baidu.sapi2.result.OneKeyLoginResult;
import com.baidu.sapi2.result.RealNameFaceIDResult;
import com.baidu.sapi2.result.SapiResult;
import com.baidu.sapi2.share.ShareStorage;
import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;

import java.util.Map;

public class CoreViewRouter {
    public static final int RESULT_CODE_NOT_SIGNED_IN = -301;
    public static final String RESULT_MSG_NOT_SIGNED_IN = "未登录";

    private static final CoreViewRouter INSTANCE = new CoreViewRouter();

    private WebAuthListener webAuthListener;
    private NormalizeGuestAccountCallback normalizeGuestAccountCallback;

    public static CoreViewRouter getInstance() {
        return INSTANCE;
    }

    public static String getLogTag() {
        return "CoreViewRouter";
    }

    private static WebAuthResult notSignedIn() {
        WebAuthResult result = new WebAuthResult();
        result.setResultCode(RESULT_CODE_NOT_SIGNED_IN);
        result.setResultMsg(RESULT_MSG_NOT_SIGNED_IN);
        return result;
    }

    public WebAuthListener getWebAuthListener() {
        return webAuthListener;
    }

    public NormalizeGuestAccountCallback getNormalizeGuestAccountCallback() {
        return normalizeGuestAccountCallback;
    }

    public void startLogin(WebAuthListener listener, WebLoginDTO dto) {
        if (listener != null) {
            listener.onFailure(notSignedIn());
        }
    }

    public void startLogin(Context context, WebAuthListener listener, WebLoginDTO dto) {
        startLogin(listener, dto);
    }

    public void startRegister(WebAuthListener listener, WebRegDTO dto) {
        if (listener != null) {
            listener.onFailure(notSignedIn());
        }
    }

    public void loadThirdPartyLogin(WebAuthListener listener, WebSocialLoginDTO dto) {
        if (listener != null) {
            listener.onFailure(notSignedIn());
        }
    }

    public void loadOneKeyLoginInNaLogin(Context context, Map<String, String> params, OneKeyLoginCallback callback) {
        if (callback != null) {
            OneKeyLoginResult result = new OneKeyLoginResult();
            result.setResultCode(RESULT_CODE_NOT_SIGNED_IN);
            result.setResultMsg(RESULT_MSG_NOT_SIGNED_IN);
            callback.onFail(result);
        }
    }

    public void invokeV2ShareLogin(Context context, ShareStorage.StorageModel model, WebAuthListener listener) {
        if (listener != null) {
            listener.onFailure(notSignedIn());
        }
    }

    public void invokeV2ShareLogin(Context context, ShareStorage.StorageModel model, WebAuthListener listener, String from) {
        invokeV2ShareLogin(context, model, listener);
    }

    public void loadAccountTools(AccountToolsDTO dto, AccountToolsCallback callback) {
        if (callback != null) {
            SapiResult result = new SapiResult();
            result.setResultCode(RESULT_CODE_NOT_SIGNED_IN);
            result.setResultMsg(RESULT_MSG_NOT_SIGNED_IN);
            callback.onFinish(result);
        }
    }

    public void startWebByUrl(Context context, String url, String title, WebAuthListener listener) {
        if (listener != null) {
            listener.onFailure(notSignedIn());
        }
    }

    public static void startFaceIdRegister(CoreViewRouter router, Activity activity, RegisterUserFaceIDCallback callback,
                                           String faceType, String tpl, String livingUname, boolean showGuidePage,
                                           String subpro, String businessSence, boolean showAgreement) {
        if (callback != null) {
            SapiResult result = new SapiResult();
            result.setResultCode(RESULT_CODE_NOT_SIGNED_IN);
            result.setResultMsg(RESULT_MSG_NOT_SIGNED_IN);
            callback.onFailure(result);
        }
    }

    public static void startRealNameFaceIdVerify(CoreViewRouter router, Activity activity, String subpro, String uid,
                                                 String type, String bduss, String tplStoken, String businessSence,
                                                 VerifyUserFaceIDCallback callback, RealNameFaceIDResult result,
                                                 boolean showAgreement) {
        if (callback != null) {
            RealNameFaceIDResult failure = result != null ? result : new RealNameFaceIDResult();
            failure.setResultCode(RESULT_CODE_NOT_SIGNED_IN);
            failure.setResultMsg(RESULT_MSG_NOT_SIGNED_IN);
            callback.onFailure(failure);
        }
    }

    public static void openUrl(CoreViewRouter router, String url, boolean openInNewPage) {
    }

    public static void openNormalizeGuestAccountPage(Context context, NormalizeGuestAccountDTO dto) {
    }

    public boolean isDeviceSupportNFC(Activity activity) {
        return false;
    }

    public boolean isDeviceOpenNFC(Activity activity) {
        return false;
    }

    public void startNFCReadCard(Activity activity, NFCReadCardCallback callback) {
        if (callback != null) {
            callback.onFailure(-1, "NFC unsupported", "");
        }
    }

    public void stopNFCReadCard(Activity activity) {
    }

    public void release() {
        webAuthListener = null;
        normalizeGuestAccountCallback = null;
    }
}
