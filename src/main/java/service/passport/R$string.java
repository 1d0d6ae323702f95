/*
 * Holds four string resource IDs as public static ints, not the text they refer to, with the same
 * $ic-guarded constructor as the other R$ classes.
 */
package service.passport;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$string {
    public static Interceptable $ic = null;
    public static int app_name = 2131755248;
    public static int button_ok = 2131755384;
    public static int sapi_image_crop_btn_cancel = 2131756402;
    public static int sapi_image_crop_btn_select = 2131756403;
    public transient FieldHolder $fh;

    private R$string() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            // The hook's decision arrives in newInitContext.flag, which is read only after this
            // call returns.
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
