/*
 * Updates the protocol checkbox's accessibility description whenever its checked state changes.
 * The constructor stores the activity unless the Titan interceptor reports that it ran the
 * constructor body itself. Each time the listener fires, it fetches the checkbox again through the
 * activity's static accessor.
 */
package com.baidu.wallet.newbindcard.ui;

import android.widget.CompoundButton;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.quadalor.apollon.utils.ResUtils;

public class NewBindCardMainActivity$1 implements CompoundButton.OnCheckedChangeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NewBindCardMainActivity activity;

    public NewBindCardMainActivity$1(NewBindCardMainActivity activity) {
        Interceptable interceptable = $ic;
        // A Titan patch may take over construction.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = activity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag means the interceptor has taken over. The constructor then returns
            // before activity is assigned, so the field stays null unless the patched body sets
            // it.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Interceptable interceptable = $ic;
        // When an installed interceptor returns a non-null result from invokeLZ, the description
        // update is skipped.
        if (interceptable == null || interceptable.invokeLZ(1048576, this, compoundButton, z) == null) {
            // The description is set to the opposite of the new state: checked gives the disagree
            // string and unchecked gives the agree string.
            if (z) {
                NewBindCardMainActivity.getProtocolCheckBox(this.activity).setContentDescription(ResUtils.getString(this.activity, "wallet_access_disagree_protocol"));
            } else {
                NewBindCardMainActivity.getProtocolCheckBox(this.activity).setContentDescription(ResUtils.getString(this.activity, "wallet_access_agree_protocol"));
            }
        }
    }
}
