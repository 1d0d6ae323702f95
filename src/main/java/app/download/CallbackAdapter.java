/*
 * Adapts a NetWorkCallback to the ErrorCallback interface so it can be driven from okhttp
 * responses. deliver parses the response through OkHttpUtil on the calling thread, turns any parse
 * exception into a NetWorkException with code -1, and hands the outcome to a Runnable that runs on
 * the given Handler or, with no Handler, through TaskExecutor2. Success calls onSuccess then
 * onComplete; failure calls only onFail.
 */
package app.download;

import android.os.Handler;

import component.net.callback.NetWorkCallback;
import component.net.exception.NetWorkException;
import component.net.util.OkHttpUtil;

import app.util5.TaskExecutor2;

import okhttp3.Response;

public class CallbackAdapter<T> implements ErrorCallback {

    private final NetWorkCallback<T> callback;

    public CallbackAdapter(NetWorkCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(int code, String result) {
        // A null wrapped callback turns every report from this adapter into a no-op.
        if (callback != null)
            callback.onFail(new NetWorkException(code, result));
    }

    public void deliver(Handler handler, Response response) {
        if (callback == null) return;

        // Only one of these gets set by the parse; a parse that returns null without throwing
        // still counts as success and delivers null content.
        NetWorkException error = null;
        Object content = null;
        try {
            //noinspection unchecked
            content = OkHttpUtil.getInstance().parseContent(response, callback);
        } catch (Exception e) {
            error = new NetWorkException(-1, e.getMessage());
        }

        final NetWorkException finalError = error;
        final Object finalContent = content;

        if (handler != null) {
            handler.post(new MainThreadDelivery(this, finalError, finalContent));
        } else {
            TaskExecutor2.execute(new BackgroundDelivery(this, error, content));
        }
    }

    /**
     * Used when no Handler is given; the callbacks then run wherever TaskExecutor2 executes this
     * Runnable.
     */
    private class BackgroundDelivery implements Runnable {

        private final CallbackAdapter owner;
        private final NetWorkException error;
        private final Object content;

        BackgroundDelivery(CallbackAdapter owner, NetWorkException error, Object content) {
            this.owner = owner;
            this.error = error;
            this.content = content;
        }

        @Override
        public void run() {
            if (error == null) {
                getCallback(owner).onSuccess(content);
                getCallback(owner).onComplete();
            } else {
                getCallback(owner).onFail(error);
            }
        }
    }

    private class MainThreadDelivery implements Runnable {

        private final CallbackAdapter owner;
        private final NetWorkException error;
        private final Object content;

        MainThreadDelivery(CallbackAdapter owner, NetWorkException error, Object content) {
            this.owner = owner;
            this.error = error;
            this.content = content;
        }

        @Override
        public void run() {
            if (error == null) {
                getCallback(owner).onSuccess(content);
                getCallback(owner).onComplete();
            } else {
                getCallback(owner).onFail(error);
            }
        }
    }

    /**
     * Raw-typed accessor, so the Object content can be passed to onSuccess without a cast.
     */
    private static NetWorkCallback getCallback(CallbackAdapter owner) {
        return owner.callback;
    }
}
