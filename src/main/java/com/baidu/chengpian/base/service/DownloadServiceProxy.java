/*
 * Single shared entry point for starting and cancelling downloads. A book download runs in steps.
 * downloadBookWithFlow checks the network, storage and existing records, then hands a DownloadTask
 * to a background thread. Its StartDownloadTask returns to the main thread and calls
 * addDownloadTask, which builds a DocContentReqAction and sends it to DownloadService, either
 * directly or by binding first. Transfer downloads skip the service and go to a
 * TransferDownloadManager created on first use. BindConnection shares the service reference, the
 * connection and the bound flag, filling and clearing them as the binding changes.
 */
package com.baidu.chengpian.base.service;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import storage.DownloadStorage;

import transfer.TransferDownloadManager;

import com.baidu.chengpian.base.net.download.DocContentReqAction;
import com.baidu.chengpian.base.net.download.DownloadRecord;
import com.baidu.chengpian.base.net.download.DownloadService;
import com.baidu.chengpian.base.net.download.DownloadListener2;
import com.baidu.chengpian.base.net.download.TransferDownloadReqAction;
import com.baidu.chengpian.base.net.download.model.DownloadFileType;
import com.baidu.chengpian.datatransferservicecomponent.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import component.toolkit.utils.toast.WenkuToast;

import ReaderServices.MainThreadHandler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import account.AccountManager;

/**
 * 对DownloadService进行封装.
 */
public class DownloadServiceProxy {

    /**
     * Created on first use by getInstance; the constructor is private, so getInstance is the way
     * to obtain one.
     */
    public static DownloadServiceProxy instance;
    public ServiceConnection serviceConnection;
    /**
     * Null until BindConnection reports a connected service. downloadStart binds whenever it is
     * null and otherwise starts the service directly.
     */
    public DownloadService downloadService;
    /**
     * Created on the first transfer download; both cancel methods do nothing while it is still
     * null.
     */
    public TransferDownloadManager transferManager;
    /**
     * Set true as soon as the bind is requested, before the connection arrives, and cleared on
     * disconnect or stop.
     */
    public boolean bound;

    private DownloadServiceProxy() {
        this.downloadService = null;
        this.bound = false;
    }

    /**
     * Static setters that let BindConnection update the proxy's state; each returns the value it
     * assigned.
     */
    public static DownloadService setDownloadService(DownloadServiceProxy proxy, DownloadService service) {
        proxy.downloadService = service;
        return service;
    }

    public static boolean setBound(DownloadServiceProxy proxy, boolean bound) {
        proxy.bound = bound;
        return bound;
    }

    /**
     * Static bridges to private methods, so StartDownloadTask can reach getFileType and
     * addDownloadTask.
     */
    public static DownloadFileType fileTypeOf(DownloadServiceProxy proxy, WenkuBook book) {
        return proxy.getFileType(book);
    }

    public static void addDownloadTaskFor(DownloadServiceProxy proxy, long jobId, WenkuBook book, String source,
            int cacheSource, boolean isHideBook, boolean encrypted, DownloadFileType fileType, int readerType) {
        proxy.addDownloadTask(jobId, book, source, cacheSource, isHideBook, encrypted, fileType, readerType);
    }

    /**
     * 获取下载服务代理.
     *
     * @return 下载服务的代理实例
     */
    public static DownloadServiceProxy getInstance() {
        // Locking on the class makes the null check and the creation one step, so concurrent first
        // callers get the same instance.
        synchronized (DownloadServiceProxy.class) {
            if (instance == null) {
                instance = new DownloadServiceProxy();
            }
            return instance;
        }
    }

    /**
     * 下载后端转换书籍
     *
     * @param book         书籍对象
     * @param sessionId    sid
     * @param filePath     文件路径
     * @param isConvertDoc 是否转换
     * @param actionBase   下载观察者
     */
    public void downloadTransferBook(final WenkuBook book, final String sessionId,
            final String filePath, final boolean isConvertDoc,
            final DownloadListener2 actionBase) {
        // A null book is ignored without any message.
        if (null == book) {
            return;
        }

        // A mounted SD card is required; otherwise only a toast is shown.
        if (FileUtil.isSdCardMounted()) {
            boolean bHide = false;
            List<DownloadRecord> listDownloadRecord = DownloadStorage.getInstance()
                    .queryRecords(book.mWkId);
            for (DownloadRecord record : listDownloadRecord) {
                // Any existing record for this id with status 0, 1 or 2 counts as a duplicate and
                // blocks a new transfer.
                if (record.status == 0 ||
                        record.status == 1 ||
                        record.status == 2) {
                    bHide = true;
                    break;
                }
            }
            if (!bHide) {
                try {
                    // The new storage record's id becomes the task's download index, so storage
                    // and the transfer manager refer to the same job.
                    addTransferDownloadTask(
                            DownloadStorage.getInstance().addRecord(book, true, book.mImportType),
                            sessionId, book.mWkId, filePath, book.mSize, isConvertDoc,
                            actionBase);
                } catch (Exception e) {
                    // A failure while recording or queuing is reported with a toast and is not
                    // thrown to the caller.
                    e.printStackTrace();
                    WenkuToast.showShort(
                            AccountManager.getInstance().getAppService().getAppContext(),
                            R.string.hint_download_service_failed);
                }
            } else {
                WenkuToast.showShort(AccountManager.getInstance().getAppService().getAppContext(),
                        R.string.hint_download_duplicate_book);
            }
        } else {
            WenkuToast.showShort(AccountManager.getInstance().getAppService()
                    .getAppContext(), R.string.hint_download_sdcard_not_mount);
        }
    }

    /**
     * 取消所有传输下载任务
     */
    public void cancelAllTransferDownloadTask() {
        if (transferManager != null) {
            transferManager.cancelAll();
        }
    }

    /**
     * 取消传输文件下载任务
     */
    public void cancelTransferDownloadTask(long taskId) {
        if (transferManager != null) {
            transferManager.cancel(taskId);
        }
    }

    /**
     * 停止服务并解绑.
     */
    public void stopAndUnbindService() {
        // Unbinding is attempted only when all three show a live binding. The service is stopped
        // in any case, and the fields are reset afterwards so the next download binds again.
        if (downloadService != null && serviceConnection != null && bound) {
            AccountManager.getInstance().getAppService().getAppContext().unbindService(serviceConnection);
        }
        serviceConnection = null;

        Intent serviceIntent = new Intent(AccountManager.getInstance().getAppService()
                .getAppContext(), DownloadService.class);
        // Uses the same action as the start intent in downloadStart.
        serviceIntent.setAction("com.baidu.chengpian.base.net.download.DownloadService");
        AccountManager.getInstance().getAppService().getAppContext().stopService(serviceIntent);

        downloadService = null;
        bound = false;
    }

    /**
     * 尝试当前下载.
     *
     * @param book        文库图书
     * @param source      来源
     * @param cacheSource 书籍的缓存来源
     */
    public void tryDownloadBook(Context context, final WenkuBook book, String source, int cacheSource) {
        // Maps the per-book reader setting to a reader type. "1" gives 1; "0" gives 2 for books
        // with mFlowType 1 and 0 otherwise; any other value downloads nothing. Example: setting
        // "0" with mFlowType 1 yields readerType 2.
        String readerSetting = AccountManager.getInstance().getAppService().getReaderSetting(book.mWkId);
        int readerType = 0;
        if (readerSetting.equals("1")) {
            readerType = 1;
        } else if (readerSetting.equals("0")) {
            if (book.mFlowType == 1) {
                readerType = 2;
            }
        } else {
            return;
        }

        downloadBookWithFlow(context, book, source, cacheSource, readerType);
    }

    /**
     * 下载当前流式阅读书籍.
     *
     * @param book        文库图书
     * @param source      来源
     * @param cacheSource 书籍的缓存来源
     */
    public void downloadBookWithFlow(Context context, final WenkuBook book, String source, int cacheSource,
            int readerType) {
        // Holds the proxy's lock while checking and queuing, so concurrent calls run these checks
        // one at a time.
        synchronized (this) {
            if (book == null) {
                return;
            }
            int bHide = 0;
            // The book is queued for insertion before any check, so it is added to the book store
            // even when a later check stops the download.
            MainThreadHandler.runInBackground(new InsertBookTask(this, book));
            if (!NetworkUtils2.isNetworkAvailable(AccountManager.getInstance().getAppService()
                    .getAppContext())) {
                WenkuToast.showShort(AccountManager.getInstance().getAppService()
                        .getAppContext(), R.string.network_not_available);
                return;
            }
            if (!FileUtil.isSdCardMounted()) {
                WenkuToast.showShort(AccountManager.getInstance().getAppService()
                        .getAppContext(), R.string.hint_download_sdcard_not_mount);
                return;
            }
            if (book.mPriStatus == 1) {
                WenkuToast.showShort(AccountManager.getInstance().getAppService()
                        .getAppContext(), R.string.submitting_book_cannot_download);
                return;
            }
            String wkId = book.mWkId;
            // A record with status 0, 1 or 2 makes the call return quietly, with no toast, unlike
            // downloadTransferBook.
            List<DownloadRecord> listDownloadRecord =
                    DownloadStorage.getInstance().queryRecords(wkId);
            for (DownloadRecord record : listDownloadRecord) {
                if (record.status == 0 ||
                        record.status == 1 ||
                        record.status == 2) {
                    bHide = 1;
                    break;
                }
            }
            if (bHide != 0) {
                return;
            }
            // Deleting old data, creating the record and starting the download all happen off this
            // thread, in DownloadTask.
            MainThreadHandler.runInBackground(new DownloadTask(this, book, readerType, source, cacheSource));
        }
    }

    /**
     * 增加离线下载任务.
     *
     * @param jobId       下载序号
     * @param book        文库图书
     * @param source      下载源
     * @param cacheSource 书籍的来源
     * @param isHideBook  isHideBook
     * @param encrypted   是否密文
     * @param fileType    文件类型
     * @param readerType  阅读器类型
     */
    private void addDownloadTask(long jobId,
            WenkuBook book,
            String source,
            int cacheSource,
            boolean isHideBook,
            boolean encrypted,
            DownloadFileType fileType,
            int readerType) {
        // Encrypted books use request type 5, others 1.
        int xReaderRequestType;
        if (encrypted) {
            xReaderRequestType = 5;
        } else {
            xReaderRequestType = 1;
        }

        // flag is 2 for an unencrypted non-epub book requested as BDEF or ORI_BDEF. Otherwise it
        // is 1 when the book is not hidden and the type is not ORIGINAL, and 0 in all other cases.
        // Example: an unencrypted pdf with type BDEF gets 2. An encrypted book with type
        // ENCRYPTBOOK gets 1 when isHideBook is false and 0 when it is true.
        int flag = 0;
        if (!encrypted && !"epub".equals(book.mExtName)
                && (fileType == DownloadFileType.ORI_BDEF
                || fileType == DownloadFileType.BDEF)) {
            flag = 2;
        } else if (!isHideBook && fileType != DownloadFileType.ORIGINAL) {
            flag = 1;
        }

        final DocContentReqAction requestAction = new DocContentReqAction(
                book.mWkId,
                book.mTitle,
                book.mExtName,
                source,
                cacheSource,
                flag,
                xReaderRequestType,
                fileType,
                readerType);
        // The storage job id ties this request to its download record.
        requestAction.setDownloadIndex(jobId);
        // The offline-document hint is shown for every import type except 7 through 10.
        if (book.mImportType != 7
                && book.mImportType != 8
                && book.mImportType != 9
                && book.mImportType != 10) {
            WenkuToast.showShort(
                    AccountManager.getInstance().getAppService().getAppContext(),
                    R.string.check_with_offline_doc);
        }
        downloadStart(requestAction, book.mSize);
    }

    /**
     * 启动文档下载任务.
     *
     * @param requestAction 动作请求
     * @param size          文档大小
     */
    private void downloadStart(final DocContentReqAction requestAction, final int size) {
        Intent intent = new Intent(AccountManager.getInstance().getAppService().getAppContext(),
                DownloadService.class);
        intent.setAction("com.baidu.chengpian.base.net.download.DownloadService");
        intent.putExtra("type", 1);
        intent.putExtra("action", requestAction);
        intent.putExtra("file_size", size);
        // Without a connected service, the intent goes to BindConnection, which starts the service
        // after binding. Otherwise the service is started at once, and a start failure is only
        // logged.
        if (downloadService == null) {
            bindService(AccountManager.getInstance().getAppService().getAppContext(), intent);
        } else {
            try {
                AccountManager.getInstance().getAppService().getAppContext().startService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取文件类型.
     *
     * @param book The book
     * @return 文件类型 file type
     */
    private DownloadFileType getFileType(WenkuBook book) {
        FileUtil.checkFileType(book, "type_original");

        // Every book is BDEF except goods type 2, which is ENCRYPTBOOK. So ORIGINAL and ORI_BDEF
        // never come from here, and addDownloadTask's flag on this path depends only on these two
        // cases.
        DownloadFileType fileType = DownloadFileType.BDEF;
        if (book.mGoodsType == 2) {
            fileType = DownloadFileType.ENCRYPTBOOK;
        }
        return fileType;
    }

    /**
     * 添加传输下载任务
     */
    private void addTransferDownloadTask(long jobId,
            String sessionId,
            String wkId,
            String filePath,
            int size,
            boolean isConvertDoc,
            DownloadListener2 actionBase) {
        // Created once and reused, so all transfer tasks share one manager and cancelAll reaches
        // all of them.
        if (null == transferManager) {
            transferManager = new TransferDownloadManager();
        }
        TransferDownloadReqAction reqAction = new TransferDownloadReqAction(
                sessionId,
                wkId,
                filePath,
                isConvertDoc);
        reqAction.setDownloadIndex(jobId);
        transferManager.addTask(reqAction, size, actionBase);
    }

    /**
     * 绑定服务.
     *
     * @param intent 意图
     */
    private void bindService(final Context context, Intent intent) {
        // A new connection for each bind replaces the stored one, and stopAndUnbindService later
        // uses it to unbind.
        serviceConnection = new BindConnection(this, context, intent);
        context.bindService(intent, serviceConnection,
                Context.BIND_AUTO_CREATE);
        // Marked bound straight after the request, before onServiceConnected runs.
        bound = true;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DownloadType {

    }
}
