/*
 * Router callback for the certificate flow started by PayBaseActivity$5. It acts only on code 0
 * with a non-null "result" entry. That entry is parsed as JSON and its "cnt" object is checked. An
 * errCode of 0 resumes payment with continuePay(false); any other outcome, including a parse
 * error, calls onCertificateInstallAbort on the same activity, reached through parent.activity.
 */
package com.baidu.wallet.paysdk.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.router.RouterCallback;
import com.quadalor.wallet.core.lollipop.json.JSONException;
import com.quadalor.wallet.core.lollipop.json.JSONObject;
import com.quadalor.wallet.core.utils.LogUtil;

import java.util.HashMap;

public class PayBaseActivity$5$1 implements RouterCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PayBaseActivity$5 parent;

    public PayBaseActivity$5$1(PayBaseActivity$5 payBaseActivity$5) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{payBaseActivity$5};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // If an interceptor sets bit 1 of the flag, it runs the constructor body and parent is
            // not assigned here.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.parent = payBaseActivity$5;
    }

    @Override // com.baidu.wallet.router.RouterCallback
    public void onResult(int i, HashMap hashMap) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, i, hashMap) == null) {
            // A nonzero code, a null map or a missing result entry does nothing at all: neither
            // continuePay nor the abort handler runs.
            if (i == 0 && hashMap != null && hashMap.get("result") != null) {
                try {
                    // The result entry is parsed from its toString form, and only its cnt object
                    // is examined.
                    JSONObject optJSONObject = new JSONObject(hashMap.get("result").toString()).optJSONObject("cnt");
                    // errCode defaults to -1 when absent, so {"cnt":{"errCode":0}} continues,
                    // while {"cnt":{}} or a missing cnt aborts.
                    if (optJSONObject != null && optJSONObject.optInt("errCode", -1) == 0) {
                        this.parent.activity.continuePay(false);
                    } else {
                        PayBaseActivity.onCertificateInstallAbort(this.parent.activity);
                    }
                } catch (JSONException e) {
                    LogUtil.errord(e.getMessage());
                    PayBaseActivity.onCertificateInstallAbort(this.parent.activity);
                }
            }
        }
    }
}
