/*
 * Runnable posted after a move finishes; it only asks the fragment to exit.
 */
package com.baidu.chengpian.mydocument.wenkumove.view;

class ExitAfterMoveTask implements Runnable {
	private final MoveFolderTask moveTask;

	public ExitAfterMoveTask(MoveFolderTask task) {
		moveTask = task;
	}

	@Override
	public void run() {
		moveTask.fragment.exit();
	}
}
