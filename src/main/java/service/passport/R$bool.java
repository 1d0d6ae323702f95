/*
 * Exposes two boolean resource IDs, each copied from the matching R.bool field when this class
 * initializes; the private constructor follows the same $ic-guarded pattern as the other R$
 * classes.
 */
package service.passport;

import service.passport.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$bool {
    public static Interceptable $ic = null;
    /**
     * Holds a copy of the int, so later reassigning this field leaves R.bool untouched, and the
     * reverse also holds.
     */
    public static int default_circle_indicator_centered = R.bool.default_circle_indicator_centered;
    public static int default_circle_indicator_snap = R.bool.default_circle_indicator_snap;
    public transient FieldHolder $fh;

    private R$bool() {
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
