/*
 * Holds three attribute arrays, HorizontalListView, PullToRefresh and RoundImageView, together
 * with index fields whose values are positions in those arrays, so the field named X_attr gives
 * the slot of attr in array X. Unlike the other R classes it has a static initializer: when the
 * Titan clinit interceptor is present, it may install an interceptor into $ic and may skip
 * building the arrays, leaving them null while the index fields keep their values. The private
 * constructor then follows the usual guarded path, with key 65537 instead of 65536.
 */
package com.baidu.chengpian;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$styleable {
    /**
     * Index fields without an initializer, such as HorizontalListView_android_fadingEdgeLength,
     * default to 0 and so point at the first element: fadingEdgeLength is at index 0, divider at
     * 1, requiresFadingEdge at 2 and dividerWidth (2130968940, the same value as
     * R$attr.dividerWidth) at 3.
     */
    public static int HorizontalListView_android_divider = 1;
    public static int HorizontalListView_android_fadingEdgeLength;
    public static int HorizontalListView_android_requiresFadingEdge = 2;
    public static int HorizontalListView_dividerWidth = 3;
    /**
     * Assigned in the static block below; stays null when the clinit interceptor asks for that
     * block to be skipped.
     */
    public static int[] PullToRefresh;
    /**
     * The PullToRefresh indices run from 0 to 19 and line up with the twenty IDs in the array,
     * which step by one from 2130969485: PullToRefresh_ptrMode = 13 selects 2130969485 + 13 =
     * 2130969498, the value of R$attr.ptrMode.
     */
    public static int PullToRefresh_ptrAdapterViewBackground;
    public static int PullToRefresh_ptrAnimationStyle = 1;
    public static int PullToRefresh_ptrDrawable = 2;
    public static int PullToRefresh_ptrDrawableBottom = 3;
    public static int PullToRefresh_ptrDrawableEnd = 4;
    public static int PullToRefresh_ptrDrawableStart = 5;
    public static int PullToRefresh_ptrDrawableTop = 6;
    public static int PullToRefresh_ptrHeaderBackground = 7;
    public static int PullToRefresh_ptrHeaderSubTextColor = 8;
    public static int PullToRefresh_ptrHeaderTextAppearance = 9;
    public static int PullToRefresh_ptrHeaderTextColor = 10;
    public static int PullToRefresh_ptrListViewExtrasEnabled = 11;
    public static int PullToRefresh_ptrLoadingDimension = 12;
    public static int PullToRefresh_ptrMode = 13;
    public static int PullToRefresh_ptrOverScroll = 14;
    public static int PullToRefresh_ptrRefreshableViewBackground = 15;
    public static int PullToRefresh_ptrRotateDrawableWhilePulling = 16;
    public static int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 17;
    public static int PullToRefresh_ptrShowIndicator = 18;
    public static int PullToRefresh_ptrSubHeaderTextAppearance = 19;
    /**
     * The RoundImageView indices are listed by name, not by position: android_textSize has no
     * initializer and is 0, android_typeface is 1, android_textStyle is 2, and so on to
     * startMargin at 26. Positions 0 to 14 hold platform attributes and 15 to 26 app attributes,
     * e.g. index 15 is 2130968746, the value of R$attr.borderColor.
     */
    public static int RoundImageView_android_bottomLeftRadius = 12;
    public static int RoundImageView_android_bottomRightRadius = 13;
    public static int RoundImageView_android_centerColor = 14;
    public static int RoundImageView_android_endColor = 7;
    public static int RoundImageView_android_orientation = 4;
    public static int RoundImageView_android_radius = 9;
    public static int RoundImageView_android_startColor = 6;
    public static int RoundImageView_android_text = 5;
    public static int RoundImageView_android_textColor = 3;
    public static int RoundImageView_android_textSize;
    public static int RoundImageView_android_textStyle = 2;
    public static int RoundImageView_android_topLeftRadius = 10;
    public static int RoundImageView_android_topRightRadius = 11;
    public static int RoundImageView_android_type = 8;
    public static int RoundImageView_android_typeface = 1;
    public static int RoundImageView_borderColor = 15;
    public static int RoundImageView_borderWidth = 16;
    /**
     * RoundImageView_cornes (17) and RoundImageView_roundCircle (25) index 2130968889 and
     * 2130969543; no field in R$attr holds either value, so these slots are reached only through
     * the array.
     */
    public static int RoundImageView_cornes = 17;
    public static int RoundImageView_displayBorder = 18;
    public static int RoundImageView_displayLabel = 19;
    public static int RoundImageView_displayType = 20;
    public static int RoundImageView_gradientContent = 21;
    public static int RoundImageView_labelBackground = 22;
    public static int RoundImageView_labelGravity = 23;
    public static int RoundImageView_labelWidth = 24;
    public static int RoundImageView_roundCircle = 25;
    public static int RoundImageView_startMargin = 26;
    public static int[] HorizontalListView;
    public static int[] RoundImageView;
    /**
     * Unlike the other R classes, this slot can be filled by the static block from the clinit
     * result.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Static initializers run in textual order, so the index fields above already hold their
        // values here. When no clinit interceptor is registered, the block goes straight to
        // building the arrays.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        l1: {
            if (interceptable != null) {
                // The int and the class descriptor, in the JVM's L...; form, identify this class
                // to the interceptor.
                InterceptResult result = interceptable.invokeClinit(773836160, "Lcom/baidu/chengpian/R$styleable;");
                if (result != null) {
                    // A non-null interceptor is installed before the flag test, so $ic can be set
                    // even when array building is skipped.
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // With the low bit set, invokePostClinit runs and break l1 leaves the block,
                    // skipping all three array assignments. Example: flags 1 leaves the arrays
                    // null, while flags 0 or a null result builds them.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(773836160, "Lcom/baidu/chengpian/R$styleable;");
                        break l1;
                    }
                }
            }
            // Order matters: each element must stay at the position its index field names, e.g.
            // HorizontalListView_android_divider = 1 reads android.R.attr.divider here.
            HorizontalListView = new int[]{android.R.attr.fadingEdgeLength, android.R.attr.divider,
                    android.R.attr.requiresFadingEdge, 2130968940};
            // Twenty consecutive app attribute IDs, in the order the PullToRefresh_ index fields
            // expect.
            PullToRefresh = new int[]{2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490,
                    2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498,
                    2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504};
            // Platform attributes come first (0 to 14), then app attribute IDs (15 to 26);
            // inserting an element would shift every later position and break the index fields
            // from that point on without any compile error.
            RoundImageView = new int[]{android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
                    android.R.attr.textColor, android.R.attr.orientation, android.R.attr.text,
                    android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.radius,
                    android.R.attr.topLeftRadius, android.R.attr.topRightRadius, android.R.attr.bottomLeftRadius,
                    android.R.attr.bottomRightRadius, android.R.attr.centerColor, 2130968746, 2130968748, 2130968889,
                    2130968929, 2130968930, 2130968932, 2130969091, 2130969196, 2130969197, 2130969199, 2130969543,
                    2130969787};
        }
    }

    /**
     * Uses key 65537 rather than 65536 for both interceptor calls; otherwise it is the same
     * guarded path as the other R constructors.
     */
    private R$styleable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }
}
