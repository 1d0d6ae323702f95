package com.baidu.chengpian.eventcomponent;

public final class R {

    private R(){

    }

    public static final class string {

        public static int app_name = 2131755248;

        private string() {
        }

    }
}
