/*
 * Second UI-thread step after a failed unlock. It shows a toast chosen by the error code, then
 * asks the coupon list to refresh and logs the click with a failure result. It reads both the
 * error code and the owning item view through the UnlockFailureRunnable that posted it.
 */
package wallet.coupon.unlock;

import com.baidu.apollon.utils.GlobalUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.walletsdk.personal.R;

public class UnlockFailureToastRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public UnlockFailureRunnable failureRunnable;

    public UnlockFailureToastRunnable(UnlockFailureRunnable runnable) {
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
        this.failureRunnable = runnable;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            UnlockFailureRunnable runnable = this.failureRunnable;
            int errorCode = runnable.errorCode;
            // 5003 shows a not-logged-in text and 5057 a text saying the claim has expired; any
            // other code, 0 included, gets a generic failure toast with an icon.
            if (errorCode == 5003) {
                GlobalUtils.toast(runnable.callback.clickListener.owner.unlockButton.getContext(), "未登录", 0);
            } else if (errorCode == 5057) {
                GlobalUtils.toast(runnable.callback.clickListener.owner.unlockButton.getContext(), "抱歉，领取资格已过期", 0);
            } else {
                GlobalUtils.toast(runnable.callback.clickListener.owner.unlockButton.getContext(), "领取失败", R.drawable.wallet_personal_coupon_unlock_fail, 0, 2, 0);
            }
            // Refresh and logging run for every error code, after the toast; reportUseClick reads
            // the item view's coupon when it runs.
            UnlockCouponItemView.callRefreshCoupons(this.failureRunnable.callback.clickListener.owner);
            UnlockCouponItemView.callReportUseClick(this.failureRunnable.callback.clickListener.owner, "失败");
        }
    }
}
