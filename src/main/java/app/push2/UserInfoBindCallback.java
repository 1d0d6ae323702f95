/*
 * Handles the response of the logged-in push bind request, handing failures to the base
 * StatusCallback and logging both outcomes under the shared push tag.
 */
package app.push2;

import app.download.StatusCallback;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

public class UserInfoBindCallback extends StatusCallback {

    private final UserInfoBindTask task;

    public UserInfoBindCallback(UserInfoBindTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(int code, String rspString) {
        super.onFailure(code, rspString);
        LogUtils2.d("GetuiPushBindModel", "onFailure:userInfoBind:" + rspString);
    }

    @Override
    public void onSuccess(int code, String rspString) {
        // Success only logs the raw response; the base class is not called here.
        LogUtils2.d("GetuiPushBindModel", "onSuccess:userInfoBind:" + rspString);
    }
}
