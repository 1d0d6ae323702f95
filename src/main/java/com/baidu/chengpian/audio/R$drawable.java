/*
 * Maps each drawable resource name used by this module to its integer ID through public static
 * fields, read directly by callers without creating an instance. The IDs ascend in the order the
 * fields are declared and none repeats. As in the other R classes here, the private constructor
 * does nothing unless the static $ic interceptor is set, in which case it may hand the new object
 * to that interceptor and return.
 */
package com.baidu.chengpian.audio;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$drawable {
    public static Interceptable $ic = null;
    /**
     * These are IDs, not images: callers pass them to resource lookups, and since the fields are
     * public and not final any code can replace a value, which every later reader then sees.
     */
    public static int audio_buy_btn_bg = 2131230824;
    public static int audio_default_img = 2131230825;
    public static int audio_green_btn_bg = 2131230826;
    public static int audio_icon = 2131230827;
    public static int audio_play_dialog_close = 2131230828;
    public static int audio_play_share = 2131230829;
    public static int audio_share_icon = 2131230831;
    public static int audio_try_white_bg = 2131230832;
    public static int audio_vip_btn_bg = 2131230833;
    public static int audio_vip_tip_bg = 2131230834;
    public static int error_btn_bg = 2131231679;
    public static int expand_icon = 2131231709;
    public static int goto_shop_icon = 2131231737;
    /**
     * The ic_media_* fields are separately named variants with their own IDs, 2131232270 through
     * 2131232283; choosing a variant means choosing a different field, since no ID is shared.
     */
    public static int ic_media_close_dark = 2131232270;
    public static int ic_media_close_light = 2131232271;
    public static int ic_media_next_dark = 2131232272;
    public static int ic_media_next_dark_grey = 2131232273;
    public static int ic_media_next_light = 2131232274;
    public static int ic_media_next_light_grey = 2131232275;
    public static int ic_media_pause_dark = 2131232276;
    public static int ic_media_pause_light = 2131232277;
    public static int ic_media_play_dark = 2131232278;
    public static int ic_media_play_light = 2131232279;
    public static int ic_media_pre_dark = 2131232280;
    public static int ic_media_pre_dark_grey = 2131232281;
    public static int ic_media_pre_light = 2131232282;
    public static int ic_media_pre_light_grey = 2131232283;
    /**
     * ic_playview_* occupies 2131232352 to 2131232360 without gaps, nine fields for nine
     * consecutive IDs.
     */
    public static int ic_playview_last = 2131232352;
    public static int ic_playview_list = 2131232353;
    public static int ic_playview_next = 2131232354;
    public static int ic_playview_pause = 2131232355;
    public static int ic_playview_play = 2131232356;
    public static int ic_playview_play_btn_loading = 2131232357;
    public static int ic_playview_playbar_btn = 2131232358;
    public static int ic_playview_playbar_btn_big = 2131232359;
    public static int ic_playview_seekbar = 2131232360;
    public static int icon_share = 2131232694;
    public static int level_hg_icon = 2131232733;
    public static int level_jp_icon = 2131232734;
    public static int level_yp_icon = 2131232735;
    public static int level_zs_icon = 2131232736;
    public static int push = 2131232870;
    public static int push_small = 2131232871;
    public static int rec_v_bg = 2131232900;
    public static int shape_audio_vip_btn_bg = 2131233268;
    public static int shape_audio_white_bg = 2131233269;
    public static int shape_buy_vip_btn_bg = 2131233276;
    public static int shape_gradient_white = 2131233319;
    public static int shape_play_dialog_auido_bg = 2131233346;
    public static int shape_play_vipbtn_bg = 2131233347;
    public static int shape_red_btn = 2131233447;
    public static int shop_btn_bg = 2131233538;
    public static int shop_icon = 2131233539;
    public static int st_icon = 2131233551;
    public static int tab_top_rect = 2131233584;
    public transient FieldHolder $fh;

    private R$drawable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // thisArg is set before invokeInitBody so the interceptor receives the object
                // under construction; the return then ends the constructor on that path.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
