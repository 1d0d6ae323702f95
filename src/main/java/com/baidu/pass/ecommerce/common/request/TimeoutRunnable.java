package com.baidu.pass.ecommerce.common.request;

/**
 * 超时时间回调
 */
public class TimeoutRunnable implements Runnable {

    /**
     * 请求对象引用
     */
    private final BaseRequest request;

    /**
     * 回调引用
     */
    private final RequestCallback view;

    public TimeoutRunnable(BaseRequest request, RequestCallback view) {
        this.request = request;
        this.view = view;
    }

    @Override
    public void run() {
        // Runs on the thread that called execute once timeoutMillis has passed. view may be
        // null.
        if (this.view != null) {
            this.view.onTimeout();
        }
    }
}
