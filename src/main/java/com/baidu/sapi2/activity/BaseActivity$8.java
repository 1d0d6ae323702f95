/*
 * Handles a web view request to invoke a scheme app. It passes the action, params, name-value
 * pairs and result callback to a SapiScheme stored on the activity.
 */
package com.baidu.sapi2.activity;

import com.baidu.sapi2.SapiWebView;
import com.baidu.sapi2.dto.PassNameValuePair;
import com.baidu.sapi2.scheme.SapiScheme;

import java.util.List;

public class BaseActivity$8 implements SapiWebView.InvokeScAppCallback {
	public final BaseActivity baseActivity;

	public BaseActivity$8(BaseActivity activity) {
		this.baseActivity = activity;
	}

	@Override
	public void onInvokeScApp(String action, String params, List<PassNameValuePair> list, SapiWebView.InvokeScAppCallback.InvokeScAppResult invokeScAppResult) {
		// A fresh instance replaces any earlier one on every call.
		BaseActivity.setSapiScheme(this.baseActivity, new SapiScheme());
		BaseActivity.getSapiScheme(this.baseActivity).invokeScApp(this.baseActivity, action, params, list, invokeScAppResult);
	}
}
