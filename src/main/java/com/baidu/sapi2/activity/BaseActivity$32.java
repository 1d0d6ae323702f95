/*
 * Click handler that asks the system for external-storage write permission under request code
 * 2001.
 */
package com.baidu.sapi2.activity;

import android.view.View;

public class BaseActivity$32 implements View.OnClickListener {
	public final BaseActivity baseActivity;

	public BaseActivity$32(BaseActivity activity) {
		this.baseActivity = activity;
	}

	@Override
	public void onClick(View view) {
		this.baseActivity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2001);
	}
}
