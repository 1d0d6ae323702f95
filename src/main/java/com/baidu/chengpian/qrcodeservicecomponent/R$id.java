/*
 * Fourteen public static int fields, none of them final, so other code can reassign them,
 * collected in a class with a private constructor.
 */
package com.baidu.chengpian.qrcodeservicecomponent;

public final class R$id {
    public static int decode = 2131362831;
    public static int decode_failed = 2131362832;
    public static int decode_image_failed = 2131362833;
    public static int decode_pause = 2131362834;
    public static int decode_qr_bitmap = 2131362835;
    public static int decode_qr_failed_toast = 2131362836;
    public static int decode_succeeded = 2131362837;
    public static int get_knowledge_frame = 2131363334;
    public static int launch_product_query = 2131364138;
    public static int qr_bitmap_request = 2131364849;
    public static int quit = 2131364854;
    public static int restart_preview = 2131364975;
    public static int return_scan_result = 2131364976;
    public static int start_preview_frame = 2131365725;

    /**
     * Private, so the class serves only as a static holder and other classes cannot create
     * instances of it.
     */
    private R$id() {
    }
}
