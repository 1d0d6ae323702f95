/*
 * Click handler for type2 search-hit lines: it makes the host visible and, when the activity
 * listener exists, reports a fixed code with the doc id read from ReaderSession, then asks the
 * host to search for the text of node index - 1.
 */
package com.baidu.chengpian.bdreader.ui;

import android.view.View;

import controller.ReaderController;
import session.ReaderSession;

public class ShotWordClickListener implements View.OnClickListener{

	private final BDReaderEditNotePaintView host;
	private final int index;

	public ShotWordClickListener(BDReaderEditNotePaintView handle ,int index) {
		this.host  = handle;
		this.index = index;
	}
	@Override
	public void onClick(View v) {
    	host.setVisibility(View.VISIBLE);
    	if(ReaderController.getInstance().getListenerManager()!=null && ReaderController.getInstance().getListenerManager().activityListener!=null){
			String docId = ReaderSession.getString("bd_book_pay_doc_id");
			ReaderController.getInstance().getListenerManager().activityListener.onShareRequested("7233", docId, "");
		}

		BDReaderEditNotePaintView.performShotWordClick(host, index);
		
	}

}
