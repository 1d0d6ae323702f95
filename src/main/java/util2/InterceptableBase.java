/*
 * Provides subclasses a transient per-instance FieldHolder and a class-wide static Interceptable.
 */
package util2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class InterceptableBase {

    public transient FieldHolder $fh;

    public static Interceptable $ic;

}
