/*
 * Gives the adapter the list LoadFoldersTask built, which excludes the source folder, as its
 * initial contents.
 */
package com.baidu.chengpian.mydocument.wenkumove.view;

import java.util.ArrayList;

class UpdateFolderListTask implements Runnable {
	private final LoadFoldersTask loadTask;
	private final ArrayList list;

	public UpdateFolderListTask(LoadFoldersTask task, ArrayList arraylist) {
		loadTask = task;
		list = arraylist;
	}

	@Override
	public void run() {
		MyWenkuMoveFragment.getAdapter(loadTask.fragment).setData(list);
	}
}
