/*
 * First UI-thread step after a failed unlock request. It closes the loading screen, then posts
 * UnlockFailureToastRunnable to the same button, which shows the error toast, refreshes the list
 * and logs the result. The error code is kept here for that second runnable to read.
 */
package wallet.coupon.unlock;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class UnlockFailureRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public UnlockResponseCallback callback;
    /**
     * Error code from the failed request; UnlockFailureToastRunnable picks its toast text from it.
     */
    public int errorCode;

    public UnlockFailureRunnable(UnlockResponseCallback callback, int errorCode) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = callback;
            args[1] = errorCode;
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
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The owner is reached through callback, then click listener, then owner; the toast
            // step is queued only after loading is told to exit.
            UnlockCouponItemView.callHideLoading(this.callback.clickListener.owner);
            this.callback.clickListener.owner.unlockButton.post(new UnlockFailureToastRunnable(this));
        }
    }
}
