/*
 * Back-navigation click handler for the owner cell. When the cell is active, it dismisses the soft
 * keyboard for the controller's activity and then calls backPressed on the controller. Otherwise
 * the click is ignored, and a non-null interceptor result skips the handler entirely.
 */
package com.baidu.wallet.lightapp.multipage;

import android.view.View;

import com.baidu.apollon.utils.GlobalUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class NavigateBackClickListener implements View.OnClickListener {
    // Hook installed by the Titan hotfix runtime.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LangbridgeCell owner;

    public NavigateBackClickListener(final LangbridgeCell owner) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            (initContext.initArgs = new Object[1])[0] = owner;
            // The owner is the single argument seen by the interceptor. If it sets bit 1 of flag,
            // the field is not written here.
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
        // Back presses are forwarded only from the active cell.
        if (!this.owner.isActiveCell()) {
            return;
        }
        // The keyboard is hidden before the controller handles the back press.
        GlobalUtils.hideKeyboard(this.owner.getController().getControllerActivity());
        this.owner.getController().backPressed();
    }
}
