package component.net.dispatcher;

import component.net.callback.DownloadFileCallback;
import component.net.callback.NetWorkCallback;

/**
 * What a built request is handed to: it runs the call now or later, or downloads to a file, and says
 * whether its callbacks come back on the calling thread or on the main thread.
 */
public interface IDispatcher {

    IDispatcher backOnMain(boolean isMain);

    void downLoad(DownloadFileCallback fileCallback);

    void downLoadWithMemory(DownloadFileCallback fileCallback);

    <T> void enqueue(NetWorkCallback<T> callback);

    <T> T execute(Class<T> clazz) throws Exception;

    <T> void execute(NetWorkCallback<T> callback);

    boolean isLocal();
}
