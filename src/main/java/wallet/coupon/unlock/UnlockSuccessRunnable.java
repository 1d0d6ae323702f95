/*
 * First UI-thread step after a successful unlock. It closes the loading screen and then posts
 * UnlockSuccessToastRunnable to show the success toast, refresh the list and log the click. It
 * mirrors UnlockFailureRunnable but carries no error code.
 */
package wallet.coupon.unlock;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class UnlockSuccessRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public UnlockResponseCallback callback;

    public UnlockSuccessRunnable(UnlockResponseCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = callback;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.callback = callback;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Loading is told to exit before the toast step is queued, so that step always runs
            // after the exit call.
            UnlockCouponItemView.callHideLoading(this.callback.clickListener.owner);
            this.callback.clickListener.owner.unlockButton.post(new UnlockSuccessToastRunnable(this));
        }
    }
}
