/*
 * Re-exports layout ids from the app's main R class into this package under identical names. Each
 * field is a non-final static int assigned at class initialization, so it is not a compile-time
 * constant and its value is read at run time.
 */
package com.baidu.chengpian.shareservicecomponent;

public final class R$layout {

    public static int dialog_share_loading = com.baidu.chengpian.R.layout.dialog_share_loading;

    public static int layout_share_list_view = com.baidu.chengpian.R.layout.layout_share_list_view;

    public static int dialog_share_type_list = com.baidu.chengpian.R.layout.dialog_share_type_list;

    public static int item_social_share = com.baidu.chengpian.R.layout.item_social_share;

    /**
     * The preview, white, black and single variants are each separate layout ids, one per main-R
     * layout.
     */
    public static int dialog_preview_share_type_list = com.baidu.chengpian.R.layout.dialog_preview_share_type_list;

    public static int dialog_preview_single_share_type_list = com.baidu.chengpian.R.layout.dialog_preview_single_share_type_list;

    public static int item_social_share_white = com.baidu.chengpian.R.layout.item_social_share_white;

    public static int dialog_white_share_type_list = com.baidu.chengpian.R.layout.dialog_white_share_type_list;

    public static int dialog_black_share_type_list = com.baidu.chengpian.R.layout.dialog_black_share_type_list;

    public static int item_social_share2 = com.baidu.chengpian.R.layout.item_social_share2;

    public static int dialog_black_single_share_type_list = com.baidu.chengpian.R.layout.dialog_black_single_share_type_list;

    public static int dialog_web_preview_share_type_list = com.baidu.chengpian.R.layout.dialog_web_preview_share_type_list;

    private R$layout() {
    }


}
