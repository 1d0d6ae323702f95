/*
 * Re-exports string resource ids from the app's main R class into this package under identical
 * names. Each field is a non-final static int set at class initialization, so it holds an id, not
 * the text, and is not a compile-time constant.
 */
package com.baidu.chengpian.shareservicecomponent;

public final class R$string {

    public static int app_name = com.baidu.chengpian.R.string.app_name;

    /**
     * Field names match the main R entries exactly, spelling included, since each initializer
     * names that entry directly.
     */
    public static int stat_share_qq_sucess = com.baidu.chengpian.R.string.stat_share_qq_sucess;

    public static int stat_share_qq_cancel = com.baidu.chengpian.R.string.stat_share_qq_cancel;

    public static int stat_share_qq_fail = com.baidu.chengpian.R.string.stat_share_qq_fail;

    /**
     * The not-installed and version messages are separate ids; their text lives in the app's
     * resources, not here.
     */
    public static int qq_not_install = com.baidu.chengpian.R.string.qq_not_install;

    public static int weibo_not_install = com.baidu.chengpian.R.string.weibo_not_install;

    public static int xhs_not_install = com.baidu.chengpian.R.string.xhs_not_install;

    public static int xhs_below_version = com.baidu.chengpian.R.string.xhs_below_version;

    public static int tiktok_not_install = com.baidu.chengpian.R.string.tiktok_not_install;

    public static int ruliu_not_installed = com.baidu.chengpian.R.string.ruliu_not_installed;

    public static int wx_not_installed = com.baidu.chengpian.R.string.wx_not_installed;

    public static int share_save_loading_tips = com.baidu.chengpian.R.string.share_save_loading_tips;

    public static int share_download_loading_tips = com.baidu.chengpian.R.string.share_download_loading_tips;

    public static int share_preview_share_container_title = com.baidu.chengpian.R.string.share_preview_share_container_title;

    public static int share_preview_title = com.baidu.chengpian.R.string.share_preview_title;

    public static int share_community_tips = com.baidu.chengpian.R.string.share_community_tips;

    public static int share_word_default_wx = com.baidu.chengpian.R.string.share_word_default_wx;

    public static int share_word_default_weibo = com.baidu.chengpian.R.string.share_word_default_weibo;

    private R$string() {
    }


}
