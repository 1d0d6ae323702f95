/*
 * Keeps four drawable resource IDs as public static ints; nothing here loads a drawable, as the
 * values only name resources for other code to resolve.
 */
package service.passport;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$drawable {
    public static Interceptable $ic = null;
    public static int bg_login_page = 2131231070;
    public static int cp_bg_passport_rect_bottom_dialog_shape = 2131231273;
    public static int ic_login_phone = 2131232266;
    public static int voice_recognition_pause_background = 2131233647;
    public transient FieldHolder $fh;

    /**
     * Private, so the class is reached only through its static fields; with $ic null the body does
     * nothing.
     */
    private R$drawable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                // The instance is handed to the hook before invokeInitBody so the replacement body
                // can act on it.
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
