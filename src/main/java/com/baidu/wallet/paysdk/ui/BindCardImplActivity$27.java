/*
 * Runnable that opens the soft input method for the true-name field of the activity's bank user
 * info view. It looks up both the activity and the field only when run, so both must exist at that
 * moment.
 */
package com.baidu.wallet.paysdk.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.quadalor.apollon.utils.GlobalUtils;

public class BindCardImplActivity$27 implements Runnable {
    /**
     * $ic is static, so one patch covers every instance of this runnable.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BindCardImplActivity bindCardActivity;

    public BindCardImplActivity$27(BindCardImplActivity bd) {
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
    public void run() {
        // Runs only when no Titan patch handles the call.
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // getActivity() supplies the Activity that showInputMethod receives along with the
            // field to focus.
            GlobalUtils.showInputMethod(this.bindCardActivity.getActivity(), this.bindCardActivity.mBankUserInfoView.getTrueNameText());
        }
    }
}
