/*
 * Holds just the interceptor hook and field holder; no other members.
 */
package app.net.check;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NetCheckUtil {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
