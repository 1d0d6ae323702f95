/*
 * Decides, after fetching user info for the current account, whether the guest-account
 * normalization page must be shown. A BDUSS expiry, a request failure, a missing result or a uid
 * mismatch opens that page. A matching uid instead refreshes the stored account's username,
 * display name, portrait and guest flag, then revalidates it with SapiAccountManager. A refreshed
 * account still marked as guest also opens the page, while a non-guest one reports success with
 * code 0 to the normalization callback held by the CoreViewRouter singleton.
 */
package com.baidu.sapi2;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.sapi2.callback.GetUserInfoCallback;
import com.baidu.sapi2.dto.NormalizeGuestAccountDTO;
import com.baidu.sapi2.result.GetUserInfoResult;
import com.baidu.sapi2.result.NormalizeGuestAccountResult;
import com.baidu.sapi2.utils.Log;

/**
 * 获取用户信息
 */
public class NormalizeGuestUserInfoCallback extends GetUserInfoCallback {

    private final CoreViewRouter coreViewRouter;
    private final Context appContext;
    private final NormalizeGuestAccountDTO guestAccountDto;
    /**
     * Local account being normalized: it is compared by uid with the fetched info and updated in
     * place only on a match.
     */
    private final SapiAccount sapiAccount;

    @Override
    public void onStart() {}

    @Override
    public void onFinish() {}

    @Override
    public void onBdussExpired(GetUserInfoResult getUserInfoResult) {
        Log.d(CoreViewRouter.getLogTag(), "router#startNormalizeGuestAccount: onBdussExpired");
        // An expired login also falls back to the page rather than reporting an error to the
        // caller.
        CoreViewRouter.openNormalizeGuestAccountPage(appContext, guestAccountDto);
    }

    @Override
    public void onFailure(GetUserInfoResult getUserInfoResult) {
        Log.d(CoreViewRouter.getLogTag(), "router#startNormalizeGuestAccount: onFailure ");
        CoreViewRouter.openNormalizeGuestAccountPage(appContext, guestAccountDto);
    }

    @Override
    public void onSuccess(GetUserInfoResult getUserInfoResult) {
        // Keeps another user's info from being written into the local account. An empty local uid
        // counts as a mismatch even if the server returns a uid.
        if (getUserInfoResult == null || TextUtils.isEmpty(sapiAccount.uid)
                || !sapiAccount.uid.equals(getUserInfoResult.uid)) {
            Log.d(CoreViewRouter.getLogTag(), "router#startNormalizeGuestAccount: onSuccess 2: uid not equal");
            CoreViewRouter.openNormalizeGuestAccountPage(appContext, guestAccountDto);
            return;
        }

        sapiAccount.username = getUserInfoResult.username;
        sapiAccount.displayname = getUserInfoResult.displayname;
        sapiAccount.portrait = getUserInfoResult.portraitHttps;

        // touristTag 1 is stored as "1"; any other value, including 0 or an unexpected number, is
        // stored as "0".
        sapiAccount.addIsGuestAccount(getUserInfoResult.touristTag == 1 ? "1" : "0");
        SapiAccountManager.getInstance().validate(sapiAccount);

        // 非游客账号onSuccess回调
        Log.d(CoreViewRouter.getLogTag(), "router#startNormalizeGuestAccount: onSuccess 1: isAccountGuest:" + getUserInfoResult.touristTag);
        if (getUserInfoResult.touristTag == 1) {
            CoreViewRouter.openNormalizeGuestAccountPage(appContext, guestAccountDto);
        } else {
            NormalizeGuestAccountResult result = new NormalizeGuestAccountResult();
            result.setResultCode(0);
            result.setResultMsg("成功");
            // The callback is read from the singleton, not from the constructor, and may be null,
            // in which case the success is reported to no one.
            if (CoreViewRouter.getInstance().getNormalizeGuestAccountCallback() != null) {
                CoreViewRouter.getInstance().getNormalizeGuestAccountCallback().onSuccess(result);
            }
        }
    }

    public NormalizeGuestUserInfoCallback (CoreViewRouter coreViewRouter,
                                           Context appContext,
                                           NormalizeGuestAccountDTO guestAccountDto,
                                           SapiAccount sapiAccount) {
        this.coreViewRouter = coreViewRouter;
        this.appContext = appContext;
        this.guestAccountDto = guestAccountDto;
        this.sapiAccount = sapiAccount;
    }

}
