/*
 * Turns an HTTP response for the file list into a FileListItem and hands it to the caller's
 * ResultCallback. Parsing happens in onSuccess, and if it throws, onFailure runs instead. The
 * caller then gets a null result with the same status code.
 */
package app.filelist2;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.importmodule.ai.template.model.FileListItem;

import stats2.ResultCallback;

public class FileListCallback extends StatusCallback {

    public final FileListLoader loader;
    public final ResultCallback callback;

    public FileListCallback(FileListLoader loader, ResultCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onFailure(int code, String response) {
        super.onFailure(code, response);

        // A failure reaches the callback as a result without data.
        if (callback != null) {
            callback.onSuccess(code, null);
        }
    }

    @Override
    public void onSuccess(int code, String response) {
        try {
            // fastjson maps the response JSON onto FileListItem, and text that cannot be parsed
            // throws into the catch below.
            FileListItem list = JSON.parseObject(response, FileListItem.class);

            if (callback != null) {
                callback.onSuccess(code, list);
            }
        } catch (Exception e) {
            // The empty response marks the parse failure, and the base failure handling still
            // runs.
            onFailure(code, "");
            e.printStackTrace();
        }
    }
}
