/*
 * Restyles the owning password widget after each edit by calling updateTextStyle, which switches
 * size, face and margin between empty and non-empty text. The other two TextWatcher callbacks only
 * forward to the $ic hook when it is set, and otherwise do nothing.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class PasswordTextWatcher implements TextWatcher {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    private final NewLoginPasswordToggleEditText owner;

    public PasswordTextWatcher(NewLoginPasswordToggleEditText owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, s) == null) {
            // This runs after the edit has been applied, so updateTextStyle's empty check sees the
            // new text.
            owner.updateTextStyle();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLIII(1048577, this, s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLIII(1048578, this, s, start, before, count);
        }
    }
}
