/*
 * Receives the unlock request's outcome and moves it onto the UI thread by posting to the owner's
 * unlock button. Failure posts UnlockFailureRunnable with the error code; success posts
 * UnlockSuccessRunnable. Both runnables read this callback's clickListener field to reach the item
 * view, so it ties the request back to the row that sent it.
 */
package wallet.coupon.unlock;

import com.baidu.apollon.beans.IBeanResponseCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class UnlockResponseCallback implements IBeanResponseCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public UnlockButtonClickListener clickListener;

    public UnlockResponseCallback(UnlockButtonClickListener clickListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = clickListener;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Kept for the result runnables; this class itself only uses it to find the button to post
        // to.
        this.clickListener = clickListener;
    }

    @Override
    public void onBeanExecFailure(int event, int errCode, String msg) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIIL(1048576, this, event, errCode, msg) == null) {
            // The event id and message are not passed on; only errCode reaches the toast choice.
            this.clickListener.owner.unlockButton.post(new UnlockFailureRunnable(this, errCode));
        }
    }

    @Override
    public void onBeanExecSuccess(int event, Object msg, String info) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeILL(1048577, this, event, msg, info) == null) {
            // The response object and info are dropped, since the success path needs nothing
            // beyond the owner.
            this.clickListener.owner.unlockButton.post(new UnlockSuccessRunnable(this));
        }
    }
}
