/*
 * Masks text for display by mapping characters through two parallel 256-entry tables, in which
 * every char from 0 to 255 is swapped for '*'. The static initializer fills both tables once,
 * unless the class-init interceptor reports a patched initializer. Both getters hand the same
 * static arrays to ReplacementTransformationMethod. That class replaces each char found in the
 * original table with the char at the same index in the replacement table.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.text.method.ReplacementTransformationMethod;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AsteriskTransformationMethod extends ReplacementTransformationMethod {
    public static final char[] ORIGINAL_CHARS;
    public static final char[] REPLACEMENT_CHARS;
    public static final int TABLE_SIZE = 256;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public AsteriskTransformationMethod() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
            }
        }
    }

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        boolean skipInit = false;
        if (interceptable != null) {
            InterceptResult invokeClinit = interceptable.invokeClinit(149537933, "Lcom/baidu/sapi2/views/newlogin/widget/f;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    interceptable.invokePostClinit(149537933, "Lcom/baidu/sapi2/views/newlogin/widget/f;");
                    skipInit = true;
                }
            }
        }
        if (skipInit) {
            // a patched class initializer leaves the tables unset
            ORIGINAL_CHARS = null;
            REPLACEMENT_CHARS = null;
        } else {
            ORIGINAL_CHARS = new char[256];
            REPLACEMENT_CHARS = new char[256];
            // Index i gets char i in the original table and '*' in the replacement table; for
            // example, i = 65 maps 'A' to '*'. Chars above 255 are not in the table, so
            // ReplacementTransformationMethod leaves them as they are; a CJK char, for example,
            // stays visible.
            int i = 0;
            while (i < 256) {
                ORIGINAL_CHARS[i] = (char) i;
                REPLACEMENT_CHARS[i] = '*';
                i++;
            }
        }
    }

    @Override // android.text.method.ReplacementTransformationMethod
    public char[] getOriginal() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Returns the shared static array rather than a copy, so any write to it changes masking
        // for every instance; the two tables must keep the same length.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? ORIGINAL_CHARS : (char[]) invokeV.objValue;
    }

    @Override // android.text.method.ReplacementTransformationMethod
    public char[] getReplacement() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? REPLACEMENT_CHARS : (char[]) invokeV.objValue;
    }
}
