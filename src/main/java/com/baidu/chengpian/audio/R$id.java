/*
 * Lists the view ID resources this module refers to as public static int fields, one per name,
 * read statically without an instance. Every value is distinct and the values climb strictly from
 * the first field to the last, so declaration order follows ID order. The private constructor
 * checks the static $ic interceptor once and, when it is present and the context flag has bit
 * value 1 set, lets the interceptor execute the body with this object.
 */
package com.baidu.chengpian.audio;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$id {
    public static Interceptable $ic = null;
    /**
     * Being public, static and not final, each field is read at run time by referencing code, and
     * any reassignment is visible to all later readers.
     */
    public static int above = 2131361823;
    public static int animation_view = 2131361967;
    public static int apl_header = 2131361969;
    public static int audio_detail_top_line = 2131361980;
    public static int audio_iv_error = 2131361981;
    public static int audio_name_tv = 2131361982;
    public static int audio_play_buy_btn = 2131361985;
    public static int audio_play_buy_tv = 2131361986;
    /**
     * audio_play_count (2131361987) and tv_play_count (2131366383) are unrelated IDs despite the
     * shared words, so each targets its own view.
     */
    public static int audio_play_count = 2131361987;
    public static int audio_play_course_name = 2131361988;
    public static int audio_play_iv_shop = 2131361989;
    public static int audio_play_share = 2131361990;
    public static int audio_rl_error = 2131361993;
    public static int audio_shop_name_tv = 2131361994;
    public static int audio_vip_tips = 2131361996;
    public static int back_btn = 2131362033;
    public static int blew = 2131362239;
    public static int btn_bottom_shop = 2131362298;
    public static int btn_buy = 2131362299;
    public static int btn_follow = 2131362313;
    public static int btn_req = 2131362332;
    public static int buy_vip_btn = 2131362357;
    public static int classic = 2131362525;
    public static int empty_foot_view = 2131363084;
    public static int end = 2131363096;
    public static int fl_vip_view = 2131363282;
    public static int iv_audio = 2131363729;
    public static int iv_bg = 2131363744;
    public static int iv_close = 2131363772;
    public static int iv_playview_audio_bg = 2131363958;
    public static int iv_playview_audio_head_bg = 2131363959;
    /**
     * iv_playview_last to iv_playview_start run 2131363960 to 2131363963, right after
     * iv_playview_audio_bg and iv_playview_audio_head_bg at 2131363958 and 2131363959.
     */
    public static int iv_playview_last = 2131363960;
    public static int iv_playview_list = 2131363961;
    public static int iv_playview_next = 2131363962;
    public static int iv_playview_start = 2131363963;
    public static int iv_rec_img = 2131363982;
    public static int iv_shop = 2131364015;
    public static int iv_shop_level = 2131364016;
    public static int left = 2131364166;
    public static int ll_playview_operatebar = 2131364300;
    public static int ll_shop_num = 2131364326;
    public static int ll_top_num = 2131364338;
    public static int loading_rel = 2131364351;
    /**
     * media_close through media_title take seven consecutive IDs, 2131364387 to 2131364393.
     */
    public static int media_close = 2131364387;
    public static int media_icon = 2131364388;
    public static int media_next = 2131364389;
    public static int media_pause_or_play = 2131364390;
    public static int media_pre = 2131364391;
    public static int media_sub_title = 2131364392;
    public static int media_title = 2131364393;
    public static int money_flag = 2131364409;
    public static int money_layout = 2131364410;
    public static int play_queue_close = 2131364696;
    public static int progress_bar = 2131364760;
    public static int progress_rel = 2131364769;
    /**
     * ps_playview_seekbar and ps_playview_seekbar_rel are distinct IDs one apart, 2131364777 and
     * 2131364778, so code must pick the one for the intended view.
     */
    public static int ps_playview_seekbar = 2131364777;
    public static int ps_playview_seekbar_rel = 2131364778;
    public static int right = 2131364982;
    public static int rl_audio_img = 2131364996;
    public static int rl_audio_view = 2131364997;
    public static int rl_img = 2131365019;
    public static int rv_audio = 2131365094;
    public static int scale = 2131365492;
    public static int share_view_rel = 2131365617;
    public static int start = 2131365721;
    public static int swipe_target = 2131365770;
    public static int title_bar = 2131365875;
    public static int toast_tv = 2131365930;
    public static int top_tablayout = 2131365974;
    public static int top_view = 2131365981;
    public static int tv_all_count = 2131366044;
    public static int tv_audio_count = 2131366052;
    public static int tv_audio_title = 2131366053;
    public static int tv_buy_vip = 2131366083;
    public static int tv_detail_content = 2131366154;
    public static int tv_error_text = 2131366190;
    public static int tv_fan_num = 2131366206;
    public static int tv_index = 2131366254;
    public static int tv_login_tip = 2131366286;
    /**
     * tv_old_price (2131366353) and tv_oldprice (2131366355) are two separate IDs, not aliases;
     * one cannot stand in for the other.
     */
    public static int tv_old_price = 2131366353;
    public static int tv_oldprice = 2131366355;
    public static int tv_play_count = 2131366383;
    public static int tv_play_queue_title = 2131366384;
    public static int tv_playview_currentime = 2131366385;
    public static int tv_playview_totalTime = 2131366386;
    public static int tv_price = 2131366393;
    public static int tv_pro_num = 2131366398;
    public static int tv_quality = 2131366413;
    public static int tv_seek_progress = 2131366454;
    public static int tv_share = 2131366468;
    public static int tv_shop_title = 2131366470;
    public static int tv_time = 2131366522;
    public static int tv_title = 2131366533;
    public static int tv_vip_flag = 2131366600;
    public transient FieldHolder $fh;

    private R$id() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // The intercepted path starts only when flag & 1 is non-zero; an interceptor that
            // leaves that bit clear lets the constructor finish with no further work.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
