// Stands in for the social-account binding kinds of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.utils.enums;

public enum BindType {
    BIND_MOBILE
}
