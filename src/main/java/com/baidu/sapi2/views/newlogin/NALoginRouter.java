/*
 * Tracks the state of one login flow for the whole process and sends its result back to the
 * caller. startNewNALogin stores the caller's callback and DTO, marks the flow as active, unticks
 * the agreement and opens the full-screen or half-screen login activity. Login activities register
 * and unregister themselves through addActivity and removeActivity. When handleSuccessResult or
 * handleFailResult runs, the cached activities are finished, the callback is told the outcome, and
 * release resets every field so the next flow starts clean.
 */
package com.baidu.sapi2.views.newlogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.baidu.sapi2.NoProguard;
import com.baidu.sapi2.activity.BaseNewLoginActivity;
import com.baidu.sapi2.activity.NewLoginActivity;
import com.baidu.sapi2.activity.NewLoginHalfActivity;
import com.baidu.sapi2.dto.SapiNALoginDTO;
import com.baidu.sapi2.newlogin.NewLoginPageParam;
import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;
import com.baidu.sapi2.views.newlogin.interf.NALoginCallback;
import com.baidu.sapi2.views.newlogin.widget.NewLoginAgreementView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NALoginRouter implements NoProguard {
    /**
     * Login activities that belong to the current flow, so they can be finished together when a
     * result arrives. getCacheActivityArray returns this same list, not a copy.
     */
    public List<BaseNewLoginActivity> cacheActivities;

    public NALoginCallback callback;

    // 是否处于处理免密登录的状态中
    public boolean inNaLoginState;

    /**
     * Set when a flow starts and cleared by release. Its isHalfLogin value chooses which activity
     * class startNewNALogin opens.
     */
    public SapiNALoginDTO loginDto;

    private void setSapiNALoginDTO(SapiNALoginDTO loginDto) {
        NewLoginUtil.logConfigPair("NALoginRouter#setSapiNALoginDTO", loginDto);
        this.loginDto = loginDto;
    }

    private NALoginRouter() {
        cacheActivities = new ArrayList<>();
        inNaLoginState = false;
    }

    /**
     * Holder idiom: the JVM builds INSTANCE only when this class is first used, and class
     * initialisation is thread-safe.
     */
    public static class SingletonHolder {
        public static final NALoginRouter INSTANCE = new NALoginRouter();

        private SingletonHolder() {
        }

        public static NALoginRouter getInstance() {
            return INSTANCE;
        }
    }

    private void clearCacheActivities() {
        if (cacheActivities != null && cacheActivities.size() > 0) {
            cacheActivities.clear();
        }
    }

    /**
     * iterator.remove drops each entry while looping, which avoids a
     * ConcurrentModificationException. The list is empty afterwards.
     */
    private void finishCacheActivities() {
        if (cacheActivities != null && cacheActivities.size() > 0) {
            Iterator<BaseNewLoginActivity> iterator = cacheActivities.iterator();
            while (iterator.hasNext()) {
                NewLoginUtil.finishActivity(iterator.next());
                iterator.remove();
            }
        }
    }

    public static NALoginRouter getInstance() {
        return SingletonHolder.getInstance();
    }

    public void addActivity(Context context) {
        // Contexts that are not a BaseNewLoginActivity, such as an application context, are
        // ignored.
        if (context != null && context instanceof BaseNewLoginActivity) {
            cacheActivities.add((BaseNewLoginActivity) context);
        }
    }

    public List<BaseNewLoginActivity> getCacheActivityArray() {
        return cacheActivities;
    }

    public NALoginCallback getNALoginCallback() {
        return callback;
    }

    public SapiNALoginDTO getSapiNALoginDTO() {
        return loginDto;
    }

    public void handleFailResult(NewNALoginResult mResult) {
        // Login screens are closed before the callback runs. release comes last, so the callback
        // is nulled only after it has been used.
        finishCacheActivities();
        if (callback != null) {
            callback.onLoginFailure(mResult);
        }
        release();
    }

    public void handleSuccessResult(NewNALoginResult mResult) {
        finishCacheActivities();
        if (callback != null) {
            callback.onLoginSuc(mResult);
        }
        release();
    }

    public boolean isInNaLoginState() {
        return inNaLoginState;
    }

    /**
     * Resets the flow flag, the shared agreement tick, the callback and the DTO, clears the cache,
     * ends click statistics and resets NewLoginHelper.
     */
    public void release() {
        setInNaLoginState(false);
        setAgreementAgree(false);
        callback = null;
        loginDto = null;
        // Only the references are dropped here; unlike finishCacheActivities, the activities are
        // not finished.
        clearCacheActivities();
        LoginClickStat.onLoginEnd();
        NewLoginHelper.reset();
    }

    public void removeActivity(Context context) {
        if (context != null && context instanceof BaseNewLoginActivity) {
            cacheActivities.remove((BaseNewLoginActivity) context);
        }
    }

    /**
     * startNewNALogin calls this with -1 as the next page type, 0 as the previous type and a null
     * param. The values travel to the activity as intent extras.
     */
    public static void startNewLoginActivity(Context context, boolean isHalf, int assignNextLoginPageType, int preLoginPageType, NewLoginPageParam param) {
        NewLoginUtil.logDebug("NALoginRouter#startNewLoginActivity: threadName:");
        Intent intent = new Intent(context, isHalf ? NewLoginHalfActivity.class : NewLoginActivity.class);
        intent.putExtra("assignNextLoginPageType", assignNextLoginPageType);
        intent.putExtra("pageParam", param);
        intent.putExtra("preLoginPageType", preLoginPageType);

        // Android refuses to start an activity from a non-Activity context unless
        // FLAG_ACTIVITY_NEW_TASK is set.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void setAgreementAgree(boolean agreementAgree) {
        // setChecked is static on NewLoginAgreementView, so this state is shared by every
        // agreement view rather than held by the router.
        NewLoginAgreementView.setChecked(agreementAgree);
    }

    public void setInNaLoginState(boolean inNaLoginState) {
        this.inNaLoginState = inNaLoginState;
    }

    public void setNALoginCallback(NALoginCallback callback) {
        this.callback = callback;
    }

    public void startNewNALogin(Context context, NALoginCallback callback, SapiNALoginDTO dto) {
        NewLoginUtil.logDebug("NALoginRouter#startNewNALogin: threadName:"
                + Thread.currentThread().getName() + ",processId:" + Process.myPid());
        // Forgets activities from an earlier flow so this flow's result won't finish them. dto
        // must not be null, because dto.isHalfLogin is read below.
        clearCacheActivities();
        setNALoginCallback(callback);
        setSapiNALoginDTO(dto);
        setInNaLoginState(true);
        setAgreementAgree(false);
        LoginClickStat.onLoginStart();
        startNewLoginActivity(context, dto.isHalfLogin, -1, 0, null);

    }
}
