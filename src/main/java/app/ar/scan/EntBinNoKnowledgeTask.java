/*
 * Main-thread outcome used when the knowledge query returned entities but none matched and none
 * were left over. It empties entBeans so that taps find nothing, then ends the animation and
 * reports success without knowledge.
 */
package app.ar.scan;

import java.util.Vector;

public class EntBinNoKnowledgeTask implements Runnable {
    public final EntBinTask entBinTask;

    public EntBinNoKnowledgeTask(EntBinTask entBinTask) {
        this.entBinTask = entBinTask;
    }

    @Override
    public void run() {
        entBinTask.textCallback.arRecognizer.entBeans = new Vector<>();
        if (entBinTask.textCallback.arRecognizer.callback != null) {
            entBinTask.textCallback.arRecognizer.callback.endAnim();
            entBinTask.textCallback.arRecognizer.callback.onRecongnitionSuccessNoKnowledge();
        }
    }
}
