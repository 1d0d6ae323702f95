/*
 * Relays the bitmap recognition response to an AiCheckBase callback without parsing it. Success
 * passes the HTTP status and raw body, while failure reports code 101 with the body. A null
 * callback leaves both methods with no effect beyond super.onFailure.
 */
package app.scan.model;

import app.base.AiCheckBase;
import app.download.StatusCallback;

public class ScanBitmapCallback extends StatusCallback {

    private final NewScanModel owner;
    private final AiCheckBase callback;

    public ScanBitmapCallback(NewScanModel owner, AiCheckBase callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, String body) {
        super.onFailure(statusCode, body);
        if (callback != null) {
            try {
                // The HTTP statusCode is dropped here, and any exception from the caller's handler
                // is printed instead of reaching the HTTP client.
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
