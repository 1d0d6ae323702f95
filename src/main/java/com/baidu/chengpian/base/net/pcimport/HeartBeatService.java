/*
 * Runs a bound background service that pairs the device with a desktop import session. On creation
 * it asks for a passcode. The reply stores a token and an interval, and schedules a repeating
 * heartbeat and a passcode refresh on a handler. Each heartbeat reply moves a small transfer state
 * machine, turns newly seen books into entries stored under the current token, and posts one
 * download per book. Download callbacks update counters and notify the single listener a client
 * sets through the binder.
 */
package com.baidu.chengpian.base.net.pcimport;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.Nullable;

import transfer.HeartBeatLoader;
import transfer.PasscodeLoader;
import transfer.TransferDownloader;

import netmodel.HeartBeatData;
import netmodel.HeartBeatData.HeartBeatBook;
import netmodel.PasscodeData;

import com.baidu.chengpian.base.net.download.DownloadListener2;
import com.baidu.chengpian.base.net.download.DownloadTask;
import com.baidu.chengpian.base.net.download.RequestActionBase;
import com.baidu.chengpian.base.net.download.TransferDownloadReqAction;
import com.baidu.chengpian.base.net.protocol.IHeartBeatReqListener;
import com.baidu.chengpian.base.net.protocol.IPasscodeReqListener;
import com.baidu.chengpian.base.service.DownloadServiceProxy;
import com.baidu.chengpian.datatransferservicecomponent.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.FileNameUtils;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import account.AccountManager;

public class HeartBeatService extends Service implements IPasscodeReqListener, IHeartBeatReqListener, DownloadListener2 {

    /**
     * Message codes used by HeartBeatHandler; USERPASSCODE is scheduled in onPasscodeReply but has
     * no case of its own, so it reaches the default branch.
     */
    private static final int HEARBEAT = 1;

    private static final int PASSCODEREQUEST = 3;

    private static final int USERPASSCODE = 2;

    /**
     * Transfer state values, compared directly with HeartBeatData.state in updateHearBeatData.
     */
    private static final int TRANSFER_STATE_IDLE = 0;

    private static final int TRANSFER_STATE_READY = 1;

    private static final int TRANSFER_STATE_DOWNLOADING = 2;

    public int transferState = TRANSFER_STATE_IDLE;

    /**
     * Seconds between heartbeats, multiplied by 1000 for handler delays, so the default 8 gives
     * 8000 ms.
     */
    public long heartBeatInterval = 8;

    /**
     * Empty until a passcode reply arrives; keys booksByToken and is sent with each heartbeat and
     * download.
     */
    public String token = "";

    /**
     * Counts only completed downloads, whereas finishedCount also counts failed and cancelled
     * ones.
     */
    public int successCount = 0;

    public int finishedCount = 0;

    /**
     * Books per token, newest first; guarded by synchronized blocks in download completion and
     * list insertion.
     */
    public HashMap<String, ArrayList<WenkuBook>> booksByToken = new HashMap<>();

    /**
     * Deduplicates heartbeat entries across replies through HeartBeatBook equality, and its size
     * is the total number of books announced.
     */
    public Set<HeartBeatBook> seenItems = new HashSet<>();

    public PasscodeLoader passcodeLoader;

    public HeartBeatLoader heartBeatLoader;

    public TransferDownloader transferDownloader;
    public ITransferHeartBeatBookListener transferListener;

    /**
     * Built at field initialisation, so it binds to the looper of the thread that constructs the
     * service.
     */
    public HeartBeatHandler handler = new HeartBeatHandler(this);
    public IBinder binder = new LocalBinder();
    public int importType;

    /**
     * Always reports success as 0, whatever code is passed.
     */
    private void firePasscodeLoadListener(String token) {
        if (transferListener != null) {
            transferListener.onPasscodeLoaded(token, 0);
        }
    }

    @Override
    public void onPasscodeRequest() {
        firePasscodeLoadListener("");
    }

    @Override
    public void onDownloadCompleted(DownloadTask task) {
        String docId = null;
        RequestActionBase req = task.getRequestAction();
        // Only transfer requests carry a docId; other requests skip the path update but still
        // count as successes.
        if ((null != req) && (req instanceof TransferDownloadReqAction)) {
            docId = ((TransferDownloadReqAction) req).getDocId();

            synchronized (booksByToken) {
                ArrayList<WenkuBook> books = booksByToken.get(token);
                if (null != books && books.size() > 0) {
                    for (WenkuBook book : books) {
                        // Every book in the current token's list with a matching id gets the
                        // downloaded file path.
                        if (book.mWkId.equals(docId)) {
                            book.mPath = task.filePath;
                        }
                    }
                }
            }
        }
        AccountManager.getInstance().getLogManager().addAct("pc_import", "act_id", 5144, "type", importType);
        successCount++;
        finishedCount++;
        if (transferListener != null) {
            transferListener.onBookListChanged();
        }
        AccountManager.getInstance().getDataManager().notifyDataChanged();
    }

    @Override
    public void onDownloadFailed(DownloadTask task, Throwable error) {
        finishedCount++;
        if (transferListener != null) {
            transferListener.onBookListChanged();
        }
    }

    @Override
    public void onDownloadCancelled(DownloadTask task) {
        finishedCount++;
        if (transferListener != null) {
            transferListener.onBookListChanged();
        }
    }

    @Override
    public void onDownloadPrev(DownloadTask task, String path, int oldStatus) {
        if (transferListener != null) {
            transferListener.onTransferProgress();
        }
    }

    @Override
    public void onDownloading(DownloadTask task) {
        if (transferListener != null) {
            transferListener.onTransferProgress();
        }
    }

    /**
     * download a transferred book
     */
    public void downloadTransferBook(WenkuBook book, String serverid, boolean isOpenCeng
            , DownloadListener2 listener) {
        // The open path goes through DownloadServiceProxy with empty strings and ignores serverid;
        // the other path needs transferDownloader from onCreate.
        if (isOpenCeng) {
            /* open ceng to download book */
            DownloadServiceProxy.getInstance().downloadTransferBook(book, "", "", true, listener);
        } else  {
            // Null before onCreate runs, in which case the book is silently not downloaded.
            if (null == transferDownloader) {
                return;
            }

            // Initialises lazily so the first download pays the setup cost.
            if (!transferDownloader.initialized){
                transferDownloader.init();// init first.
            }
            transferDownloader.download(book, serverid, listener);
        }
    }

    public ArrayList<WenkuBook> getTransferBooks() {
        // Returns null until a heartbeat has delivered books for the current token.
        return booksByToken.get(token);
    }

    public String getTransferCountIndicateStr() {
        // Shows the number of announced books and the number of successful downloads.
        int tranferedCount = seenItems.size();
        return getString(R.string.pc_transfering_indicate_msg, "" + tranferedCount,
                "" + successCount);
    }

    public boolean isAllTransfered() {
        // Also true before any book arrives, since both values start at 0.
        return finishedCount == seenItems.size();
    }

    public void loadHeartBeat(String token) {
        if (heartBeatLoader != null) {
            heartBeatLoader.load(token, this);
        }
    }

    public void loadPassCode() {
        // Assumes onCreate has already created passcodeLoader.
        passcodeLoader.load(this);
    }

    @Override
    public void onHeartBeat() {
        // Heartbeat failures are only logged; the repeating schedule continues regardless.
        Logger.log("onHeartBeatFailed");
    }

    @Override
    public void onHeartBeatReply(HeartBeatData data) {
        updateHearBeatData(data);
    }

    @Override
    public void onPasscodeReply(PasscodeData data) {
        // On null data the listener still receives an empty code and nothing is rescheduled.
        String code = "";
        if (null != data) {
            code = data.passcode;
            token = data.token;
            heartBeatInterval = data.heartBeatInterval;

            if (handler != null) {
                // Removing pending heartbeats keeps a single repeating heartbeat loop when
                // passcodes are refreshed.
                handler.removeMessages(HEARBEAT);
                handler.sendEmptyMessageDelayed(HEARBEAT, heartBeatInterval * 1000);
                // PASSCODEREQUEST calls loadPassCode, whose reply lands here again, so refreshes
                // repeat every refreshInterval seconds.
                handler.sendEmptyMessageDelayed(PASSCODEREQUEST, data.refreshInterval * 1000);
                handler.sendEmptyMessageDelayed(USERPASSCODE, data.userPasscodeTimeout * 1000);
            }
        }
        firePasscodeLoadListener(code);
    }

    public void setTransferListener(ITransferHeartBeatBookListener mTransferListener) {
        this.transferListener = mTransferListener;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        passcodeLoader = new PasscodeLoader();
        heartBeatLoader = new HeartBeatLoader();
        transferDownloader = new TransferDownloader();
        // This first request starts the passcode, heartbeat and refresh chain.
        passcodeLoader.load(this);
    }

    @Override
    public void onDestroy() {
        // Cancels transfer downloads and stops the heartbeat; nulling handler makes later replies
        // skip scheduling and posting.
        DownloadServiceProxy.getInstance().cancelAllTransferDownloadTask();

        handler.removeMessages(HEARBEAT);
        handler = null;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to recreate the service if its process is killed.
        return START_STICKY;
    }

    public void updateHearBeatData(HeartBeatData data) {
        if (data == null) {
            return;
        }

        // Only leaving IDLE or leaving READY fires a callback. For example, IDLE with data.state 1
        // fires onTransferReady and stores 1; a later state 0 fires onTransferIdle. From
        // DOWNLOADING, neither branch matches.
        if (transferState == TRANSFER_STATE_IDLE && data.state != TRANSFER_STATE_IDLE) {
            if (transferListener != null) {
                transferListener.onTransferReady();
            }
            transferState = data.state;
        } else if (transferState == TRANSFER_STATE_READY && data.state != TRANSFER_STATE_READY) {
            if (transferListener != null) {
                transferListener.onTransferIdle();
            }
            transferState = data.state;
        }

        if (null != data.transfers && data.transfers.size() > 0) {
            // Only the first transfer entry's books are read.
            ArrayList<HeartBeatBook> books = data.transfers.get(0).books;
            if (books != null && books.size() > 0) {
                if (transferState != TRANSFER_STATE_DOWNLOADING) {
                    transferState = TRANSFER_STATE_DOWNLOADING;
                }
                int newBookCount = 0;
                // Creates the list for the current token on first use, so books from an earlier
                // token stay under that token.
                ArrayList<WenkuBook> includedBooks = booksByToken.get(token);
                if (null == includedBooks) {
                    includedBooks = new ArrayList<>();
                    booksByToken.put(token, includedBooks);
                }

                for (HeartBeatBook heartBeatBook : books) {
                    // add returns false for books already seen, so each book is created and
                    // downloaded only once across heartbeats.
                    if (seenItems.add(heartBeatBook)) {
                        String title = FileNameUtils.getNameWithoutExtension(heartBeatBook.fileName);
                        WenkuBook book = new WenkuBook(heartBeatBook.docId, title, "");
                        book.mExtName = FileNameUtils.getExtension(heartBeatBook.fileName);
                        book.mSize = heartBeatBook.size;
                        book.mImportType = 2;
                        if (handler != null) {
                            // Posting defers the download to the handler's thread until after this
                            // loop and the list update finish.
                            handler.post(new BookDownloadTask(this, book));
                        }

                        synchronized (booksByToken) {
                            // Inserting at index 0 keeps the newest books first in
                            // getTransferBooks.
                            includedBooks.add(0, book);// insert to head
                            newBookCount++;
                        }
                    }
                }

                if (null != transferListener) {
                    // The list-change callback and the statistic fire only when a listener is set
                    // and at least one book was new.
                    if (newBookCount > 0) {
                        transferListener.onBookListChanged();

                        // 统计信息的上传
                        AccountManager.getInstance().getStatManager().addStat("import", R.string.stat_import_pc_docs, newBookCount);
                    }
                }
            }
        }
    }

    /**
     * Static, with a weak reference, so pending delayed messages do not keep a destroyed service
     * alive.
     */
    private static class HeartBeatHandler extends Handler {
        public WeakReference<HeartBeatService> serviceRef;

        public HeartBeatHandler(HeartBeatService service) {
            super();
            this.serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            HeartBeatService service = serviceRef.get();
            if (service != null) {
                switch (msg.what) {
                    case HEARBEAT:
                        service.loadHeartBeat(service.token);
                        // Each heartbeat schedules the next one, so the loop runs until the
                        // message is removed.
                        service.handler.sendEmptyMessageDelayed(HEARBEAT, service.heartBeatInterval * 1000);
                        break;
                    case PASSCODEREQUEST:
                        // A one-shot request; the next refresh is scheduled by the reply.
                        service.loadPassCode();
                        break;
                    default:
                        break;
                }
            }

        }
    }

    /**
     * Returned from onBind so in-process clients can reach the service directly and set its
     * listener.
     */
    public class LocalBinder extends Binder {
        public HeartBeatService getService() {
            // Return this instance of HeartBeatService so clients can call public methods
            return HeartBeatService.this;
        }
    }
}
