/*
 * Handles the response of a document-related request. When the JSON status code is 0, it builds a
 * SourceDocInfoEntity whose downloadStatus is 10000 and posts it through TaskExecutor2 to the
 * caller's DocInfoCallback. Any other code, a request failure or a parse error falls back to
 * outer.fetchDocInfoById with the same name, flag and callback, so the caller still gets an answer
 * through that path.
 */
package app.bridge2;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.onlinewenku.model.bean.SourceDocInfoEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.util5.TaskExecutor2;

class OrgParseCallback extends StatusCallback {

	final WenkuServiceImpl.DocInfoCallback callback;
	private final String docName;
	private final boolean flag;
	final WenkuServiceImpl outer;

	OrgParseCallback(WenkuServiceImpl service, WenkuServiceImpl.DocInfoCallback cb, String name, boolean hasDownloadResult) {
		this.outer = service;
		this.callback = cb;
		this.docName = name;
		this.flag = hasDownloadResult;
	}

	@Override
	public void onFailure(int errorCode, String message) {
		outer.fetchDocInfoById(docName, flag, callback);
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		try {
			JSONObject json = JSON.parseObject(content);
			JSONObject statusObj = json.getJSONObject("status");
			// A missing status object or code throws here, and the catch block then takes the same
			// fetchDocInfoById fallback.
			int status = statusObj.getInteger("code");
			if (status == 0) {
				LogUtils2.d("高校机构", "-------------------展示高校机构弹窗");
				SourceDocInfoEntity entity = new SourceDocInfoEntity();
				SourceDocInfoEntity.DataEntity data = new SourceDocInfoEntity.DataEntity();
				// The entity carries only this status value, with no other document data filled
				// in.
				data.downloadStatus = 10000;
				entity.data = data;
				TaskExecutor2.post(new ResultDeliverRunnable(this, entity));
			} else {
				outer.fetchDocInfoById(docName, flag, callback);
			}
		} catch (Exception ex) {
			outer.fetchDocInfoById(docName, flag, callback);
			ex.printStackTrace();
		}
	}
}
