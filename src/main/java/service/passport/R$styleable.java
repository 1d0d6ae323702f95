/*
 * Builds the attribute ID arrays for seven attribute groups during class initialization, plus
 * index constants that give each attribute's position in its array. Entries are in ascending order
 * and equal the R$attr values, so CropImageView_guidelines = 3 picks 2130969093, the value of
 * R$attr.guidelines. The static block first asks the class-init interceptor whether a patch
 * handles initialization, and fills the arrays only when it does not.
 */
package service.passport;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$styleable {
    /**
     * Null until the static block assigns it, and still null after that block if a patch takes
     * over initialization.
     */
    public static int[] ActionItem;
    /**
     * Index constants must match array positions: ActionItem has one entry, so its only index is
     * 0.
     */
    public static int ActionItem_action_title = 0;
    public static int[] CircleImageView;
    public static int CircleImageView_border_color = 0;
    public static int CircleImageView_border_width = 1;
    public static int[] CirclePageIndicator;
    public static int CirclePageIndicator_android_background = 1;
    /**
     * The two android_ entries take indexes 0 and 1 because their values, 16842948 and 16842964,
     * are the smallest in the array.
     */
    public static int CirclePageIndicator_android_orientation = 0;
    public static int CirclePageIndicator_centered = 2;
    public static int CirclePageIndicator_fillColor = 3;
    public static int CirclePageIndicator_pageColor = 4;
    public static int CirclePageIndicator_radius = 5;
    public static int CirclePageIndicator_snap = 6;
    public static int CirclePageIndicator_strokeColor = 7;
    public static int CirclePageIndicator_strokeWidth = 8;
    public static int[] CropImageView;
    public static int CropImageView_aspectRatioX = 0;
    public static int CropImageView_aspectRatioY = 1;
    public static int CropImageView_fixAspectRatio = 2;
    public static int CropImageView_guidelines = 3;
    public static int CropImageView_imageResource = 4;
    public static int[] TabItem;
    public static int TabItem_android_icon = 0;
    public static int TabItem_android_layout = 1;
    public static int TabItem_android_text = 2;
    public static int TabItem_tab_icon = 3;
    public static int TabItem_tab_text = 4;
    public static int[] ViewPagerIndicator;
    public static int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
    public static int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
    public static int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
    public static int ViewPagerIndicator_vpiTabPageIndicatorStyle = 3;
    public static int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 4;
    public static int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
    public static int[] WheelView;
    /**
     * Indexes run 0 through 10 over WheelView's eleven entries; inserting an attribute mid-array
     * shifts every later index.
     */
    public static int WheelView_isEnable = 0;
    public static int WheelView_itemNumber = 1;
    public static int WheelView_lineColor = 2;
    public static int WheelView_lineHeight = 3;
    public static int WheelView_maskHeight = 4;
    public static int WheelView_noEmpty = 5;
    public static int WheelView_normalTextColor = 6;
    public static int WheelView_normalTextSize = 7;
    public static int WheelView_selectedTextColor = 8;
    public static int WheelView_selectedTextSize = 9;
    public static int WheelView_unitHeight = 10;
    /**
     * Declared before the static block, so this null is assigned first and the block's later
     * assignment of an interceptor stays in effect.
     */
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // A patch may take over class initialization and skip the array setup below
        initArrays: {
            if (interceptable != null) {
                InterceptResult invokeClinit = interceptable.invokeClinit(1879975129, "Lservice/passport/R$styleable;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        // A non-null interceptor from the class-init hook becomes this class's
                        // $ic, enabling the constructor's hook path.
                        $ic = interceptor;
                    }
                    // invokePostClinit is called only on this path, and the break then leaves
                    // every array reference at its default null.
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(1879975129, "Lservice/passport/R$styleable;");
                        break initArrays;
                    }
                }
            }
            // Reached when no class-init interceptor exists, when it returns null, or when its
            // flags leave bit 1 clear.
            ActionItem = new int[]{2130968660};
            CircleImageView = new int[]{2130968749, 2130968750};
            CirclePageIndicator = new int[]{16842948, 16842964, 2130968797, 2130969046, 2130969408, 2130969509, 2130969707, 2130969797, 2130969798};
            CropImageView = new int[]{2130968691, 2130968692, 2130969051, 2130969093, 2130969121};
            // Three values not defined in R$attr sit at indexes 0 to 2, and tab_icon and tab_text
            // sit at 3 and 4.
            TabItem = new int[]{16842754, 16842994, 16843087, 2130969844, 2130969845};
            ViewPagerIndicator = new int[]{2130969953, 2130969954, 2130969955, 2130969956, 2130969957, 2130969958};
            WheelView = new int[]{2130969144, 2130969161, 2130969300, 2130969301, 2130969345, 2130969388, 2130969389, 2130969390, 2130969659, 2130969660, 2130969940};
        }
    }

    private R$styleable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }
}
