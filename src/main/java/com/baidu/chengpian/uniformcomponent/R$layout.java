/*
 * Holds a flat table of named int values, one public static field per layout entry. The values are
 * set once when the class is initialized, and other code then reads them through the class name.
 * No instance is needed: the only constructor is private and does nothing beyond an optional
 * hand-off to the Interceptable stored in $ic. The fields are not final, so each read fetches the
 * current value at runtime, and any code that can see the class can overwrite an entry. Each value
 * is larger than the one declared above it, so no two entries share a value.
 */
package com.baidu.chengpian.uniformcomponent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$layout {
    /**
     * Starts out null because it has no initializer. It is public and non-final, so code outside
     * this class decides whether it gets set; the constructor only reads it.
     */
    public static Interceptable $ic;
    /**
     * This is not a compile-time constant, because the field is not final. Its value is loaded
     * each time the field is read, and it cannot serve as a switch case label, which Java requires
     * to be a constant expression. From here to the last entry each value rises, for example
     * 2131558546 here and 2131558551 on the next line.
     */
    public static int activity_screen_record_cover = 2131558546;
    public static int activity_sliding_back = 2131558551;
    public static int alert_info_top = 2131558573;
    public static int back_bd_app_layout = 2131558576;
    public static int bdreader_header_activity_banner_view = 2131558593;
    public static int bdreader_header_doc_info_view = 2131558594;
    public static int bdreader_member_selection_view = 2131558595;
    public static int bottom_dialog_layout = 2131558599;
    public static int bottom_menu_list_item = 2131558600;
    public static int common_alert_dialog = 2131558602;
    public static int common_dialog_simple_message = 2131558603;
    public static int common_doc_menu_list_item = 2131558604;
    public static int context_menu_list_item = 2131558606;
    public static int count_down_time_view = 2131558611;
    public static int cp_alert_info_top = 2131558616;
    public static int cp_bottom_dialog_layout = 2131558619;
    public static int cp_bottom_menu_list_item = 2131558620;
    public static int cp_common_loading_view = 2131558621;
    public static int cp_empty_data_view = 2131558622;
    public static int cp_user_fo_dialog = 2131558624;
    public static int cp_video_loading_view = 2131558625;
    public static int cp_view_center_rect_toast = 2131558626;
    public static int cp_view_cover_loading = 2131558627;
    public static int dialog_bottom_open_vip = 2131558660;
    public static int dialog_common_bottom_op = 2131558662;
    public static int dialog_common_doc = 2131558663;
    public static int dialog_doc_download = 2131558672;
    public static int dialog_info_middle = 2131558690;
    public static int dialog_loading = 2131558692;
    public static int dialog_message_cp = 2131558694;
    public static int dialog_open_push_guide = 2131558699;
    public static int dialog_pic_popup = 2131558702;
    public static int dialog_privacy_content = 2131558706;
    public static int dialog_profile_modify_guide = 2131558709;
    public static int dialog_push_notification = 2131558711;
    public static int dialog_save_name_message = 2131558715;
    public static int dialog_signin_success_pop = 2131558722;
    public static int dialog_simple_message_cp = 2131558723;
    public static int dialog_verification_popup = 2131558731;
    public static int dialog_vip_expired = 2131558732;
    public static int dialog_viptask_getaward_view = 2131558735;
    public static int dialog_voucher_expired = 2131558736;
    public static int downloading_notification = 2131558748;
    public static int find_doc_banner_item_view = 2131558787;
    public static int find_doc_banner_view = 2131558788;
    public static int item_album = 2131558922;
    public static int item_bottom_view = 2131558930;
    public static int item_newuser_task = 2131559020;
    public static int item_picture = 2131559025;
    public static int item_school_card = 2131559036;
    public static int item_speed = 2131559049;
    public static int item_video = 2131559060;
    public static int layout_base_activity = 2131559076;
    public static int layout_base_operate_speed = 2131559077;
    public static int layout_center_triangle_view = 2131559078;
    public static int layout_center_triangle_view_top = 2131559079;
    public static int layout_common_loading_dialog = 2131559083;
    public static int layout_cp_operate_light = 2131559087;
    public static int layout_cp_operate_top = 2131559089;
    public static int layout_cp_operate_voice = 2131559090;
    public static int layout_dislike_view = 2131559134;
    public static int layout_empty_view = 2131559150;
    public static int layout_full_screen_loading = 2131559166;
    public static int layout_new_common_tip_twobtn_dialog = 2131559180;
    public static int layout_operate_light = 2131559182;
    public static int layout_operate_progress = 2131559183;
    public static int layout_operate_voice = 2131559184;
    public static int layout_operate_windows = 2131559185;
    public static int layout_pb_operate_top = 2131559188;
    public static int layout_pb_video_player_container = 2131559193;
    public static int layout_pic_book_loading = 2131559195;
    public static int layout_reader_calendar_doc_item_blessing = 2131559196;
    public static int layout_reader_calendar_doc_item_ppt = 2131559197;
    public static int layout_reader_calendar_doc_item_word = 2131559198;
    public static int layout_reader_holiday_doc = 2131559199;
    public static int layout_reader_holiday_doc_card = 2131559200;
    public static int layout_refresh_drawable_footer_view = 2131559203;
    /**
     * Holds the value next to the entry above, 2131559203 then 2131559204. The two fields are
     * independent ints, so overwriting one leaves the other unchanged.
     */
    public static int layout_refresh_drawable_footer_view2 = 2131559204;
    public static int layout_refresh_drawable_header_view = 2131559205;
    public static int layout_screenshot_view = 2131559305;
    public static int layout_select_album = 2131559306;
    public static int layout_select_picture = 2131559307;
    public static int layout_share_loading_dialog = 2131559310;
    public static int layout_vip_doc_send_pc_dialog = 2131559335;
    public static int layout_vip_folder_card = 2131559336;
    public static int layout_viptask_getawards_containerview = 2131559337;
    public static int local_popup_dialog_layout = 2131559344;
    public static int new_user_gift_dialog_layout = 2131559361;
    public static int ptr_header_loadingview = 2131559410;
    public static int reader_bottom_waterflow_recommend_insert_signle_item = 2131559414;
    public static int share_toast_show_bottom = 2131559443;
    public static int skin_opera_layout = 2131559445;
    public static int srl_classics_footer = 2131559446;
    public static int srl_classics_header = 2131559447;
    public static int tab_container_activity_layout = 2131559454;
    public static int tab_container_activity_layout_new = 2131559455;
    public static int title_bar = 2131559462;
    public static int toast_self_define_common = 2131559463;
    public static int toast_show_center = 2131559465;
    public static int view_black_loading = 2131559475;
    public static int view_diversion_users_guide_layout = 2131559545;
    public static int view_doc_cover = 2131559547;
    public static int view_doc_generate_completed_tips = 2131559564;
    public static int view_floating = 2131559567;
    public static int view_floating_menu_aigc = 2131559572;
    public static int view_long_click_gudie = 2131559580;
    public static int view_main_tab_cover_loading = 2131559581;
    public static int view_message_tab_guide = 2131559587;
    public static int view_network_error = 2131559593;
    public static int view_pb_play_next = 2131559599;
    public static int view_pbvideo_error = 2131559600;
    public static int view_reader_feedback = 2131559621;
    public static int view_rename_doc = 2131559622;
    public static int view_rename_folder = 2131559623;
    public static int view_role_chat_push_tips = 2131559624;
    public static int view_task_reward_guide_layout = 2131559635;
    public static int vip_no_ad_layout = 2131559649;
    /**
     * The last four entries run consecutively from 2131559817 to 2131559820 and close the rising
     * sequence that begins with the first field.
     */
    public static int wk_darwable_load_view = 2131559817;
    public static int wk_lottie_drawable_view = 2131559818;
    public static int wk_lottie_loading_view = 2131559819;
    public static int wk_refresh_loading_layout = 2131559820;
    /**
     * This is the only instance state in the class, and the static entries above do not depend on
     * it. Marking it transient keeps it out of default Java serialization.
     */
    public transient FieldHolder $fh;

    /**
     * Private, so instances can be made only from inside this class; every lookup goes through the
     * static fields without one.
     */
    private R$layout() {
        // Copies $ic into a local once, so the null test and both calls below use the same object
        // even if the static field is reassigned in the meantime.
        Interceptable interceptable = $ic;
        // Lets an installed hotfix patch take over construction.
        if (interceptable != null) {
            // A fresh context for each construction carries the flag and the receiver between the
            // two interceptor calls.
            InitContext newInitContext = TitanRuntime.newInitContext();
            // Gives the interceptor the first say, before any constructor body runs. The same
            // number is passed again to invokeInitBody below.
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Bit 0 of the flag selects the hand-off path. A flag of 1 or 3 enters it, while 0 or
            // 2 skips it and the constructor finishes with no further work.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Set before invokeInitBody so that call receives the object under construction
                // through the context.
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                // Ends construction as soon as the interceptor's body has run.
                return;
            }
        }
    }
}
