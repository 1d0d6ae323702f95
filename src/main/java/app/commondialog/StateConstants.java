/*
 * Holds only the static $ic hook and the per-instance $fh field; declares no constants.
 */
package app.commondialog;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class StateConstants {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

}
