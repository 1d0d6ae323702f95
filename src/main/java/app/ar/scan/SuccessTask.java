/*
 * Final step of a matched result, posted by ShowPreviewTask. It passes the listener the text
 * direction, the entBeans just filled, the recognition width and height, false, and the leftover
 * entries.
 */
package app.ar.scan;

import app.ar.ArRecognitionListener;

import com.baidu.chengpian.newscanmodule.bean.ArEntBean;

import java.util.Vector;

public class SuccessTask implements Runnable {
    public final ShowPreviewTask showPreviewTask;

    public SuccessTask(ShowPreviewTask showPreviewTask) {
        this.showPreviewTask = showPreviewTask;
    }

    @Override
    public void run() {
        if (showPreviewTask.entBinTask.textCallback.arRecognizer.callback != null) {
            int direction = showPreviewTask.entBinTask.textCallback.bean.mDirection;
            ArRecognitionListener callback = showPreviewTask.entBinTask.textCallback.arRecognizer.callback;
            // The listener gets the recognizer's own Vector rather than a copy. A later
            // ShowPreviewTask clears and refills that same instance, while the no-knowledge and
            // similar-knowledge tasks assign a new one.
            Vector<ArEntBean> entBeans = showPreviewTask.entBinTask.textCallback.arRecognizer.entBeans;
            callback.onRecongnitionSuccess(direction, entBeans, showPreviewTask.entBinTask.textCallback.width, showPreviewTask.entBinTask.textCallback.height, false, showPreviewTask.excluded);
        }
    }
}
