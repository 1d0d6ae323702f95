/*
 * Click handler for the eye icon that flips the owning widget between plain and masked password
 * display through togglePasswordVisibility.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class ToggleClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    private final NewLoginPasswordToggleEditText owner;

    public ToggleClickListener(NewLoginPasswordToggleEditText owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            // Each click inverts the current flag, so two clicks return the field to its starting
            // mode.
            owner.togglePasswordVisibility();
        }
    }
}
