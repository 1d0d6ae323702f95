/*
 * Holds only the interceptor hooks; DocTipsManager takes it as an ignored constructor argument.
 */
package app.mivizo;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class UiConstants {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
