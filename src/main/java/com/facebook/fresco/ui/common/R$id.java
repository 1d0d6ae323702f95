/*
 * Holds integer identifiers for views and tags as public static fields. Values increase in the
 * same order as the names are sorted as text, not by any number inside a name. The private
 * constructor forwards to a Titan interceptor when $ic is set.
 */
package com.facebook.fresco.ui.common;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$id {
    /**
     * Interceptor read by the constructor. While it is null, construction does nothing.
     */
    public static Interceptable $ic;
    public static int accessibility_action_clickable_span = 2131361825;
    /**
     * Names sort as text, so _10 through _19 come right after _1 and before _2. For example, _0 is
     * 2131361826 and _1 is 2131361827, but 2131361828 belongs to _10, while _2 is 2131361838.
     * Adding n to the value of _0 therefore does not give action n.
     */
    public static int accessibility_custom_action_0 = 2131361826;
    public static int accessibility_custom_action_1 = 2131361827;
    public static int accessibility_custom_action_10 = 2131361828;
    public static int accessibility_custom_action_11 = 2131361829;
    public static int accessibility_custom_action_12 = 2131361830;
    public static int accessibility_custom_action_13 = 2131361831;
    public static int accessibility_custom_action_14 = 2131361832;
    public static int accessibility_custom_action_15 = 2131361833;
    public static int accessibility_custom_action_16 = 2131361834;
    public static int accessibility_custom_action_17 = 2131361835;
    public static int accessibility_custom_action_18 = 2131361836;
    public static int accessibility_custom_action_19 = 2131361837;
    /**
     * Action 2 lands after the whole _1x run, at 2131361838, eleven above _1.
     */
    public static int accessibility_custom_action_2 = 2131361838;
    public static int accessibility_custom_action_20 = 2131361839;
    public static int accessibility_custom_action_21 = 2131361840;
    public static int accessibility_custom_action_22 = 2131361841;
    public static int accessibility_custom_action_23 = 2131361842;
    public static int accessibility_custom_action_24 = 2131361843;
    public static int accessibility_custom_action_25 = 2131361844;
    public static int accessibility_custom_action_26 = 2131361845;
    public static int accessibility_custom_action_27 = 2131361846;
    public static int accessibility_custom_action_28 = 2131361847;
    public static int accessibility_custom_action_29 = 2131361848;
    /**
     * Action 3 follows the _2x run in the same way, so each single-digit action after 1 sits just
     * past its ten-block.
     */
    public static int accessibility_custom_action_3 = 2131361849;
    public static int accessibility_custom_action_30 = 2131361850;
    public static int accessibility_custom_action_31 = 2131361851;
    /**
     * Actions 4 through 9 have no two-digit siblings here, so their values run consecutively from
     * 2131361852 to 2131361857.
     */
    public static int accessibility_custom_action_4 = 2131361852;
    public static int accessibility_custom_action_5 = 2131361853;
    public static int accessibility_custom_action_6 = 2131361854;
    public static int accessibility_custom_action_7 = 2131361855;
    public static int accessibility_custom_action_8 = 2131361856;
    public static int accessibility_custom_action_9 = 2131361857;
    public static int action_container = 2131361875;
    public static int action_divider = 2131361877;
    public static int action_image = 2131361878;
    public static int action_text = 2131361884;
    public static int actions = 2131361886;
    public static int async = 2131361976;
    public static int blocking = 2131362240;
    public static int chronometer = 2131362421;
    public static int dialog_button = 2131362866;
    public static int forever = 2131363311;
    public static int icon = 2131363562;
    public static int icon_group = 2131363563;
    public static int info = 2131363649;
    public static int italic = 2131363675;
    /**
     * The class declares line1 and line3 but no line2, and their values are adjacent: 2131364211
     * and 2131364212.
     */
    public static int line1 = 2131364211;
    public static int line3 = 2131364212;
    public static int normal = 2131364494;
    public static int notification_background = 2131364499;
    public static int notification_main_column = 2131364500;
    public static int notification_main_column_container = 2131364501;
    public static int right_icon = 2131364988;
    public static int right_side = 2131364989;
    /**
     * The tag_ identifiers are grouped by their common prefix, and their values rise in that same
     * sorted order.
     */
    public static int tag_accessibility_actions = 2131365811;
    public static int tag_accessibility_clickable_spans = 2131365812;
    public static int tag_accessibility_heading = 2131365813;
    public static int tag_accessibility_pane_title = 2131365814;
    public static int tag_screen_reader_focusable = 2131365825;
    public static int tag_transition_group = 2131365828;
    public static int tag_unhandled_key_event_manager = 2131365829;
    public static int tag_unhandled_key_listeners = 2131365830;
    /**
     * Only text and text2 exist, separated by a gap of two in value.
     */
    public static int text = 2131365838;
    public static int text2 = 2131365840;
    public static int time = 2131365863;
    public static int title = 2131365873;
    public transient FieldHolder $fh;

    /**
     * When $ic is non-null, it passes a new InitContext to invokeUnInit under key 65536. If bit 1
     * of the returned flag is set, it stores this in the context, calls invokeInitBody and
     * returns.
     */
    private R$id() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
