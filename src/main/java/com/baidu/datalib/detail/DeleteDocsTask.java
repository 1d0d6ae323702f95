/*
 * Finishes a document delete on the activity: hides the delete loading container and its spinner,
 * tells the activity the delete succeeded, then refreshes the folder list.
 */
package com.baidu.datalib.detail;

import android.view.View;

public class DeleteDocsTask implements Runnable {

    public final WkDataLibFolderDetailActivity activity;

    public DeleteDocsTask(WkDataLibFolderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WkDataLibFolderDetailActivity.getDeleteLoadingContainer(activity).setVisibility(View.GONE);
        WkDataLibFolderDetailActivity.getDeleteLoadingView(activity).showLoadingView(false);

        activity.onDeleteDocsSuccess();
        // 刷新列表
        WkDataLibFolderDetailActivity.invokeRefreshFolderData(activity);
    }
}
