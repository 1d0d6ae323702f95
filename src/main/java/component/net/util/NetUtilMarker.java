/*
 * Empty final class that holds only the hotfix runtime's interceptor fields.
 */
package component.net.util;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NetUtilMarker {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
