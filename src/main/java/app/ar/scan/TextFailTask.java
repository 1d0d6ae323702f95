/*
 * Main-thread result of TextRecognizeCallback.onError. It ends the animation and calls the
 * no-argument failure method when a listener is set.
 */
package app.ar.scan;

public class TextFailTask implements Runnable {
    public final TextRecognizeCallback textCallback;

    public TextFailTask(TextRecognizeCallback textCallback) {
        this.textCallback = textCallback;
    }

    @Override
    public void run() {
        if (textCallback.arRecognizer.callback != null) {
            textCallback.arRecognizer.callback.endAnim();
            textCallback.arRecognizer.callback.onRecongnitionFail();
        }
    }
}
