// Stands in for the dialog colour themes of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.views.logindialog.enums;

public enum ColorType {
    LIGHT, DARK
}
