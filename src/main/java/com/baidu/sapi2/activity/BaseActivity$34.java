/*
 * Click handler that opens this app's system details settings page, then reports a -402
 * file-permission failure to the activity's image callback.
 */
package com.baidu.sapi2.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.baidu.sapi2.result.IdcardOcrImageRusult;

public class BaseActivity$34 implements View.OnClickListener {
	public final BaseActivity baseActivity;

	public BaseActivity$34(BaseActivity activity) {
		this.baseActivity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
		// NEW_TASK lets the settings screen launch as its own task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setData(Uri.fromParts("package", this.baseActivity.getPackageName(), null));
		// Skips launching when no activity handles the action. The failure below is still reported
		// in either case.
		if (intent.resolveActivity(this.baseActivity.getPackageManager()) != null) {
			this.baseActivity.startActivity(intent);
		}
		if (BaseActivity.getIdcardOcrImageCallback(this.baseActivity) != null) {
			IdcardOcrImageRusult idcardOcrImageRusult = new IdcardOcrImageRusult();
			idcardOcrImageRusult.setResultCode(-402);
			idcardOcrImageRusult.setResultMsg("请打开文件权限");
			BaseActivity.getIdcardOcrImageCallback(this.baseActivity).onFailure(idcardOcrImageRusult);
		}
	}
}
