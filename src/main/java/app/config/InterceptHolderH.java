/*
 * Holds just a static Interceptable field and a transient, per-instance FieldHolder field.
 */
package app.config;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class InterceptHolderH {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
