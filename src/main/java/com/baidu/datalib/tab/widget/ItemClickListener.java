/*
 * Toggles a clicked filter chip and keeps the popup's selected-type list in step with it, adding
 * the chip's String tag on select and removing it on deselect. Each selection also sends
 * statistics event 7033 with the popup's statType.
 */
package com.baidu.datalib.tab.widget;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class ItemClickListener implements View.OnClickListener {
    public final FilterPopupWindow popupWindow;

    public ItemClickListener(FilterPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        v.setSelected(!v.isSelected());
        String type = (String) v.getTag();
        if (v.isSelected()) {
            FilterPopupWindow.getSelectedTypes(popupWindow).add(type);
            BdStatisticsService.getInstance().sendEvent("7033",
                    "act_id",
                    "7033",
                    "type",
                    FilterPopupWindow.getStatType(popupWindow));
        } else {
            FilterPopupWindow.getSelectedTypes(popupWindow).remove(type);
        }
    }
}
