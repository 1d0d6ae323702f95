/*
 * Delivers a parsed entity and the originating channel to launcher.setDocInfo. When setDocInfo
 * returns false it reports getInfoFail instead, and when launcher is null it does nothing.
 */
package share3;

import com.baidu.chengpian.onlinewenku.model.bean.SourceDocInfoEntity;

class SetDocInfoTask implements Runnable {

    private final ParseDocInfoTask parseTask;
    private final SourceDocInfoEntity entity;

    SetDocInfoTask(ParseDocInfoTask parseTask, SourceDocInfoEntity entity) {
        this.parseTask = parseTask;
        this.entity = entity;
    }

    @Override
    public void run() {
        DocInfoCallback docInfoCallback = parseTask.docInfoCallback;
        if (docInfoCallback.shareHelper.launcher == null) {
            return;
        }
        // A false result, not an exception, is what routes this to the failure callback.
        if (!docInfoCallback.shareHelper.launcher.setDocInfo(entity, docInfoCallback.from)) {
            parseTask.docInfoCallback.shareHelper.launcher.getInfoFail();
        }
    }
}
