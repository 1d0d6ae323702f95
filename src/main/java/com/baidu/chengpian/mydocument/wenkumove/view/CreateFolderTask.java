/*
 * Validates and creates a folder named in the dialog. A name already in the fragment's folders
 * list yields a toast. Otherwise the folder is created, two statistics events are logged, and the
 * folder list is re-queried and stored in the fragment. The same list, minus the source folder,
 * then goes to the adapter via UpdateFolderListAfterCreateTask.
 */
package com.baidu.chengpian.mydocument.wenkumove.view;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuFolder;

import db.MultiPlayer;

import ReaderServices.MainThreadHandler;

import statistics.StatisticsHelper;

import java.util.ArrayList;
import java.util.Iterator;

class CreateFolderTask implements Runnable {
	final FolderNameListener listener;
	private final String folderName;

	public CreateFolderTask(FolderNameListener listener, String folderName) {
		this.listener = listener;
		this.folderName = folderName;
	}

	@Override
	public void run() {
		// Compares with String.equals, so the match is exact and case-sensitive, and null titles
		// are skipped; on a match the task ends before anything is created.
		int size = MyWenkuMoveFragment.getFolders(listener.fragment).size();

		for (int i = 0; i < size; i++) {
			String title = ((WenkuFolder) MyWenkuMoveFragment.getFolders(listener.fragment).get(i)).folderName;
			if (title != null && title.equals(folderName)) {
				MainThreadHandler.runOnMainThread(new ShowDuplicateNameToast(this));

				return;
			}
		}

		ArrayList<WenkuFolder> list = null;
		new MultiPlayer().createFolder("0", folderName, true);

		// 统计：新建文件夹
		BdStatisticsService.getInstance().logEvent("create_new_folder","act_id", 5023, "result", 1);

		StatisticsHelper.onEvent("mywenku_action",
				R.string.stat_createfolder_success);

		// The query is retried once after a failure; if both attempts fail, the folder has still
		// been created but the folders list and adapter are left unchanged.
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

		MyWenkuMoveFragment.getFolders(listener.fragment).clear();
		MyWenkuMoveFragment.getFolders(listener.fragment).addAll(list);
		Iterator<WenkuFolder> it = list.iterator();

		while (it.hasNext()) {
			if (it.next().folderId
					.equals(MyWenkuMoveFragment.getMoveFolderId(listener.fragment))) {
				it.remove();
				break;
			}
		}

		MainThreadHandler.runOnMainThread(new UpdateFolderListAfterCreateTask(this, list));
	}
}
