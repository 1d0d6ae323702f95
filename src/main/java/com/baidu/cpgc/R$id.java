/*
 * Holds integer ids for views, one static int per id name. Code reads them as R$id.name to find or
 * compare views, for example when matching a clicked view's id.
 */
package com.baidu.cpgc;

/**
 * Resource ids of R.id.
 */
public final class R$id {
    public static int add_image_part = 2131361904;
    public static int backbutton = 2131362036;
    public static int cp_gc_tab_layout_stub = 2131362706;
    public static int image_container = 2131363595;
    public static int image_cover = 2131363599;
    public static int image_delete_part = 2131363611;
    public static int image_part = 2131363614;
    public static int input_count = 2131363655;
    public static int iv_picture = 2131363953;
    public static int ll_root = 2131364318;
    public static int play_icon = 2131364695;
    public static int publish_btn = 2131364780;
    public static int publish_edittext = 2131364781;
    public static int rl_title = 2131365055;
    public static int rl_topic = 2131365064;
    public static int rv_picture = 2131365113;
    public static int sv_root = 2131365769;
    public static int title = 2131365873;
    public static int title_bar = 2131365875;
    public static int title_left_view = 2131365902;
    public static int v_bottom = 2131366680;
    public static int v_left = 2131366725;
    public static int v_right = 2131366754;
    public static int v_top = 2131366766;

    /**
     * The only constructor is private, so the class cannot be instantiated from outside and serves
     * purely as a holder of static ids.
     */
    private R$id() {
    }
}
