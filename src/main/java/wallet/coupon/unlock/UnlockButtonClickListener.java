/*
 * Handles a click on the unlock area of an UnlockCouponItemView whose coupon has no unlock URL. It
 * opens the loading screen, then sends an unlock request whose outcome goes to an
 * UnlockResponseCallback wrapping this listener. That callback, and every runnable it posts,
 * reaches the item view back through this listener's owner field, so one reference serves the
 * whole response chain.
 */
package wallet.coupon.unlock;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class UnlockButtonClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Item view whose loading flag, unlock button and coupon are read here and, through
     * UnlockResponseCallback, by the result runnables.
     */
    public UnlockCouponItemView owner;

    public UnlockButtonClickListener(UnlockCouponItemView owner) {
        // When the Titan hook is set and its flag has bit 1, the hook runs the constructor body
        // itself and the field assignment below is skipped.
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
        // The body runs only when no hook is set or the hook returns null for this call.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            UnlockCouponItemView itemView = this.owner;
            // Clicks are ignored while the owner's loading flag is set.
            if (!itemView.loading) {
                UnlockCouponItemView.callStartLoading(itemView, itemView.unlockButton.getContext());
                try {
                    UnlockCouponRequest request = new UnlockCouponRequest(this.owner.unlockButton.getContext());
                    request.setCouponNum(this.owner.coupon.coupon_num);
                    request.setResponseCallback(new UnlockResponseCallback(this));
                    request.execBean();
                } catch (Exception e) {
                    UnlockCouponItemView.callHideLoading(this.owner);
                }
            }
        }
    }
}
