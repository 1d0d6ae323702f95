package transfer;

import com.baidu.chengpian.base.net.download.DownloadListener2;
import com.baidu.chengpian.base.net.download.DownloadRecord;
import com.baidu.chengpian.base.net.download.DownloadTask;
import com.baidu.chengpian.base.net.download.TransferDownloadReqAction;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import http.HttpCallback;
import network.NetworkClient;
import storage.DownloadStorage;

/**
 * Downloads the files of transfer requests into the reader folder of their document, all at once,
 * and tells each request's listener how it goes. The stored record of a request (its download
 * index) follows its status.
 */
public class TransferDownloadManager {

    private final Map<Long, Entry> entries = new LinkedHashMap<>();

    private static final class Entry {
        final DownloadTask task;
        final DownloadListener2 listener;
        boolean cancelled;

        Entry(DownloadTask task, DownloadListener2 listener) {
            this.task = task;
            this.listener = listener;
        }
    }

    public synchronized void addTask(TransferDownloadReqAction action, int size, DownloadListener2 listener) {
        if (action == null || entries.containsKey(action.mIndex)) {
            return;
        }
        String dir = ReaderSettings.getReaderDir(action.getDocId(), "none");
        DownloadTask task = new DownloadTask(action.mIndex, action, new File(dir, String.valueOf(action.getDocId())).getPath(), size);
        Entry entry = new Entry(task, listener);
        entries.put(action.mIndex, entry);
        if (listener != null) {
            listener.onDownloadPrev(task, task.filePath, task.status);
        }
        setStatus(entry, DownloadTask.STATUS_DOWNLOADING, DownloadRecord.STATUS_DOWNLOADING);
        if (listener != null) {
            listener.onDownloading(task);
        }
        NetworkClient.getInstance().downloadFile(action.buildRequestUrl(), dir, String.valueOf(action.getDocId()), true,
                new HttpCallback() {
                    @Override
                    public void onSuccess(String filePath) {
                        if (remove(entry)) {
                            task.filePath = filePath;
                            setStatus(entry, DownloadTask.STATUS_FINISHED, DownloadRecord.STATUS_FINISHED);
                            if (listener != null) {
                                listener.onDownloadCompleted(task);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errNo, String errorMsg) {
                        if (remove(entry)) {
                            setStatus(entry, DownloadTask.STATUS_FAILED, DownloadRecord.STATUS_FAILED);
                            if (listener != null) {
                                listener.onDownloadFailed(task, new java.io.IOException(errNo + " " + errorMsg));
                            }
                        }
                    }
                });
    }

    /** Whether the entry was still waiting for its answer; it no longer is afterwards. */
    private synchronized boolean remove(Entry entry) {
        return !entry.cancelled && entries.remove(entry.task.id) != null;
    }

    private static void setStatus(Entry entry, int taskStatus, int recordStatus) {
        entry.task.status = taskStatus;
        DownloadRecord record = DownloadStorage.getInstance().getRecord(entry.task.id);
        if (record != null) {
            record.status = recordStatus;
            if (recordStatus == DownloadRecord.STATUS_FINISHED) {
                record.localPath = entry.task.filePath;
            }
            DownloadStorage.getInstance().saveRecord(record);
        }
    }

    public void cancel(long taskId) {
        Entry entry;
        synchronized (this) {
            entry = entries.remove(taskId);
        }
        if (entry != null) {
            cancelEntry(entry);
        }
    }

    public void cancelAll() {
        List<Entry> all;
        synchronized (this) {
            all = new ArrayList<>(entries.values());
            entries.clear();
        }
        for (Entry entry : all) {
            cancelEntry(entry);
        }
    }

    private static void cancelEntry(Entry entry) {
        entry.cancelled = true;
        setStatus(entry, DownloadTask.STATUS_CANCELLED, DownloadRecord.STATUS_PAUSED);
        if (entry.listener != null) {
            entry.listener.onDownloadCancelled(entry.task);
        }
    }
}
