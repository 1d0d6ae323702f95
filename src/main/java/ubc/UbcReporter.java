package ubc;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import java.util.Map;

/**
 * Reports that an item of a list was shown or clicked, with its position, its id and the list
 * it belongs to, to the app's statistics.
 */
public final class UbcReporter {

    private UbcReporter() {
    }

    /** ext holds further key-value pairs, or null. */
    public static void reportShow(boolean show, int position, String id, String page, Map<String, Object> ext) {
        Object[] args = new Object[6 + (ext == null ? 0 : ext.size() * 2)];
        args[0] = "type";
        args[1] = show ? "show" : "click";
        args[2] = "pos";
        args[3] = position;
        args[4] = "id";
        args[5] = id == null ? "" : id;
        int i = 6;
        if (ext != null) {
            for (Map.Entry<String, Object> entry : ext.entrySet()) {
                args[i++] = entry.getKey();
                args[i++] = entry.getValue();
            }
        }
        BdStatisticsService.getInstance().addAct(page == null ? "ubc" : page, args);
    }
}
