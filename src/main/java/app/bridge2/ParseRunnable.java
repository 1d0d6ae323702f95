/*
 * Parses a response body into a SourceDocInfoEntity and reports the request with the stored status
 * code and the time from the owner's startTime until now. It then posts either the entity to a
 * SuccessRunnable or the exception to an ErrorRunnable through TaskExecutor2.
 */
package app.bridge2;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.onlinewenku.model.bean.SourceDocInfoEntity;
import com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM;

import app.util5.TaskExecutor2;

class ParseRunnable implements Runnable {

	private final String json;
	private final int code;
	final CopywriterCallback parent;

	ParseRunnable(CopywriterCallback owner, String body, int status) {
		this.parent = owner;
		this.json = body;
		this.code = status;
	}

	@Override
	public void run() {
		try {
			SourceDocInfoEntity entity = JSON.parseObject(json, SourceDocInfoEntity.class);
			// A null entity, or one without a status, skips only the request report; the end step
			// is still reported and SuccessRunnable still receives the entity, which may be null.
			if (entity != null && entity.status != null) {
				WKPPTFormatConvertSM.getInstance().reportRequest(
						WKPPTFormatConvertSM.StepReqType.REQ_GETDOCDOWNLOADCOPYWRITER,
						code,
						entity.status.code,
						parent.startTime,
						System.currentTimeMillis()
				);
			}
			WKPPTFormatConvertSM.getInstance().reportStep(WKPPTFormatConvertSM.StepType.STEP_GET_DOC_COPY_WRITER_END);
			TaskExecutor2.post(new SuccessRunnable(this, entity));
		} catch (Exception ex) {
			// A parse failure is reported with -1 as the result code, and the step error includes
			// the exception message and the raw body.
			WKPPTFormatConvertSM.getInstance().reportRequest(
					WKPPTFormatConvertSM.StepReqType.REQ_GETDOCDOWNLOADCOPYWRITER,
					code,
					-1,
					parent.startTime,
					System.currentTimeMillis()
			);
			WKPPTFormatConvertSM.getInstance().reportStepError(
					WKPPTFormatConvertSM.StepType.STEP_GET_DOC_COPY_WRITER_END,
					"程序逻辑错误",
					"异常捕获m---" + ex.getMessage() + "---" + json
			);
			TaskExecutor2.post(new ErrorRunnable(this, ex));
		}
	}
}
