package callback;

/**
 * The picture-book page's controls, as its picture and video parts use them.
 */
public interface PicBookCallback extends PlayCallback {
    /** routerValue names the play mode the page switches to. */
    void setPicTextPlayMode(String routerValue);

    void setPicTextPlayModeBtnVisible(boolean visible);
}
