/*
 * Loads the debug account list and switches to a chosen account. requestUserList serves the list
 * from a cache file unless a refresh is asked for, and otherwise fetches it over HTTP and writes
 * the response to that same path. The next non-refresh call then reads the file. switchQaAccount
 * hands an account's keys, name and BDUSS to the login provider and shows a toast with the result.
 */
package com.baidu.chengpian.debugtool.wktools.pass.presenter;

import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;

import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.debugtool.wktools.pass.DebugSwitchAccountPage;
import com.baidu.chengpian.debugtool.wktools.pass.action.DebugUserListReqAction;
import com.baidu.chengpian.debugtool.wktools.pass.entity.DebugAccountPoolEntity;

import component.toolkit.utils.FileUtils;
import component.toolkit.utils.toast.WenkuToast;

import java.io.File;

import stats2.ProtocolManager;

public class DebugSwitchAccountPresenter {
    /**
     * The writeSuc flag passed to the callback is always true on a cache read; after a download it
     * is the result of writing the cache file.
     */
    public void requestUserList(boolean isRefresh, CallBack callBack) {
        try {
            File accountJsonFile = new File(DebugSwitchAccountPage.CACHE_ACCOUNT_POOL_PATH);
            // A refresh skips the cache check and always goes to the network.
            if (!isRefresh) {
                // 有缓存文件就直接读取
                if (accountJsonFile.exists() && accountJsonFile.isFile()) {
                    if (callBack != null) {
                        callBack.onSuccess(FileUtils.readFile(accountJsonFile), true);
                    }
                    return;
                }
            }
            DebugUserListReqAction action = new DebugUserListReqAction();
            // 从网络加载
            HttpClientManager2.getInstance().getWithParams(action.buildRequestUrl(), action.buildFullParamsMap(), new StatusCallback() {
                @Override
                public void onSuccess(int uuid, String content) {
                    // The response is saved before the callback runs, so the cache file already
                    // holds this content when the caller handles it.
                    boolean writeResult = FileUtils.writeFile(DebugSwitchAccountPage.CACHE_ACCOUNT_POOL_PATH, content, false);
                    if (callBack != null) {
                        callBack.onSuccess(content, writeResult);
                    }
                }
            });

        } catch (Throwable t) {

        }
    }

    /**
     * 根据qaKey验证申请的账号，验证成功后切换
     *
     * @param entity 账号实体
     */
    public void switchQaAccount(DebugAccountPoolEntity entity) {
        //验证成功后自动切换,验证失败会有错误提示
        boolean success = ProtocolManager.getInstance().getLoginProvider().verifyCode(entity.keys, entity.info.uname, entity.info.bduss);
        String toastText;
        // The success text is formatted with the account's uname and vip. The failure text takes
        // no arguments.
        if (success) {
            toastText = ProtocolManager.getInstance().getHostProvider()
                    .getAppContext().getResources().getString(R.string.debug_switch_account_suc_text, entity.info.uname, entity.info.vip);
            WenkuToast.show(toastText);
        } else {
            toastText = ProtocolManager.getInstance().getHostProvider()
                    .getAppContext().getResources().getString(R.string.debug_switch_account_fail_text);
            WenkuToast.show(toastText);
        }
    }

    public interface CallBack {
        void onSuccess(String content, boolean writeSuc);
    }
}
