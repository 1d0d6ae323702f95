/*
 * Handles the HTTP response of the daily sign-in request sent by requestDataLibSignIn. The body is
 * parsed as a BasicErrorModel, and a status code of 0 records today's sign-in under the key that
 * requestDataLibSignIn checks, then asks the cache manager to refresh tasks.
 */
package com.baidu.datalib.list.view;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;
import com.baidu.chengpian.uniformcomponent.utils.SignInTaskManager;

import app.account.ServiceRegistry;

class SignInTaskCallback extends StatusCallback {
    private final WkDataLibFolderListFragment fragment;

    SignInTaskCallback(WkDataLibFolderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        // Any parse error, including a missing status object, is caught and printed. The sign-in
        // then stays unrecorded, so the next onResume sends the request again.
        try {
            BasicErrorModel basicErrorModel = JSON.parseObject(response, BasicErrorModel.class);
            if (basicErrorModel.mStatus.mCode == 0) {
                SignInTaskManager.getInstance().recordSignIn("key_signin_access_datalib_task");
                ServiceRegistry.getInstance().getCacheManager().refreshTasks();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
