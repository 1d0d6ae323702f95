/*
 * Moves the fragment's checked items into the tapped folder, then posts ExitAfterMoveTask so the
 * screen closes; if moveToFolder throws, run ends before the exit is posted.
 */
package com.baidu.chengpian.mydocument.wenkumove.view;

import com.baidu.chengpian.uniformcomponent.model.WenkuFolder;

import db.MultiPlayer;

import ReaderServices.MainThreadHandler;

class MoveFolderTask implements Runnable {
	final MyWenkuMoveFragment fragment;
	private final WenkuFolder folder;

	public MoveFolderTask(MyWenkuMoveFragment fragment, WenkuFolder folder) {
		this.fragment = fragment;
		this.folder = folder;
	}

	@Override
	public void run() {
		new MultiPlayer().moveToFolder(folder.folderId,
				MyWenkuMoveFragment.getCheckedItems(fragment));

		MainThreadHandler.runOnMainThread(new ExitAfterMoveTask(this));
	}
}
