// Stands in for the quick sign-in kinds of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.views.logindialog.enums;

public enum QuickLoginType {
    HISTORY("history"), SHARE("share"), ONEKEY("onekey"), HONOR_PHONE("honor_phone");

    private final String value;

    QuickLoginType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
