/*
 * Final step after a successful unlock: shows a success toast with an icon, asks the coupon list
 * to refresh, and logs the click with a success result. It reaches the item view through the
 * success runnable that posted it.
 */
package wallet.coupon.unlock;

import com.baidu.apollon.utils.GlobalUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.walletsdk.personal.R;

public class UnlockSuccessToastRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public UnlockSuccessRunnable successRunnable;

    public UnlockSuccessToastRunnable(UnlockSuccessRunnable runnable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = runnable;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.successRunnable = runnable;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Same toast overload as the generic failure path but with a different icon, and its
            // last argument is 10 here against 0 there.
            GlobalUtils.toast(this.successRunnable.callback.clickListener.owner.unlockButton.getContext(), "领取成功", R.drawable.wallet_personal_coupon_unlock_success, 0, 2, 10);
            // Refresh comes before logging, as on the failure path; reportUseClick reads the item
            // view's coupon when it runs, not when the click happened.
            UnlockCouponItemView.callRefreshCoupons(this.successRunnable.callback.clickListener.owner);
            UnlockCouponItemView.callReportUseClick(this.successRunnable.callback.clickListener.owner, "成功");
        }
    }
}
