/*
 * Callbacks that deliver a single result, optionally with a boolean flag.
 */
package app.account3;

/**
 * 通用结果回调接口
 */
public interface ResultCallback<T> {
    void onResult(T result);

    interface FlagResultCallback<T> {
        void onResultWithFlag(T data, boolean flag);
    }
}
