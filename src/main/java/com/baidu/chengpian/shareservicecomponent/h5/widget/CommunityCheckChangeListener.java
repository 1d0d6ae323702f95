/*
 * Copies the community checkbox state into the dialog's share bean, then calls the dialog's save
 * step so the stored preference matches the bean.
 */
package com.baidu.chengpian.shareservicecomponent.h5.widget;

import android.widget.CompoundButton;

public class CommunityCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final H5BlackShareListDialog dialog;

    public CommunityCheckChangeListener(H5BlackShareListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        dialog.mShareBean.selectExtraShareToCommunity = isChecked;
        dialog.saveShareToCommunitySwitch();
    }
}
