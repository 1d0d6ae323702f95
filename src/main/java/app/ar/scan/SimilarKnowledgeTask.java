/*
 * Main-thread outcome when entities came back but none matched the recognized words. It assigns a
 * new empty Vector to entBeans so that taps hit nothing. It then ends the animation and passes the
 * leftover entries to the listener as similar knowledge.
 */
package app.ar.scan;

import com.baidu.chengpian.newscanmodule.bean.EntBinList;

import java.util.List;
import java.util.Vector;

public class SimilarKnowledgeTask implements Runnable {
    public final EntBinTask entBinTask;
    public final List<EntBinList.EntBin> excluded;

    public SimilarKnowledgeTask(EntBinTask entBinTask, List<EntBinList.EntBin> excluded) {
        this.entBinTask = entBinTask;
        this.excluded = excluded;
    }

    @Override
    public void run() {
        entBinTask.textCallback.arRecognizer.entBeans = new Vector<>();
        if (entBinTask.textCallback.arRecognizer.callback != null) {
            entBinTask.textCallback.arRecognizer.callback.endAnim();
            entBinTask.textCallback.arRecognizer.callback.onRecongnitionSuccessSimilarKnowledge(excluded);
        }
    }
}
