/*
 * Click listener that starts certificate installation for a PayBaseActivity. It reports
 * pay_click_install_certificate and dismisses dialog 64. It then builds a JSON payload from the
 * response's display name and the PayDataCache certificate type and description, passes it to
 * SMManagerDelegate.certificateManage and registers PayBaseActivity$5$1 to handle the result. Both
 * the activity and the response are captured in the constructor.
 */
package com.baidu.wallet.paysdk.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.datamodel.DirectPayContentResponse;
import com.baidu.wallet.paysdk.storage.PayDataCache;
import com.quadalor.wallet.core.beans.sm.SMManagerDelegate;
import com.quadalor.wallet.core.lollipop.json.JSONException;
import com.quadalor.wallet.core.lollipop.json.JSONObject;
import com.quadalor.wallet.core.utils.LogUtil;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;
import com.quadalor.wallet.utils.StatHelper;

public class PayBaseActivity$5 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PayBaseActivity activity;
    /**
     * May be null; in that case the payload is sent without trueName.
     */
    public DirectPayContentResponse response;

    public PayBaseActivity$5(PayBaseActivity payBaseActivity, DirectPayContentResponse directPayContentResponse) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{payBaseActivity, directPayContentResponse};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // An interceptor that sets bit 1 of the flag runs the constructor body itself, so
            // neither field is assigned here.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.activity = payBaseActivity;
        this.response = directPayContentResponse;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        // The click runs here only with no interceptor, or when the interceptor returns null.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            StatHelper.statServiceEvent("pay_click_install_certificate");
            // Dismissal comes before the certificate flow starts, so dialog 64 is gone whatever
            // the flow shows next.
            WalletGlobalUtils.safeDismissDialog(this.activity.mAct, 64);
            SMManagerDelegate sMManagerDelegate = new SMManagerDelegate();
            JSONObject jSONObject = new JSONObject();
            // If any put throws, the error is logged and the fields added so far are still sent.
            try {
                DirectPayContentResponse directPayContentResponse = this.response;
                if (directPayContentResponse != null) {
                    jSONObject.put("trueName", directPayContentResponse.getDisplayName());
                }
                // Type and description are read from the PayDataCache singleton at click time, not
                // when the listener was created.
                jSONObject.put("certificateType", PayDataCache.getInstance().getCertificateType());
                jSONObject.put("certificateDes", PayDataCache.getInstance().getCertificateDes());
                // This flag is always sent as the integer 1.
                jSONObject.put("needJumpOpenSuccessPage", 1);
            } catch (JSONException e) {
                LogUtil.errord(e.getMessage());
            }
            // The callback holds this listener, so PayBaseActivity$5$1 reaches the activity
            // through parent.activity.
            sMManagerDelegate.certificateManage(this.activity, jSONObject.toString(), new PayBaseActivity$5$1(this));
        }
    }
}
