/*
 * Implements delivery by wrapping each callback event in a small Runnable task and handing it to a
 * MainThreadExecutor, which posts it to the supplied Handler. Callbacks therefore run later on the
 * thread that owns the handler's looper, not on the caller's thread, and events reach it in the
 * order they were posted.
 */
package component.net.deliver;

import android.os.Handler;

import component.net.callback.BaseCallback;
import component.net.callback.DownloadProgressCallback;
import component.net.callback.NetWorkCallback;

import java.util.concurrent.Executor;

/**
 * 执行主线程发布功能
 * 
 */
public class MainThreadDeliver implements IDeliver {

    public Executor executor;

    public Handler handler;

    public MainThreadDeliver(Handler handler) {
        this.handler = handler;
        // The executor keeps a reference back to this object and reads the handler field on every
        // execute, so reassigning the public handler redirects later posts.
        executor = new MainThreadExecutor(this);
    }

    @Override
    public void deliverStart(BaseCallback callback) {
        executor.execute(new StartTask(this, callback));
    }

    @Override
    public <T> void deliverSuccess(NetWorkCallback<T> callback, T data) {
        executor.execute(new SuccessTask(this, callback, data));
    }

    @Override
    public void deliverFail(BaseCallback callback, Exception e) {
        executor.execute(new FailTask(this, callback, e));
    }

    @Override
    public void deliverComplete(BaseCallback callback) {
        executor.execute(new CompleteTask(this, callback));
    }

    @Override
    public void deliverCancel(BaseCallback downloadCallback) {
        executor.execute(new CancelTask(this, downloadCallback));
    }

    @Override
    public void deliverProgress(DownloadProgressCallback callback, long savedBytes, long totalBytes, int progress) {
        // The numbers are copied into the task now, so later progress calls cannot change what
        // this queued task reports.
        executor.execute(new ProgressTask(this, callback, savedBytes, totalBytes, progress));
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

}
