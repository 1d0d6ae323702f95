package player2;

import android.text.TextUtils;

/**
 * One video the players play: where it streams from, what it is (document id, title, cover,
 * duration), where to start, how the player shows it, and whether it may be played (a paid video
 * plays once purchased).
 */
public class VideoItem {

    /** The page the video was opened from, reported with playback statistics. */
    public String from;

    /** Whether only the native page (not the web page) counts as the source. */
    public String onlyNaFrom;

    private String docId;
    private String videoUrl;
    private String title;
    private String coverUrl;
    private String duration;
    private String promotionUrl;
    private String taskId;
    private long startPosition;
    private boolean playing;
    private boolean looping;
    private boolean hideProgressBar;
    private boolean supportLandscape;
    private boolean commonPlayPage;
    private boolean needPay;
    private boolean purchased;

    // ---- identity ----

    /** The document (video) id; the video id and id name the same value. */
    public String getDocId() {
        return docId;
    }

    public String getVideoId() {
        return docId;
    }

    public String getId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /** The first frame's image, shown as the cover. */
    public void setFirstImgUrl(String firstImgUrl) {
        setCoverUrl(firstImgUrl);
    }

    /** The duration as shown, such as "03:25". */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setPromotionUrl(String promotionUrl) {
        this.promotionUrl = promotionUrl;
    }

    public String getPromotionUrl() {
        return promotionUrl;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    // ---- stream ----

    /** The stream url; the url and play url name the same value. */
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getUrl() {
        return videoUrl;
    }

    public void setUrl(String url) {
        setVideoUrl(url);
    }

    public String getPlayUrl() {
        return videoUrl;
    }

    public void setPlayUrl(String playUrl) {
        setVideoUrl(playUrl);
    }

    /** Where playback starts, in milliseconds. */
    public long getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(int position) {
        this.startPosition = Math.max(0, position);
    }

    public void setPlayPosition(int position) {
        setStartPosition(position);
    }

    public void setSeekPosition(long position) {
        this.startPosition = Math.max(0L, position);
    }

    // ---- how it plays ----

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isHideProgressBar() {
        return hideProgressBar;
    }

    public void setHideProgressBar(boolean hideProgressBar) {
        this.hideProgressBar = hideProgressBar;
    }

    public boolean isSupportLandscape() {
        return supportLandscape;
    }

    public void setSuplanscape(boolean supportLandscape) {
        this.supportLandscape = supportLandscape;
    }

    /** Whether the video plays on the common play page. */
    public boolean getCommonPage() {
        return commonPlayPage;
    }

    public void setCommonPlayPage(boolean commonPlayPage) {
        this.commonPlayPage = commonPlayPage;
    }

    // ---- may it play ----

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public boolean isPurchased() {
        return purchased;
    }

    /** Free, or paid and purchased. */
    public boolean isUnlocked() {
        return !needPay || purchased;
    }

    /** Unlocked and with a stream to play. */
    public boolean isPlayable() {
        return isUnlocked() && !TextUtils.isEmpty(videoUrl);
    }

    public boolean isAvailable() {
        return isPlayable();
    }

    /** Whether the user must be asked (to unlock it) before this video plays next. */
    public boolean needsNextPrompt() {
        return !isUnlocked();
    }

    @Override
    public String toString() {
        return "VideoItem{docId=" + docId + ", title=" + title + ", url=" + videoUrl
                + ", start=" + startPosition + ", playing=" + playing + "}";
    }
}
