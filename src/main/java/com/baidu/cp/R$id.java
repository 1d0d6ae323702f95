/*
 * Holds view ID constants as mutable static int fields on a class that a private constructor keeps
 * from being instantiated. Names appear in character order, and each value is larger than the one
 * before it. Prefixes such as av, cl, iv, ll, rv, tv and v group the IDs by name only. Values skip
 * numbers in places, so listing position and value do not map one to one.
 */
package com.baidu.cp;

public final class R$id {

    private R$id() {
    }

    /**
     * av_three is 2131362015 and av_two is 2131362016: the IDs follow name order, not the one,
     * two, three sequence.
     */
    public static int av_one = 2131362014;

    public static int av_three = 2131362015;

    public static int av_two = 2131362016;

    /**
     * A bot layer container and its cover. cons_bot_layer_root, further down, shares the bot layer
     * words but sorts under cons.
     */
    public static int bot_layer_container = 2131362248;

    public static int bot_layer_container_cover = 2131362249;

    public static int btn_confirm = 2131362304;

    public static int cl_data_container = 2131362456;

    public static int cl_guide_view = 2131362481;

    /**
     * cl_root and cl_root_container are distinct IDs, 2131362498 and 2131362499, so one cannot
     * stand in for the other.
     */
    public static int cl_main_content = 2131362488;

    public static int cl_root = 2131362498;

    public static int cl_root_container = 2131362499;

    public static int cons_bot_layer_root = 2131362587;

    public static int cons_dialog_root = 2131362593;

    public static int cover_image = 2131362694;

    public static int cp_main_tab_layout_stub = 2131362712;

    public static int cp_pull_bottom_layer_view = 2131362721;

    public static int cp_scroll_layer_layout = 2131362722;

    /**
     * Top expand view in plain and _3120 forms with adjacent values, followed by the shrink view.
     * R$dimen holds a height named for this shrink view.
     */
    public static int cws_top_expand_view = 2131362742;

    public static int cws_top_expand_view_3120 = 2131362743;

    public static int cws_top_shrink_view = 2131362744;

    public static int fl_container = 2131363260;

    public static int fl_main_container = 2131363271;

    /**
     * i_recycler_list sorts before every iv ID because an underscore comes before the letter v in
     * character order.
     */
    public static int i_recycler_list = 2131363543;

    public static int iv_avatar = 2131363732;

    public static int iv_bot_layer_default = 2131363749;

    public static int iv_center_bg = 2131363762;

    public static int iv_close = 2131363772;

    public static int iv_cover = 2131363790;

    public static int iv_cover_shade = 2131363793;

    /**
     * Three cp tag rank image IDs, arrow, title and topic cover, with consecutive values
     * 2131363794 to 2131363796.
     */
    public static int iv_cp_tag_rank_arrow = 2131363794;

    public static int iv_cp_tag_rank_title = 2131363795;

    public static int iv_cp_tag_topic_cover = 2131363796;

    /**
     * Image IDs whose names match ic_creative_dialog drawables in R$drawable. dongtu, fabu, guzi,
     * nieren and nietu appear here spread apart by name order.
     */
    public static int iv_dongtu = 2131363815;

    public static int iv_fabu = 2131363833;

    public static int iv_fail = 2131363834;

    public static int iv_goods_release = 2131363855;

    public static int iv_guzi = 2131363857;

    public static int iv_hot_topic_cover = 2131363868;

    public static int iv_hot_topic_title = 2131363869;

    public static int iv_like = 2131363894;

    public static int iv_loading = 2131363896;

    public static int iv_loading_error = 2131363897;

    public static int iv_nieren = 2131363924;

    public static int iv_nietu = 2131363925;

    public static int iv_notification_icon = 2131363926;

    /**
     * Like the av IDs, iv_one, iv_three and iv_two follow name order, so three comes before two.
     */
    public static int iv_one = 2131363928;

    public static int iv_picture = 2131363953;

    public static int iv_play_icon = 2131363955;

    public static int iv_publish = 2131363975;

    public static int iv_same = 2131363995;

    public static int iv_three = 2131364041;

    public static int iv_to_expand = 2131364045;

    /**
     * Top back and share image IDs carry a _main suffix, while the related pain wall drawables in
     * R$drawable end at back and share.
     */
    public static int iv_top_back_main = 2131364051;

    public static int iv_top_bg = 2131364053;

    public static int iv_top_bg_default = 2131364054;

    public static int iv_top_item = 2131364057;

    public static int iv_top_share_main = 2131364059;

    public static int iv_topic_cover = 2131364062;

    public static int iv_two = 2131364065;

    /**
     * Three hot topic item layout IDs whose names, first, second and third, sort in rank order, so
     * their values rise in that order too.
     */
    public static int layout_hot_topic_item_first = 2131364144;

    public static int layout_hot_topic_item_second = 2131364145;

    public static int layout_hot_topic_item_third = 2131364146;

    public static int ll_container = 2131364246;

    public static int ll_content = 2131364247;

    public static int ll_hot_topic_subtitle = 2131364276;

    public static int ll_search_container = 2131364323;

    public static int ll_tags = 2131364332;

    public static int ll_top_view = 2131364339;

    public static int pv_player_view = 2131364807;

    public static int refresh_layout = 2131364945;

    public static int rl_container = 2131365005;

    public static int rl_top_bg = 2131365059;

    /**
     * rv_cp_tag_rank shares the cp tag rank words with the iv_cp_tag_rank IDs but sorts under rv.
     */
    public static int rv_cp_tag_rank = 2131365098;

    public static int rv_expand = 2131365103;

    public static int rv_follow_topics = 2131365104;

    public static int rv_recommend_users = 2131365116;

    public static int rv_recycler_view = 2131365117;

    public static int rv_shrink = 2131365120;

    public static int snsv_content = 2131365662;

    /**
     * Follow state text IDs are spread apart by name: cancel follow, cancel op, follow, and
     * special follow or cancel.
     */
    public static int tv_cancel_follow = 2131366090;

    public static int tv_cancel_op = 2131366092;

    public static int tv_community_profile_tag = 2131366120;

    public static int tv_cp_tag_topic_name = 2131366137;

    public static int tv_create_same_style = 2131366139;

    public static int tv_follow = 2131366219;

    public static int tv_hot_topic_heat = 2131366245;

    public static int tv_hot_topic_sub_title = 2131366246;

    public static int tv_hot_topic_tag_name = 2131366247;

    public static int tv_hot_value = 2131366248;

    /**
     * Like, publish and same each have a count ID and a label ID; within each pair the values are
     * adjacent or nearly so.
     */
    public static int tv_like_count = 2131366273;

    public static int tv_like_label = 2131366274;

    public static int tv_message = 2131366301;

    public static int tv_publish_count = 2131366410;

    public static int tv_publish_label = 2131366411;

    public static int tv_rank = 2131366419;

    public static int tv_same_count = 2131366443;

    public static int tv_same_label = 2131366444;

    public static int tv_special_follow_or_cancel = 2131366481;

    public static int tv_status = 2131366488;

    public static int tv_tag_first = 2131366511;

    public static int tv_tag_name = 2131366512;

    public static int tv_tag_new = 2131366513;

    public static int tv_tag_second = 2131366515;

    public static int tv_title = 2131366533;

    public static int tv_topic_name = 2131366557;

    public static int tv_tpl_hot_num = 2131366563;

    public static int tv_unread_msg = 2131366574;

    /**
     * tv_user_name and tv_username are separate IDs, 2131366584 and 2131366588, so swapping one
     * name for the other targets a different view.
     */
    public static int tv_user_name = 2131366584;

    public static int tv_username = 2131366588;

    /**
     * Loading views go by three v IDs, common, creating and plain loading, besides iv_loading and
     * iv_loading_error above.
     */
    public static int v_common_loading = 2131366686;

    public static int v_creating_loading = 2131366692;

    public static int v_empty = 2131366704;

    public static int v_error = 2131366707;

    public static int v_loading = 2131366731;

    public static int v_network_error = 2131366737;

    public static int v_recycler_view = 2131366749;

    public static int v_red_dot = 2131366750;

    public static int v_refresh_layout = 2131366751;

    public static int v_status_bar = 2131366761;

    public static int v_tabs = 2131366764;

    public static int v_top_bar = 2131366768;

    /**
     * v_top_bar has a _3120 twin one value higher, the same pattern as cws_top_expand_view.
     */
    public static int v_top_bar_3120 = 2131366769;

    public static int v_user_info = 2131366775;

    public static int v_video_container = 2131366776;

    public static int v_view_pager = 2131366777;

    public static int vf_text = 2131366817;

    public static int video_view = 2131366864;

    /**
     * view_bg_bottom is 2131366865 and view_bg_top is 2131366867; the gap shows that an ID cannot
     * be computed from its neighbour.
     */
    public static int view_bg_bottom = 2131366865;

    public static int view_bg_top = 2131366867;

    /**
     * The final three IDs use the vs prefix. Two of them end in names that also appear as list
     * layouts in R$layout: community_user_detail_list and creative_work_shop_list.
     */
    public static int vs_community_user_detail_fragment_list = 2131367067;

    public static int vs_fragment_community_list = 2131367068;

    public static int vs_fragment_creative_work_shop_list = 2131367069;
}
