/*
 * Main-thread result of ImageRecognizeCallback.onError. It ends the animation and calls the
 * no-argument failure method, and does nothing when no listener is set.
 */
package app.ar.scan;

public class ImageFailTask implements Runnable {
    public final ImageRecognizeCallback imageCallback;

    public ImageFailTask(ImageRecognizeCallback imageCallback) {
        this.imageCallback = imageCallback;
    }

    @Override
    public void run() {
        if (imageCallback.arRecognizer.callback != null) {
            imageCallback.arRecognizer.callback.endAnim();
            imageCallback.arRecognizer.callback.onRecongnitionFail();
        }
    }
}
