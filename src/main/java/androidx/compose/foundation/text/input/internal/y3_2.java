/*
 * Forwards a three-argument call to a static method of TextStyleBuffer. It puts a captured List
 * and TextStyleBuffer ahead of the arguments; the first argument is passed uncast, the other two
 * are cast to Integer, and the $ic hook may answer first.
 */
package androidx.compose.foundation.text.input.internal;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public final class y3_2 implements z50.q_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * List captured at construction and passed first.
     */
    public final List a;
    /**
     * Buffer captured at construction and passed second.
     */
    public final TextStyleBuffer b;

    public y3_2(List list, TextStyleBuffer textStyleBuffer) {
        this.a = list;
        this.b = textStyleBuffer;
    }

    @Override // z50.q_2
    public final Object invoke(Object first, Object second, Object third) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLL = interceptable.invokeLLL(1048576, this, first, second, third);
            if (invokeLLL != null) {
                return invokeLLL.objValue;
            }
        }
        // Only the second and third arguments are cast, so only they can throw ClassCastException.
        return TextStyleBuffer.b(this.a, this.b, first, (Integer) second, (Integer) third);
    }
}
