/*
 * Handles the org-member doc request. A status code of 0 leads to a minimal SourceDocInfoEntity
 * and a posted SetSchoolDocInfoTask. A transport failure, a non-zero code or a parse error falls
 * back to the plain doc-info request through ShareHelper.retryRequestDocInfo.
 */
package share3;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.onlinewenku.model.bean.SourceDocInfoEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.download.StatusCallback;
import app.util5.TaskExecutor2;

class SchoolDocInfoCallback extends StatusCallback {

    final ShareHelper shareHelper;
    final String from;
    final String wkId;

    SchoolDocInfoCallback(ShareHelper shareHelper, String from, String wkId) {
        this.shareHelper = shareHelper;
        this.from = from;
        this.wkId = wkId;
    }

    @Override
    public void onFailure(int httpCode, String errorMessage) {
        // The fallback goes to requestDocInfo, which posts a DocInfoRequest with a
        // DocInfoCallback, so the retry does not pass through this class again.
        ShareHelper.retryRequestDocInfo(shareHelper, wkId, from);
    }

    @Override
    public void onSuccess(int httpCode, String responseString) {
        try {
            JSONObject jsonObject = JSON.parseObject(responseString);
            JSONObject status = jsonObject.getJSONObject("status");
            // A missing status object or code field throws here and lands in the catch below,
            // which also falls back.
            if (status.getInteger("code").intValue() == 0) {
                LogUtils2.d("高校机构", "-------------分享------展示高校机构弹窗");
                // 构造一个SourceDocInfoEntity，用于触发高校机构弹窗逻辑
                SourceDocInfoEntity entity = new SourceDocInfoEntity();
                SourceDocInfoEntity.DataEntity dataEntity =
                    new SourceDocInfoEntity.DataEntity();
                // Only downloadStatus is set; the rest of the data entity keeps its defaults when
                // it reaches setDocInfo.
                dataEntity.downloadStatus = 10000;
                entity.data = dataEntity;
                TaskExecutor2.runOnMainThread(new SetSchoolDocInfoTask(this, entity));
            } else {
                ShareHelper.retryRequestDocInfo(shareHelper, wkId, from);
            }
        } catch (Exception e) {
            ShareHelper.retryRequestDocInfo(shareHelper, wkId, from);
            e.printStackTrace();
        }
    }
}
