package loadresult;

/**
 * The answer of a load that yields a title and a text to show.
 */
public interface SimpleResultCallback {
    void onSuccess(String title, String content);

    void onFailure();
}
