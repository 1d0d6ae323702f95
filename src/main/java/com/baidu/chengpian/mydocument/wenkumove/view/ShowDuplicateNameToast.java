/*
 * Shows a short toast with the duplicate-folder-name message, reaching the fragment through the
 * CreateFolderTask's listener for both the toast context and the string resource.
 */
package com.baidu.chengpian.mydocument.wenkumove.view;

import com.baidu.chengpian.mydocument.R;

import component.toolkit.utils.toast.WenkuToast;

class ShowDuplicateNameToast implements Runnable {
	private final CreateFolderTask createTask;

	public ShowDuplicateNameToast(CreateFolderTask task) {
		createTask = task;
	}

	@Override
	public void run() {
		WenkuToast.showShort(MyWenkuMoveFragment.getHostActivity(createTask.listener.fragment),
				MyWenkuMoveFragment.getFragmentHost(createTask.listener.fragment).getResources().getString(
						R.string.foldername_duplicate));
	}
}
