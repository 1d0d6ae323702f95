/*
 * Click handler that stores a dialog, a type and an index, and on each click passes all three and
 * the clicked view to LoginTypeSelectDialog.dispatchCheckLogin.
 */
package com.baidu.sapi2.views.newlogin;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NewLoginClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final int index;
    public final LoginTypeSelectDialog owner;
    public final int type;

    public NewLoginClickListener(LoginTypeSelectDialog owner, int type, int index) {
        this.owner = owner;
        this.type = type;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // If the static $ic hook is set and its invokeL returns non-null, the forwarding call is
        // skipped; a null hook always forwards.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            LoginTypeSelectDialog.dispatchCheckLogin(this.owner, this.type, this.index, view);
        }
    }
}
