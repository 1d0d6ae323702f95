// Stands in for the sign-in kinds of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.enums;

public enum LoginTypes {
    HISTORY, ONE_KEY_LOGIN, SHARE
}
