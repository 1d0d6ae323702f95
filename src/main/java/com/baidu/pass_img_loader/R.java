package com.baidu.pass_img_loader;

public final class R {
    private R() {
    }

    public static final class string {
        public static int app_name = 0x7f1000f0;

        private string() {
        }
    }
}
