// Stand-in for the Xiaomi live photo SDK class com.xiaomi.livephoto.MiLivePhotoInfo (not served by any registry): what the
// XMP of a live photo says about the video inside it. Missing values read as 0.
package com.xiaomi.livephoto;

public class MiLivePhotoInfo {
    private int type;
    private int version;
    private int videoOffset;
    private long videoPresentationTimestampUs;
    private boolean motionPhotoVersion;

    public int getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type == null ? 0 : type;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version == null ? 0 : version;
    }

    public int getVideoOffset() {
        return videoOffset;
    }

    public void setVideoOffset(Integer videoOffset) {
        this.videoOffset = videoOffset == null ? 0 : videoOffset;
    }

    public long getVideoPresentationTimestampUs() {
        return videoPresentationTimestampUs;
    }

    public void setVideoPresentationTimestampUs(Long timestampUs) {
        this.videoPresentationTimestampUs = timestampUs == null ? 0L : timestampUs;
    }

    public boolean isMotionPhotoVersion() {
        return motionPhotoVersion;
    }

    public void setMotionPhotoVersion(boolean motionPhotoVersion) {
        this.motionPhotoVersion = motionPhotoVersion;
    }
}
