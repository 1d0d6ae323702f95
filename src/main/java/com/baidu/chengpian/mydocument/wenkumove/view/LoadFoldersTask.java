/*
 * Loads folders for the move screen. It reloads local books, queries folders with one retry, and
 * stores the result in the fragment's folders list. It then hands the same list, without the
 * source folder, to UpdateFolderListTask via runOnMainThread.
 */
package com.baidu.chengpian.mydocument.wenkumove.view;

import com.baidu.chengpian.uniformcomponent.model.WenkuFolder;

import db.MultiPlayer;

import ReaderServices.MainThreadHandler;

import java.util.ArrayList;
import java.util.Iterator;

import services.ServiceLocator;

class LoadFoldersTask implements Runnable {
	final MyWenkuMoveFragment fragment;

	public LoadFoldersTask(MyWenkuMoveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		ServiceLocator.getInstance().getDocService().reloadLocalBooks();
		ArrayList<WenkuFolder> list = null;

		try {
			list = new MultiPlayer().queryFolders("0", 0);
		} catch (Exception e) {
			e.printStackTrace();

			try {
				list = new MultiPlayer().queryFolders("0", 0);
			} catch (Exception retryError) {
				retryError.printStackTrace();
				return;
			}
		}

		MyWenkuMoveFragment.getFolders(fragment).clear();
		MyWenkuMoveFragment.getFolders(fragment).addAll(list);
		// addAll copied the references, so removing here hides the source folder from the adapter
		// but keeps it in folders; only the first matching id is removed.
		Iterator<WenkuFolder> it = list.iterator();

		while (it.hasNext()) {
			if (it.next().folderId
					.equals(MyWenkuMoveFragment.getMoveFolderId(fragment))) {
				it.remove();
				break;
			}
		}

		MainThreadHandler.runOnMainThread(new UpdateFolderListTask(this, list));
	}
}
