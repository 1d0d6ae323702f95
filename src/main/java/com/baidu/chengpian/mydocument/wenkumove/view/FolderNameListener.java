/*
 * Dialog callback for the move screen: renames are ignored, and each new name starts a
 * CreateFolderTask through runInBackground, carrying the fragment reference that task needs.
 */
package com.baidu.chengpian.mydocument.wenkumove.view;

import com.baidu.chengpian.mydocument.base.widget.CustomEditDialog;

import ReaderServices.MainThreadHandler;

class FolderNameListener implements CustomEditDialog.FolderListener {
	final MyWenkuMoveFragment fragment;

	public FolderNameListener(MyWenkuMoveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void renameFolder(String name) {
		// do nothing
	}

	@Override
	public void newFolder(String newName) {
		MainThreadHandler.runInBackground(new CreateFolderTask(this, newName));
	}

}
