// Stands in for the on/off settings of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.utils.enums;

public enum Switch {
    ON, OFF
}
