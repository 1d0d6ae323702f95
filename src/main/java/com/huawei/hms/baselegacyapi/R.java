package com.huawei.hms.baselegacyapi;

public final class R {
    private R() {
    }

    public static final class Identifier {
        public static int enable_service_text = 2131363095;

        private Identifier() {
        }
    }

    public static final class color {
        public static int emui_color_gray_1 = 2131100272;
        public static int emui_color_gray_10 = 2131100273;
        public static int emui_color_gray_7 = 2131100274;

        private color() {
        }
    }

    public static final class string {
        public static int hms_apk_not_installed_hints = 2131756024;
        public static int hms_bindfaildlg_message = 2131756025;
        public static int hms_bindfaildlg_title = 2131756026;
        public static int hms_confirm = 2131756027;
        public static int hms_is_spoof = 2131756028;
        public static int hms_spoof_hints = 2131756030;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Translucent = 2131820743;

        private style() {
        }
    }

    public static final class layout {
        public static int activity_endisable_service = 2131558486;

        private layout() {
        }
    }
}
