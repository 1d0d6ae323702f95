/*
 * Runs the last step of the org-member path: passes the synthetic entity from
 * SchoolDocInfoCallback and its channel to launcher.setDocInfo. It reports getInfoFail if that
 * returns false, and ends silently when launcher is null.
 */
package share3;

import com.baidu.chengpian.onlinewenku.model.bean.SourceDocInfoEntity;

class SetSchoolDocInfoTask implements Runnable {

    private final SchoolDocInfoCallback schoolCallback;
    private final SourceDocInfoEntity entity;

    SetSchoolDocInfoTask(SchoolDocInfoCallback schoolCallback, SourceDocInfoEntity entity) {
        this.schoolCallback = schoolCallback;
        this.entity = entity;
    }

    @Override
    public void run() {
        SchoolDocInfoCallback callBack = schoolCallback;
        if (callBack.shareHelper.launcher == null) {
            return;
        }
        // Unlike the callback's own failure branches, a false result here does not fall back to
        // the plain doc-info request.
        if (!callBack.shareHelper.launcher.setDocInfo(entity, callBack.from)) {
            schoolCallback.shareHelper.launcher.getInfoFail();
        }
    }
}
