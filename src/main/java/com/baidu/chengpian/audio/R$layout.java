/*
 * Gives each layout resource of this module an integer ID in a public static field for callers to
 * read without an instance; the private constructor only consults the $ic interceptor.
 */
package com.baidu.chengpian.audio;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$layout {
    public static Interceptable $ic = null;
    public static int activity_audio_detail = 2131558442;
    public static int audio_buy_vip_dialog = 2131558574;
    public static int audio_error_view = 2131558575;
    public static int detail_top_view = 2131558646;
    public static int fr_play_queue = 2131558796;
    /**
     * item_audio_catlog, item_audio_detail, item_audio_rec and item_audio_shop occupy consecutive
     * IDs 2131558923 to 2131558926; item_catalog_more, at 2131558935, is a different resource
     * despite the similar name.
     */
    public static int item_audio_catlog = 2131558923;
    public static int item_audio_detail = 2131558924;
    public static int item_audio_rec = 2131558925;
    public static int item_audio_shop = 2131558926;
    public static int item_catalog_more = 2131558935;
    public static int item_rec_header = 2131559035;
    public static int layout_more_list_footer = 2131559177;
    /**
     * notification and notification_large are separate layouts, 2131559362 and 2131559365.
     */
    public static int notification = 2131559362;
    public static int notification_large = 2131559365;
    public static int play_activity = 2131559402;
    public static int play_view_hold_view = 2131559403;
    public transient FieldHolder $fh;

    private R$layout() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
