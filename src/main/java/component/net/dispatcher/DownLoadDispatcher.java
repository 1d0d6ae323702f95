/*
 * Holds a target directory, file name and OkHttp request, and passes itself to the shared
 * OkHttpUtil for either a file download or an in-memory download that reports through the given
 * callback. isLocal starts true; backOnMain stores the inverse of its argument and returns this so
 * it can be chained before downLoad.
 */
package component.net.dispatcher;

import component.net.callback.DownloadFileCallback;
import component.net.callback.NetWorkCallback;
import component.net.util.OkHttpUtil;

import okhttp3.Request;

public class DownLoadDispatcher implements IDispatcher {
    public String dir;

    public String fileName;

    public boolean isLocal;

    public Request request;

    @Override
    public IDispatcher backOnMain(boolean isMain) {
        isLocal = !isMain;
        return this;
    }

    @Override
    public void downLoad(DownloadFileCallback fileCallback) {
        OkHttpUtil.getInstance().downloadFile(this, fileCallback);
    }

    @Override
    public void downLoadWithMemory(DownloadFileCallback fileCallback) {
        OkHttpUtil.getInstance().downloadFileWithMemory(this, fileCallback);
    }

    /**
     * dir and fileName are stored exactly as given, with no checks here, so null or empty values
     * reach OkHttpUtil unchanged.
     */
    public DownLoadDispatcher(String dir, String fileName, Request request) {
        isLocal = true;
        this.dir = dir;
        this.fileName = fileName;
        this.request = request;
    }

    @Override
    public <T> void enqueue(NetWorkCallback<T> callback) {

    }

    @Override
    public <T> T execute(Class<T> clazz) throws Exception {
        return null;
    }

    @Override
    public <T> void execute(NetWorkCallback<T> callback) {

    }

    @Override
    public boolean isLocal() {
        return isLocal;
    }
}
