/*
 * Main-thread task that builds and shows one toast. run takes the host Context from
 * ProtocolManager, has ToastHelper.makeToast build the styled Toast, wraps it in ToastCompat and
 * shows it; any Exception on that path is caught and dropped, so a failed toast simply shows
 * nothing.
 */
package imageutil;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.toast.ToastCompat;

import stats2.ProtocolManager;

public class ToastShowRunnable implements Runnable {

    // Titan hotfix hook; when it handles a call, the original body is skipped
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public String message;

    public ToastHelper helper;

    public ToastShowRunnable(ToastHelper helper, String msg) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = helper;
            args[1] = msg;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the flag is set, the hook ran the constructor body itself, so helper
            // and message stay null unless the hook set them.
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.helper = helper;
        message = msg;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            try {
                ToastCompat toast;
                // The host context is fetched twice, once for the ToastCompat wrapper and once for
                // makeToast.
                toast = new ToastCompat(ProtocolManager.getInstance().getHostProvider().getContext(),
                        ToastHelper.makeToast(ProtocolManager.getInstance().getHostProvider().getContext(), message));
                toast.show();
            } catch (Exception e) {}
        }
    }
}
