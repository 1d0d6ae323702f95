package statistics;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

/**
 * Reports the documents of the circle home lists: shown rows and tapped documents.
 */
public class DocStatistics {

    /**
     * @param visible  whether the row is among the first rows of the list
     * @param fromType the list the row is in ("home", "home_others", "push")
     */
    public static void onDocShow(boolean visible, int position, String docId, String fromType, String ext) {
        BdStatisticsService.getInstance().addAct("home_show", "act_id", "home_show", "visible", visible ? 1 : 0,
                "position", position, "docId", docId, "from", fromType, "ext", ext);
    }

    public static void onDocClick(int position, String docId, String docType, String action, String fromType) {
        BdStatisticsService.getInstance().addAct(action, "act_id", action, "position", position,
                "docId", docId, "docType", docType, "from", fromType);
    }
}
