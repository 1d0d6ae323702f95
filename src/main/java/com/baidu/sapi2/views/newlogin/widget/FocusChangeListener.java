/*
 * Mirrors the password field's focus into the owner's focused flag, then has the owner refresh its
 * hint and cursor so that both follow the current focus.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class FocusChangeListener implements View.OnFocusChangeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    private final NewLoginPasswordToggleEditText owner;

    public FocusChangeListener(NewLoginPasswordToggleEditText owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLZ(1048576, this, v, hasFocus) == null) {
            // The flag must be written before the refresh, because updateHintAndCursor reads
            // focused to choose between its focused and unfocused branches.
            owner.focused = hasFocus;
            owner.updateHintAndCursor();
        }
    }
}
