/*
 * Input filter that hands every edit of the account-name field to
 * NewLoginAccountNameEditText.filterSpaces with its arguments unchanged; under the InputFilter
 * contract, a null return keeps the typed text and any other value replaces it. A non-null result
 * from the $ic interceptor is returned instead.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.text.InputFilter;
import android.text.Spanned;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AccountNameInputFilter implements InputFilter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeCommon = interceptable.invokeCommon(1048576, this, new Object[]{source, Integer.valueOf(start), Integer.valueOf(end), dest, Integer.valueOf(dstart), Integer.valueOf(dend)})) == null) ? NewLoginAccountNameEditText.filterSpaces(source, start, end, dest, dstart, dend) : (CharSequence) invokeCommon.objValue;
    }
}
