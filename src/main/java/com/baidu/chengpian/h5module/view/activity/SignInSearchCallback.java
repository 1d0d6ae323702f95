/*
 * Handles the reply to a search sign-in task. Status code 0 in the parsed BasicErrorModel records
 * the sign-in under the search-twice task key and refreshes the cache manager from
 * ServiceRegistry. A failure, a nonzero code or a parse error resets the reminder manager's
 * taskCount to 1.
 */
package com.baidu.chengpian.h5module.view.activity;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;
import com.baidu.chengpian.uniformcomponent.utils.SignInReminderManager;

import app.account.ServiceRegistry;
import app.download.StatusCallback;

public class SignInSearchCallback extends StatusCallback {
    public final OnlineH5Activity owner;
    public SignInSearchCallback(OnlineH5Activity onlineH5Activity) {
        this.owner = onlineH5Activity;
    }
    @Override
    public void onFailure(int code, String result) {
        super.onFailure(code, result);
        SignInReminderManager.getInstance().taskCount = 1;
    }
    @Override
    public void onSuccess(int code, String result) {
        try {
            // A reply without a status object throws here and lands in the catch, which also
            // resets taskCount.
            if (JSON.parseObject(result, BasicErrorModel.class).mStatus.mCode == 0) {
                SignInReminderManager.getInstance().recordSignIn("key_signin_search_twice_task");
                ServiceRegistry.getInstance().getCacheManager().refresh();
            } else {
                SignInReminderManager.getInstance().taskCount = 1;
            }
        } catch (Exception e) {
            SignInReminderManager.getInstance().taskCount = 1;
            e.printStackTrace();
        }
    }
}
