/*
 * Maps each name to an int id through public static int fields that callers read directly, with no
 * methods in between. The fields are not final, so each read returns whatever the field holds at
 * that moment, and Java will not accept any of them as a switch case label, since a label must be
 * a constant. A private constructor keeps outside code from creating instances. When an instance
 * is built, the Titan interceptor in $ic, if set, gets the chance to run the constructor body in
 * its place. Apart from $fh, every field is static, so all callers share one copy of each id.
 */
package com.baidu.chengpian.h5module;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$layout {
    /**
     * Static and not final, so it is null by default until something assigns it. While it is null,
     * the constructor makes no interceptor call at all.
     */
    public static Interceptable $ic;
    /**
     * Names are listed in character order and the values rise in the same order, from 2131558434
     * here to 2131559653 in the last field, so no two fields in this class share a value.
     */
    public static int activity_ads_h5 = 2131558434;
    /**
     * Values are not consecutive: activity_ads_h5 is 2131558434 and this field is 2131558447, a
     * step of 13. An id therefore cannot be derived from its neighbour by adding one; read the
     * field itself.
     */
    public static int activity_benefit_share = 2131558447;
    public static int activity_check_in_share = 2131558449;
    public static int activity_classification = 2131558451;
    public static int activity_classify_h5 = 2131558452;
    public static int activity_common_hades_h5 = 2131558455;
    /**
     * A name that is a prefix of another sorts first, so activity_cp_video_share (2131558464)
     * comes just before activity_cp_video_share_pic (2131558465), and here the two are exactly one
     * apart.
     */
    public static int activity_cp_video_share = 2131558464;
    public static int activity_cp_video_share_pic = 2131558465;
    public static int activity_dialog_access = 2131558475;
    public static int activity_dialog_pay_edit_h5 = 2131558476;
    public static int activity_dialog_pay_h5 = 2131558477;
    public static int activity_dialog_ppt_outline_h5 = 2131558478;
    public static int activity_dialog_vip_and_docpay_h5 = 2131558479;
    public static int activity_doc_edit_chat_dialog = 2131558481;
    public static int activity_easy_bar = 2131558484;
    public static int activity_explore_aigc = 2131558487;
    public static int activity_explore_aigc_chat_container = 2131558488;
    public static int activity_external_link = 2131558489;
    public static int activity_find_doc_label_layout = 2131558492;
    public static int activity_from_web_update = 2131558495;
    public static int activity_h5_pull_header_layout = 2131558496;
    public static int activity_image_preview = 2131558498;
    public static int activity_new_aigc_chat_container = 2131558504;
    public static int activity_one = 2131558510;
    public static int activity_online_h5 = 2131558511;
    public static int activity_out_h5 = 2131558512;
    public static int activity_pic_book_creation = 2131558518;
    public static int activity_share_invitation_share = 2131558549;
    public static int activity_story_media_share_pic = 2131558553;
    public static int activity_tab_hades_h5 = 2131558554;
    public static int activity_theme_selected_v2 = 2131558556;
    public static int activity_tools_edit_manager_layout = 2131558557;
    public static int activity_vip_classify_h5 = 2131558563;
    public static int activity_voice = 2131558564;
    public static int activity_web_share_preview_layout = 2131558566;
    public static int aigc_referencesource_item = 2131558572;
    /**
     * The ordering runs across prefixes as well: the a-names end at aigc_referencesource_item,
     * 2131558572, and this first b-name is 24 higher at 2131558596.
     */
    public static int big_ads_item_layout = 2131558596;
    public static int bot_layer_layout = 2131558597;
    public static int bot_layer_up_view_layout = 2131558598;
    public static int common_play_layout = 2131558605;
    public static int cp_play_layout = 2131558623;
    public static int cp_work_item_dialog = 2131558628;
    public static int dialog_add_common_phrases = 2131558647;
    public static int dialog_aigc_chat_disclaimer = 2131558648;
    public static int dialog_aigc_referencesource = 2131558649;
    public static int dialog_auto_pay_close_sure = 2131558651;
    public static int dialog_auto_pay_privileges = 2131558652;
    public static int dialog_auto_pay_privileges_content_enjoy = 2131558653;
    public static int dialog_auto_pay_privileges_content_not_enjoy = 2131558654;
    public static int dialog_auto_pay_privileges_control = 2131558655;
    public static int dialog_auto_pay_privileges_top = 2131558656;
    public static int dialog_auto_pay_tip = 2131558657;
    public static int dialog_copy_success = 2131558667;
    public static int dialog_cp_modify_nickname = 2131558668;
    public static int dialog_cp_play_bgm_select = 2131558669;
    public static int dialog_cp_rename_layout = 2131558670;
    public static int dialog_documentset_tip = 2131558681;
    public static int dialog_documentset_tip_item = 2131558682;
    public static int dialog_exchange_guzi = 2131558684;
    public static int dialog_exchange_vip = 2131558685;
    public static int dialog_extra_buy_tip_one = 2131558686;
    public static int dialog_extra_buy_tip_two = 2131558687;
    public static int dialog_input_text_msg = 2131558691;
    public static int dialog_na_select = 2131558696;
    public static int dialog_pic_book_creation_tip = 2131558701;
    public static int dialog_ppt_theme_st_loading = 2131558703;
    public static int dialog_push_guide = 2131558710;
    public static int dialog_role_chat_update = 2131558713;
    public static int dialog_role_chat_user_guide = 2131558714;
    public static int dialog_search_result_guide = 2131558717;
    public static int dialog_shareinvitation_help = 2131558721;
    public static int dialog_skill_list = 2131558724;
    public static int dialog_vip_recall_default = 2131558733;
    public static int dialog_vip_recall_marketing = 2131558734;
    public static int dialog_wd_ad_dl = 2131558737;
    public static int dialog_white_ad_dl = 2131558739;
    public static int find_doc_file_tools_view = 2131558789;
    public static int find_doc_nested_scroll_layout = 2131558790;
    public static int find_drag_add_item_layout = 2131558791;
    public static int find_drag_remove_item_layout = 2131558792;
    public static int find_product_layout = 2131558793;
    public static int fragment_classify_layout = 2131558798;
    public static int fragment_cp_vedio_layout = 2131558829;
    public static int fragment_find_doc_layout = 2131558856;
    /**
     * A _stub name sorts straight after its shorter twin because '_' comes before every lowercase
     * letter. Here the ids are adjacent: 2131558856 for fragment_find_doc_layout and 2131558857
     * for this one.
     */
    public static int fragment_find_doc_layout_stub = 2131558857;
    public static int fragment_find_item_layout = 2131558858;
    public static int fragment_find_item_layout_stub = 2131558859;
    public static int fragment_find_top_item = 2131558860;
    public static int fragment_find_top_item_course = 2131558861;
    public static int fragment_member_shop_layout = 2131558865;
    public static int fragment_member_shop_layout_stub = 2131558866;
    public static int fragment_new_aigc_explore = 2131558873;
    public static int fragment_new_aigc_explore_item = 2131558874;
    public static int fragment_pic_book_layout = 2131558884;
    public static int fragment_pic_book_vedio_layout = 2131558885;
    public static int fragment_question_query_layout = 2131558886;
    public static int fragment_vip_channel_layout = 2131558887;
    public static int h5_reader_more = 2131558899;
    public static int h5_reader_text_size = 2131558900;
    public static int header_classification = 2131558904;
    public static int histroy_search_words_title_layout = 2131558905;
    public static int hot_key_item = 2131558907;
    public static int hot_search_words_layout = 2131558908;
    public static int item_classification = 2131558937;
    public static int item_classification_navigation = 2131558938;
    public static int item_cp_doc_edit_share = 2131558960;
    public static int item_cp_play_bgm_select = 2131558961;
    public static int item_cp_upload_file = 2131558965;
    public static int item_cp_upload_img = 2131558966;
    public static int item_dialog_extra_tip = 2131558976;
    public static int item_hot_search = 2131558995;
    public static int item_na_select = 2131559019;
    public static int item_skill_content = 2131559043;
    public static int item_skill_type = 2131559044;
    public static int item_story_media_share = 2131559050;
    public static int item_story_media_share_gene_pic = 2131559051;
    public static int item_story_media_share_play_end = 2131559052;
    public static int item_sug_list = 2131559053;
    public static int layout_aigc_bottom_chat = 2131559069;
    public static int layout_aigc_chat_history = 2131559070;
    public static int layout_aigc_voice_view = 2131559071;
    /**
     * The numbered variants follow the unnumbered name in order, as 2131559071, 2131559072 and
     * 2131559073 for no suffix, _2 and _3.
     */
    public static int layout_aigc_voice_view_2 = 2131559072;
    public static int layout_aigc_voice_view_3 = 2131559073;
    public static int layout_chat_bottom_tools_item = 2131559080;
    public static int layout_chat_bottom_tools_item_new = 2131559081;
    public static int layout_chat_header_right = 2131559082;
    public static int layout_cp_operate = 2131559085;
    public static int layout_cp_operate_bottom = 2131559086;
    public static int layout_cp_operate_speed = 2131559088;
    public static int layout_cp_video_free = 2131559092;
    public static int layout_cp_video_no_wifi = 2131559093;
    public static int layout_cp_video_player = 2131559094;
    public static int layout_doc_edit_chat_dialog_title = 2131559136;
    public static int layout_external_link_title = 2131559152;
    public static int layout_gesture_new_editor = 2131559167;
    public static int layout_h5_pull_header = 2131559168;
    public static int layout_hot_words_and_docs = 2131559170;
    public static int layout_hot_words_and_docs_child = 2131559171;
    public static int layout_hot_words_and_docs_item = 2131559172;
    public static int layout_login_view = 2131559176;
    public static int layout_pb_operate_bottom = 2131559187;
    public static int layout_pb_vedio_operate = 2131559189;
    public static int layout_pb_video_free = 2131559190;
    public static int layout_pb_video_no_wifi = 2131559191;
    public static int layout_pb_video_player = 2131559192;
    public static int layout_renewal_view = 2131559206;
    public static int layout_shareinvitation_fail_toastview = 2131559311;
    public static int layout_single_explore_item = 2131559312;
    public static int layout_story_media_share = 2131559317;
    public static int layout_story_media_share_horizontal = 2131559318;
    public static int layout_story_media_share_play_end = 2131559319;
    public static int layout_story_media_share_play_end_new = 2131559320;
    /**
     * Neighbours can be far apart: layout_story_media_share_play_end_new is 2131559320 and this
     * field is 2131559360, 40 higher.
     */
    public static int new_hades_yuedu_h5 = 2131559360;
    public static int online_search_aigc_suggestion = 2131559379;
    public static int online_search_bar_layout = 2131559380;
    public static int online_search_sliding_tab_item = 2131559381;
    public static int online_search_task_layout = 2131559382;
    public static int online_search_widget = 2131559383;
    public static int open_history_view = 2131559384;
    public static int pic_book_play_layout = 2131559399;
    public static int pic_book_preview_bottom_view = 2131559400;
    public static int popup_aigc_chat_more = 2131559404;
    public static int ppt_preview_bottom_view = 2131559406;
    public static int ppt_preview_bottom_view_new = 2131559407;
    public static int recyclerview_tools_common_item = 2131559415;
    public static int recyclerview_tools_item = 2131559416;
    public static int search_add_folder_success_guide_view = 2131559424;
    public static int search_clipboard_content_layout = 2131559425;
    public static int search_continue_read_tip_layout = 2131559426;
    public static int search_feedback_view = 2131559427;
    public static int search_filter_body = 2131559428;
    public static int search_filter_body_new = 2131559429;
    public static int search_filter_head = 2131559430;
    public static int search_filter_head_new = 2131559431;
    public static int search_filter_item = 2131559432;
    public static int search_history_words_layout = 2131559433;
    public static int search_recommend_circle_item_layout = 2131559434;
    public static int search_recommend_circle_layout = 2131559435;
    public static int search_top_navi_item = 2131559436;
    public static int search_vip_doc_card_item_layout = 2131559437;
    public static int search_vip_doc_card_layout = 2131559438;
    public static int subject_tip_dialog_item_layout = 2131559448;
    public static int subject_tip_dialog_layout = 2131559449;
    public static int subject_tip_view_layout = 2131559450;
    public static int suggest_circle_item = 2131559451;
    public static int suggest_item_gary = 2131559452;
    public static int tab_voice_onlinewenku = 2131559457;
    public static int theme_select_big_item = 2131559459;
    public static int theme_select_small_item = 2131559460;
    public static int theme_selected_activity = 2131559461;
    public static int video_share_layout = 2131559469;
    public static int view_aigc_bottom_custom_edit = 2131559470;
    public static int view_aigc_bottom_input_layout = 2131559471;
    public static int view_aigc_bottom_tools = 2131559472;
    public static int view_aigc_input_tag = 2131559473;
    public static int view_aigc_top_docs = 2131559474;
    public static int view_common_h5_header = 2131559483;
    public static int view_common_hades_h5_header = 2131559484;
    public static int view_common_phrases_item = 2131559485;
    public static int view_common_phrases_panel = 2131559486;
    public static int view_cp_doc_edit_share = 2131559506;
    public static int view_cp_video_share = 2131559508;
    public static int view_doc_edit_top_bar_counter = 2131559557;
    public static int view_history_footprint_button = 2131559576;
    public static int view_pic_book_creation_item = 2131559605;
    public static int view_pic_creation_top_bar = 2131559606;
    public static int view_signin_success_toastview = 2131559627;
    public static int vip_welfare_layout = 2131559652;
    /**
     * This is the largest value in the class. At 2131559653 it is still 15,923,994 below
     * Integer.MAX_VALUE (2147483647), so it fits in an int without wrapping to a negative number.
     */
    public static int vip_welfare_layout_stub = 2131559653;
    /**
     * Transient, so Java serialization leaves it out. Unlike every other field here, it belongs to
     * an instance rather than to the class.
     */
    public transient FieldHolder $fh;

    // Titan hotfix hook: a patch may take over construction
    private R$layout() {
        // Reads the static once into a local. The null check and both later calls then use the
        // same interceptor, even if $ic is reassigned in the meantime.
        Interceptable interceptor = $ic;
        if (interceptor != null) {
            // A fresh InitContext for each construction carries the flag and the receiver between
            // the two interceptor calls, so concurrent constructions never share one.
            InitContext initContext = TitanRuntime.newInitContext();
            // The flag is read only after this call has had the context, so this call is where the
            // interceptor decides whether it takes over. The value 65536 is passed unchanged to
            // both calls.
            interceptor.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // The interceptor runs the body only when the lowest bit is set. With that bit clear,
            // for example flag 0 or 2, control leaves the if and the constructor ends with nothing
            // else done.
            if ((flag & 1) != 0) {
                int unused = flag & 2;
                // thisArg must be filled in before invokeInitBody, because that is how the
                // replacement body receives the object under construction.
                initContext.thisArg = this;
                interceptor.invokeInitBody(65536, initContext);
                // Returning skips whatever follows the interceptor block. Nothing follows in this
                // constructor, so the only work done is whatever invokeInitBody did.
                return;
            }
        }
    }
}
