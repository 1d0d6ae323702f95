package appservice;

/**
 * Answers whether a document is already among the user's saved documents.
 */
public interface DocShelfCallback {
    void onCheckFavorResult(boolean favorite);
}
