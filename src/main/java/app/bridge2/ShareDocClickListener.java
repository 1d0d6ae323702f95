/*
 * Reacts to a click on any item in a ShareDocView list by dismissing the guide window, but only
 * when dismissOnClick was set; the clicked item itself is not used.
 */
package app.bridge2;

import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.bdreader.ui.widget.ShareDocView;

class ShareDocClickListener implements ShareDocView.ShareDocListClickListener {

	private final boolean dismissOnClick;
	private final GuideWindow guideWindow;
	final WenkuServiceImpl outer;

	ShareDocClickListener(WenkuServiceImpl service, boolean dismissOnClick, GuideWindow guideWindow) {
		this.outer = service;
		this.dismissOnClick = dismissOnClick;
		this.guideWindow = guideWindow;
	}

	@Override
	public void onItemClick(ShareDocView.ShareDocItem sdi) {
		if (dismissOnClick) {
			guideWindow.dismiss();
		}
	}
}
