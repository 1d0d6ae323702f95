/*
 * Carries a downloaded file path and document ID from SaveResultCallback.onSuccess onto
 * TaskExecutor2, where run hands them to reportSaveResult for the gallery save and status event.
 */
package app.util4;

/**
 * 保存文件任务
 * 功能：处理视频文件的保存操作
 */
public final class SaveFileRunnable implements Runnable {
    public final String filePath;      // 临时文件路径
    public final String docId;         // 视频文档ID

    public SaveFileRunnable(String filePath, String docId) {
        this.filePath = filePath;
        this.docId = docId;
    }

    @Override
    public final void run() {
        SaveResultCallback.reportSaveResult(filePath, docId);
    }
}
