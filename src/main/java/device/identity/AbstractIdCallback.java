/*
 * Turns the result-or-error callback into one deliver method, so subclasses get either the result
 * or null and never see error details.
 */
package device.identity;

import android.os.Bundle;

import com.baidu.helios.OnGetIdResultCallback;

public abstract class AbstractIdCallback<T> implements OnGetIdResultCallback<T> {

    public abstract void deliver(T result);

    @Override
    public void onError(int errorCode, Throwable error, Bundle extras) {
        deliver(null);
    }

    @Override
    public void onResult(T result, Bundle extras) {
        deliver(result);
    }
}
