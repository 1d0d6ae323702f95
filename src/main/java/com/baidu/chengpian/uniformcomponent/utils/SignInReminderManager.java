/*
 * Tracks daily sign-in state through one process-wide shared instance that keeps in-memory flags
 * and cached task data. The per-day record is stored in preferences as a "timestamp-1" string.
 * recordSignIn writes that string under a key the caller chooses, and isSignedToday reads it back
 * under the same key, so both calls must pass the same key for the record to be found. A record
 * written on an earlier day reads as not signed in.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.model.NewSignInEntranceEntity;

import stats2.ProtocolManager;
import app.util5.PrefsStore;

/**
 * 签到提醒管理器
 */
public class SignInReminderManager {

    public static SignInReminderManager instance;

    // 标记是否已显示当日签到提醒弹窗
    public boolean reminderShown = false;

    // 标记是否已签到
    public boolean signedIn = false;

    // 标记是否已check过签到信息
    public boolean checked = false;

    // 缓存签到任务信息
    public NewSignInEntranceEntity.DataEntity.TaskEntity signInTask;

    // 签到任务数
    public int taskCount;

    public SignInReminderManager() {
    }

    public static SignInReminderManager getInstance() {
        // Locking on the class object makes the null check and the creation one step, so callers
        // arriving at the same time on first use share a single instance.
        synchronized (SignInReminderManager.class) {
            if (instance == null) {
                instance = new SignInReminderManager();
            }
        }
        return instance;
    }

    /**
     * 检查是否已经在指定key的存储中记录过当天的签到状态
     *
     * @param key 用于区分不同来源的唯一标识
     * @return 若已签到则返回true，否则返回false
     */
    public boolean isSignedToday(String key) {
        PrefsStore preferenceHelper = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext());
        String signInData = preferenceHelper.getString(key, "");
        try {
            if (!TextUtils.isEmpty(signInData)) {
                // The stored value is "millis-flag", for example "1700000000000-1" splits into
                // {"1700000000000", "1"}. The result is true only when that timestamp falls on the
                // current day according to TimeUtils.isSameDay and the flag is exactly "1".
                String[] parts = signInData.split("-");
                if (parts.length >= 2) {
                    if (TimeUtils.isSameDay(System.currentTimeMillis(), Long.parseLong(parts[0])) &&
                            parts[1].equals("1")) {
                        return true;
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 重置提醒状态
     */
    public void resetReminder() {
        // Only reminderShown is cleared here, while signedIn, checked and the cached task keep
        // their values.
        reminderShown = false;
    }

    /**
     * 记录签到状态到首选项中
     *
     * @param key 指定存储的key，使用时需确保与isSignedToday方法中key一致
     */
    public void recordSignIn(String key) {
        long currentTime = System.currentTimeMillis();
        PrefsStore preferenceHelper = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext());
        // The "-1" suffix is the flag that isSignedToday checks for. Calling this again overwrites
        // the value with the current time.
        preferenceHelper.saveString(key, currentTime + "-1");
    }
}
