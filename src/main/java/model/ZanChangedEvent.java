package model;

/**
 * Sent with event 112 when a circle post's praise or comment count changed on its detail page.
 */
public class ZanChangedEvent {
    public int replyCount;
    public int zanCount;
    public String dynamicId;
    public boolean isZan;

    public ZanChangedEvent(int replyCount, int zanCount, String dynamicId, boolean isZan) {
        this.replyCount = replyCount;
        this.zanCount = zanCount;
        this.dynamicId = dynamicId;
        this.isZan = isZan;
    }
}
