/*
 * Lists seven color resource IDs as reassignable static ints that are read without creating an
 * instance; the private constructor calls into the Titan runtime only when $ic is non-null.
 */
package service.passport;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$color {
    public static Interceptable $ic = null;
    /**
     * The three default_circle_indicator IDs are consecutive values, 2131100079 to 2131100081.
     */
    public static int default_circle_indicator_fill_color = 2131100079;
    public static int default_circle_indicator_page_color = 2131100080;
    public static int default_circle_indicator_stroke_color = 2131100081;
    public static int image_corp_button_bg = 2131100287;
    public static int result_points = 2131100690;
    public static int sapi_btn_text_color = 2131100701;
    public static int vpi__background_holo_light = 2131101013;
    public transient FieldHolder $fh;

    private R$color() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // When the hook sets bit 1 of the flag, invokeInitBody replaces the constructor body
            // and control returns right after it.
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
