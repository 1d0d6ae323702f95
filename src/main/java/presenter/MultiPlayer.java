package presenter;

/**
 * Loads a circle's featured collections page by page.
 */
public interface MultiPlayer {

    void requestData(String circleId);

    void requestMoreData(String circleId);
}
