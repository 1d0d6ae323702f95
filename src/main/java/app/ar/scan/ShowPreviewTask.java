/*
 * Main-thread outcome for matched entities. It replaces the contents of entBeans with the matches
 * so that findEntAt can hit-test them. It then ends the animation, asks the listener to show the
 * preview, and posts SuccessTask to deliver the full result.
 */
package app.ar.scan;

import app.thread.ThreadHelper;

import com.baidu.chengpian.newscanmodule.bean.ArEntBean;
import com.baidu.chengpian.newscanmodule.bean.EntBinList;

import java.util.List;
import java.util.Vector;

public class ShowPreviewTask implements Runnable {
    public final EntBinTask entBinTask;
    public final List<ArEntBean> matches;
    public final List<EntBinList.EntBin> excluded;

    public ShowPreviewTask(EntBinTask entBinTask, List<ArEntBean> matches, List<EntBinList.EntBin> excluded) {
        this.entBinTask = entBinTask;
        this.matches = matches;
        this.excluded = excluded;
    }

    @Override
    public void run() {
        // entBeans may still be null if no earlier result has set it.
        if (entBinTask.textCallback.arRecognizer.entBeans == null) {
            entBinTask.textCallback.arRecognizer.entBeans = new Vector<>();
        }
        entBinTask.textCallback.arRecognizer.entBeans.clear();
        entBinTask.textCallback.arRecognizer.entBeans.addAll(matches);
        if (entBinTask.textCallback.arRecognizer.callback != null) {
            entBinTask.textCallback.arRecognizer.callback.endAnim();
            entBinTask.textCallback.arRecognizer.callback.showPreview();
        }
        // SuccessTask is posted even without a listener and checks again itself. Posting it as a
        // separate task means showPreview runs before onRecongnitionSuccess.
        ThreadHelper.postToMainThread(new SuccessTask(this));
    }
}
