package com.baidu.magihands;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int push = 2131232870;
        public static int push_small = 2131232871;

        public static int stat_sys_third_app_notify = 2131233552;
    }

    public static final class id {
        private id() {
        }

        public static int push_big_notification_icon2 = 2131364801;
        public static int push_big_notification_icon = 2131364800;
        public static int push_big_notification_title = 2131364802;
        public static int push_big_notification = 2131364797;
        public static int push_big_notification_content = 2131364798;
        public static int push_big_text_notification_area = 2131364804;
        public static int push_big_notification_date = 2131364799;

        public static int push_big_defaultView = 2131364796;
        public static int push_big_bigview_defaultView = 2131364795;
        public static int push_big_bigtext_defaultView = 2131364794;
        public static int push_big_pic_default_Content = 2131364803;

        public static int push_pure_bigview_expanded = 2131364806;
        public static int push_pure_bigview_banner = 2131364805;


        public static int getui_notification_icon = 2131363344;
        public static int getui_big_notification_icon = 2131363339;

        public static int getui_title_headsup = 2131363346;
        public static int getui_big_notification_date = 2131363338;
        public static int getui_time_headsup = 2131363345;
        public static int getui_big_defaultView = 2131363336;
        public static int getui_icon_headsup = 2131363341;
        public static int getui_big_imageView_headsup = 2131363337;
        public static int getui_headsup_banner = 2131363340;
        public static int getui_notification_L_icon = 2131363342;
        public static int getui_notification_date = 2131363343;
    }

    public static final class layout {
        private layout() {
        }

        public static int push_expandable_big_image_notification = 2131559411;
        public static int push_expandable_big_text_notification = 2131559412;
        public static int push_pure_pic_notification = 2131559413;

        public static int getui_notification = 2131558888;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131755248;
    }

    public static final class raw {
        private raw() {
        }

        public static int keep = 2131689474;
    }
}
