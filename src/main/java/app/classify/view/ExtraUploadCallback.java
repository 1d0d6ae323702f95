/*
 * Callback pair that reports either an uploaded item's nid or a failure.
 */
package app.classify.view;

/**
 * 上传一些额外的信息
 */
public interface ExtraUploadCallback {
    void getExtraUploadSuccess(String nid);

    void getExtraUploadFail();
}
