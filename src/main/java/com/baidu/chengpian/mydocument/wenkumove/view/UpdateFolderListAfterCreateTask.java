/*
 * Pushes the re-queried list, already stripped of the source folder, into the adapter after
 * CreateFolderTask has created a folder.
 */
package com.baidu.chengpian.mydocument.wenkumove.view;

import java.util.ArrayList;

class UpdateFolderListAfterCreateTask implements Runnable {
	private final CreateFolderTask createTask;
	private final ArrayList list;

	public UpdateFolderListAfterCreateTask(CreateFolderTask task, ArrayList arraylist) {
		createTask = task;
		list = arraylist;
	}

	@Override
	public void run() {
		MyWenkuMoveFragment.getAdapter(createTask.listener.fragment).setData(list);
	}
}
