package com.baidu.chengpian.uniformcomponent.utils;

import com.baidu.chengpian.uniformcomponent.model.NewSignInEntranceEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util5.PrefsStore;

/**
 * State of the daily sign-in task: the task shown in the user centre, whether its reminder is on,
 * and which sign-in actions were done today (kept per key in the preferences).
 */
public class SignInTaskManager {

    private static volatile SignInTaskManager sInstance;

    /** The sign-in task of the entrance answer; null until one is loaded. */
    public NewSignInEntranceEntity.DataEntity.TaskEntity signInTask;
    public boolean signInRemindOn;
    public boolean reminderShown;
    public boolean signInTaskEnabled;

    private SignInTaskManager() {
    }

    public static SignInTaskManager getInstance() {
        if (sInstance == null) {
            synchronized (SignInTaskManager.class) {
                if (sInstance == null) {
                    sInstance = new SignInTaskManager();
                }
            }
        }
        return sInstance;
    }

    public static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** Notes that the action under key was done today. */
    public void recordSignIn(String key) {
        PrefsStore.getInstance().saveString(key, today());
    }

    public boolean isSignedToday(String key) {
        return today().equals(PrefsStore.getInstance().getString(key, ""));
    }
}
