/*
 * Handles the response to the coupon popup request that MelviRelTabController.openPage starts.
 * Both outcomes first clear the controller's requesting flag so that openPage can send again. On
 * data, a MilletCouponDialog showing popImageUrl opens in the stored context with the original
 * scene; on failure, nothing else happens. The controller, context and scene are captured at
 * construction, and this class does not change them afterwards.
 */
package app.melvirel;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.chengpian.netcomponent.response.format.FormatResponseCallback;
import com.baidu.cpmilletcircle.dialog.MilletCouponDialog;
import com.baidu.cpmilletcircle.entity.MilletCouponPopupEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MilletCouponCallback extends FormatResponseCallback<MilletCouponPopupEntity.DataBean> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MelviRelTabController controller;
    public Context context;
    public String scene;

    public MilletCouponCallback(MelviRelTabController melviRelTabController, Context context, String str) {
        Interceptable interceptable = $ic;
        // If the hook's init pass sets bit 1 of the flag, the hook runs the constructor body and
        // the three fields are not assigned here.
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] os = new Object[3];
            initContext.initArgs = os;
            os[0] = melviRelTabController;
            os[1] = context;
            os[2] = str;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.controller = melviRelTabController;
        this.context = context;
        this.scene = str;
    }

    @Override
    public void onDataReceived(MilletCouponPopupEntity.DataBean dataBean) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, dataBean) == null) {
            // The flag is cleared before the data is checked, so a null or empty response still
            // lets openPage send again.
            MelviRelTabController.setRequesting(this.controller, false);
            // A null bean, or a null or empty popImageUrl (TextUtils.isEmpty covers both cases),
            // shows no dialog.
            if (dataBean != null && !TextUtils.isEmpty(dataBean.popImageUrl)) {
                MilletCouponDialog milletCouponDialog = new MilletCouponDialog(this.context, dataBean.popImageUrl, this.scene);
                milletCouponDialog.show();
            }
        }
    }

    @Override
    public void onFailure(int i, String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048578, this, i, str) == null) {
            // The error code and message are not used; clearing the flag is the only effect.
            MelviRelTabController.setRequesting(this.controller, false);
        }
    }
}
