/*
 * Handles a rename response for a document or folder. The view learns the old name, the new name
 * and whether a folder was renamed only when the JSON status code is 0. Every other path ends in
 * the failure method.
 */
package app.docs.vip;

import com.alibaba.fastjson.JSON;

import app.download.StatusCallback;
import component.toolkit.utils.toast.WenkuToast;

public class RenameCallback extends StatusCallback {
    private final DocListPresenter presenter;
    private final String oldName;
    private final String newName;
    private final boolean isFolder;
    public RenameCallback(DocListPresenter presenter, String oldName, String newName, boolean isFolder) {
        super();
        this.presenter = presenter;
        this.oldName = oldName;
        this.newName = newName;
        this.isFolder = isFolder;
    }

    @Override
    public void onFailure(final int statusCode, final String responseString) {
        super.onFailure(statusCode, responseString);
        // onSuccess reuses this method for a bad status or parse error, so those cases also run
        // the superclass failure handling, with an empty response string.
        WenkuToast.show("文档重命名失败，请稍后再试");
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        //根据获取的返回值处理
        try {
            // A non-JSON body or missing status object throws into the catch below. With fastjson,
            // getIntValue returns 0 for a missing code, which counts as success.
            int status_code = JSON.parseObject(responseString).getJSONObject("status").getIntValue("code");
            if (status_code == 0) {//重命名成功
                DocListPresenter.getCallback(presenter).onDocRenamed(oldName, newName, isFolder);
            } else {//重命名失败
                onFailure(statusCode, "");
            }
        } catch (Exception ex){
            onFailure(statusCode, "");
        }
    }
}
