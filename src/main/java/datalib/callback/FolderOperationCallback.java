package datalib.callback;

/**
 * 目录操作回调。
 */
public interface FolderOperationCallback {
    /**
     * 目录添加成功
     */
    void folderAdded(String folderId, String result);

    /**
     * 目录操作失败
     */
    void folderOperateFailed(int errorCode, boolean showToast);
}
