/*
 * Runs when a popup window closes: turns off the window dim for the stored context, clears the
 * global newUserFlag in WKConfig, then tells the share info that the popup was dismissed.
 */
package app.bridge2;

import android.content.Context;
import android.widget.PopupWindow;

import com.baidu.chengpian.base.config.WKConfig;

import app.callback2.DocShareInfo;

class DismissListener implements PopupWindow.OnDismissListener {

	private final Context context;
	private final DocShareInfo shareInfo;
	final WenkuServiceImpl outer;

	DismissListener(WenkuServiceImpl service, Context ctx, DocShareInfo info) {
		this.outer = service;
		this.context = ctx;
		this.shareInfo = info;
	}

	@Override
	public void onDismiss() {
		outer.setWindowDim(context, false);
		WKConfig.getInstance().newUserFlag = false;
		// The share info may be null, and then only the dim and flag reset happen.
		if (shareInfo != null) {
			shareInfo.onDismiss();
		}
	}
}
