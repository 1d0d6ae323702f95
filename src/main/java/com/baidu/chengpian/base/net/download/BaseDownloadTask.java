/*
 * Manages one document download's shared state and its finishing steps, and leaves the actual
 * transfer to subclasses through startDownload and stopDownload. getDocInfo makes sure docInfo and
 * docInfoJson are present, fetching them through DocInfoRequestHandler when the constructor did
 * not supply both. allDone later writes docInfoJson to a doc.info file in the document's reader
 * directory, saves downloadRecord and reports completion. Progress is held as a percentage in
 * downloadedUnits, and byte counts are derived from it against totalSize. Every method first
 * offers the call to MagiRain.interceptMethod, and when that returns true it returns the
 * interceptor's result instead of running its own body.
 */
package com.baidu.chengpian.base.net.download;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.model.DocInfoModel;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.magirain.method.MagiRain;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;

import account.AccountManager;
import network.NetworkClient;
import storage.DownloadStorage;

public abstract class BaseDownloadTask {
    public DocInfoModel docInfo = null;
    public JSONObject docInfoJson = null;
    public DownloadRecord downloadRecord;
    public DocContentReqAction contentRequest;
    public String docId;
    /**
     * Holds the percentage done: getDownloadPercent returns it as is, and getDownloadSize scales
     * totalSize by it over 100.
     */
    public long downloadedUnits = 0l;
    public long totalSize;
    public boolean running = false;
    public IDownloadTaskListener listener;
    public int retryCount = 0;
    public int failCount = 0;

    public HashSet<String> urlSet = new HashSet<String>();

    /**
     * Writes the doc info next to the downloaded content, stores the download record
     * and notifies the listener.
     */
    public void allDone() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/base/net/download/BaseDownloadTask",
                "allDone", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Uses docId with transform type "none", the same arguments getTmpDir uses, so doc.info
        // lands inside the directory later stored as localPath.
        File docInfoFile = createTmpFile(docId, "doc.info", "none");
        Boolean success = string2File(docInfoJson.toString(), docInfoFile);
        // If the file cannot be created or written, the listener gets an IOException and the
        // record is neither filled nor saved, so onComplete is not called.
        if (!success) {
            if (listener != null) {
                listener.onError(this, new IOException());
            }
            return;
        }
        // downloadRecord and contentRequest must be set by this point, since both are dereferenced
        // without null checks.
        downloadRecord.localPath = getTmpDir(docId).getAbsolutePath();
        downloadRecord.totalSize = (int) totalSize;
        downloadRecord.docExt = contentRequest.mDocExt;
        // The save happens only after doc.info was written, so a record saved here already has its
        // info file beside it.
        DownloadStorage.getInstance().saveRecord(downloadRecord);
        if (listener != null) {
            listener.onComplete(this);
        }
    }

    private File getTmpDir(String docId) {
        if (MagiRain.interceptMethod(this, new Object[]{docId},
                "com/baidu/chengpian/base/net/download/BaseDownloadTask",
                "getTmpDir", "Ljava/io/File;", "Ljava/lang/String;")) {
            return (File) MagiRain.doReturnElseIfBody();
        }
        // Resolves the same reader directory that createTmpFile builds files in when given docId
        // and "none".
        File dir = new File(ReaderSettings.getReaderDir(docId, "none"));
        return dir;
    }

    public abstract void startDownload();

    public void cancelDownload() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/base/net/download/BaseDownloadTask",
                "cancelDownload", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Pending requests for this task are cancelled before the subclass stops its own work, and
        // only then is onCancel sent, so the listener hears of the cancel after both steps.
        NetworkClient.getInstance().cancelRequests(this);
        stopDownload();
        if (listener != null) {
            listener.onCancel(this);
        }
    }

    public File createTmpFile(String dir, String name, String transformType) {
        if (MagiRain.interceptMethod(this, new Object[]{dir, name, transformType},
                "com/baidu/chengpian/base/net/download/BaseDownloadTask",
                "createTmpFile", "Ljava/io/File;", "Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;")) {
            return (File) MagiRain.doReturnElseIfBody();
        }
        // FileUtil creates the file inside the reader directory chosen by dir and transformType; a
        // null result is turned into a failure by string2File.
        return FileUtil.createFile(ReaderSettings.getReaderDir(dir, transformType), name);
    }

    private Boolean string2File(String content, File file) {
        if (MagiRain.interceptMethod(this, new Object[]{content, file},
                "com/baidu/chengpian/base/net/download/BaseDownloadTask",
                "string2File", "Ljava/lang/Boolean;", "Ljava/lang/String;Ljava/io/File;")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        // A null file, for example after a failed creation, reports failure instead of throwing.
        if (file == null) {
            return false;
        }
        Boolean success = true;
        FileOutputStream fos = null;
        OutputStream os = null;
        try {
            fos = new FileOutputStream(file);
            os = new BufferedOutputStream(fos);
            // getBytes() encodes with the platform default charset.
            os.write(content.getBytes());
            os.close();
            fos.close();
        } catch (IOException e) {
            success = false;
        } finally {
            // The closes are repeated in finally so both streams are released even when write
            // throws; errors while closing are only printed and do not change the returned result.
            try {
                if (fos != null) {
                    fos.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return success;
    }

    public abstract void stopDownload();

    /**
     * Reports to the listener parameter here, not to the task's listener field.
     */
    public void getDocInfo(final DocInfoListener listener) {
        if (MagiRain.interceptMethod(this, new Object[]{listener},
                "com/baidu/chengpian/base/net/download/BaseDownloadTask",
                "getDocInfo", "V", "Lcom/baidu/chengpian/base/net/download/BaseDownloadTask$DocInfoListener;")) {
            MagiRain.doElseIfBody();
            return;
        }
        if (listener == null) {
            return;
        }

        // Both values are already present, from the four-argument constructor or an earlier fetch,
        // so success is reported at once with no request.
        if (docInfo != null && docInfoJson != null) {
            listener.onSuccess();
            return;
        }

        // Without a request object there is no URL to ask, so failure is reported synchronously.
        if (contentRequest == null) {
            listener.onError();
            return;
        }

        // The task itself is passed as the request's first argument, the same object
        // cancelDownload hands to cancelRequests; DocInfoRequestHandler fills docInfoJson and
        // docInfo before it calls onSuccess.
        NetworkClient.getInstance().sendRequest(this, contentRequest.getDocInfoUrl(),
                AccountManager.getInstance().getAccountInfo().getRequestParams(),
                new DocInfoRequestHandler(this, listener), true);
    }

    public long getDownloadPercent() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/base/net/download/BaseDownloadTask",
                "getDownloadPercent", "J", "")) {
            return (long) MagiRain.doReturnElseIfBody();
        }
        return downloadedUnits;
    }

    public long getDownloadSize() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/base/net/download/BaseDownloadTask",
                "getDownloadSize", "J", "")) {
            return (long) MagiRain.doReturnElseIfBody();
        }
        // Multiplies before dividing so integer division loses less: at 40 percent of 2550 bytes
        // this gives 40*2550/100 = 1020, whereas 2550/100*40 would give 1000.
        return downloadedUnits * totalSize / 100;
    }

    public long getIndex() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/base/net/download/BaseDownloadTask",
                "getIndex", "J", "")) {
            return (long) MagiRain.doReturnElseIfBody();
        }
        // Requires contentRequest to be non-null; the index is widened to long.
        return contentRequest.mIndex;
    }

    public long getTotalSize() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/base/net/download/BaseDownloadTask",
                "getTotalSize", "J", "")) {
            return (long) MagiRain.doReturnElseIfBody();
        }
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        if (MagiRain.interceptMethod(this, new Object[]{totalSize},
                "com/baidu/chengpian/base/net/download/BaseDownloadTask",
                "setTotalSize", "V", "J")) {
            MagiRain.doElseIfBody();
            return;
        }
        this.totalSize = totalSize;
    }

    /**
     * Supplying both json and docInfo here lets getDocInfo succeed without a network call.
     */
    public BaseDownloadTask(final JSONObject json, final DocInfoModel docInfo, DocContentReqAction request,
                            IDownloadTaskListener listener) {
        this.docInfoJson = json;
        this.docInfo = docInfo;
        this.contentRequest = request;
        this.listener = listener;
    }

    /**
     * Leaves docInfo and docInfoJson null, so getDocInfo has to fetch them before allDone can
     * serialize docInfoJson.
     */
    public BaseDownloadTask(DocContentReqAction contentRequest, IDownloadTaskListener listener) {
        this.contentRequest = contentRequest;
        this.listener = listener;
    }

    /**
     * Callback through which getDocInfo and DocInfoRequestHandler report whether the doc info is
     * available.
     */
    static interface DocInfoListener {
        public void onError();

        public void onSuccess();
    }
}
