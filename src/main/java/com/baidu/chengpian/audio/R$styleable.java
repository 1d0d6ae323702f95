/*
 * Describes three attribute sets: each int[] lists attribute resource IDs from R$attr, and each
 * Name_attr int is that attribute's position in its array. The static block fills the arrays
 * unless a class-initialization interceptor claims initialization, and it may also install $ic,
 * which the private constructor then consults. Static initializers run in source order, so the
 * null assignments above the block run before it and cannot undo what it sets.
 */
package com.baidu.chengpian.audio;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$styleable {
    /**
     * Index constants: AiTingIndicatorView_text_size = 4 selects AiTingIndicatorView[4],
     * 2130969890, which is R$attr.text_size.
     */
    public static int AiTingIndicatorView_indicator_color = 0;
    public static int AiTingIndicatorView_indicator_height = 1;
    public static int AiTingIndicatorView_indicator_width = 2;
    public static int AiTingIndicatorView_text_select_color = 3;
    public static int AiTingIndicatorView_text_size = 4;
    public static int AiTingIndicatorView_text_un_select_color = 5;
    /**
     * Starts null; only the non-intercepted branch of the static block assigns it here.
     */
    public static int[] AiTingIndicatorView = null;
    public static int MarqueeView_direction = 0;
    public static int MarqueeView_isRepeat = 1;
    public static int MarqueeView_speed = 2;
    public static int MarqueeView_startPoint = 3;
    public static int MarqueeView_textSize = 4;
    public static int MarqueeView_textcolor = 5;
    public static int[] MarqueeView = null;
    /**
     * SwipeToLoadLayout has 18 entries, indexed 0 to 17 by these constants; for example
     * SwipeToLoadLayout_drag_ratio = 2 reads 2130968948, which is R$attr.drag_ratio.
     */
    public static int SwipeToLoadLayout_default_to_loading_more_scrolling_duration = 0;
    public static int SwipeToLoadLayout_default_to_refreshing_scrolling_duration = 1;
    public static int SwipeToLoadLayout_drag_ratio = 2;
    public static int SwipeToLoadLayout_load_more_complete_delay_duration = 3;
    public static int SwipeToLoadLayout_load_more_complete_to_default_scrolling_duration = 4;
    public static int SwipeToLoadLayout_load_more_enabled = 5;
    public static int SwipeToLoadLayout_load_more_final_drag_offset = 6;
    public static int SwipeToLoadLayout_load_more_trigger_offset = 7;
    public static int SwipeToLoadLayout_refresh_complete_delay_duration = 8;
    public static int SwipeToLoadLayout_refresh_complete_to_default_scrolling_duration = 9;
    public static int SwipeToLoadLayout_refresh_enabled = 10;
    public static int SwipeToLoadLayout_refresh_final_drag_offset = 11;
    public static int SwipeToLoadLayout_refresh_trigger_offset = 12;
    public static int SwipeToLoadLayout_release_to_loading_more_scrolling_duration = 13;
    public static int SwipeToLoadLayout_release_to_refreshing_scrolling_duration = 14;
    public static int SwipeToLoadLayout_swipe_style = 15;
    public static int SwipeToLoadLayout_swiping_to_load_more_to_default_scrolling_duration = 16;
    public static int SwipeToLoadLayout_swiping_to_refresh_to_default_scrolling_duration = 17;
    public static int[] SwipeToLoadLayout = null;
    /**
     * Declared after the arrays but still above the static block, so its null initializer runs
     * first and an interceptor stored by the block survives.
     */
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    static {
        // Reads the shared class-initialization interceptor once; null means the arrays are set up
        // directly.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // A hotfix interceptor may take over the class initialization and skip the array setup.
        init: {
            if (interceptable != null) {
                // Passes a numeric id together with this class's JVM type descriptor and receives
                // an InterceptResult, which may be null.
                InterceptResult result = interceptable.invokeClinit(-1212370791,
                        "Lcom/baidu/chengpian/audio/R$styleable;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        // $ic changes only when the result carries an interceptor; otherwise it
                        // keeps null.
                        $ic = interceptor;
                    }
                    // When bit value 1 of the result flags is set, invokePostClinit runs with the
                    // same id and descriptor before the labeled break leaves the block; that hook
                    // is not called on the normal path.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1212370791, "Lcom/baidu/chengpian/audio/R$styleable;");
                        break init;
                    }
                }
            }
            // Each array lists its IDs in ascending order, and each position matches the index
            // constants above, e.g. MarqueeView[3] = 2130969788 = R$attr.startPoint; adding an
            // attribute means updating the array and the indices together.
            AiTingIndicatorView = new int[]{2130969131, 2130969132, 2130969133, 2130969889, 2130969890, 2130969891};
            MarqueeView = new int[]{2130968928, 2130969147, 2130969710, 2130969788, 2130969887, 2130969892};
            SwipeToLoadLayout = new int[]{2130968916, 2130968917, 2130968948, 2130969321, 2130969322, 2130969323,
                    2130969324, 2130969325, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969527,
                    2130969528, 2130969811, 2130969812, 2130969813};
        }
    }

    /**
     * Same interception sequence as the other R classes here, but with the constant 65537 where
     * they use 65536.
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
