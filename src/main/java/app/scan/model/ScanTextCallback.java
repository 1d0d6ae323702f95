/*
 * Relays the text scan response to an AiCheckBase callback without parsing it. Success passes the
 * HTTP status and raw body, and failure reports code 101 with the body. A null callback leaves
 * nothing reported.
 */
package app.scan.model;

import app.base.AiCheckBase;
import app.download.StatusCallback;

public class ScanTextCallback extends StatusCallback {

    private final NewScanModel owner;
    private final AiCheckBase callback;

    public ScanTextCallback(NewScanModel owner, AiCheckBase callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, String body) {
        super.onFailure(statusCode, body);
        if (callback != null) {
            try {
                // The HTTP statusCode is dropped here, and exceptions thrown by the caller's
                // handler are printed rather than propagated.
                callback.onError(101, body);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        if (callback != null) {
            try {
                callback.onSuccess(statusCode,content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
