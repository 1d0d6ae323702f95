/*
 * Re-exports view ids from the app's main R class into this package under identical names. Each
 * value is read from the main R when the class initializes, so these are not compile-time
 * constants and cannot be used as switch case labels.
 */
package com.baidu.chengpian.shareservicecomponent;

public final class R$id {

    public static int cl_share_container = com.baidu.chengpian.R.id.cl_share_container;

    public static int wtv_share_title = com.baidu.chengpian.R.id.wtv_share_title;

    public static int cl_top_bar_container = com.baidu.chengpian.R.id.cl_top_bar_container;

    public static int iv_back_btn = com.baidu.chengpian.R.id.iv_back_btn;

    public static int v_status_bar = com.baidu.chengpian.R.id.v_status_bar;

    public static int v_fullScreen_loading = com.baidu.chengpian.R.id.v_fullScreen_loading;

    public static int shareListView = com.baidu.chengpian.R.id.shareListView;

    public static int ll_publish_community_container = com.baidu.chengpian.R.id.ll_publish_community_container;

    public static int share_type_list = com.baidu.chengpian.R.id.share_type_list;

    public static int cb_community_publish_btn = com.baidu.chengpian.R.id.cb_community_publish_btn;

    public static int share_cancel = com.baidu.chengpian.R.id.share_cancel;

    public static int share_doc_operate_list = com.baidu.chengpian.R.id.share_doc_operate_list;

    public static int share_doc_operate_list_bottom = com.baidu.chengpian.R.id.share_doc_operate_list_bottom;

    public static int iv_preview = com.baidu.chengpian.R.id.iv_preview;

    public static int iv_dismiss = com.baidu.chengpian.R.id.iv_dismiss;

    public static int tv_share_title = com.baidu.chengpian.R.id.tv_share_title;

    /**
     * The three social_share_item_ ids map one-to-one to main-R ids of the same names.
     */
    public static int social_share_item_root = com.baidu.chengpian.R.id.social_share_item_root;

    public static int social_share_item_img = com.baidu.chengpian.R.id.social_share_item_img;

    public static int social_share_item_text = com.baidu.chengpian.R.id.social_share_item_text;

    /**
     * The private constructor blocks instantiation from outside; the class only holds static ids.
     */
    private R$id() {
    }


}
