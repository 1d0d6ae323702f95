package com.baidu.chengpian.base.net.download;

import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import http.HttpCallback;
import network.NetworkClient;
import storage.DownloadStorage;

/**
 * Runs the document downloads of {@link DownloadService}, one at a time in the order they were
 * added: each fetches the document's info, then its content into the reader folder, and keeps its
 * record in {@link DownloadStorage} up to date.
 */
public class DownloadTaskManager implements IDownloadTaskListener {

    /** Waiting and running tasks by the index (job id) of their request. */
    private final Map<Long, ContentTask> tasks = new LinkedHashMap<>();
    private ContentTask running;
    /** The manager of the download service that runs now; the lists read progress through it. */
    private static volatile DownloadTaskManager current;

    public DownloadTaskManager() {
        current = this;
    }

    /** The progress of the document's waiting or running task, as "45%"; "" when it has none. */
    public static String progressOf(String docId) {
        DownloadTaskManager manager = current;
        if (manager == null || docId == null) {
            return "";
        }
        synchronized (manager) {
            for (ContentTask task : manager.tasks.values()) {
                if (docId.equals(task.docId)) {
                    return task.getDownloadPercent() + "%";
                }
            }
        }
        return "";
    }

    /** Queues the request's download; fileSize is the size the caller expects, 0 when unknown. */
    public synchronized void addTask(DocContentReqAction action, int fileSize) {
        if (action == null || tasks.containsKey(action.mIndex)) {
            return;
        }
        ContentTask task = new ContentTask(action, this);
        task.setTotalSize(fileSize);
        tasks.put(action.mIndex, task);
        updateStatus(task, DownloadRecord.STATUS_WAITING);
        next();
    }

    public synchronized void cancelTask(long index) {
        ContentTask task = tasks.remove(index);
        if (task == null) {
            return;
        }
        if (task == running) {
            running = null;
        }
        task.cancelDownload();
        next();
    }

    /**
     * Starts the queue again after a pause. With onlyFailed the tasks that failed are retried too.
     */
    public synchronized void resumeTasks(boolean onlyFailed) {
        for (ContentTask task : tasks.values()) {
            task.failed = task.failed && !onlyFailed;
        }
        next();
    }

    /** Stops every task; the records keep their last status. */
    public synchronized void release() {
        List<ContentTask> all = new ArrayList<>(tasks.values());
        tasks.clear();
        running = null;
        for (ContentTask task : all) {
            task.stopDownload();
        }
    }

    private void next() {
        if (running != null) {
            return;
        }
        for (ContentTask task : tasks.values()) {
            if (!task.failed) {
                running = task;
                task.startDownload();
                return;
            }
        }
    }

    private static void updateStatus(BaseDownloadTask task, int status) {
        DownloadRecord record = task.downloadRecord;
        if (record == null) {
            return;
        }
        record.status = status;
        DownloadStorage.getInstance().saveRecord(record);
    }

    private synchronized void finish(BaseDownloadTask task) {
        tasks.remove(task.getIndex());
        if (running == task) {
            running = null;
        }
        next();
    }

    @Override
    public void onPrepare(BaseDownloadTask task) {
        updateStatus(task, DownloadRecord.STATUS_WAITING);
    }

    @Override
    public void onStart(BaseDownloadTask task) {
        updateStatus(task, DownloadRecord.STATUS_DOWNLOADING);
    }

    @Override
    public void onComplete(BaseDownloadTask task) {
        updateStatus(task, DownloadRecord.STATUS_FINISHED);
        finish(task);
    }

    @Override
    public void onError(BaseDownloadTask task, Throwable throwable) {
        updateStatus(task, DownloadRecord.STATUS_FAILED);
        synchronized (this) {
            ((ContentTask) task).failed = true;
            if (running == task) {
                running = null;
            }
            next();
        }
    }

    @Override
    public void onCancel(BaseDownloadTask task) {
        updateStatus(task, DownloadRecord.STATUS_PAUSED);
    }

    /**
     * One document: its info first, then the content file the request's address answers with.
     */
    static class ContentTask extends BaseDownloadTask {
        boolean failed;

        ContentTask(DocContentReqAction request, IDownloadTaskListener listener) {
            super(request, listener);
            docId = request.mDocId;
            DownloadRecord record = DownloadStorage.getInstance().getRecord(request.mIndex);
            if (record == null) {
                record = new DownloadRecord();
                record.id = request.mIndex;
                record.docId = request.mDocId;
                record.docTitle = request.mDocTitle;
                record.docExt = request.mDocExt;
            }
            downloadRecord = record;
        }

        @Override
        public void startDownload() {
            running = true;
            if (listener != null) {
                listener.onStart(this);
            }
            getDocInfo(new DocInfoListener() {
                @Override
                public void onError() {
                    fail(new IllegalStateException("no doc info for " + docId));
                }

                @Override
                public void onSuccess() {
                    downloadContent();
                }
            });
        }

        void downloadContent() {
            if (!running) {
                return;
            }
            String ext = TextUtils.isEmpty(contentRequest.mDocExt) ? "content" : contentRequest.mDocExt;
            String dir = ReaderSettings.getReaderDir(docId, "none");
            NetworkClient.getInstance().downloadFile(contentRequest.buildRequestUrl(), dir, docId + "." + ext, true,
                    new HttpCallback() {
                        @Override
                        public void onSuccess(String filePath) {
                            if (!running) {
                                return;
                            }
                            running = false;
                            downloadedUnits = 100;
                            allDone();
                        }

                        @Override
                        public void onFailure(int errNo, String errorMsg) {
                            fail(new java.io.IOException(errNo + " " + errorMsg));
                        }
                    });
        }

        void fail(Throwable error) {
            if (!running) {
                return;
            }
            running = false;
            if (listener != null) {
                listener.onError(this, error);
            }
        }

        @Override
        public void stopDownload() {
            running = false;
            NetworkClient.getInstance().cancelRequests(this);
        }
    }
}
