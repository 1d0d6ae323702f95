/*
 * Wraps one built OkHttp request and hands itself to the shared OkHttpUtil instance for queued or
 * blocking calls, so the request and its isLocal flag travel together. isLocal starts true.
 * backOnMain returns this, so it can be chained before enqueue or execute.
 */
package component.net.dispatcher;

import component.net.callback.DownloadFileCallback;
import component.net.callback.NetWorkCallback;
import component.net.util.OkHttpUtil;

import okhttp3.Request;

public class CommonDispatcher implements IDispatcher {

    public boolean isLocal;

    public Request request;

    @Override
    public IDispatcher backOnMain(boolean isMain) {
        // The stored flag is the inverse of the argument, so backOnMain(true) leaves isLocal
        // false; set it before enqueue or execute, since this object is passed to OkHttpUtil with
        // whatever flag it holds then.
        isLocal = !isMain;
        return this;
    }

    public CommonDispatcher(Request request) {
        isLocal = true;
        this.request = request;
    }

    @Override
    public void downLoad(DownloadFileCallback fileCallback) {

    }

    @Override
    public void downLoadWithMemory(DownloadFileCallback fileCallback) {

    }

    @Override
    public <T> void enqueue(NetWorkCallback<T> callback) {
        OkHttpUtil.getInstance().enqueue(this, callback);
    }

    @Override
    public <T> T execute(Class<T> clazz) throws Exception {
        return OkHttpUtil.getInstance().execute(this, clazz);
    }

    @Override
    public <T> void execute(NetWorkCallback<T> callback) {
        OkHttpUtil.getInstance().execute(this, callback);
    }

    @Override
    public boolean isLocal() {
        return isLocal;
    }
}
