/*
 * Sends a category click statistics event when a tab title is tapped, tagging it with the id of
 * the category at the tapped index in the activity's category list.
 */
package com.baidu.chengpian.h5module.view.activity;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.PagerSlidingTabStrip;

public class TabClickListener implements PagerSlidingTabStrip.OnPagerTitleItemClickListener {

    private final VipChannelClassifyH5Activity activity;

    public TabClickListener(VipChannelClassifyH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleItemClick(int index) {
        // Sends nothing until the activity holds a category list and the index is below its size;
        // null entries are skipped too.
        if(VipChannelClassifyH5Activity.getClassifyList(activity) != null && index < VipChannelClassifyH5Activity.getClassifyList(activity).size()) {
            if(VipChannelClassifyH5Activity.getClassifyList(activity).get(index) != null) {
                BdStatisticsService.getInstance().sendEvent("vip_channel_category_click", "act_id", 6258, "type", VipChannelClassifyH5Activity.getClassifyList(activity).get(index).mId);
            }
        }
    }
}
