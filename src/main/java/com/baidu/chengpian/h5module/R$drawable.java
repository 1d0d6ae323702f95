/*
 * Maps drawable names to integer identifiers: every field from ad_tag_aq down to xxx_2_pdf is a
 * public static int set once when the class initializes, and callers read it by name, as in
 * R$drawable.ic_clear. In this listing the values rise strictly from each line to the next, so no
 * two names share an identifier. The class cannot be instantiated from outside, and its only
 * method is the private constructor. That constructor first checks the static hook $ic. When $ic
 * is set, it asks TitanRuntime for a context and may hand the constructor body to the hook,
 * returning early.
 */
package com.baidu.chengpian.h5module;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Declared final, so no subclass can add or hide fields. Every identifier field is static, so
 * reading one needs no instance and only triggers class initialization, which runs the
 * initializers below in textual order.
 */
public final class R$drawable {
    /**
     * Has no initializer, so it starts as null and the constructor's interception branch is
     * skipped. Nothing in this class assigns it. Because it is public and static, any value it
     * holds is stored by code outside this class, and that one value is shared by every instance
     * created afterwards.
     */
    public static Interceptable $ic;
    /**
     * None of these fields is final, so they are not compile-time constants and are not inlined
     * into callers. Each read returns whatever the field holds at that moment. Here ad_tag_aq
     * reads 2131230807 and the next name reads 2131230808, one higher.
     */
    public static int ad_tag_aq = 2131230807;
    public static int ad_tag_rz = 2131230808;
    /**
     * The values are not contiguous. ad_tag_rz is 2131230808, and the next listed name jumps to
     * 2131230843, a difference of 35. Code must look each identifier up by its field name and
     * never derive one by adding an offset to another.
     */
    public static int back_normal_bg = 2131230843;
    public static int bdreader_ic_slider_reader = 2131230873;
    public static int bg_add_common_phrases = 2131230879;
    /**
     * Names are ordered by raw character comparison, and the values follow that order. Underscore
     * (95) sorts below letters such as g (103), so every bg_ai_chat_ name, ending with
     * bg_ai_chat_tool_separator at 2131230886, comes before bg_aigc_chat at 2131230891.
     */
    public static int bg_ai_chat_input_gradual_1 = 2131230880;
    public static int bg_ai_chat_input_gradual_2 = 2131230881;
    public static int bg_ai_chat_shadow_normal = 2131230882;
    /**
     * A name that is a prefix of a longer name sorts first. bg_ai_chat_shadow_normal is 2131230882
     * and bg_ai_chat_shadow_normal_gray is 2131230883, so neighbouring values need not belong to
     * unrelated names.
     */
    public static int bg_ai_chat_shadow_normal_gray = 2131230883;
    public static int bg_ai_chat_shadow_payload = 2131230884;
    public static int bg_ai_chat_shadow_payload_gray = 2131230885;
    public static int bg_ai_chat_tool_separator = 2131230886;
    public static int bg_aigc_chat = 2131230891;
    public static int bg_aigc_chat_cursor = 2131230892;
    public static int bg_aigc_chat_cursor_new = 2131230893;
    public static int bg_aigc_chat_input_area = 2131230894;
    public static int bg_aigc_chat_input_container = 2131230895;
    public static int bg_aigc_chat_input_container_border = 2131230896;
    public static int bg_aigc_chat_input_container_border_payload = 2131230897;
    public static int bg_aigc_chat_input_container_gray = 2131230898;
    public static int bg_aigc_chat_input_container_payload = 2131230899;
    public static int bg_aigc_chat_input_container_payload_gray = 2131230900;
    public static int bg_aigc_chat_tools_tips = 2131230901;
    public static int bg_aigc_upload_file_fail = 2131230907;
    public static int bg_aigc_uploaded_img = 2131230908;
    public static int bg_benefit_share_avatar = 2131230912;
    public static int bg_benefit_share_bottom = 2131230913;
    public static int bg_benefit_share_content = 2131230914;
    public static int bg_bottom_custom_edit = 2131230915;
    public static int bg_chat_voice_view = 2131230919;
    public static int bg_common_phrases_confirm = 2131230923;
    public static int bg_common_phrases_input = 2131230924;
    public static int bg_common_player_make_same = 2131230925;
    public static int bg_common_preview_bar_blue_shape = 2131230926;
    public static int bg_cp_video_share_container = 2131230968;
    public static int bg_cp_video_share_success_vertical_gradual = 2131230969;
    public static int bg_cp_video_share_vertical_gradual = 2131230970;
    public static int bg_dialog_goods_get = 2131231007;
    public static int bg_dialog_goods_get_btn_enable = 2131231008;
    public static int bg_dialog_goods_get_btn_unable = 2131231009;
    public static int bg_dialog_goods_get_close = 2131231010;
    public static int bg_doc_edit_gesture_new_doc = 2131231020;
    public static int bg_doc_edit_input_area = 2131231023;
    public static int bg_doc_edit_preview_shadow = 2131231028;
    public static int bg_doc_edit_share_dialog = 2131231030;
    public static int bg_footprint_view = 2131231044;
    public static int bg_h5_input_container_top_gradient = 2131231048;
    public static int bg_image_preview_selecting_btn = 2131231054;
    public static int bg_input_container_top_gradient = 2131231062;
    public static int bg_input_container_top_gradient_gray = 2131231063;
    public static int bg_ppt_preview_bar_blue_shape = 2131231114;
    public static int bg_ppt_preview_bar_write_shape = 2131231115;
    public static int bg_push_guide_btn = 2131231124;
    public static int bg_push_guide_comment = 2131231125;
    public static int bg_push_guide_doc = 2131231126;
    public static int bg_push_guide_hot = 2131231127;
    public static int bg_push_guide_logistics = 2131231128;
    public static int bg_push_guide_order_logistics = 2131231129;
    public static int bg_role_chat_guide_btn = 2131231150;
    public static int bg_search_bar_shape = 2131231156;
    public static int bg_search_hot_doc = 2131231159;
    public static int bg_search_hot_word = 2131231160;
    public static int bg_search_hot_word_and_doc = 2131231161;
    public static int bg_shareinvitation_fail_bg = 2131231170;
    public static int bg_skill_search = 2131231171;
    public static int bg_story_media_share = 2131231176;
    public static int bg_story_media_share_pic_bottom = 2131231177;
    public static int bg_story_media_share_pic_count = 2131231178;
    public static int bg_story_media_share_pic_five = 2131231179;
    public static int bg_story_media_share_pic_top = 2131231180;
    public static int bg_theme_selected_go_next = 2131231181;
    public static int bg_video_share_bottom = 2131231187;
    public static int bg_video_share_bottom_dot = 2131231188;
    public static int bg_video_share_bottom_dot_line = 2131231189;
    public static int bg_video_share_button_disable = 2131231190;
    public static int bg_video_share_button_enable = 2131231191;
    public static int bg_video_share_cover_mask = 2131231192;
    public static int bg_video_share_info = 2131231193;
    public static int bg_voice_cancel_color = 2131231195;
    public static int bg_voice_gradual = 2131231198;
    public static int bg_voice_layout_gradual = 2131231199;
    public static int bg_voice_text_layout = 2131231200;
    public static int bg_voice_text_layout_gray = 2131231201;
    public static int bg_voice_text_layout_gray2 = 2131231202;
    public static int bkg_progress_grey = 2131231206;
    public static int bot_layer_up_arrow = 2131231208;
    public static int cp_audio_play_close = 2131231271;
    public static int cp_audio_title_icon = 2131231272;
    public static int cp_play_bg = 2131231276;
    /**
     * A trailing digit is only part of the name. down_load_icon_2 holds 2131231336 and is its own
     * entry, with no partner field in this class whose value it would follow.
     */
    public static int down_load_icon_2 = 2131231336;
    public static int drag_item_close = 2131231339;
    public static int drag_new = 2131231340;
    /**
     * Another jump in the sequence: drag_new is 2131231340 and feedback_close is 2131231711, a
     * difference of 371. Iterating from one known value upward would produce numbers that match no
     * field here.
     */
    public static int feedback_close = 2131231711;
    public static int find_doc_default_icon = 2131231717;
    public static int find_doc_default_icon_s = 2131231718;
    public static int find_doc_file_icon = 2131231720;
    public static int find_doc_label_bg = 2131231722;
    public static int find_doc_scan = 2131231723;
    public static int find_doc_sign = 2131231724;
    public static int find_doc_vip = 2131231725;
    public static int follow_add = 2131231728;
    public static int follow_default = 2131231729;
    public static int follow_press = 2131231730;
    public static int gold_btn_selector = 2131231736;
    public static int green_line = 2131231738;
    public static int h5_bkg_progress_green = 2131231741;
    public static int h5_mode_day = 2131231742;
    public static int h5_mode_night = 2131231743;
    public static int h5_reader_back = 2131231744;
    public static int h5_reader_minus = 2131231745;
    public static int h5_reader_more = 2131231746;
    public static int h5_reader_plus = 2131231747;
    public static int h5_reader_progress_drawable = 2131231748;
    public static int h5_share_day = 2131231750;
    public static int h5_share_night = 2131231751;
    public static int h5_text_size_day = 2131231752;
    public static int h5_text_size_night = 2131231753;
    public static int hot_search_item_background = 2131231759;
    public static int hot_search_item_background_eight_radius = 2131231760;
    /**
     * Every ic_ name precedes every icon_ name, because after the shared "ic" the underscore (95)
     * sorts below o (111). That is why ic_white_back at 2131232648 is directly followed by
     * icon_close_gray at 2131232659.
     */
    public static int ic_access_dialog_close = 2131231762;
    public static int ic_ai_chat_add = 2131231766;
    public static int ic_ai_chat_at = 2131231767;
    public static int ic_ai_chat_cancel = 2131231768;
    public static int ic_ai_chat_keyboard = 2131231769;
    public static int ic_ai_chat_keyboard_white = 2131231770;
    public static int ic_ai_chat_send = 2131231771;
    public static int ic_ai_chat_send_disable = 2131231772;
    public static int ic_ai_chat_tool_gallery = 2131231773;
    public static int ic_ai_chat_voice = 2131231774;
    public static int ic_ai_chat_voice_white = 2131231775;
    public static int ic_aigc_chat_disclaimer_close = 2131231791;
    public static int ic_aigc_chat_explore = 2131231792;
    public static int ic_aigc_chat_explore_close = 2131231793;
    public static int ic_aigc_chat_history = 2131231794;
    public static int ic_aigc_chat_icon_default = 2131231795;
    public static int ic_aigc_chat_new_conversation = 2131231796;
    public static int ic_aigc_chat_tools_tips_arrow = 2131231797;
    public static int ic_aigc_chat_word_ppt = 2131231798;
    public static int ic_aigc_input_add = 2131231799;
    public static int ic_aigc_input_keyboard_new = 2131231800;
    public static int ic_aigc_input_send_disable = 2131231801;
    public static int ic_aigc_input_send_enable = 2131231802;
    public static int ic_aigc_input_tag_delete = 2131231803;
    public static int ic_aigc_input_tag_delete_new = 2131231804;
    public static int ic_aigc_input_voice_new = 2131231805;
    public static int ic_aigc_upload_file_fail = 2131231806;
    public static int ic_aigc_upload_file_progress = 2131231807;
    public static int ic_aigc_voice_btn = 2131231808;
    public static int ic_aigc_voice_pause = 2131231809;
    public static int ic_arrow = 2131231812;
    public static int ic_auto_pay_privileges = 2131231818;
    public static int ic_auto_pay_tip_bg = 2131231819;
    public static int ic_benefit_share_bd_logo = 2131231824;
    public static int ic_chat_func_placeholder = 2131231844;
    public static int ic_check_in_share = 2131231846;
    public static int ic_check_in_share_dark = 2131231847;
    public static int ic_circle_sug = 2131231856;
    public static int ic_clear = 2131231857;
    public static int ic_close_bgm_select = 2131231859;
    public static int ic_close_voice = 2131231864;
    public static int ic_common_phrases_add = 2131231884;
    public static int ic_common_phrases_close = 2131231885;
    public static int ic_common_phrases_dot = 2131231886;
    public static int ic_common_player_make_same = 2131231887;
    public static int ic_common_player_make_same_pinch = 2131231888;
    public static int ic_container_tool_hot = 2131231933;
    public static int ic_container_tool_new = 2131231934;
    public static int ic_cp_upload_file_close = 2131231952;
    public static int ic_cp_voice_lanscape = 2131231954;
    public static int ic_default_head = 2131232060;
    public static int ic_dialog_goods_get_lock = 2131232064;
    public static int ic_doc_edit_gesture_new_doc = 2131232094;
    public static int ic_exchange_vip_cursor = 2131232153;
    public static int ic_extra_buy_detail_back = 2131232160;
    public static int ic_footprint = 2131232209;
    public static int ic_image_preview_checked = 2131232236;
    public static int ic_image_preview_uncheck = 2131232237;
    public static int ic_mic_normal = 2131232284;
    public static int ic_mic_pressed = 2131232285;
    public static int ic_more_new_day = 2131232296;
    public static int ic_pb_video_lock = 2131232334;
    public static int ic_pb_video_unlock = 2131232335;
    public static int ic_pb_voice = 2131232336;
    public static int ic_ppt_preview_edit = 2131232420;
    public static int ic_ppt_preview_export = 2131232421;
    public static int ic_ppt_preview_modify = 2131232422;
    public static int ic_right_share = 2131232449;
    public static int ic_role_chat_guide_bg = 2131232450;
    public static int ic_role_chat_guide_bg_light = 2131232451;
    public static int ic_role_chat_i_know = 2131232452;
    public static int ic_role_chat_update_unlock = 2131232453;
    public static int ic_search_add_folder_success_new = 2131232463;
    public static int ic_search_hot = 2131232467;
    /**
     * The rank icons are ordered as strings, not as numbers: ic_search_rank_1 is 2131232468,
     * ic_search_rank_10 is 2131232469 and ic_search_rank_2 is 2131232470. Computing rank n as
     * 2131232468 + n - 1 gives 2131232469 for n = 2, which is actually rank_10. A caller that
     * picks a rank icon must map each number to its field explicitly.
     */
    public static int ic_search_rank_1 = 2131232468;
    /**
     * Because "10" compares below "2" character by character, this entry sits between rank_1 and
     * rank_2. Adding a rank_11 would, by the same rule, place it between rank_10 and rank_2 in the
     * ordering.
     */
    public static int ic_search_rank_10 = 2131232469;
    public static int ic_search_rank_2 = 2131232470;
    public static int ic_search_rank_3 = 2131232471;
    public static int ic_search_rank_4 = 2131232472;
    public static int ic_search_rank_5 = 2131232473;
    public static int ic_search_rank_6 = 2131232474;
    public static int ic_search_rank_7 = 2131232475;
    public static int ic_search_rank_8 = 2131232476;
    public static int ic_search_rank_9 = 2131232477;
    public static int ic_search_sug_aigc = 2131232478;
    public static int ic_share_invitation_close = 2131232485;
    public static int ic_share_invitation_view = 2131232486;
    public static int ic_slider_reader = 2131232491;
    public static int ic_story_media_share_copy_link = 2131232495;
    public static int ic_story_media_share_copy_link_gray = 2131232496;
    public static int ic_story_media_share_logo = 2131232497;
    public static int ic_story_media_share_pic = 2131232498;
    public static int ic_story_media_share_pic_gray = 2131232499;
    public static int ic_story_media_share_pyq = 2131232500;
    public static int ic_story_media_share_qq = 2131232501;
    public static int ic_story_media_share_qzone = 2131232502;
    public static int ic_story_media_share_ruliu = 2131232503;
    public static int ic_story_media_share_save_gallery = 2131232504;
    public static int ic_story_media_share_save_pic = 2131232505;
    public static int ic_story_media_share_save_pic_gray = 2131232506;
    public static int ic_story_media_share_sq = 2131232507;
    public static int ic_story_media_share_video = 2131232508;
    public static int ic_story_media_share_video_gray = 2131232509;
    public static int ic_story_media_share_weibo = 2131232510;
    public static int ic_story_media_share_wx = 2131232511;
    public static int ic_sug_enter = 2131232513;
    public static int ic_top_bar_counter_rect = 2131232541;
    public static int ic_top_bar_counter_rect_selected = 2131232542;
    public static int ic_top_bar_max_counter_rect = 2131232543;
    public static int ic_top_bar_max_counter_rect_selected = 2131232544;
    public static int ic_upload_file = 2131232600;
    public static int ic_upload_ppt_vip = 2131232602;
    public static int ic_video_play = 2131232620;
    public static int ic_video_share_arrow_back = 2131232621;
    public static int ic_video_share_cover_play = 2131232622;
    public static int ic_video_share_fail_retry = 2131232623;
    public static int ic_video_share_pic_logo = 2131232624;
    public static int ic_video_share_text_copy = 2131232625;
    public static int ic_video_share_text_copy_step_1 = 2131232626;
    public static int ic_video_share_text_copy_step_2 = 2131232627;
    public static int ic_video_share_text_finish = 2131232628;
    public static int ic_voice_loading = 2131232637;
    public static int ic_voice_view_arc = 2131232638;
    public static int ic_voice_view_arc_role = 2131232639;
    public static int ic_voice_view_cancel = 2131232640;
    public static int ic_voice_view_cancel_role = 2131232641;
    public static int ic_voice_view_speak = 2131232642;
    public static int ic_voice_view_speak_role = 2131232643;
    public static int ic_white_back = 2131232648;
    public static int icon_close_gray = 2131232659;
    public static int icon_collapse = 2131232663;
    public static int icon_dialog_close_black = 2131232671;
    public static int icon_expand = 2131232674;
    public static int icon_network = 2131232676;
    public static int icon_search_white = 2131232680;
    public static int icon_share_image = 2131232695;
    public static int icon_skill_search = 2131232696;
    public static int icon_skill_search_clear = 2131232697;
    public static int main_pull_up_shape_bg = 2131232750;
    public static int more_dialog_day = 2131232756;
    public static int more_dialog_night = 2131232757;
    public static int not_satisfied_checked = 2131232777;
    public static int not_satisfied_unchecked = 2131232778;
    public static int online_search_voice_icon = 2131232796;
    public static int open_history_icon = 2131232797;
    public static int pb_selector_video_lock = 2131232833;
    public static int pb_video_no_wifi_play_icon = 2131232834;
    public static int pdf_2_word = 2131232835;
    public static int progress_bar_aigc_upload_file = 2131232861;
    public static int progressbar_ad_download = 2131232863;
    public static int red_point_icon = 2131232937;
    public static int renewal_service = 2131232941;
    public static int renewal_vip = 2131232942;
    /**
     * A large jump follows renewal_vip at 2131232942: satisfied_checked is 2131233193, a
     * difference of 251. Each identifier can only be trusted as the literal written beside its
     * name.
     */
    public static int satisfied_checked = 2131233193;
    public static int satisfied_unchecked = 2131233194;
    public static int search_clipboard_content_arrow_top = 2131233199;
    public static int search_clipboard_content_bg = 2131233200;
    public static int search_clipboard_content_copy = 2131233201;
    public static int search_feedback_blur_bg = 2131233202;
    public static int search_feedback_button_bg = 2131233203;
    public static int search_feedback_edit_bg = 2131233204;
    public static int search_filter_all = 2131233205;
    public static int search_filter_arrow_down = 2131233206;
    public static int search_filter_arrow_down_new_normal = 2131233207;
    public static int search_filter_arrow_down_new_selected = 2131233208;
    public static int search_filter_arrow_up = 2131233209;
    public static int search_filter_arrow_up_new_selected = 2131233210;
    public static int search_filter_excel = 2131233211;
    public static int search_filter_pdf = 2131233212;
    public static int search_filter_ppt = 2131233213;
    public static int search_filter_word = 2131233214;
    public static int search_recommend_circle_bg = 2131233215;
    public static int search_right_icon_bg = 2131233216;
    public static int search_top_action_background = 2131233217;
    public static int search_top_arrow = 2131233218;
    public static int search_top_icon = 2131233219;
    public static int search_vip_card_item_background_edge_radius = 2131233220;
    public static int search_vip_doc_card_arrow = 2131233221;
    public static int search_vip_doc_card_black_arrow = 2131233222;
    public static int search_vip_doc_card_lock = 2131233223;
    public static int selector_classification_item = 2131233225;
    public static int selector_cp_video_state = 2131233229;
    public static int selector_follow_bg = 2131233235;
    public static int selector_label_item_bg = 2131233238;
    public static int selector_navigation_item = 2131233239;
    public static int selector_pb_video_state = 2131233241;
    public static int shape_access_bg = 2131233261;
    public static int shape_ad_dialog_bg = 2131233262;
    public static int shape_ad_dl_dialog_bg = 2131233263;
    public static int shape_auto_pay_dialog_bg = 2131233272;
    public static int shape_auto_pay_dialog_privileges_control_bg = 2131233273;
    public static int shape_auto_pay_dialog_privileges_use_bg = 2131233274;
    public static int shape_classification_item_pressed = 2131233284;
    public static int shape_classification_item_unpressed = 2131233285;
    public static int shape_cp_audio_left_title_bg = 2131233287;
    public static int shape_cp_audio_right_close_bg = 2131233288;
    public static int shape_cp_audio_title_bg = 2131233289;
    public static int shape_extra_info_confirm = 2131233300;
    public static int shape_extra_item_logo = 2131233301;
    public static int shape_find_add_bg = 2131233303;
    public static int shape_find_add_pre_bg = 2131233304;
    public static int shape_find_lebel_remove_bg = 2131233305;
    public static int shape_find_product_bg = 2131233306;
    public static int shape_gradient_find_doc_bg = 2131233317;
    public static int shape_main_flow_shadow_bg = 2131233332;
    public static int shape_page_sliding_lr_bg = 2131233337;
    public static int shape_page_sliding_lr_dark_bg = 2131233338;
    public static int shape_page_sliding_lr_gary_bg = 2131233339;
    public static int shape_page_sliding_rl_bg = 2131233340;
    public static int shape_page_sliding_rl_dark_bg = 2131233341;
    public static int shape_page_sliding_rl_gary_bg = 2131233342;
    /**
     * The suffixes in these shape_rect_ names are part of the identifiers as written. The value
     * for each is just the literal on its own line and depends on nothing else in the name.
     */
    public static int shape_rect_03b668_17 = 2131233357;
    public static int shape_rect_19be8d_16 = 2131233365;
    public static int shape_rect_1f1f1f_18 = 2131233373;
    public static int shape_rect_color_024329 = 2131233394;
    public static int shape_rect_f2f6f8_10 = 2131233403;
    public static int shape_rect_ff0000_5 = 2131233418;
    public static int shape_rect_ffe5c4_12 = 2131233427;
    public static int shape_rect_ffffff_10 = 2131233428;
    public static int shape_rect_ffffff_5_border = 2131233435;
    public static int shape_rect_ffffff_8 = 2131233436;
    public static int shape_share_invitation_name = 2131233462;
    public static int shape_shareinvitation_user_bg = 2131233464;
    public static int shape_story_media_share_placeholder = 2131233467;
    public static int share_rect_03b668_15 = 2131233533;
    public static int share_rect_f4f5f8_10 = 2131233534;
    public static int share_rect_f4f5f8_19 = 2131233535;
    public static int share_weixin = 2131233537;
    public static int subject_tip_dialog_background = 2131233553;
    public static int subject_tip_dialog_edit_background = 2131233554;
    public static int subject_tip_dialog_edit_contain_text_background = 2131233555;
    public static int subject_tip_dialog_edit_cursor = 2131233556;
    public static int subject_tip_dialog_item_selector = 2131233557;
    public static int suggest_item_search_black = 2131233559;
    public static int suggest_item_top_black = 2131233560;
    /**
     * tool_ names precede tools_ names because underscore (95) sorts below s (115). So
     * tool_remove_icon at 2131233604 comes right before tools_btn_back at 2131233606.
     */
    public static int tool_add_icon = 2131233601;
    public static int tool_edit_icon = 2131233602;
    public static int tool_edit_ok = 2131233603;
    public static int tool_remove_icon = 2131233604;
    public static int tools_btn_back = 2131233606;
    public static int tools_edit_item_checked = 2131233607;
    public static int tools_edit_item_selector = 2131233608;
    public static int tools_edit_item_unchecked = 2131233609;
    public static int unfollow = 2131233617;
    public static int user_fortune_btn = 2131233620;
    public static int very_satisfied_checked = 2131233631;
    public static int very_satisfied_unchecked = 2131233632;
    public static int vip_tool_new = 2131233641;
    public static int vip_welfare_search_img = 2131233642;
    public static int vip_welfare_top_shape_bg = 2131233643;
    /**
     * One of the widest steps in the listing: vip_welfare_top_shape_bg is 2131233643 and
     * wallet_pay_d_arrow is 2131233994, a difference of 351.
     */
    public static int wallet_pay_d_arrow = 2131233994;
    public static int xxx_2_pdf = 2131234107;
    /**
     * This is the only instance field. It is never assigned in this class, so each new instance
     * starts with it null. Because it is transient, default Java serialization skips it.
     */
    public transient FieldHolder $fh;

    /**
     * Private, so only code inside this class can create an instance. With $ic null, the
     * constructor does nothing beyond Object initialization.
     */
    private R$drawable() {
        // Reads the static hook once into a local. The null check and both calls below therefore
        // use the same reference, even if another thread changes $ic partway through.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A fresh context is created for each construction. It carries the flag set by the
            // first call and the thisArg read by the second, so the two calls must share this one
            // object.
            InitContext newInitContext = TitanRuntime.newInitContext();
            // Runs before any instance work, with the same key 65536 that the body call uses, so
            // both calls refer to the same constructor. Its only visible effect here is whatever
            // it writes into newInitContext.flag.
            interceptable.invokeUnInit(65536, newInitContext);
            // Only the lowest bit is tested. A flag of 1 or 3 takes the delegation branch, while 0
            // or 2 falls through, and the constructor then ends with nothing else done, just as if
            // $ic were null.
            if ((newInitContext.flag & 1) != 0) {
                // an installed patch supplies the constructor body
                newInitContext.thisArg = this;
                // thisArg was stored on the line above, before this call, so the hook receives the
                // instance under construction. Reversing the two steps would pass whatever thisArg
                // held when the context was created.
                interceptable.invokeInitBody(65536, newInitContext);
                // Leaves right after delegation, so when the flag bit is set the hook's body is
                // the whole of the constructor's work.
                return;
            }
        }
    }
}
