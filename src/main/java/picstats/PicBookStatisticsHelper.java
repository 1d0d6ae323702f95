package picstats;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

/**
 * Statistics of the picture-book play page.
 */
public class PicBookStatisticsHelper {
    public static final String EVENT_PAGE_SHOW = "pic_book_play_show";

    /** Reports that the page was shown. */
    public void report() {
        BdStatisticsService.getInstance().sendEvent(EVENT_PAGE_SHOW, "act_id", EVENT_PAGE_SHOW);
    }
}
