/*
 * Holds attribute-id arrays for four custom views, each paired with index fields that give a
 * position within its array. The index fields get their values in their declarations. Those run
 * before the static block, so the indices are set even when that block skips building the arrays.
 * The static block consults a class-initializer interceptor and may assign $ic. The private
 * constructor then defers to that $ic in the same way as the sibling classes.
 */
package com.baidu.datalib;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$styleable {
    /**
     * Each index gives the position of an attribute in the matching array. For example,
     * ColorfulProgressbar_max = 2 selects 2130969348, the third element of ColorfulProgressbar.
     */
    public static int ColorfulProgressbar_animation = 0;
    public static int ColorfulProgressbar_backgroundColor = 1;
    public static int ColorfulProgressbar_max = 2;
    public static int ColorfulProgressbar_progress = 3;
    public static int ColorfulProgressbar_progressColor1 = 4;
    public static int ColorfulProgressbar_progressColor2 = 5;
    public static int ColorfulProgressbar_secondProgress = 6;
    public static int ColorfulProgressbar_style = 7;
    public static int DatalibFilterItemView_itemIcon = 0;
    public static int DatalibFilterItemView_itemText = 1;
    public static int DocEditBottomPanelItemView_customIcon = 0;
    public static int DocEditBottomPanelItemView_isSelected = 1;
    public static int DocEditBottomPanelItemView_selectedIcon = 2;
    /**
     * TimelineView indices run 0 to 4, matching the five entries of the TimelineView array.
     */
    public static int TimelineView_dashGap = 0;
    public static int TimelineView_dashLength = 1;
    public static int TimelineView_dashThickness = 2;
    public static int TimelineView_divider_line_color = 3;
    public static int TimelineView_divider_orientation = 4;
    /**
     * These stay null if the static block exits early, so indexing them before checking for null
     * would throw.
     */
    public static int[] ColorfulProgressbar;
    public static int[] DatalibFilterItemView;
    public static int[] DocEditBottomPanelItemView;
    public static int[] TimelineView;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // Skips the array setup when a patched class initializer has taken over
        clinit: {
            if (interceptable != null) {
                // A null result means no interceptor claimed this class, and the arrays are built
                // normally.
                InterceptResult result = interceptable.invokeClinit(525850020, "Lcom/baidu/datalib/R$styleable;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        // $ic is taken from the result whether or not the arrays are then built,
                        // so it can be non-null even after a normal setup.
                        $ic = interceptor;
                    }
                    // With bit 1 set, the post hook runs and the block is left, so no array is
                    // assigned here.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(525850020, "Lcom/baidu/datalib/R$styleable;");
                        break clinit;
                    }
                }
            }
            // Eight entries, so the valid ColorfulProgressbar_ indices are 0 through 7; adding an
            // attribute means extending both this array and the index fields.
            ColorfulProgressbar = new int[]{2130968683, 2130968705, 2130969348, 2130969450, 2130969456, 2130969457,
                    2130969651, 2130969801};
            DatalibFilterItemView = new int[]{2130969157, 2130969164};
            DocEditBottomPanelItemView = new int[]{2130968902, 2130969148, 2130969658};
            TimelineView = new int[]{2130968907, 2130968908, 2130968909, 2130968941, 2130968942};
        }
    }

    /**
     * Passes 65537 to both interceptor calls, unlike the 65536 used by the sibling classes;
     * otherwise it follows the same hand-over-or-return pattern.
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
