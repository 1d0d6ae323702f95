package com.baidu.datalib.detail.protocol;

/**
 * Result of moving or copying documents into a folder.
 */
public interface IMoveCopyFolderListener {

    void onMoveCopySuccess();

    void onMoveCopyFailed();
}
