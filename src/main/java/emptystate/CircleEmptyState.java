package emptystate;

/**
 * A status row of the circle detail lists: code 100 is "no comments yet", -2 an offline post or
 * comment, -1 a server message, anything else a load error. isComment tells the reply layer from
 * the post page.
 */
public class CircleEmptyState {
    public int code;
    public String message;
    public boolean isComment;

    public CircleEmptyState(int code, String message, boolean isComment) {
        this.code = code;
        this.message = message;
        this.isComment = isComment;
    }
}
