package report;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

/**
 * Reading events of the reader screen: the open of a document and its later states (2 resumed,
 * 3 closed).
 */
public class ReadReporter {

    private ReadReporter() {
    }

    public static void reportOpen(int fromType, String docId, String originDocType, String grExt) {
        BdStatisticsService.getInstance().addAct("reader_open", "from_type", fromType, "doc_id", docId,
                "doc_type", originDocType, "grExt", grExt == null ? "" : grExt);
    }

    /** An action on the open document, such as "collect". */
    public static void reportDocAction(int fromType, String docId, String originDocType, String action) {
        BdStatisticsService.getInstance().addAct("reader_doc_action", "action", action, "from_type", fromType,
                "doc_id", docId, "doc_type", originDocType);
    }

    public static void reportState(int state, int fromType, String docId, String originDocType) {
        BdStatisticsService.getInstance().addAct("reader_state", "state", state, "from_type", fromType,
                "doc_id", docId, "doc_type", originDocType);
    }
}
