package model;

/**
 * The comment count row of a circle post (isSecondary false) or of a reply thread (true).
 */
public class CommentCountItem {
    public int count;
    public boolean isSecondary;
    public String circleId;
    public String dynamicId;

    public CommentCountItem(int count, boolean isSecondary, String circleId, String dynamicId) {
        this.count = count;
        this.isSecondary = isSecondary;
        this.circleId = circleId;
        this.dynamicId = dynamicId;
    }
}
