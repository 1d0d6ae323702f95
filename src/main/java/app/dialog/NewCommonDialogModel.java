/*
 * Requests popup dialog data for a placement byte and an optional version, creating a fresh
 * NewCommonDialogCallback per call so each request keeps its own callback.
 */
package app.dialog;

import app.base.AiCheckBase;
import app.httpclient.HttpClientManager2;
import app.request.naapi.PopupRequest;

public class NewCommonDialogModel {

    public void requestDialog(byte where, String version, AiCheckBase callback) {
        PopupRequest popupRequest = new PopupRequest(where, version);
        HttpClientManager2.getInstance().getWithParams(popupRequest.getUrl(),
                popupRequest.buildParams(), new NewCommonDialogCallback(this, callback));
    }

    public void requestDefaultDialog(byte where, AiCheckBase aiCheckBase) {
        // The default variant omits the version by passing null.
        requestDialog(where, null, aiCheckBase);
    }
}
