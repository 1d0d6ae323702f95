/*
 * Publishes this module's attribute resource IDs as public static ints that callers read without
 * an instance. R$styleable repeats several of these values in its attribute arrays, so the numbers
 * in both classes have to stay equal. The private constructor only consults the $ic interceptor.
 */
package com.baidu.chengpian.audio;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$attr {
    public static Interceptable $ic = null;
    /**
     * Values rise strictly in declaration order, so no two attributes share an ID.
     */
    public static int default_to_loading_more_scrolling_duration = 2130968916;
    public static int default_to_refreshing_scrolling_duration = 2130968917;
    public static int direction = 2130968928;
    public static int drag_ratio = 2130968948;
    /**
     * indicator_color, indicator_height and indicator_width, 2130969131 to 2130969133, are
     * elements 0 to 2 of R$styleable.AiTingIndicatorView.
     */
    public static int indicator_color = 2130969131;
    public static int indicator_height = 2130969132;
    public static int indicator_width = 2130969133;
    /**
     * isRepeat (2130969147) is element 1 of R$styleable.MarqueeView, matching MarqueeView_isRepeat
     * = 1.
     */
    public static int isRepeat = 2130969147;
    public static int load_more_complete_delay_duration = 2130969321;
    public static int load_more_complete_to_default_scrolling_duration = 2130969322;
    public static int load_more_enabled = 2130969323;
    public static int load_more_final_drag_offset = 2130969324;
    public static int load_more_trigger_offset = 2130969325;
    public static int refresh_complete_delay_duration = 2130969518;
    public static int refresh_complete_to_default_scrolling_duration = 2130969519;
    public static int refresh_enabled = 2130969520;
    public static int refresh_final_drag_offset = 2130969521;
    public static int refresh_trigger_offset = 2130969522;
    public static int release_to_loading_more_scrolling_duration = 2130969527;
    public static int release_to_refreshing_scrolling_duration = 2130969528;
    public static int speed = 2130969710;
    public static int startPoint = 2130969788;
    public static int swipe_style = 2130969811;
    public static int swiping_to_load_more_to_default_scrolling_duration = 2130969812;
    public static int swiping_to_refresh_to_default_scrolling_duration = 2130969813;
    /**
     * textSize and text_size are separate attributes with different IDs: 2130969887 sits in
     * MarqueeView at index 4, while 2130969890 sits in AiTingIndicatorView at index 4.
     */
    public static int textSize = 2130969887;
    public static int text_select_color = 2130969889;
    public static int text_size = 2130969890;
    public static int text_un_select_color = 2130969891;
    public static int textcolor = 2130969892;
    public transient FieldHolder $fh;

    private R$attr() {
        // Copies $ic into a local so the null check and both invoke calls use one interceptor even
        // if the static field is reassigned meanwhile.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
