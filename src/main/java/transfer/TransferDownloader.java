package transfer;

import com.baidu.chengpian.base.net.download.DownloadListener2;
import com.baidu.chengpian.base.service.DownloadServiceProxy;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

/**
 * Fetches the books that a PC import session sent: each one through the transfer download of
 * {@link DownloadServiceProxy}, under the session's server id.
 */
public class TransferDownloader {
    public boolean initialized;

    public void init() {
        initialized = true;
    }

    public void download(WenkuBook book, String serverId, DownloadListener2 listener) {
        if (!initialized) {
            init();
        }
        DownloadServiceProxy.getInstance().downloadTransferBook(book, serverId, "", false, listener);
    }
}
