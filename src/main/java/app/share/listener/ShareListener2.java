/*
 * Callback contract reporting a share's outcome or its cancellation.
 */
package app.share.listener;

/**
 * 分享监听
 */
public interface ShareListener2 {
    //分享结果
    void onShareResult(boolean success, String message);

    void onShareCancel();

}
