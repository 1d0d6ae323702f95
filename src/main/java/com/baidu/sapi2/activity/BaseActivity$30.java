/*
 * Converts an ID-card OCR result into an IdcardOcrImageRusult for the owning activity's image
 * callback. Success goes to its onSuccess and failure to its onFailure. Both paths copy the same
 * four values: type, image, result code and message.
 */
package com.baidu.sapi2.activity;

import com.baidu.sapi2.callback.IdCardOcrCallback;
import com.baidu.sapi2.result.IdCardOcrResult;
import com.baidu.sapi2.result.IdcardOcrImageRusult;

public class BaseActivity$30 extends IdCardOcrCallback {
	public final BaseActivity baseActivity;

	public BaseActivity$30(BaseActivity activity) {
		this.baseActivity = activity;
	}

	@Override
	public void onSuccess(IdCardOcrResult idCardOcrResult) {
		// When the activity has no image callback, the OCR result is dropped and nothing is
		// created.
		if (BaseActivity.getIdcardOcrImageCallback(this.baseActivity) != null) {
			IdcardOcrImageRusult idcardOcrImageRusult = new IdcardOcrImageRusult();
			idcardOcrImageRusult.type = idCardOcrResult.type;
			idcardOcrImageRusult.image = idCardOcrResult.image;
			idcardOcrImageRusult.setResultCode(idCardOcrResult.getResultCode());
			idcardOcrImageRusult.setResultMsg(idCardOcrResult.getResultMsg());
			BaseActivity.getIdcardOcrImageCallback(this.baseActivity).onSuccess(idcardOcrImageRusult);
		}
	}

	@Override
	public void onFailure(IdCardOcrResult idCardOcrResult) {
		// Same copy as onSuccess, differing only in which callback method receives it.
		if (BaseActivity.getIdcardOcrImageCallback(this.baseActivity) != null) {
			IdcardOcrImageRusult idcardOcrImageRusult = new IdcardOcrImageRusult();
			idcardOcrImageRusult.type = idCardOcrResult.type;
			idcardOcrImageRusult.image = idCardOcrResult.image;
			idcardOcrImageRusult.setResultCode(idCardOcrResult.getResultCode());
			idcardOcrImageRusult.setResultMsg(idCardOcrResult.getResultMsg());
			BaseActivity.getIdcardOcrImageCallback(this.baseActivity).onFailure(idcardOcrImageRusult);
		}
	}
}
