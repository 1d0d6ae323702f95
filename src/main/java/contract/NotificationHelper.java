package contract;

/**
 * Taps on the comment and praise buttons of a circle comment row.
 */
public interface NotificationHelper {

    void onCommentClick();

    void onPraiseClick();
}
