package app.preview;

/**
 * Told the path of a picture that the camera took and saved.
 */
public interface CaptureResultListener {
    void onResult(String path);
}
