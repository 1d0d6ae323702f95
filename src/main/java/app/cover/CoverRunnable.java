/*
 * Runnable that, when run, asks its stored handler to stop recording and passes along the payload
 * given at construction.
 */
package app.cover;

import com.baidu.common.activity.ScreenRecordCoverActivity.RecordStateHandler;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CoverRunnable implements Runnable {
    public final RecordStateHandler host;
    public final Object payload;
    public transient FieldHolder $fh;
    public static Interceptable $ic;

    public CoverRunnable(RecordStateHandler host, Object payload) {
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // A non-null result from the interceptor means it handled the call itself, so
        // stopRecording is skipped.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            host.stopRecording(payload);
        }
    }

}
