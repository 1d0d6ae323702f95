/*
 * Receives the unread Call and Response to consume itself; failure reports are ignored by default.
 */
package app.download;

import okhttp3.Call;
import okhttp3.Response;

public abstract class CallCallback implements ErrorCallback {
    public abstract void handleResponse(Call call, Response response);

    @Override
    public void onFailure(int code, String result) {

    }
}
