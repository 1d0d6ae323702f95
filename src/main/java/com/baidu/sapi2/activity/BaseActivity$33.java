/*
 * Click handler that reports failure code -402 to the activity's image callback, with the
 * file-permission message. It does nothing when that callback is null.
 */
package com.baidu.sapi2.activity;

import android.view.View;

import com.baidu.sapi2.result.IdcardOcrImageRusult;

public class BaseActivity$33 implements View.OnClickListener {
	public final BaseActivity baseActivity;

	public BaseActivity$33(BaseActivity activity) {
		this.baseActivity = activity;
	}

	@Override
	public void onClick(View view) {
		if (BaseActivity.getIdcardOcrImageCallback(this.baseActivity) != null) {
			IdcardOcrImageRusult idcardOcrImageRusult = new IdcardOcrImageRusult();
			idcardOcrImageRusult.setResultCode(-402);
			idcardOcrImageRusult.setResultMsg("请打开文件权限");
			BaseActivity.getIdcardOcrImageCallback(this.baseActivity).onFailure(idcardOcrImageRusult);
		}
	}
}
