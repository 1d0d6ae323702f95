package datalib.bridge;

/**
 * Writes one media view record through DataLibBridge.addMediaHistory, off the calling thread.
 */
public class DocEventTask implements Runnable {
    public final String mediaId;
    public final String title;
    public final String thumbImg;
    public final int mediaCount;

    public DocEventTask(String mediaId, String title, String thumbImg, int mediaCount) {
        this.mediaId = mediaId;
        this.title = title;
        this.thumbImg = thumbImg;
        this.mediaCount = mediaCount;
    }

    @Override
    public void run() {
        DataLibBridge.addMediaHistory(mediaId, title, thumbImg, mediaCount);
    }
}
