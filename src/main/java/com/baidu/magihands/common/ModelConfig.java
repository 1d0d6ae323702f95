/*
 * Static configuration: a debug flag, the log threshold derived from it, server endpoints, and
 * string codes for message methods and push channels.
 */
package com.baidu.magihands.common;

public final class ModelConfig {

    public static boolean IS_DEBUG;

    public ModelConfig() {
    }

    public static interface Debug {
        /**
         * Computed once, when Debug is first initialized, so IS_DEBUG must be set before then; the
         * value is 1 in debug and 6 otherwise, and LogUtil compares it with its levels 1 to 5.
         */
        int DEBUG_LEVEL = IS_DEBUG ? 1 : 6;
    }

    public static interface ServerUrl {
        String SERVER = "https://push.example/";
        /**
         * The endpoints end in "?" so that query parameters can be appended directly.
         */
        String NET_REGISTER = SERVER + "naencourage/push/binduser?";
        String NET_BIND = SERVER + "naencourage/push/binddevice?";
    }

    public static interface MsgMethodType {
        String TOUCHUAN = "touchuan";
        String TONGZHI = "tongzhi";
    }
 

    public static interface PushType {
        String HUAWEI = "huawei";
        String XIAOMI = "xiaomi";
        String BDCLOUD = "bdcloud";
        String GETUI = "getui";
    }
}
