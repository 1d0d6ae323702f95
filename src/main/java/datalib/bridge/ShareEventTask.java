package datalib.bridge;

/**
 * Writes one shared-folder view record through DataLibBridge.addShareFolderHistory, off the
 * calling thread.
 */
public class ShareEventTask implements Runnable {
    public final String docId;
    public final String title;
    public final String jumpUrl;

    public ShareEventTask(String docId, String title, String jumpUrl) {
        this.docId = docId;
        this.title = title;
        this.jumpUrl = jumpUrl;
    }

    @Override
    public void run() {
        DataLibBridge.addShareFolderHistory(docId, title, jumpUrl);
    }
}
