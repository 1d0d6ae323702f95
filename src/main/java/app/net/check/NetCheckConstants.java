/*
 * Declares only the interceptor hook and field-holder fields, with no other members.
 */
package app.net.check;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NetCheckConstants {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
