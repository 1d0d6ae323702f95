package com.baidu.chengpian.base.net.download.model;

/**
 * The form in which a document is downloaded: the original file, the reader's BDEF pages (alone
 * or with the original), or an encrypted book.
 */
public enum DownloadFileType {
    ORIGINAL,
    BDEF,
    ORI_BDEF,
    ENCRYPTBOOK
}
