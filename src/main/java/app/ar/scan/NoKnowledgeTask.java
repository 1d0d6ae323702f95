/*
 * Posted when the upload response has neither words nor an error message. It ends the animation
 * and reports success without knowledge, and leaves entBeans untouched.
 */
package app.ar.scan;

public class NoKnowledgeTask implements Runnable {
    public final ImageRecognizeCallback imageCallback;

    public NoKnowledgeTask(ImageRecognizeCallback imageCallback) {
        this.imageCallback = imageCallback;
    }

    @Override
    public void run() {
        if (imageCallback.arRecognizer.callback != null) {
            imageCallback.arRecognizer.callback.endAnim();
            imageCallback.arRecognizer.callback.onRecongnitionSuccessNoKnowledge();
        }
    }
}
