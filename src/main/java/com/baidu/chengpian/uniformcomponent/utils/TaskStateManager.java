package com.baidu.chengpian.uniformcomponent.utils;

import ReaderServices.PreferenceHelper;

/**
 * Remembers which sign-in tasks (collect a document, add one to a folder) the user has done, so
 * their reports are sent once. taskEnabled turns the task reports off as a whole.
 */
public class TaskStateManager {

    private static final TaskStateManager INSTANCE = new TaskStateManager();

    /** Task reports are sent only while this is set. */
    public boolean taskEnabled = true;

    public static TaskStateManager getInstance() {
        return INSTANCE;
    }

    public boolean isTaskDone(String taskKey) {
        return PreferenceHelper.getDefault().getBoolean(taskKey, false);
    }

    public void markTaskDone(String taskKey) {
        PreferenceHelper.getDefault().putBoolean(taskKey, true);
    }
}
