/*
 * Click listener that empties the ID field of the activity's bank user info view and then focuses
 * it. The constructor only stores the activity, and onClick looks up the field through it on every
 * click, so it acts on the view as it is at click time.
 */
package com.baidu.wallet.paysdk.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BindCardImplActivity$10 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BindCardImplActivity bindCardActivity;

    public BindCardImplActivity$10(BindCardImplActivity bd) {
        // Titan hotfix hook: a patch may take over the constructor body.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{bd};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the patch sets bit 1 of the flag, it runs the body itself and this constructor
            // returns early, so bindCardActivity is never assigned here.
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
    public void onClick(View v) {
        // Runs only when no Titan patch handles the call.
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            this.bindCardActivity.mBankUserInfoView.getIdEditText().setText("");
            this.bindCardActivity.mBankUserInfoView.getIdEditText().requestFocus();
        }
    }
}
