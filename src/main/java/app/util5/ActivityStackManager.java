/*
 * Tracks live activities in a static stack, oldest at the bottom and newest on top, plus a
 * separate pending stack, behind a lazily created singleton. Callers add an activity with
 * pushActivity and drop it with removeFromStack or finishActivity. Every finishing method here
 * goes through finishActivity, which removes the entry before calling finish, so loops over the
 * stack see it shrink. Lookups scan from the top down, and several skip activities that are
 * finishing, destroyed or reported gone. Pushing an instance of the host's limited class can trim
 * the oldest run of such instances once more than six are stacked.
 */
package app.util5;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.uniformcomponent.utils.SignInReminderManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import stats2.ProtocolManager;

public class ActivityStackManager {
    public static ActivityStackManager instance;
    /**
     * Static, so it is shared by every instance; index 0 is the oldest entry and lastElement is
     * the newest.
     */
    public static Stack<Activity> activities;
    public static Stack<Activity> pendingActivities;

    /**
     * Each call replaces both static stacks with empty ones, so constructing again discards
     * everything tracked so far.
     */
    public ActivityStackManager() {
        activities = new Stack<>();
        pendingActivities = new Stack<>();

    }

    /**
     * Creates the manager on the first call and returns the same one afterwards.
     */
    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    // 限制指定类型Activity在栈中的实例数量
    public final void finishExcessInstances(Activity newActivity) {
        try {
            // Host-supplied class whose instances are limited; any exception from this lookup or
            // the trimming below is printed and swallowed.
            Class<?> targetClass = ProtocolManager.getInstance().getHostProvider().getLimitedActivityClass();
            if (activities == null || activities.size() <= 0 || targetClass == null) {
                return;
            }

            // 判断当前新增的Activity是否是需要限制的类型
            if (newActivity == null || !newActivity.getClass().equals(targetClass)) {
                return;
            }

            // Example: with stack [A, T1, X, T2, Y, T3 ... T7], count is 0 at A so A is skipped,
            // then 1 from T1 through X, so T1 and X are collected.
            int count = 0;
            ArrayList<Activity> excessActivities = new ArrayList<>();

            // pushActivity adds the new activity before calling this method, so the new activity
            // counts toward the total.
            for (int i = 0; i < activities.size(); i++) {
                Activity activity = activities.get(i);
                if (activity.getClass().equals(targetClass)) {
                    count++;
                }
                if (count == 1) { // 从第一个实例起到第二个实例之前的Activity计入待移除列表
                    excessActivities.add(activity);
                }
            }

            // With seven instances, as in the example, count is 7, so T1 and X are removed and
            // finished; with exactly six, nothing is removed.
            if (count > 6) { // 超过6个才开始移除
                for (Activity activity : excessActivities) {
                    activities.remove(activity);
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches when the simple class name contains name, so "Main" matches both MainActivity and
     * HomeMainActivity.
     */
    public boolean hasActivityNamed(String name) {
        if (activities != null) {
            for (Activity olderActivity : activities) {
                String simpleName = olderActivity.getClass().getSimpleName();
                if (simpleName.equals(name) || simpleName.contains(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    public Activity getTopActivity() {
        // Returns the newest entry without removing it, or null when the stack is empty.
        if (activities.size() > 0) {
            return activities.lastElement();
        }
        return null;
    }

    public Activity findActivityByClass(Class<?> cls) {
        if (activities != null && activities.size() > 0) {
            // Scans from the top, so the most recently pushed live instance of exactly cls wins;
            // subclasses do not match.
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                if (activity.getClass().equals(cls) && !activity.isFinishing() && !activity.isDestroyed()) {
                    return activity;
                }
            }
        }
        return null;
    }

    public void finishAll() {
        if (activities != null) {
            // Each finishActivity call removes the current top, so the loop ends once the stack is
            // empty.
            while (activities.size() > 0) {
                Activity topActivity = getTopActivity();
                if (topActivity == null) {
                    break;
                }
                finishActivity(topActivity);
            }
        }
    }

    public void finishActivitiesOfClasses(Class<?>[] classes) {
        if (classes == null) {
            return;
        }
        if (activities != null) {
            for (int i = 0; i < activities.size(); i++) {
                Activity activity = activities.get(i);
                for (Class<?> cls : classes) {
                    if (activity.getClass().equals(cls)) {
                        finishActivity(activity);
                        // 已从栈中移除，下标回退以免跳过下一个
                        i--;
                        break;
                    }
                }
            }
        }
    }

    public Activity getActivityFromContext(Context context) {
        // Unwraps nested ContextWrapper layers until an Activity is reached; a context that is
        // neither yields null.
        while ((context instanceof ContextWrapper) && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }

    public Stack<Activity> getActivityStack() {
        return activities;
    }

    public Stack<Activity> getPendingStack() {
        return pendingActivities;
    }

    /**
     * Same top-down search as findActivityByClass: the newest instance of exactly cls that is
     * neither finishing nor destroyed.
     */
    public Activity findUnfinishedActivity(Class<?> cls) {
        if (activities != null && activities.size() > 0) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                if (activity.getClass().equals(cls) && !activity.isFinishing() && !activity.isDestroyed()) {
                    return activity;
                }
            }
        }
        return null;
    }

    public Activity getPreviousActivity() {
        // Entry just below the top, or null when fewer than two are stacked.
        if (activities.size() > 1) {
            return activities.get(activities.size() - 2);
        }
        return null;
    }

    @Nullable
    public Activity getTopValidActivity() {
        if (activities != null && !activities.isEmpty()) {
            // Skips top entries that ActivityUtil.isActivityGone reports and returns the nearest
            // one below them.
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                if (!ActivityUtil.isActivityGone(activity)) {
                    return activity;
                }
            }
        }
        return null;
    }

    @Nullable
    public Activity getTopPendingActivity() {
        if (pendingActivities != null && !pendingActivities.isEmpty()) {
            // Same search over the pending stack, which is filled only by pushPendingActivity.
            for (int i = pendingActivities.size() - 1; i >= 0; i--) {
                Activity activity = pendingActivities.get(i);
                if (!ActivityUtil.isActivityGone(activity)) {
                    return activity;
                }
            }
        }
        return null;
    }

    public void removeFromStack(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
        }
    }

    public void removeFromPendingStack(Activity activity) {
        if (activity != null) {
            pendingActivities.remove(activity);
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removing before finish lets callers that walk the stack rely on it shrinking; finish
            // is skipped if the activity is already finishing.
            activities.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishActivitiesOfClass(Class<?> cls) {
        if (cls == null) {
            return;
        }
        if (activities != null) {
            for (int i = 0; i < activities.size(); i++) {
                Activity activity = activities.get(i);
                if (activity.getClass().equals(cls)) {
                    finishActivity(activity);
                    // 已从栈中移除，下标回退以免跳过下一个
                    i--;
                }
            }
        }
    }

    public void finishAllAbove(Class<?> cls) {
        // Finishes from the top down until an instance of cls is on top; if none is stacked, the
        // whole stack is emptied.
        while (true) {
            Activity topActivity = getTopActivity();
            if (topActivity == null || topActivity.getClass().equals(cls)) {
                return;
            }
            finishActivity(topActivity);
        }
    }

    // 关闭栈中位于指定Activity之上的所有Activity，keepTopValid为true时保留栈顶有效的Activity
    public void finishAbove(Activity activity, boolean keepTopValid) {
        List<Activity> activitiesToFinish = new ArrayList<>();
        if (!activities.isEmpty()) {
            // Computed before any removal, so the kept activity is the top valid one as the stack
            // stood on entry.
            Activity topValidActivity = keepTopValid ? getTopValidActivity() : null;
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity stacked = activities.get(i);
                // If activity is not in the stack, the loop never breaks and every entry except
                // the kept one is collected.
                if (stacked.equals(activity)) {
                    break;
                }

                boolean shouldFinish = true;
                if (stacked.equals(topValidActivity)) {
                    shouldFinish = false;
                }

                // Finishing waits until the scan ends, because finishActivity removes entries and
                // would shift the indexes being walked.
                if (shouldFinish) {
                    activitiesToFinish.add(stacked);
                }
            }
        }

        if (!activitiesToFinish.isEmpty()) {
            for (Activity activityToFinish : activitiesToFinish) {
                finishActivity(activityToFinish);
            }
        }
    }

    public void finishTopIfMatches(Class<?>[] classes) {
        // Acts on the entry below the top, not on the top itself.
        Activity previousActivity = getPreviousActivity();
        if (previousActivity == null || classes == null) {
            return;
        }

        try {
            Class<?> cls = ProtocolManager.getInstance().getHostProvider().getProtectedActivityClass();
            // The host's protected class stays open while the reminder flag is set; if the lookup
            // throws, this check is skipped and matching continues.
            if (previousActivity.getClass().equals(cls) && SignInReminderManager.getInstance().reminderShown) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only an exact class match finishes it, and the first match ends the method.
        for (Class<?> candidate : classes) {
            if (previousActivity.getClass().equals(candidate)) {
                finishActivity(previousActivity);
                return;
            }
        }
    }

    public void pushActivity(Activity activity) {
        // Duplicate pushes are ignored, so an activity is stacked at most once and trimming runs
        // only for new entries.
        if (activities.contains(activity)) {
            return;
        }
        activities.add(activity);
        finishExcessInstances(activity);
    }

    public void pushPendingActivity(Activity activity) {
        // Duplicates are ignored here as well, but no trimming is done for the pending stack.
        if (pendingActivities.contains(activity)) {
            return;
        }
        pendingActivities.add(activity);
    }

}
