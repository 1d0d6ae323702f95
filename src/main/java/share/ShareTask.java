/*
 * Captures a share callback, share data, share type and target uid so the call to XhsShareSdk.a
 * can be posted as a Runnable and run later on whatever thread executes it.
 */
package share;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.lorvodex.xhssharesdk.callback.XhsShareCallback;
import com.lorvodex.xhssharesdk.core.XhsShareSdk;

public final class ShareTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final XhsShareCallback callback;
    public final com.lorvodex.xhssharesdk.i.a_2 shareData;
    public final int shareType;
    public final String targetUid;

    public ShareTask(XhsShareCallback xhsShareCallback, com.lorvodex.xhssharesdk.i.a_2 a_2Var, int i, String str) {
        this.callback = xhsShareCallback;
        this.shareData = a_2Var;
        this.shareType = i;
        this.targetUid = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Skipped when the interceptor returns a non-null result; the fields are final, so the
            // call uses exactly the values given to the constructor.
            XhsShareSdk.a(this.callback, this.shareData, this.shareType, this.targetUid);
        }
    }
}
