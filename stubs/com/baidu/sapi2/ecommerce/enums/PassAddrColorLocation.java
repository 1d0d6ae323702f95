// Stands in for the address-book colour slots of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.ecommerce.enums;

public enum PassAddrColorLocation {
    ADDRESS_ITEM_IC_BG_COLOR, ADDRESS_ITEM_IC_TEXT_COLOR, ADDRESS_ITEM_TEXT_NAME_BOLD, ADDRESS_ITEM_TEXT_PHONE_BOLD
}
