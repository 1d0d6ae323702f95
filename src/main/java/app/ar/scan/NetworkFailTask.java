/*
 * Main-thread outcome when recognizeWords finds no network: it ends the animation and calls
 * onRecongnitionFail(false), if a listener is set.
 */
package app.ar.scan;

public class NetworkFailTask implements Runnable {
    public final ArRecognizer arRecognizer;

    public NetworkFailTask(ArRecognizer arRecognizer) {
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
