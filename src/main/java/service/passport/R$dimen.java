/*
 * Holds four dimension resource IDs as public static ints, with the same hook-guarded private
 * constructor as the sibling R$ classes.
 */
package service.passport;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$dimen {
    public static Interceptable $ic = null;
    /**
     * Non-final like every field here, so code reading it sees whatever value was last assigned.
     */
    public static int default_circle_indicator_radius = 2131165364;
    public static int default_circle_indicator_stroke_width = 2131165365;
    public static int sapi_standard_margin = 2131165830;
    public static int sapi_text_size = 2131165831;
    public transient FieldHolder $fh;

    private R$dimen() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            // The hook fills newInitContext.flag during this call, and the check below reads it
            // afterwards.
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
