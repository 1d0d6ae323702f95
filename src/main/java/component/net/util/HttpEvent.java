package component.net.util;

import component.net.callback.DownloadFileCallback;
import component.net.callback.NetWorkCallback;
import component.net.dispatcher.CommonDispatcher;
import component.net.dispatcher.DownLoadDispatcher;

/**
 * What the HTTP client does for the dispatchers: plain calls (now or queued), downloads, cookies and
 * cancelling by tag.
 */
public interface HttpEvent {

    void setCookie(String key, String value);

    void cancel(Object tag);

    <T> T execute(CommonDispatcher dispatcher, Class<T> clz) throws Exception;

    <T> void execute(CommonDispatcher dispatcher, NetWorkCallback<T> callback);

    <T> void enqueue(CommonDispatcher dispatcher, NetWorkCallback<T> callback);

    void downloadFile(DownLoadDispatcher dispatcher, DownloadFileCallback callback);

    void downloadFileWithMemory(DownLoadDispatcher dispatcher, DownloadFileCallback callback);
}
