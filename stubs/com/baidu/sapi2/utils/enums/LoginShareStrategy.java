// Stands in for the account-sharing strategies of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.utils.enums;

public enum LoginShareStrategy {
    CHOICE, SILENT, DISABLED
}
