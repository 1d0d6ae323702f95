/*
 * Click handler for type1 search-hit lines: when the activity listener exists, it reports a fixed
 * operation code, then hands the hit's stored rows and the node's text to the host view's
 * long-word handler, which draws the selection.
 */
package com.baidu.chengpian.bdreader.ui;

import android.view.View;

import controller.ReaderController;
import node.PlainNodeInfo;

public class LongWordClickListener implements View.OnClickListener{

	private final BDReaderEditNotePaintView host;
	private final int[][] notes;
	private final  PlainNodeInfo item;

	public LongWordClickListener(BDReaderEditNotePaintView handle ,int[][] data,PlainNodeInfo item) {
		this.host  = handle;
		this.notes = data;
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		if(ReaderController.getInstance().getListenerManager()!=null && ReaderController.getInstance().getListenerManager().activityListener!=null){
			ReaderController.getInstance().getListenerManager().activityListener.onShareRequested("7226", "", "");
		}
		BDReaderEditNotePaintView.performLongWordClick(host, notes, item.getContent());

	}
	

}
