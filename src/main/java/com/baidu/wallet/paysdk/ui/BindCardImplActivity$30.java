/*
 * Listener for the protocol agreement checkbox. Each toggle logs an event, has the activity
 * recompute its next-button state, then updates the checkbox's accessibility content description.
 * The static $ic hook may replace either the constructor body or the callback.
 */
package com.baidu.wallet.paysdk.ui;

import android.widget.CompoundButton;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.quadalor.apollon.utils.ResUtils;
import com.quadalor.wallet.utils.StatHelper;

public class BindCardImplActivity$30 implements CompoundButton.OnCheckedChangeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BindCardImplActivity bindCardActivity;

    public BindCardImplActivity$30(BindCardImplActivity bindCardImplActivity) {
        // With a hook set, the argument is passed through an InitContext. If bit 1 of the flag is
        // set, the hook runs the init and bindCardActivity stays unassigned here.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[1];
            objArr[0] = bindCardImplActivity;
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.bindCardActivity = bindCardImplActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLZ(1048576, this, compoundButton, flag) == null) {
            // The event value is the inverse of the box: "0" when checked, "1" when unchecked.
            StatHelper.statServiceEvent("clickAgreeBtn", null, flag ? "0" : "1");
            BindCardImplActivity.updateNextButtonState(this.bindCardActivity);
            // Checked gets the wallet_access_disagree_protocol string as content description,
            // unchecked gets wallet_access_agree_protocol. Exactly one is set per toggle.
            if (flag) {
                String string = ResUtils.getString(this.bindCardActivity, "wallet_access_disagree_protocol");
                BindCardImplActivity.getProtocolCheckBox(this.bindCardActivity).setContentDescription(string);
                return;
            }
            String string2 = ResUtils.getString(this.bindCardActivity, "wallet_access_agree_protocol");
            BindCardImplActivity.getProtocolCheckBox(this.bindCardActivity).setContentDescription(string2);
        }
    }
}
