/*
 * A Task2 whose call() runs WKDocEditActivity.handleDocEditCall with the activity and document id
 * fixed at construction, so the call carries its own arguments.
 */
package app.docedit;

import com.baidu.datalib.docedit.WKDocEditActivity;
import stats2.Task2;

public final class DocEditCallTask implements Task2 {

    public final WKDocEditActivity activity;
    public final String docId;

    public DocEditCallTask(WKDocEditActivity activity, String docId) {
        this.activity = activity;
        this.docId = docId;
    }

    @Override
    public final void call() {
        WKDocEditActivity.handleDocEditCall(activity, docId);
    }
}
