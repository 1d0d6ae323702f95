/*
 * Ignores successful prefetch responses and keeps StatusCallback behaviour for everything else.
 */
package app.h5;

import app.download.StatusCallback;

public class PrefetchCallback extends StatusCallback {

    @Override
    public void onSuccess(int statusCode, String result) {
    }

}
