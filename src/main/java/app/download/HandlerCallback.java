/*
 * Okhttp callback that moves results onto a Handler's thread and dispatches them by the callback's
 * concrete type. Both okhttp entry points first release NetCheckSwitches, then post one notifier
 * Runnable; each notifier reads the shared callback field through getCallback and skips the call
 * when it is null. With a null Handler nothing is reported. Successful responses go to a
 * StatusCallback, CallCallback or CodeCallback; unsuccessful or null responses become onFailure
 * with the HTTP code, and exceptions become onFailure with code 0.
 */
package app.download;

import android.os.Handler;

import app.net.check.NetCheckSwitches;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

// 线程切换
public class HandlerCallback implements Callback {
    private ErrorCallback callback;
    private Handler handler;

    public HandlerCallback(Handler postHandler, ErrorCallback responseCallback) {
        handler = postHandler;
        callback = responseCallback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Released before the Handler check, so the release happens even when no Handler is set.
        NetCheckSwitches.getInstance().release();
        if (handler != null) {
            handler.post(new FailureNotifier(this, e));
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        NetCheckSwitches.getInstance().release();
        try {
            // This return comes after the release above, so a null Handler still frees the switch
            // but delivers nothing.
            if (handler == null) return;
            if (response != null && response.isSuccessful()) {
                // The body is read on the okhttp thread before posting, so the notifiers receive a
                // plain string; a CallCallback reads the response itself, so it is left unread.
                final String body = callback instanceof CallCallback ? null : response.body().string();
                // For any other callback type, including a null callback, a successful response is
                // read but no notifier is posted.
                if (callback != null && callback instanceof StatusCallback) {
                    handler.post(new SuccessNotifier(this, response, body));
                    return;
                } else if (callback != null && callback instanceof CallCallback) {
                    handler.post(new CallNotifier(this, call, response));
                    return;
                } else if (callback != null && callback instanceof CodeCallback) {
                    handler.post(new CodeNotifier(this, response, body));
                    return;
                }
            } else {
                // Covers a null response and codes outside 200-299; for example a 404 reaches the
                // callback as onFailure(404, response text), and a null response as onFailure(-1,
                // "null error").
                handler.post(new ErrorNotifier(this, response));
            }
        } catch (Throwable e) {
            // A failure while reading or posting is printed and reported to the callback.
            e.printStackTrace();
            // Non-IO throwables are wrapped, so FailureNotifier always receives an IOException,
            // reported with code 0.
            handler.post(new FailureNotifier(this,
                    e instanceof IOException ? (IOException) e : new IOException(e)));
        }
    }

    private class FailureNotifier implements Runnable {

        private final HandlerCallback owner;
        private final IOException exception;

        FailureNotifier(HandlerCallback owner, IOException exception) {
            this.owner = owner;
            this.exception = exception;
        }

        @Override
        public void run() {
            if (getCallback(owner) != null) {
                // Code 0 keeps a thrown exception apart from the -1 of a null response and from
                // real HTTP codes.
                getCallback(owner).onFailure(0, exception.toString());
            }
        }
    }

    private class ErrorNotifier implements Runnable {
        private final HandlerCallback owner;
        private final Response response;

        ErrorNotifier(HandlerCallback owner, Response response) {
            this.owner = owner;
            this.response = response;
        }

        @Override
        public void run() {
            if (getCallback(owner) != null) {
                if (response == null) {
                    getCallback(owner).onFailure(-1, "null error");
                } else {
                    getCallback(owner).onFailure(response.code(), response.toString());
                }
            }
        }
    }

    private class SuccessNotifier implements Runnable {
        private final HandlerCallback owner;
        private final Response response;
        private final String body;

        SuccessNotifier(HandlerCallback owner, Response response, String body) {
            this.owner = owner;
            this.response = response;
            this.body = body;
        }

        @Override
        public void run() {
            // The cast holds because this notifier is posted only when callback is a
            // StatusCallback; body is the string read before posting.
            if (getCallback(owner) != null) {
                ((StatusCallback) getCallback(owner)).onSuccess(response.code(), body);
            }
        }
    }

    private class CallNotifier implements Runnable {
        private final HandlerCallback owner;
        private final Call call;
        private final Response response;

        CallNotifier(HandlerCallback owner, Call call, Response response) {
            this.owner = owner;
            this.call = call;
            this.response = response;
        }

        @Override
        public void run() {
            // Runs handleResponse on the Handler thread with the body still unread.
            if (getCallback(owner) != null) {
                ((CallCallback) getCallback(owner)).handleResponse(call, response);
            }
        }
    }

    private class CodeNotifier implements Runnable {

        private final HandlerCallback owner;
        private final Response response;
        private final String body;

        CodeNotifier(HandlerCallback owner, Response response, String body) {
            this.owner = owner;
            this.response = response;
            this.body = body;
        }

        @Override
        public void run() {
            // Posted only for a CodeCallback, so the cast holds; body was read on the okhttp
            // thread.
            if (getCallback(owner) != null) {
                ((CodeCallback) getCallback(owner)).onResult(response.code(), body);
            }
        }
    }

    /**
     * Static accessor the inner notifiers use to read the owner's callback field.
     */
    private static ErrorCallback getCallback(HandlerCallback owner) {
        return owner.callback;
    }
}
