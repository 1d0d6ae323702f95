/*
 * Holds drawable resource IDs as mutable static int fields on a class whose private constructor
 * blocks instances. Fields run in name order, with the bg, cover, ic and shape prefixes in turn.
 * Each value is larger than the one before it, so listing order matches numeric order.
 */
package com.baidu.cp;

public final class R$drawable {

    private R$drawable() {
    }

    public static int bg_community_profile_tag = 2131230941;

    /**
     * Rank tag backgrounds come as four IDs, first, other, second and third. Their consecutive
     * values, 2131230964 to 2131230967, follow name order, not rank order.
     */
    public static int bg_cp_tag_rank_first = 2131230964;

    public static int bg_cp_tag_rank_other = 2131230965;

    public static int bg_cp_tag_rank_second = 2131230966;

    public static int bg_cp_tag_rank_third = 2131230967;

    public static int bg_creative_dialog_top = 2131230971;

    public static int bg_creative_list_item_same_style = 2131230973;

    public static int bg_creative_list_item_tpl_hot_num = 2131230974;

    public static int bg_creative_tab_item_normal = 2131230975;

    public static int bg_creative_tab_item_selected = 2131230976;

    public static int bg_hot_topic_top_mask = 2131231050;

    public static int bg_index_top = 2131231061;

    /**
     * Bottom and top backgrounds of the same likes count dialog; bottom comes first because it
     * sorts first by name.
     */
    public static int bg_my_works_likes_count_dialog_bottom = 2131231095;

    public static int bg_my_works_likes_count_dialog_top = 2131231096;

    public static int bg_pain_wall_top = 2131231107;

    public static int bg_role_list_item_creating = 2131231152;

    public static int bg_role_list_item_title = 2131231153;

    public static int cover_banner_placeholder = 2131231270;

    public static int ic_community_list_follow_empty_view = 2131231904;

    public static int ic_community_notification = 2131231906;

    public static int ic_community_search = 2131231918;

    /**
     * Variant of ic_community_search with a _3120 suffix. The same number appears later on
     * ic_new_main_tab_notification3120, there without an underscore.
     */
    public static int ic_community_search_3120 = 2131231919;

    public static int ic_cp_tag_rank_arrow = 2131231950;

    public static int ic_cp_tag_rank_title = 2131231951;

    public static int ic_creative_dialog_close = 2131231958;

    /**
     * Creative dialog icons besides the close icon: dongtu, fabu, fabu_goods, guzi, nieren and
     * nietu. They hold consecutive values 2131231959 to 2131231964.
     */
    public static int ic_creative_dialog_dongtu = 2131231959;

    public static int ic_creative_dialog_fabu = 2131231960;

    public static int ic_creative_dialog_fabu_goods = 2131231961;

    public static int ic_creative_dialog_guzi = 2131231962;

    public static int ic_creative_dialog_nieren = 2131231963;

    public static int ic_creative_dialog_nietu = 2131231964;

    public static int ic_creative_item_video = 2131231965;

    public static int ic_creative_work_shop_top_to_expand = 2131231966;

    public static int ic_hot_topic_subtitle_line = 2131232233;

    public static int ic_hot_topic_title = 2131232234;

    public static int ic_item_status_fail_icon = 2131232247;

    public static int ic_item_status_loading_icon = 2131232248;

    /**
     * Three likes count dialog icons, get same count, like count and publish count, with
     * consecutive values. They sit apart from the dialog backgrounds only because bg and ic sort
     * apart.
     */
    public static int ic_my_works_likes_count_dialog_get_same_count = 2131232307;

    public static int ic_my_works_likes_count_dialog_like_count = 2131232308;

    public static int ic_my_works_likes_count_dialog_publish_count = 2131232309;

    public static int ic_new_main_tab_notification = 2131232316;

    public static int ic_new_main_tab_notification3120 = 2131232317;

    /**
     * Default pain wall image in a plain variant and one suffixed light. Their values are one
     * apart.
     */
    public static int ic_pain_wall_default = 2131232324;

    public static int ic_pain_wall_default_light = 2131232325;

    public static int ic_pain_wall_top_back = 2131232327;

    public static int ic_pain_wall_top_share = 2131232328;

    public static int ic_role_hot = 2131232454;

    /**
     * Special follow icon in a plain variant and a highlight variant, with adjacent values.
     */
    public static int ic_special_follow = 2131232493;

    public static int ic_special_follow_highlight = 2131232494;

    public static int ic_topic_default = 2131232547;

    public static int ic_tpl_hot_num = 2131232548;

    /**
     * The last two IDs are shape drawables, one for the hot topic background and one for its
     * items.
     */
    public static int shape_hot_topic_bg = 2131233329;

    public static int shape_hot_topic_item_bg = 2131233330;
}
