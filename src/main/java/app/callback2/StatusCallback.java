/*
 * State-change and reset listener; the onEvent hook defaults to doing nothing.
 */
package app.callback2;

public interface StatusCallback {
    /**
     *  状态改变时调用
     */
    void onStateChanged(boolean openAdjustView, boolean needReTake);

    /**
     *  扩展回调接口
     */
    default void onEvent(int event, String msg) {}

    void onReset();
}
