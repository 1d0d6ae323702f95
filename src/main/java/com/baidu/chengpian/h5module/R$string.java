/*
 * Maps names to int ids through public static int fields that are read directly, with no accessor
 * in between. Values increase with name order, from 2131755067 to 2131756853. They lie above every
 * value in R$layout and below every value in R$style, so no id here equals one declared in either
 * class. The fields are not final, which rules them out as switch case labels. The private
 * constructor follows the same interceptor protocol as R$layout.
 */
package com.baidu.chengpian.h5module;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$string {
    /**
     * Each of the three classes holds its own $ic, so assigning this one changes only how R$string
     * instances are constructed.
     */
    public static Interceptable $ic;
    /**
     * This is the smallest value here. The next field is 8 higher (2131755067 to 2131755075), so
     * ids are not consecutive even at the start.
     */
    public static int ad_no_check = 2131755067;
    public static int add_common_phrases_confirm = 2131755075;
    public static int add_common_phrases_content_hint = 2131755076;
    public static int add_common_phrases_desc = 2131755077;
    public static int add_common_phrases_title_hint = 2131755078;
    public static int add_common_phrases_title_length_tips = 2131755079;
    public static int add_to_collect_list_success = 2131755081;
    /**
     * The aigc_chat_ names form an unbroken run: 21 fields take every value from 2131755212
     * through 2131755232, with no gaps.
     */
    public static int aigc_chat_file_upload_exceed_tips = 2131755212;
    public static int aigc_chat_file_upload_failed_tips = 2131755213;
    public static int aigc_chat_file_uploading_tips = 2131755214;
    public static int aigc_chat_limit = 2131755215;
    public static int aigc_chat_limit_blank = 2131755216;
    public static int aigc_chat_limit_full_search = 2131755217;
    public static int aigc_chat_limit_new = 2131755218;
    public static int aigc_chat_limit_outputing = 2131755219;
    public static int aigc_chat_limit_uploading = 2131755220;
    public static int aigc_chat_risk_control_tips = 2131755221;
    public static int aigc_chat_tool_create_ppt = 2131755222;
    public static int aigc_chat_voice_subtitle_error = 2131755223;
    public static int aigc_chat_voice_subtitle_interval = 2131755224;
    public static int aigc_chat_voice_subtitle_listen = 2131755225;
    public static int aigc_chat_voice_subtitle_pause = 2131755226;
    public static int aigc_chat_voice_subtitle_speak = 2131755227;
    public static int aigc_chat_voice_title_error = 2131755228;
    public static int aigc_chat_voice_title_interval = 2131755229;
    public static int aigc_chat_voice_title_listen = 2131755230;
    public static int aigc_chat_voice_title_pause = 2131755231;
    public static int aigc_chat_voice_title_speak = 2131755232;
    public static int app_name = 2131755248;
    public static int auto_pay_cancel_fail = 2131755253;
    public static int auto_pay_close_success = 2131755254;
    public static int auto_pay_leave = 2131755255;
    public static int auto_pay_really_close_prompt = 2131755256;
    public static int auto_pay_really_leave = 2131755257;
    public static int auto_pay_remain_ticket = 2131755258;
    public static int auto_pay_save_money = 2131755259;
    public static int auto_pay_split = 2131755260;
    public static int auto_pay_sure = 2131755261;
    public static int auto_pay_think = 2131755262;
    public static int bdreader_open_by_other_app = 2131755368;
    public static int benefit_share_des = 2131755371;
    public static int check_in_share_days = 2131755416;
    public static int classification_count = 2131755421;
    public static int common_phrases_add = 2131755434;
    public static int common_play_make_same_neko = 2131755435;
    public static int common_share_loading_message = 2131755436;
    public static int copy_success = 2131755454;
    public static int day_model = 2131755493;
    public static int doc_edit_preview_hint = 2131755549;
    public static int doc_edit_preview_hint_inputtext = 2131755550;
    public static int exchange = 2131755902;
    public static int exchange_vip_des = 2131755903;
    public static int find_doc_my_file_buy = 2131755943;
    public static int find_doc_my_file_collection = 2131755944;
    public static int find_doc_my_file_down = 2131755945;
    public static int find_doc_my_file_recent = 2131755946;
    public static int find_doc_my_file_upload = 2131755947;
    public static int find_product = 2131755948;
    /**
     * Gaps also occur between neighbouring names: h5_font_size is 2131756014 and histroy_search is
     * 2131756023, a step of 9.
     */
    public static int h5_font_size = 2131756014;
    public static int histroy_search = 2131756023;
    public static int login_recommend = 2131756106;
    public static int mission_incentive_description = 2131756192;
    public static int mission_incentive_fortune = 2131756193;
    public static int mission_incentive_fortune_plus = 2131756194;
    public static int night_model = 2131756231;
    public static int online_book_detail_shop = 2131756245;
    public static int pay_dialog_doc_sizes = 2131756258;
    public static int pay_dialog_doc_vip_free = 2131756259;
    public static int pay_dialog_source_doc = 2131756260;
    public static int recommend_circle_search = 2131756359;
    public static int renewal_service_main_text = 2131756365;
    public static int renewal_service_sub_text = 2131756366;
    public static int renewal_vip_main_text = 2131756367;
    public static int renewal_vip_mobile_main_text = 2131756368;
    public static int renewal_vip_mobile_sub_text = 2131756369;
    public static int renewal_vip_sub_text = 2131756370;
    public static int search_clipboard_from = 2131756516;
    public static int search_feedback_commit = 2131756517;
    public static int search_feedback_commit_succeed = 2131756518;
    public static int search_feedback_general = 2131756519;
    public static int search_feedback_hint = 2131756520;
    public static int search_feedback_not_satisfied = 2131756521;
    public static int search_feedback_please_choose = 2131756522;
    public static int search_feedback_satisfied = 2131756523;
    public static int search_feedback_text = 2131756524;
    public static int search_find = 2131756525;
    public static int search_result_guide_query_prefix = 2131756537;
    public static int search_result_guide_total = 2131756538;
    public static int search_result_guide_total_prefix = 2131756539;
    public static int search_task_receive = 2131756540;
    public static int search_task_view_detail = 2131756541;
    public static int select_share_content = 2131756545;
    public static int stat_addtomywenku = 2131756652;
    public static int stat_h5_font = 2131756654;
    public static int stat_h5_more = 2131756655;
    public static int stat_hot_search_click = 2131756656;
    public static int stat_recommend_login_view_click = 2131756678;
    public static int stat_search_sift_click = 2131756680;
    public static int stat_search_sort_click = 2131756681;
    public static int stat_search_start = 2131756682;
    /**
     * The stat_ fields are not contiguous either: stat_search_start is 2131756682 and
     * stat_voice_click is 2131756692, 10 apart.
     */
    public static int stat_voice_click = 2131756692;
    public static int stat_voice_error = 2131756693;
    public static int stat_voice_error_null = 2131756694;
    public static int stat_voice_page_pv_uv = 2131756695;
    public static int stat_voice_success = 2131756696;
    public static int story_media_share_copy_link = 2131756709;
    public static int story_media_share_copy_link_text = 2131756710;
    public static int story_media_share_copy_link_text_with_title = 2131756711;
    public static int story_media_share_pic = 2131756712;
    public static int story_media_share_pic_count = 2131756713;
    public static int story_media_share_pyq = 2131756714;
    public static int story_media_share_qq = 2131756715;
    public static int story_media_share_qzone = 2131756716;
    public static int story_media_share_ruliu = 2131756717;
    public static int story_media_share_save_gallery = 2131756718;
    public static int story_media_share_save_more_pic = 2131756719;
    public static int story_media_share_save_pic = 2131756720;
    public static int story_media_share_shequ = 2131756721;
    public static int story_media_share_tiktok = 2131756722;
    public static int story_media_share_video = 2131756723;
    public static int story_media_share_weibo = 2131756724;
    public static int story_media_share_wx = 2131756725;
    public static int story_media_share_xhs = 2131756726;
    public static int vip_free = 2131756835;
    public static int vip_free_doc_value = 2131756836;
    public static int voice_enter_speak = 2131756840;
    public static int voice_enter_speak_again = 2131756841;
    public static int voice_file_uploading_tips = 2131756842;
    public static int voice_geting = 2131756843;
    public static int voice_not_clear = 2131756844;
    public static int voice_please_try = 2131756845;
    /**
     * There is a gap of 4 inside the voice_ names: voice_please_try is 2131756845 and this field
     * is 2131756849. Code must use the field, not arithmetic on a neighbour.
     */
    public static int voice_release_search = 2131756849;
    public static int voice_search_manual = 2131756850;
    public static int voice_searching = 2131756851;
    public static int voice_speak_word = 2131756852;
    /**
     * This is the largest value in the class, 2131756853, still below the smallest id in R$style
     * (2131820809).
     */
    public static int voice_speak_word_loudly = 2131756853;
    /**
     * Transient and per instance, so it is excluded from Java serialization and is not shared
     * through the class the way the ids are.
     */
    public transient FieldHolder $fh;

    // Titan hotfix hook: a patch may take over construction
    private R$string() {
        // A single read of $ic keeps the null test and the calls below on one interceptor.
        Interceptable interceptor = $ic;
        if (interceptor != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            // This call gets the new context first, and the flag is examined only after it
            // returns.
            interceptor.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // Bit 1 alone decides the takeover: a flag of 1 or 3 runs the body through the
            // interceptor, while 0 or 2 ends construction with no further action.
            if ((flag & 1) != 0) {
                int unused = flag & 2;
                // The replacement body can reach this instance only through thisArg, so it is set
                // before invokeInitBody.
                initContext.thisArg = this;
                interceptor.invokeInitBody(65536, initContext);
                return;
            }
        }
    }
}
