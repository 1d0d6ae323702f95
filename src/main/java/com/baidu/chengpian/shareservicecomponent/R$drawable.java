/*
 * Re-exports drawable resource ids from the app's main R class into this package under the same
 * names, so code here can use them without importing that class. Each field is a non-final static
 * int set when the class is first initialized. Because of that, none is a compile-time constant:
 * none can serve as a switch case label or annotation value, and reads are not inlined at compile
 * time.
 */
package com.baidu.chengpian.shareservicecomponent;

public final class R$drawable {

    /**
     * Each initializer names its main-R entry directly, so renaming or removing that drawable
     * there stops this class from compiling.
     */
    public static int ic_launcher = com.baidu.chengpian.R.drawable.ic_launcher;

    public static int ic_launcher_share_write_bg = com.baidu.chengpian.R.drawable.ic_launcher_share_write_bg;

    public static int share_icon_wx_session = com.baidu.chengpian.R.drawable.share_icon_wx_session;

    public static int share_icon_wx_timeline = com.baidu.chengpian.R.drawable.share_icon_wx_timeline;

    public static int share_icon_qq_zone = com.baidu.chengpian.R.drawable.share_icon_qq_zone;

    public static int share_icon_qq_friend = com.baidu.chengpian.R.drawable.share_icon_qq_friend;

    public static int share_scrollbar_shape = com.baidu.chengpian.R.drawable.share_scrollbar_shape;

    public static int share_community_btn = com.baidu.chengpian.R.drawable.share_community_btn;

    public static int share_icon_xhs = com.baidu.chengpian.R.drawable.share_icon_xhs;

    public static int share_icon_save_millet = com.baidu.chengpian.R.drawable.share_icon_save_millet;

    public static int share_icon_ruliu = com.baidu.chengpian.R.drawable.share_icon_ruliu;

    public static int share_icon_weibo = com.baidu.chengpian.R.drawable.share_icon_weibo;

    public static int share_icon_tiktok = com.baidu.chengpian.R.drawable.share_icon_tiktok;

    public static int ic_wx_share = com.baidu.chengpian.R.drawable.ic_wx_share;

    public static int share_icon_open_same = com.baidu.chengpian.R.drawable.share_icon_open_same;

    /**
     * The _gray variants are ids distinct from their plain counterparts, each mapped one-to-one to
     * its own main-R drawable.
     */
    public static int share_icon_save_pic = com.baidu.chengpian.R.drawable.share_icon_save_pic;

    public static int share_icon_save_pic_gray = com.baidu.chengpian.R.drawable.share_icon_save_pic_gray;

    public static int share_icon_cp_role_public = com.baidu.chengpian.R.drawable.share_icon_cp_role_public;

    public static int share_icon_cp_role_hide = com.baidu.chengpian.R.drawable.share_icon_cp_role_hide;

    public static int share_icon_copy_url = com.baidu.chengpian.R.drawable.share_icon_copy_url;

    public static int share_icon_copy_url_gray = com.baidu.chengpian.R.drawable.share_icon_copy_url_gray;

    public static int share_icon_cp_shequ = com.baidu.chengpian.R.drawable.share_icon_cp_shequ;

    public static int share_icon_cp_more = com.baidu.chengpian.R.drawable.share_icon_cp_more;

    public static int share_icon_live_photo = com.baidu.chengpian.R.drawable.share_icon_live_photo;

    public static int ic_story_media_share_video_gray = com.baidu.chengpian.R.drawable.ic_story_media_share_video_gray;

    public static int share_icon_cp_role_delete = com.baidu.chengpian.R.drawable.share_icon_cp_role_delete;

    public static int share_icon_delete_post = com.baidu.chengpian.R.drawable.share_icon_delete_post;

    public static int share_icon_report_post = com.baidu.chengpian.R.drawable.share_icon_report_post;

    public static int share_icon_close_same = com.baidu.chengpian.R.drawable.share_icon_close_same;

    public static int share_icon_sink_post = com.baidu.chengpian.R.drawable.share_icon_sink_post;

    public static int ic_share_community_uncheck = com.baidu.chengpian.R.drawable.ic_share_community_uncheck;

    public static int ic_share_community_checked = com.baidu.chengpian.R.drawable.ic_share_community_checked;

    public static int ic_share_close_btn = com.baidu.chengpian.R.drawable.ic_share_close_btn;

    /**
     * The private constructor blocks instantiation from outside, leaving the class as a holder of
     * static ids.
     */
    private R$drawable() {
    }


}
