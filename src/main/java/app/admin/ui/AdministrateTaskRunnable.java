/*
 * Runs handleShareInvitation on the stored callback with the stored argument, unless the static
 * interceptor $ic returns a non-null result for run.
 */
package app.admin.ui;

import com.baidu.chengpian.usercenter.main.view.activity.ShareInvitationCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AdministrateTaskRunnable implements Runnable {
    public static Interceptable $ic;
    /**
     * Stored as given without any check, so the callback receives exactly this object, null
     * included.
     */
    public final Object arg;
    public final ShareInvitationCallback handler;
    public transient FieldHolder $fh;

    public AdministrateTaskRunnable(ShareInvitationCallback shareInvitationCallback, Object argument) {
        this.handler = shareInvitationCallback;
        this.arg = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.handler.handleShareInvitation(this.arg);
        }
    }
}
