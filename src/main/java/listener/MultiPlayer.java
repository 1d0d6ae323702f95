package listener;

/**
 * Told when a circle comment was posted: its text, the new reply id, the comment it answers, and
 * the list position and row it was written from.
 */
public interface MultiPlayer {

    void onCommentSent(String content, String replyId, String parentReplyId, int position, Object model);
}
