/*
 * Holds layout resource IDs as mutable static int fields, in name order with rising values, on a
 * class whose private constructor blocks instances. Several layouts come as a base name plus a
 * _stub variant, such as fragment_cp_main_tab_layout. One,
 * fragment_new_community_list_layout_stub, appears only in stub form.
 */
package com.baidu.cp;

public final class R$layout {

    private R$layout() {
    }

    public static int activity_community_user_detail_layout_pull = 2131558457;

    public static int cp_bot_layer_layout = 2131558617;

    public static int cp_bot_layer_up_view_layout = 2131558618;

    public static int dialog_follow_state_op = 2131558689;

    public static int dialog_main_creative = 2131558693;

    public static int fragment_community_user_detail_list = 2131558808;

    public static int fragment_community_user_detail_list_stub = 2131558809;

    public static int fragment_cp_main_tab_layout = 2131558820;

    public static int fragment_cp_main_tab_layout_stub = 2131558821;

    public static int fragment_creative_work_shop = 2131558833;

    /**
     * The work shop list layout has three item variants, default, image and video. They sit
     * between the list and its stub because item sorts before stub.
     */
    public static int fragment_creative_work_shop_list = 2131558834;

    public static int fragment_creative_work_shop_list_item_default = 2131558835;

    public static int fragment_creative_work_shop_list_item_image = 2131558836;

    public static int fragment_creative_work_shop_list_item_video = 2131558837;

    public static int fragment_creative_work_shop_list_stub = 2131558838;

    public static int fragment_creative_work_shop_tab = 2131558839;

    public static int fragment_main_tab_community_list_layout = 2131558864;

    public static int fragment_new_community_list_layout_stub = 2131558875;

    public static int fragment_new_main_tab_layout = 2131558876;

    public static int item_community_profile_tag = 2131558948;

    public static int item_community_recommend_users = 2131558950;

    public static int item_cp_tag_rank_arrow = 2131558963;

    public static int item_cp_tag_rank_topic = 2131558964;

    public static int item_creative_work_shop_top = 2131558967;

    public static int item_follow_topic = 2131558994;

    public static int item_hot_topic = 2131558996;

    public static int item_my_role_list = 2131559017;

    public static int view_creating_loading = 2131559509;

    public static int view_creative_work_shop_tab_item = 2131559510;

    public static int view_creative_work_shop_tab_item_user_info = 2131559511;

    /**
     * Top expand layout in plain and _3120 forms, then the shrink form; their values run
     * 2131559512 to 2131559514.
     */
    public static int view_creative_work_shop_top_expand = 2131559512;

    public static int view_creative_work_shop_top_expand_3120 = 2131559513;

    public static int view_creative_work_shop_top_shrink = 2131559514;

    public static int view_creative_work_shop_video_container = 2131559515;

    public static int view_main_tab_cover_loading = 2131559581;

    /**
     * Four main tab list section layouts, from cp tag rank to hot topic, with consecutive values
     * 2131559582 to 2131559585.
     */
    public static int view_main_tab_list_cp_tag_rank = 2131559582;

    public static int view_main_tab_list_follow_recommend_users = 2131559583;

    public static int view_main_tab_list_follow_topics = 2131559584;

    public static int view_main_tab_list_hot_topic = 2131559585;

    public static int view_main_tab_top_search_bar_layout_3120 = 2131559586;

    public static int view_new_main_tab_item = 2131559594;

    public static int view_new_my_works_likes_count_dialog = 2131559596;

    /**
     * Two vf layouts, hot comment and text. view_vf_text shares its name stem with the vf_text ID
     * in R$id.
     */
    public static int view_vf_hot_comment = 2131559643;

    public static int view_vf_text = 2131559644;

    public static int view_video_image_container = 2131559645;
}
