// Stands in for the native sign-in kinds of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.views.logindialog.enums;

public enum NewNaLoginType {
    UNKONW("unknown"),
    HISTORY("history"),
    SHARE("share"),
    ONEKEY("onekey"),
    SMS("sms"),
    ACCOUNT_PASSWORD("account_password"),
    WECHAT("wechat"),
    QQ("qq"),
    YY("yy"),
    WAUTH("wauth"),
    SINA("sina"),
    DINGDING("dingding"),
    HUAWEI("huawei"),
    HONOR("honor"),
    MEIZU("meizu"),
    XIAOMI("xiaomi"),
    OPPO("oppo"),
    VIVO("vivo");

    private final String value;

    NewNaLoginType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static boolean contains(String value) {
        for (NewNaLoginType type : values()) {
            if (type != UNKONW && type.value.equals(value)) {
                return true;
            }
        }
        return false;
    }

    public static String getDefaultLoginType() {
        return SMS.value;
    }
}
