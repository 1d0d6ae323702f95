/*
 * Holds two layout resource IDs as public static ints, plus the Titan hook that the private
 * constructor checks.
 */
package service.passport;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$layout {
    public static Interceptable $ic = null;
    /**
     * A plain int; nothing in this class resolves it to a layout.
     */
    public static int crop_image_view = 2131558629;
    public static int layout_sapi_image_crop = 2131559227;
    public transient FieldHolder $fh;

    private R$layout() {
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
