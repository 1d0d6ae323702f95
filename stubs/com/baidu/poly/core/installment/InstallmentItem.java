// Stand-in for the maker's poly cashier SDK class com.baidu.poly.core.installment.InstallmentItem (not served
// by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.poly.core.installment;

public class InstallmentItem {
    public boolean isSelected() {
        return false;
    }

    public String getDisplay() {
        return null;
    }

    public Object getValue() {
        return null;
    }
}
