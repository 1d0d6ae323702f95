/*
 * Main-thread failure used by FileRecognizeTask and by the network check in recognizeImage. It
 * ends the animation and calls onRecongnitionFail(false) when a listener exists.
 */
package app.ar.scan;

public class RecognitionFailTask implements Runnable {
    public final ArRecognizer arRecognizer;

    public RecognitionFailTask(ArRecognizer arRecognizer) {
        this.arRecognizer = arRecognizer;
    }

    @Override
    public void run() {
        if (arRecognizer.callback != null) {
            arRecognizer.callback.endAnim();
            arRecognizer.callback.onRecongnitionFail(false);
        }
    }
}
