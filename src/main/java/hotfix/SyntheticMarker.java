/*
 * Empty type with no state; here it only selects HotfixManager's delegating constructor.
 */
package hotfix;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SyntheticMarker {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SyntheticMarker() {
    }
}
