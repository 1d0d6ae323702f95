/*
 * Empty type whose shown use is to select NetVerifyUtil's public constructor.
 */
package component.net.verify;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NetVerifyMarker {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
