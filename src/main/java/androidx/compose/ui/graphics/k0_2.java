/*
 * Holds only a static no-argument method whose body is empty, so calling it has no effect.
 */
package androidx.compose.ui.graphics;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class k0_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static void a() {}
}
