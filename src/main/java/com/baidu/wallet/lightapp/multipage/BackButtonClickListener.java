/*
 * Click handler that does nothing unless the owner cell is active. When it is, the handler hides
 * the soft keyboard for the controller's activity and then asks the controller to handle a back
 * press. A non-null result from the static interceptor replaces the whole handler.
 */
package com.baidu.wallet.lightapp.multipage;

import android.view.View;

import com.baidu.apollon.utils.GlobalUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BackButtonClickListener implements View.OnClickListener {
    // Hook installed by the Titan hotfix runtime.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LangbridgeCell owner;

    public BackButtonClickListener(final LangbridgeCell owner) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            (initContext.initArgs = new Object[1])[0] = owner;
            // The owner is packed as the only init argument. When the interceptor sets bit 1 of
            // flag, owner is left unassigned here.
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, v) != null) {
            return;
        }
        // Only the active cell may drive its controller's navigation, so clicks on other cells are
        // dropped.
        if (!this.owner.isActiveCell()) {
            return;
        }
        // The keyboard is dismissed before backPressed runs, using the activity that the
        // controller reports.
        GlobalUtils.hideKeyboard(this.owner.getController().getControllerActivity());
        this.owner.getController().backPressed();
    }
}
