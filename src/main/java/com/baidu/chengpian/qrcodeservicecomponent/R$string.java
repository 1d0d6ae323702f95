/*
 * Groups public static int fields by name prefix (app_name, button_, msg_, result_). None of them
 * is final, so any code can reassign them, and the private constructor stops other classes from
 * instantiating the class.
 */
package com.baidu.chengpian.qrcodeservicecomponent;

public final class R$string {
    /**
     * The values increase in the same order as the names are listed, but nothing here relies on
     * that order; each field is read on its own by name.
     */
    public static int app_name = 2131755248;
    public static int button_add_calendar = 2131755376;
    public static int button_add_contact = 2131755377;
    public static int button_book_search = 2131755378;
    public static int button_custom_product_search = 2131755379;
    public static int button_dial = 2131755380;
    public static int button_email = 2131755381;
    public static int button_get_directions = 2131755382;
    public static int button_mms = 2131755383;
    public static int button_ok = 2131755384;
    public static int button_open_browser = 2131755385;
    public static int button_product_search = 2131755386;
    public static int button_search_book_contents = 2131755387;
    public static int button_share_by_email = 2131755388;
    public static int button_share_by_sms = 2131755389;
    public static int button_show_map = 2131755390;
    public static int button_sms = 2131755391;
    public static int button_web_search = 2131755392;
    public static int msg_bulk_mode_scanned = 2131756197;
    public static int msg_default_mms_subject = 2131756198;
    public static int msg_intent_failed = 2131756199;
    public static int result_address_book = 2131756372;
    public static int result_calendar = 2131756373;
    public static int result_email_address = 2131756374;
    public static int result_geo = 2131756375;
    public static int result_isbn = 2131756376;
    public static int result_product = 2131756377;
    public static int result_sms = 2131756378;
    public static int result_tel = 2131756379;
    public static int result_text = 2131756380;
    public static int result_uri = 2131756381;

    /**
     * The class only holds static fields and has no instance state.
     */
    private R$string() {
    }
}
