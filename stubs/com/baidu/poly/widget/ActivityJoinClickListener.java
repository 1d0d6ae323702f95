// Stand-in for the maker's poly cashier SDK class com.baidu.poly.widget.ActivityJoinClickListener (not served
// by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.poly.widget;

import com.baidu.poly.core.installment.InstallmentInfo;

public class ActivityJoinClickListener {
    public String getDisplayName() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getIcon() {
        return null;
    }

    public int getSelected() {
        return 0;
    }

    public int getAvailable() {
        return 0;
    }

    public String getDescriptionColor() {
        return null;
    }

    public InstallmentInfo getInstallmentInfo() {
        return null;
    }

    public String getChannelKey() {
        return null;
    }

    public void setSelected(int value0) {
    }

    public void setInstallmentValue(Object value0) {
    }

    public Object getPayParam() {
        return null;
    }
}
