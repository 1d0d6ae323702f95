/*
 * Handles the result of a user-info check and opens the new-login activity in mode 1 on both
 * outcomes. On success it fills the shared NewLoginPageParam from the result's masked mobile and
 * uid. On failure it blanks those two fields first. The page param is changed in place, so the
 * opened activity sees whatever this callback wrote into it.
 */
package com.baidu.sapi2.views.newlogin;

import android.content.Context;

import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.sapi2.newlogin.NewLoginPageParam;
import com.baidu.sapi2.result.CheckUserInfoResult;

public class CheckUserInfoCallback implements SapiCallback<CheckUserInfoResult> {
    public final String userName;
    public final String source;
    public final NewLoginPageParam pageParam;
    public final Context context;
    public final boolean isHistory;
    public final int pageType;

    public CheckUserInfoCallback(String userName, String source, NewLoginPageParam pageParam, Context context, boolean isHistory, int pageType) {
        this.userName = userName;
        this.source = source;
        this.pageParam = pageParam;
        this.context = context;
        this.isHistory = isHistory;
        this.pageType = pageType;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(CheckUserInfoResult result) {
        NewLoginUtil.hideToast();
        //查询失败则置空
        if (pageParam != null) {
            // Blanking the fields keeps values from an earlier successful lookup from reaching the
            // page when this lookup fails.
            pageParam.maskedMobile = "";
            pageParam.encryptUid = "";
        }
        NewLoginUtil.startNewLoginActivity(context, isHistory, 1, pageType, pageParam);
    }

    @Override
    public void onSuccess(CheckUserInfoResult result) {
        NewLoginUtil.hideToast();
        // The result's mobile and uid are combined with the userName and source captured at
        // construction.
        NewLoginUtil.fillPageParam(result.maskedMobile, result.uid, userName, source, pageParam);
        NewLoginUtil.startNewLoginActivity(context, isHistory, 1, pageType, pageParam);
    }

    @Override
    public void onFinish() {

    }
}
