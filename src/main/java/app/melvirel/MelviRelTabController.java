/*
 * Tab controller that supplies a CpMelviRelTabFragment, forwards tab-change notices to it, and on
 * openPage sends a coupon popup request. openPage sets the volatile requesting flag before it
 * issues a GET through HttpClientManager2 with a MilletCouponCallback. The callback clears the
 * flag through setRequesting on success or on failure, so openPage ignores further calls until a
 * response or an error arrives. Each public method first offers the call to the static $ic hook,
 * which can replace that method's behavior.
 */
package app.melvirel;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.community.FragmentContext;
import app.httpclient.HttpClientManager2;

import com.baidu.cpmilletcircle.fragment.CpMelviRelTabFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import obritec.CouponPopupRequest;

public class MelviRelTabController implements FragmentContext {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * True while a coupon request is outstanding; volatile so a write from whichever thread runs
     * the callback is visible to openPage.
     */
    public volatile boolean requesting;

    public MelviRelTabController() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.requesting = false;
    }

    // Accessor used by the coupon callback to clear the in-flight flag.
    public static boolean setRequesting(MelviRelTabController controller, boolean requesting) {
        controller.requesting = requesting;
        return requesting;
    }

    @Override
    public void setFragment(Fragment fragment) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, fragment) == null) {
            // A null fragment, or any fragment of another type, is ignored.
            if (fragment != null && (fragment instanceof CpMelviRelTabFragment)) {
                ((CpMelviRelTabFragment) fragment).onTabChange();
            }
        }
    }

    @Override
    public void openPage(Context context, String scene) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048577, this, context, scene) == null) {
            if (context == null) {
                return;
            }
            // While a request is in flight, this call returns without sending another.
            if (this.requesting) {
                return;
            }
            this.requesting = true;
            CouponPopupRequest request = new CouponPopupRequest();
            // scene goes into the request parameters and is also stored in the callback, which
            // later passes it to the popup dialog.
            HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(scene), new MilletCouponCallback(this, context, scene));
        }
    }

    @Override
    public Fragment getFragment() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return (Fragment) invokeV.objValue;
            }
        }
        return CpMelviRelTabFragment.newInstance();
    }
}
