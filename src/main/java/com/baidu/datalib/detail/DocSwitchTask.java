/*
 * Defers a document status poll: the path captured at construction is handed to the activity's
 * poll helper when the task runs.
 */
package com.baidu.datalib.detail;

public class DocSwitchTask implements Runnable {

    public final WkDataLibFolderDetailActivity activity;
    public final String filePath;

    public DocSwitchTask(WkDataLibFolderDetailActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        WkDataLibFolderDetailActivity.invokePollDocStatus(activity, filePath);
    }
}
