/*
 * Receives document info before a conversion request. On success it copies downloadStatus into the
 * book's mDownloadStatusCopy, and on both success and error it then calls
 * DocConvertHelper.onConvertRequested with the book and activity.
 */
package app.bridge2;

import android.app.Activity;

import com.baidu.chengpian.onlinewenku.model.bean.SourceDocInfoEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import convert.DocConvertHelper;

class SourceDocCallback implements WenkuServiceImpl.DocInfoCallback {

	private final WenkuBook book;
	private final Activity activity;
	final WenkuServiceImpl outer;

	SourceDocCallback(WenkuServiceImpl service, WenkuBook bk, Activity act) {
		this.outer = service;
		this.book = bk;
		this.activity = act;
	}

	@Override
	public void onSuccess(SourceDocInfoEntity sdie) {
		// A null book, entity or data leaves the book's copied status unchanged, but the
		// conversion request still goes ahead.
		if (book != null && sdie != null && sdie.data != null) {
			book.mDownloadStatusCopy = sdie.data.downloadStatus;
		}
		DocConvertHelper.onConvertRequested(book, activity);
	}

	@Override
	public void onError(int errorCode, Exception ex) {
		DocConvertHelper.onConvertRequested(book, activity);
	}
}
