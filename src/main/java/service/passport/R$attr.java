/*
 * Holds integer IDs for custom view attributes as public static fields, together with the Titan
 * interception hook that each sibling R$ class also carries. The same values reappear in the
 * R$styleable arrays. For example, WheelView index 3 holds 2130969301, the value of lineHeight
 * here, so a value changed in one place must change in the other.
 */
package service.passport;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$attr {
    /**
     * Stays null until code outside this class assigns it; while it is null the constructor makes
     * no runtime calls.
     */
    public static Interceptable $ic = null;
    /**
     * Non-final, so reads are not inlined as compile-time constants and any code may reassign the
     * values.
     */
    public static int action_title = 2130968660;
    public static int aspectRatioX = 2130968691;
    public static int aspectRatioY = 2130968692;
    public static int border_color = 2130968749;
    public static int border_width = 2130968750;
    public static int centered = 2130968797;
    public static int fillColor = 2130969046;
    public static int fixAspectRatio = 2130969051;
    public static int guidelines = 2130969093;
    public static int imageResource = 2130969121;
    public static int isEnable = 2130969144;
    public static int itemNumber = 2130969161;
    public static int lineColor = 2130969300;
    public static int lineHeight = 2130969301;
    public static int maskHeight = 2130969345;
    public static int noEmpty = 2130969388;
    public static int normalTextColor = 2130969389;
    public static int normalTextSize = 2130969390;
    public static int pageColor = 2130969408;
    public static int radius = 2130969509;
    public static int selectedColor = 2130969657;
    public static int selectedTextColor = 2130969659;
    public static int selectedTextSize = 2130969660;
    public static int snap = 2130969707;
    public static int strokeColor = 2130969797;
    public static int strokeWidth = 2130969798;
    public static int tab_icon = 2130969844;
    public static int tab_text = 2130969845;
    public static int unitHeight = 2130969940;
    public static int unselectedColor = 2130969942;
    public static int vpiCirclePageIndicatorStyle = 2130969953;
    public static int vpiIconPageIndicatorStyle = 2130969954;
    public static int vpiLinePageIndicatorStyle = 2130969955;
    public static int vpiTabPageIndicatorStyle = 2130969956;
    public static int vpiTitlePageIndicatorStyle = 2130969957;
    public static int vpiUnderlinePageIndicatorStyle = 2130969958;
    public transient FieldHolder $fh;

    private R$attr() {
        // Reads the hook once into a local so the null check and both calls use the same object.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Bit 1 set means the hook takes over construction: it receives the new instance
            // through thisArg and runs its own body before the constructor returns early.
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
