/*
 * Answers the presenter's document-exists check by passing the outcome and result string to the
 * static WKDocEditActivity.handleDocExist. The document id, keepOpen flag, open mode and source
 * captured at construction go along with them. These values are final, so every callback from one
 * instance reports the same request context.
 */
package app.docedit;

import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.datalib.docedit.presenter.DocEditPresenter;

public final class DocExistCallback implements DocEditPresenter.DocExistListener {

    public final WKDocEditActivity activity;
    public final String docId;
    public final boolean keepOpen;
    public final int openMode;
    public final String source;

    public DocExistCallback(WKDocEditActivity activity, String docId, boolean keepOpen, int openMode, String source) {
        this.activity = activity;
        this.docId = docId;
        this.keepOpen = keepOpen;
        this.openMode = openMode;
        this.source = source;
    }

    @Override
    public final void onDocExist(boolean exists, String result) {
        WKDocEditActivity.handleDocExist(activity, docId, keepOpen, openMode, source, exists, result);
    }
}
