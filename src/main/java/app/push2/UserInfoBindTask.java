/*
 * Runnable that sends the logged-in push bind request from the executor. It fills the common
 * parameters with app name, device code, op and cuid, and sends a GET to the login-token endpoint.
 */
package app.push2;

import java.util.Map;

import stats2.ProtocolManager;

import app.httpclient.HttpClientManager2;

public class UserInfoBindTask implements Runnable {

    private final  PushBindModel pushBindModel;

    private final  String op;

    public UserInfoBindTask(final PushBindModel pushBindModel, final String op) {
        this.pushBindModel = pushBindModel;
        this.op = op;
    }

    @Override
    public void run() {

        // Unlike bindDevice, this request carries no push type or push id.
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("app_name", "chengpian");
        params.put("device", "2");
        params.put("op", op);
        // A failing cuid lookup is ignored and the request is sent without it.
        try {
            params.put("cuid",
                    ProtocolManager.getInstance().getDeviceInfoProvider().getCuid(ProtocolManager.getInstance().getHostProvider().getAppContext()));
        } catch (Throwable ignore) {
        }

        HttpClientManager2.getInstance().getWithParams(PushBindModel.bindLoginTokenUrl, params, new UserInfoBindCallback(this));
    }
}
