// Stand-in for the maker's poly cashier SDK class com.baidu.poly.core.installment.InstallmentInfo (not served
// by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.poly.core.installment;

import java.util.ArrayList;

public class InstallmentInfo {
    public ArrayList<InstallmentItem> getInstallments() {
        return null;
    }
}
