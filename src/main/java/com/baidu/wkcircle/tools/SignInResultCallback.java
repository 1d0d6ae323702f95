/*
 * Handles the server reply to the tools-page sign-in task, marking today as signed and refreshing
 * tasks only when the status code is 0.
 */
package com.baidu.wkcircle.tools;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;
import com.baidu.chengpian.uniformcomponent.utils.SignInReminderManager;

import callback.JsonCallback;

import services.ServiceLocator;

public final class SignInResultCallback extends JsonCallback {
    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            BasicErrorModel model = JSON.parseObject(content, BasicErrorModel.class);
            // Any other code, or a parse failure caught below, leaves today unrecorded, so
            // isSignedToday does not block a later submission.
            if (model.mStatus.mCode == 0) {
                SignInReminderManager.getInstance().recordSignIn("key_signin_aceecss_toolspage_task");
                ServiceLocator.getInstance().getTaskService().refresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
