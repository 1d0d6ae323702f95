/*
 * Gathers the data a native login page needs and picks which login screen it should open.
 * startLoad settles a default loginType from the router's login config, then either reports a
 * preset type at once or fills requestParam from login history, one-key and share lookups. The
 * one-key and share lookups finish asynchronously, and pendingCount tracks them. Whichever
 * finishes last, or startup itself when none run, starts the logged-in history check, whose result
 * decides the type handed to loadCallback.loadDataSuc. One-key state and cached history accounts
 * live in static fields shared by every instance.
 */
package com.baidu.sapi2.views.newlogin;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.sapi2.LoginHistoryLoginModel;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.callback.OneKeyLoginCallback;
import com.baidu.sapi2.callback.ShareModelResultCallback;
import com.baidu.sapi2.callback.inner.NaLoggedInHistoryCallback;
import com.baidu.sapi2.common.NewLoginHistoryAccountModel;
import com.baidu.sapi2.dto.SapiNALoginDTO;
import com.baidu.sapi2.dto.loginhistory.LoginHistoryItem;
import com.baidu.sapi2.newlogin.INewLoginLoad;
import com.baidu.sapi2.newlogin.NewLoginAccountRequestParam;
import com.baidu.sapi2.newlogin.NewLoginLoggedInHistoryDataManager;
import com.baidu.sapi2.newlogin.NewLoginPageParam;
import com.baidu.sapi2.result.GetLoginSmsResult;
import com.baidu.sapi2.result.OneKeyLoginResult;
import com.baidu.sapi2.share.ShareStorage;
import com.baidu.sapi2.share.ShareUtils;
import com.baidu.sapi2.utils.Log;
import com.baidu.sapi2.views.logindialog.enums.NewNaLoginType;
import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

public class NewLoginHelper {

    public static final String TAG = "NewLoginModel";

    /**
     * Static one-key state, written only through the private setters during a load;
     * isOneKeyLoginReady needs the flag and both strings non-empty.
     */
    public static String encryptPhoneNum = "";
    public static String operator = "";
    /**
     * Cached history accounts, written only by the static setters and cleared by clearCache.
     */
    public static NewLoginHistoryAccountModel historyAccount;
    public static List<NewLoginHistoryAccountModel> historyAccounts;
    public static boolean oneKeyAvailable;

    public Context context;
    public boolean fromLoginPage;

    /**
     * historyStartTime is taken before the lookups, historyEndTime when the history check starts,
     * and naLoadTime when it returns; all three go to reportLoadTime.
     */
    public long historyStartTime;
    public long historyEndTime;
    public long naLoadTime;
    public NewLoginAccountRequestParam requestParam;
    public NewLoginPageParam pageParam;
    /**
     * Starts at 1 and is replaced by the router's defaultLoginType only when that value is 1, 2 or
     * 3.
     */
    public int loginType;

    // 尚未返回的一键登录、互通查询数
    public AtomicInteger pendingCount;
    /**
     * Set by startLoad; the history check's callbacks use it without a null check, so startLoad
     * must run before any load completes.
     */
    public INewLoginLoad loadCallback;

    /**
     * 拉取登录页
     */
    public void startLoad(int pendingModelType, NewLoginPageParam param, INewLoginLoad loadCallback) {
        // A null param is replaced so that every later loadDataSuc call receives a non-null
        // pageParam.
        pageParam = param == null ? new NewLoginPageParam() : param;
        this.loadCallback = loadCallback;
        loadCallback.startLoading();

        SapiNALoginDTO sapiNALoginDTO = NALoginRouter.getInstance().getSapiNALoginDTO();
        boolean historyDowngrade = false;
        List<NewNaLoginType> loginTypes = null;
        loginType = 1;
        if (sapiNALoginDTO != null) {
            historyDowngrade = sapiNALoginDTO.historyDowngrade;
            loginTypes = sapiNALoginDTO.supportLoginTypes;
            if (loginTypes != null) {
                // Both inserts go to index 0 of the router's own list, in place; if both are
                // missing, the list then starts with SMS followed by ACCOUNT_PASSWORD.
                if (!loginTypes.contains(NewNaLoginType.ACCOUNT_PASSWORD)) {
                    loginTypes.add(0, NewNaLoginType.ACCOUNT_PASSWORD);
                }
                if (!loginTypes.contains(NewNaLoginType.SMS)) {
                    loginTypes.add(0, NewNaLoginType.SMS);
                }
            }
            int defaultLoginType = sapiNALoginDTO.defaultLoginType;
            // Any other value, for example 0 or 4, leaves loginType at 1.
            if (defaultLoginType == 1 || defaultLoginType == 2
                    || defaultLoginType == 3) {
                loginType = defaultLoginType;
            }
        }

        // -1 means no preset type; any other value is reported at once with the first argument
        // true, skipping the history, one-key and share work.
        if (pendingModelType != -1) {
            loadCallback.loadDataSuc(true, pendingModelType, pageParam, null);
        } else {
            loadHistoryAndOneKey(historyDowngrade, loginTypes, loadCallback);
        }
    }

    /**
     * 加载登录历史
     */
    private void loadHistoryAndOneKey(boolean historyDowngrade, List<NewNaLoginType> loginTypes,
                                      INewLoginLoad loadCallback) {
        // With no type list, or none of HISTORY, ONEKEY and SHARE in it, the page loads with
        // loginType and no requests are made.
        if (loginTypes == null || !(loginTypes.contains(NewNaLoginType.HISTORY) || loginTypes.contains(NewNaLoginType.ONEKEY)
                || loginTypes.contains(NewNaLoginType.SHARE))) {
            if (loadCallback != null) {
                loadCallback.loadDataSuc(false, loginType, pageParam, null);
            }
            return;
        }

        historyStartTime = System.currentTimeMillis();
        if (loginTypes.contains(NewNaLoginType.HISTORY)) {
            requestParam.historyDisable = false;
            // When historyDowngrade is set, historyBdussList is not written here and keeps its
            // earlier value, but naHistoryBdussList is still filled.
            if (!historyDowngrade) {
                JSONArray array = LoginHistoryItem.toJSONArray(LoginHistoryLoginModel.getAvailableLoginHistoryItems());
                requestParam.historyBdussList = array == null ? null : array.toString();
            }
            JSONArray array = NewLoginHistoryAccountModel.toJSONArray(NewLoginLoggedInHistoryDataManager.getLoginAccounts(), true);
            requestParam.naHistoryBdussList = array == null ? null : array.toString();
        } else {
            requestParam.historyDisable = true;
        }

        // Both counts are added before either request starts, so a callback that returns
        // immediately cannot reach zero while the other lookup is still uncounted. With ONEKEY and
        // SHARE the count is 2, the first callback takes it to 1, and the second takes it to 0 and
        // starts the history check.
        if (loginTypes.contains(NewNaLoginType.ONEKEY)) {
            pendingCount.incrementAndGet();
        }
        if (loginTypes.contains(NewNaLoginType.SHARE)) {
            pendingCount.incrementAndGet();
        }
        // With neither async lookup requested, for example HISTORY alone, the history check starts
        // right away.
        if (pendingCount.get() == 0) {
            loadLoggedInHistory();
        }

        if (loginTypes.contains(NewNaLoginType.ONEKEY)) {
            SapiAccountManager.getInstance().getOneKeyLoginIsAvailable(new OneKeyAvailableCallback(this));
        } else {
            // Clears one-key state left by an earlier load without touching the counter.
            clearOneKeyState();
        }

        if (loginTypes.contains(NewNaLoginType.SHARE)) {
            // The share callback counts down on both success and failure, so a failed lookup still
            // lets the history check start.
            SapiAccountManager.getInstance().getShareModels(2000L,
                    new ShareModelCallback2(this));
        }
    }

    /**
     * Holds the helper explicitly because a static nested class has no outer instance.
     */
    private static class ShareModelCallback2 implements ShareModelResultCallback {

        private final NewLoginHelper helper;

        ShareModelCallback2(final NewLoginHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onSuccess(List<ShareStorage.StorageModel> models) {
            // An empty or null list leaves the share fields unset but still counts as finished.
            if (models != null && models.size() > 0) {
                helper.requestParam.shareModelList = models;
                helper.requestParam.shareAppList = ShareUtils.getInstalledApps(helper.context);
            }
            helper.onTaskFinished();
        }

        @Override
        public void onFailure(int resultCode, String resultMsg) {
            helper.onTaskFinished();
        }
    }

    private static class OneKeyAvailableCallback extends OneKeyLoginCallback {

        private final NewLoginHelper helper;

        OneKeyAvailableCallback(final NewLoginHelper helper) {
            this.helper = helper;
        }

        @Override
        public void available(OneKeyLoginResult result) {
            Log.d(TAG, "获取到一键登录数据");
            // Only an enabled result with both a phone value and an operator counts as available;
            // anything else is handled like unAvailable. Accepted values go both to the statics
            // and to requestParam.
            if (result != null && result.enable && !TextUtils.isEmpty(result.encryptPhoneNum)
                    && !TextUtils.isEmpty(result.operator)) {
                String encryptPhoneNum = result.encryptPhoneNum;
                String operatorProvider = result.operator;
                helper.setOneKeyAvailable(true);
                helper.setEncryptPhoneNum(encryptPhoneNum);
                helper.setOperator(operatorProvider);
                helper.requestParam.encryptPhoneNum = encryptPhoneNum;
                helper.requestParam.operator = operatorProvider;
                helper.onTaskFinished();
            } else {
                helper.clearOneKeyState();
                helper.onTaskFinished();
            }
        }

        @Override
        public void unAvailable(OneKeyLoginResult result) {
            Log.d(TAG, "获取到一键登录数据:unAvailable");
            helper.clearOneKeyState();
            helper.onTaskFinished();
        }
    }

    /**
     * Each lookup started in loadHistoryAndOneKey must call this once; only the decrement that
     * reaches exactly zero starts the history check, so extra calls push the count below zero and
     * start nothing more.
     */
    private void onTaskFinished() {
        if (pendingCount.decrementAndGet() == 0) {
            loadLoggedInHistory();
        }
    }

    private void loadLoggedInHistory() {
        historyEndTime = System.currentTimeMillis();
        SapiAccountManager.getInstance().checkAvailableNaLoggedInHistory(requestParam, new NaLoggedInHistoryCallback() {

            @Override
            public void onSuccess(List<NewLoginHistoryAccountModel> accounts, boolean vstrSwitch) {
                naLoadTime = System.currentTimeMillis();
                GetLoginSmsResult.setVstrswitch(vstrSwitch);
                reportLoginStats();
                // No accounts means the page falls back to the type NewLoginUtil derives from
                // loginType and requestParam.
                if (accounts == null || accounts.size() <= 0) {
                    loadCallback.loadDataSuc(false,
                            NewLoginUtil.getLoginTypeForRequest(loginType, requestParam),
                            pageParam, null);
                    return;
                }
                NewLoginUtil.normalizeHistoryLoginTypes(accounts);
                // A single account goes through loadHistoryData; two or more are reported as type
                // 6 together with the list.
                if (accounts.size() == 1) {
                    NewLoginUtil.loadHistoryData(loginType, loadCallback, accounts.get(0),
                            pageParam);
                } else {
                    loadCallback.loadDataSuc(false, 6,
                            pageParam, accounts);
                }
            }

            @Override
            public void onFailure() {
                reportLoginStats();
                naLoadTime = System.currentTimeMillis();
                // A failed check falls back the same way as an empty account list.
                loadCallback.loadDataSuc(false, NewLoginUtil.getLoginTypeForRequest(loginType, requestParam),
                        pageParam, null);
            }
        });
    }

    private void reportLoginStats() {
        LoginClickStat.reportLoadTime(historyStartTime, historyEndTime, naLoadTime, fromLoginPage);
    }

    /**
     * Each instance starts with its own requestParam, pageParam and a zero counter; the context is
     * later used to list installed apps for sharing.
     */
    public NewLoginHelper(Context applicationContext, boolean fromLoginPage) {
        this.requestParam = new NewLoginAccountRequestParam();
        this.pageParam = new NewLoginPageParam();
        this.pendingCount = new AtomicInteger(0);
        this.context = applicationContext;

        this.fromLoginPage = fromLoginPage;
    }

    /**
     * 重置
     */
    public static void reset() {
        clearCache();

    }

    /**
     * 重置
     */
    public static void clearCache() {
        historyAccount = null;
        historyAccounts = null;
    }

    /**
     * 清空一键登录相关状态
     */
    public void clearOneKeyState() {
        setOneKeyAvailable(false);
        setEncryptPhoneNum("");
        setOperator("");
    }

    public static List<NewLoginHistoryAccountModel> getHistoryAccounts() {
        return historyAccounts;
    }

    public static void setHistoryAccounts(List<NewLoginHistoryAccountModel> accounts) {
        NewLoginHelper.historyAccounts = accounts;
    }

    public static NewLoginHistoryAccountModel getHistoryAccount() {
        return historyAccount;
    }

    public static void setHistoryAccount(NewLoginHistoryAccountModel acount) {
        NewLoginHelper.historyAccount = acount;
    }

    public static String getOperator() {
        return operator;
    }

    private void setOperator(String operator) {
        NewLoginHelper.operator = operator;
    }

    public static String getEncryptPhoneNum() {
        return encryptPhoneNum;
    }

    private void setEncryptPhoneNum(String encryptPhoneNum) {
        NewLoginHelper.encryptPhoneNum = encryptPhoneNum;
    }

    /**
     * The flag alone is not enough: both the encrypted phone number and the operator must also be
     * non-empty.
     */
    public static boolean isOneKeyLoginReady() {
        return oneKeyAvailable && !TextUtils.isEmpty(getEncryptPhoneNum())
                && !TextUtils.isEmpty(getOperator());
    }

    private void setOneKeyAvailable(boolean oneKeyAvailable) {
        NewLoginHelper.oneKeyAvailable = oneKeyAvailable;
    }
}
