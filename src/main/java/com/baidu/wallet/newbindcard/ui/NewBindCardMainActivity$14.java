/*
 * Reacts to a pick in the certificate-type popup. It first hands the chosen type to the activity.
 * For a non-null pick, it then records a statistics event, saves the type against the activity's
 * current card type, and shows the type's description. For any type other than "1", it also shows
 * the certificate hint.
 */
package com.baidu.wallet.newbindcard.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.newbindcard.statistics.BindCardStatistics;
import com.baidu.wallet.paysdk.datamodel.GetCardInfoResponse;
import com.baidu.wallet.paysdk.ui.widget.CertificateTypePopup;

public class NewBindCardMainActivity$14 implements CertificateTypePopup.OnItemClickListener2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NewBindCardMainActivity activity;

    public NewBindCardMainActivity$14(NewBindCardMainActivity activity) {
        Interceptable interceptable = $ic;
        // A Titan patch may take over construction.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = activity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                // Bit 1 of the flag means the interceptor ran the constructor body instead of the
                // assignment below.
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, GetCardInfoResponse.CertificateTypeInfo certificateTypeInfo, int i) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeLLI means a patch handled the pick, and none of the updates
        // below run.
        if (interceptable == null || interceptable.invokeLLI(1048576, this, view, certificateTypeInfo, i) == null) {
            // Called before the null check, so selectCertificateType also receives a null
            // selection, while the steps guarded below do not run for one.
            NewBindCardMainActivity.selectCertificateType(this.activity, certificateTypeInfo);
            if (certificateTypeInfo != null) {
                // Reports the chosen type value along with the four extra values currently held by
                // BindCardStatistics.
                BindCardStatistics.onEvent("new_click_certificate_type", "填写卡信息页面", "paySDKInitiativeBindCardMainPage", "用户选择的证件类型", BindCardStatistics.getFirstExtraValue(), BindCardStatistics.getSecondExtraValue(), BindCardStatistics.getThirdExtraValue(), BindCardStatistics.getFourthExtraValue(), certificateTypeInfo.type);
                // The choice is stored per card type, so a selection made under one card type is
                // saved separately from the others.
                NewBindCardMainActivity.getCertificateManager(this.activity).saveCertificateType(NewBindCardMainActivity.getCardType(this.activity), certificateTypeInfo.type);
                NewBindCardMainActivity.getCertificateDescView(this.activity).setText(certificateTypeInfo.description);
                // A type of "1" shows no hint. Any other value, including a null type field, shows
                // it; for example, "1" skips the hint and "2" shows it.
                if (!"1".equals(certificateTypeInfo.type)) {
                    NewBindCardMainActivity.showCertificateHint(this.activity);
                }
            }
        }
    }
}
