/*
 * Holds one style resource ID, SapiTheme, as a public static int alongside the Titan hook field
 * and hook-aware private constructor.
 */
package service.passport;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$style {
    public static Interceptable $ic = null;
    /**
     * Being non-final, the value is read at run time instead of being copied into callers at
     * compile time.
     */
    public static int SapiTheme = 2131820871;
    public transient FieldHolder $fh;

    private R$style() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
