/*
 * Holds static integer IDs for the app name and three community list texts; a private constructor
 * prevents instances.
 */
package com.baidu.cp;

public final class R$string {

    private R$string() {
    }

    public static int app_name = 2131755248;

    public static int community_list_follow_data_update_completed_text = 2131755444;

    public static int community_list_follow_empty_text = 2131755445;

    public static int community_list_hot_topic_subtitle_text = 2131755446;
}
