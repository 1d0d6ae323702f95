/*
 * Posted when the knowledge query succeeds but returns a missing or empty entity list. It ends the
 * animation and reports success without knowledge. Unlike EntBinNoKnowledgeTask, it leaves
 * entBeans as it was.
 */
package app.ar.scan;

public class TextNoKnowledgeTask implements Runnable {
    public final TextRecognizeCallback textCallback;

    public TextNoKnowledgeTask(TextRecognizeCallback textCallback) {
        this.textCallback = textCallback;
    }

    @Override
    public void run() {
        if (textCallback.arRecognizer.callback != null) {
            textCallback.arRecognizer.callback.endAnim();
            textCallback.arRecognizer.callback.onRecongnitionSuccessNoKnowledge();
        }
    }
}
