/*
 * Sends a click statistic when a tab title is tapped, picking the event and its fields by the
 * activity's page type. It reads the tapped entry from the list that built the tabs, using the
 * position as a direct index, so it depends on createFragments keeping tab i aligned with element
 * i. Each branch checks that the list is non-null, the position is in range and the entry is
 * non-null before sending, so taps before data loads send nothing.
 */
package com.baidu.chengpian.h5module.view.activity;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.PagerSlidingTabStrip;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

/**
 * ClassifyH5Activity标签点击的监听
 */

public class TabTitleClickListener implements PagerSlidingTabStrip.OnPagerTitleItemClickListener {

    private final ClassifyH5Activity activity;

    public TabTitleClickListener(ClassifyH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleItemClick(int position) {
        // On classify pages position 0 is the synthetic "全部" entry, so tapping it reports cid "0"
        // and parentId, or "1" when that was null.
        if (ClassifyH5Activity.CLASSIFY_PAGE.equals(ClassifyH5Activity.getPageType(activity))) {
            if (ClassifyH5Activity.getCategoryItems(activity) != null
                    && position < ClassifyH5Activity.getCategoryItems(activity).size()
                    && ClassifyH5Activity.getCategoryItems(activity).get(position) != null) {
                LogUtils2.d("分类聚合", "--------------------二级分类-标签点击-------");
                BdStatisticsService.getInstance().sendEvent("classify_h5_tab_sliding_item_click",
                        "act_id", 5749,
                        "type", ClassifyH5Activity.getCategoryItems(activity).get(position).mCParentId,
                        "type1", ClassifyH5Activity.getCategoryItems(activity).get(position).mCId);
            }
        } else if (ClassifyH5Activity.PLATE_PAGE.equals(ClassifyH5Activity.getPageType(activity))) {
            // Plate tags have no synthetic entry, so position 0 is the first real tag; the raw
            // position is also sent as the index field.
            if (ClassifyH5Activity.getPlateTags(activity) != null
                    && position < ClassifyH5Activity.getPlateTags(activity).size()
                    && ClassifyH5Activity.getPlateTags(activity).get(position) != null) {
                LogUtils2.d("分类聚合", "--------------------聚合模板-标签点击-------");
                BdStatisticsService.getInstance().sendEvent("search_classify_plate_zone_click",
                        "act_id", 6066,
                        "type", ClassifyH5Activity.getPlateTags(activity).get(position).mCid,
                        "type1", ClassifyH5Activity.getPlateTags(activity).get(position).mSid,
                        "title", ClassifyH5Activity.getPlateTags(activity).get(position).mTitle,
                        "index", position);
            }
        } else if (ClassifyH5Activity.PAGE_COURSE.equals(ClassifyH5Activity.getPageType(activity))) {
            // On course pages position 0 is the inserted "全部" entry, so tapping it reports that
            // title.
            if (ClassifyH5Activity.getCourseEntities(activity) != null
                    && position < ClassifyH5Activity.getCourseEntities(activity).size()
                    && ClassifyH5Activity.getCourseEntities(activity).get(position) != null) {
                BdStatisticsService.getInstance().sendEvent("course_tab_click",
                        "act_id", 6386,
                        "title", ClassifyH5Activity.getCourseEntities(activity).
                                get(position).mTitle);
            }
        }
    }
}
