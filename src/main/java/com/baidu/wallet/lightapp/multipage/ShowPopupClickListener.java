/*
 * Click handler that shows the owner cell's popup menu. Unlike the back and close listeners, it
 * does not check whether the cell is active. A non-null result from the static interceptor
 * suppresses the popup.
 */
package com.baidu.wallet.lightapp.multipage;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ShowPopupClickListener implements View.OnClickListener {
    // Hook installed by the Titan hotfix runtime.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LangbridgeCell owner;

    public ShowPopupClickListener(final LangbridgeCell owner) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            (initContext.initArgs = new Object[1])[0] = owner;
            // If the interceptor sets bit 1 of flag, it builds the object and owner is left unset
            // here.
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
        // popupMenu is read when the click happens, so whatever menu the cell holds at that moment
        // is the one shown.
        this.owner.popupMenu.show();
    }
}
