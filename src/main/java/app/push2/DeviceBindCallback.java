/*
 * Handles the response of the no-login push device bind request, handing failures to the base
 * StatusCallback and logging both outcomes under a shared tag.
 */
package app.push2;

import app.download.StatusCallback;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

public class DeviceBindCallback extends StatusCallback {

    private final PushBindModel pushBindModel;

    public DeviceBindCallback(PushBindModel pushBindModel) {
        this.pushBindModel = pushBindModel;
    }

    @Override
    public void onFailure(int code, String rspString) {
        super.onFailure(code, rspString);
        LogUtils2.d("GetuiPushBindModel", "onFailure:deviceBind:" + rspString);
    }

    @Override
    public void onSuccess(int code, String rspString) {
        // Success only logs the raw response; unlike the failure path, the base class is not
        // called.
        LogUtils2.d("GetuiPushBindModel", "onSuccess:devicdBind:" + rspString);
    }
}
