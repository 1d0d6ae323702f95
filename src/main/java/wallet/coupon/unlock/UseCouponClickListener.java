/*
 * Click handler for the unlock area of coupons that carry an unlock URL. It logs the click with an
 * empty result and opens that URL through SDKJumpManager instead of sending an unlock request. No
 * loading screen, response callback or follow-up runnable is involved.
 */
package wallet.coupon.unlock;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.base.widget.SDKJumpManager;

public class UseCouponClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public UnlockCouponItemView owner;

    public UseCouponClickListener(UnlockCouponItemView owner) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = owner;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            UnlockCouponItemView itemView = this.owner;
            // Ignored while the owner's loading flag is set, as on the request path.
            if (!itemView.loading) {
                UnlockCouponItemView.callReportUseClick(itemView, "");
                // The URL is read from the owner's coupon at click time, and the click is logged
                // before the jump starts.
                SDKJumpManager.getInstance().doSDKJump(this.owner.unlockButton.getContext(), "", "1", this.owner.coupon.need_unlock_url, true, null);
            }
        }
    }
}
