/*
 * Listener on the agreement checkbox. Every change logs a clickAgreeBtn service statistic and then
 * has the activity re-evaluate the next button, so the button is rechecked whether the box is
 * ticked or unticked.
 */
package com.baidu.wallet.paysdk.ui;

import android.widget.CompoundButton;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.quadalor.wallet.utils.StatHelper;

public class BindCardImplActivity$28 implements CompoundButton.OnCheckedChangeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BindCardImplActivity bindCardActivity;

    public BindCardImplActivity$28(BindCardImplActivity bd) {
        // Titan hotfix hook: a patch may take over the constructor body.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{bd};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.bindCardActivity = bd;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs only when no Titan patch handles the call.
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLZ(1048576, this, buttonView, isChecked) == null) {
            // The value is inverted from the checked state: ticking the box sends "0" and
            // unticking it sends "1".
            StatHelper.statServiceEvent("clickAgreeBtn", null, isChecked ? "0" : "1");
            // The refresh runs after the statistic on every toggle, in both directions.
            BindCardImplActivity.refreshNextButton(this.bindCardActivity);
        }
    }
}
