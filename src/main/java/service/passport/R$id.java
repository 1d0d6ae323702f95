/*
 * Holds fifteen ID resource values as public static ints, read directly without instantiating the
 * class. Like the other R$ classes, it keeps a static Titan hook, $ic, that the private
 * constructor consults.
 */
package service.passport;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$id {
    public static Interceptable $ic = null;
    /**
     * The fifteen values are all distinct, so an incoming ID matches at most one field under a
     * single equality test.
     */
    public static int CropOverlayView = 2131361797;
    public static int ImageView_image = 2131361801;
    public static int decode = 2131362831;
    public static int decode_failed = 2131362832;
    public static int decode_succeeded = 2131362837;
    public static int image_corp_cancel = 2131363596;
    public static int image_corp_save = 2131363597;
    public static int launch_product_query = 2131364138;
    public static int off = 2131364503;
    public static int on = 2131364515;
    public static int onTouch = 2131364518;
    public static int quit = 2131364854;
    public static int restart_preview = 2131364975;
    public static int return_scan_result = 2131364976;
    public static int sapi_image_crop_view = 2131365132;
    public transient FieldHolder $fh;

    private R$id() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Without bit 1 set, the hook leaves construction alone and the empty body runs as
            // usual.
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
