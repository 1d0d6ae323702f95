/*
 * Loads the next page of documents when the list reaches its end, unless ClickUtils3 reports a
 * quick double tap. Otherwise it reruns the activity's page-type dispatch.
 */
package com.baidu.chengpian.importmodule.ai.convert;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;

public class ConvertFileForMultiSelActivity$LoadMoreListener implements OnLoadMoreListener {

	private final ConvertFileForMultiSelActivity activity;

	public ConvertFileForMultiSelActivity$LoadMoreListener(ConvertFileForMultiSelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		if (ClickUtils3.isQuickDoubleTap()) {
			return;
		}
		activity.triggerPageAction();
	}
}
