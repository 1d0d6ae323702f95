/*
 * Exposes one integer resource ID, copied from R.integer during class initialization, plus the
 * usual $ic hook and hook-aware private constructor.
 */
package service.passport;

import service.passport.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$integer {
    public static Interceptable $ic = null;
    /**
     * Set once when R$integer initializes; a later change to R.integer is not reflected here
     * unless this field is reassigned.
     */
    public static int default_circle_indicator_orientation = R.integer.default_circle_indicator_orientation;
    public transient FieldHolder $fh;

    private R$integer() {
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
