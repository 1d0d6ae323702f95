/*
 * When a success result is a MinVipEntity.MinVipInfo, shows a BuyVipSimpleDialog built from that
 * info, the activity, flag, source name, title and book, then sends statistics event 6758 with a
 * type value. Other results and all errors do nothing.
 */
package app.bridge2;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.chengpian.base.model.MinVipEntity;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.onlinewenku.view.widget.BuyVipSimpleDialog;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import stats2.ResultCallback;

class VipInfoCallback extends ResultCallback {

	private final Activity activity;
	private final boolean flag;
	private final String sourceName;
	private final String titleText;
	private final WenkuBook book;
	final WenkuServiceImpl outer;

	VipInfoCallback(WenkuServiceImpl service, Activity act, boolean hasDownloadResult, String source, String title, WenkuBook bk) {
		this.outer = service;
		this.activity = act;
		this.flag = hasDownloadResult;
		this.sourceName = source;
		this.titleText = title;
		this.book = bk;
	}

	@Override
	public void onError(int statusCode, Object result) {
	}

	@Override
	public void onSuccess(int code, Object obj) {
		if (obj instanceof MinVipEntity.MinVipInfo) {
			final MinVipEntity.MinVipInfo micberConfig = (MinVipEntity.MinVipInfo) obj;
			final BuyVipSimpleDialog dialog = new BuyVipSimpleDialog(activity, micberConfig, flag, sourceName, titleText, book);
			dialog.show();
			String type;
			// The type is 1 when flag is false. Otherwise it is 2 if the title contains 免费, and 3
			// in every other case, including a null or empty title.
			if (!flag) {
				type = "1";
			} else if (!TextUtils.isEmpty(titleText) && titleText.contains("免费")) {
				type = "2";
			} else {
				type = "3";
			}
			BdStatisticsService.getInstance().sendEvent("6758", "act_id", "6758", "type", type);
		}
	}
}
