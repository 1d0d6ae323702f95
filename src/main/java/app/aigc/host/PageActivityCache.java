/*
 * Keeps one process-wide map from page id to a weak reference to an activity, so a later call can
 * return to a registered page by finishing every activity stacked above it. Registering with a
 * page id adds or replaces that id's entry, and registering with an empty id drops the activity's
 * existing entries instead. Lookups return null once the activity has been garbage-collected.
 * closePageAndBack finds the target, may tell an H5 target which sub page to show, and then asks
 * ActivityStackManager to finish the activities above it.
 */
package app.aigc.host;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.baidu.chengpian.h5module.hades.view.activity.SingleHadesH5Activity;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;

import java.lang.ref.WeakReference;
import java.util.AbstractCollection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.util5.ActivityStackManager;

/**
 * 记录指定页面的Activity，方便管理打开的页面之间跳转;
 * <p>
 * 全局的，相同pageId只会保存一份activity的弱引用
 * </p>
 */
public class PageActivityCache {

    /**
     * Holder idiom: the JVM creates the instance once, on the first getInstance call.
     */
    private static class SingletonHolder {
        private final static PageActivityCache instance = new PageActivityCache();

        public static PageActivityCache getInstance() {
            return instance;
        }
    }

    private PageActivityCache() {
    }

    /**
     * Weak values keep the cache from holding finished activities alive. The map stays null until
     * initPageMap runs on the first lookup or registration.
     */
    private Map<String, WeakReference<Activity>> pageActivities;

    public static PageActivityCache getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 关闭页面并回到pageId对应的页面
     *
     * @param pageId      页面标识pageId,可为空
     * @param backMapPath 回跳位置路径
     */
    public void backToPage(String pageId, String backMapPath) {
        // Always passes needBack as true to the shared close path.
        closePageAndBack(pageId, backMapPath, true);
    }

    /**
     * 关闭页面并回到pageId对应的页面
     *
     * @param pageId      页面标识pageId,可为空
     * @param backMapPath 回跳位置路径
     * @param needBack    关闭页面时一并传递的标志
     */
    public void closePageAndBack(String pageId, String backMapPath, boolean needBack) {
        // A null or empty pageId makes the whole call a no-op.
        if (!TextUtils.isEmpty(pageId)) {
            Activity activity = getPageActivity(pageId);
            // A target that is already finishing is skipped, because there would be no live page
            // to return to.
            if (activity != null && !activity.isFinishing()) {
                //回退位置
                if (!TextUtils.isEmpty(backMapPath)) {
                    Activity topActivity = ActivityStackManager.getInstance().getTopValidActivity();
                    if (activity instanceof SingleHadesH5Activity) {
                        SingleHadesH5Activity hadesH5Activity = (SingleHadesH5Activity) activity;
                        if (!ActivityUtil.isActivityGone(topActivity)) {
                            // The second argument is true when other pages sit above the target,
                            // and false when the target is itself on top.
                            hadesH5Activity.setBackToSubPageId(backMapPath, activity != topActivity);
                        }
                    }
                }
                AbstractCollection<?> stack = ActivityStackManager.getInstance().getActivityStack();
                // Activities are finished only while the stack manager still tracks the target; a
                // cached activity it no longer holds is left alone.
                if (stack != null && stack.contains(activity)) {
                    ActivityStackManager.getInstance().finishAbove(activity,needBack);
                }
            }
        }
    }

    private void initPageMap() {
        if (pageActivities == null) {
            pageActivities = new HashMap<>();
        }
    }

    /**
     * 根据页面pageId获取缓存的activity
     *
     * @param pageId 页面标识
     * @return 页面弱引用的activity
     */
    @Nullable
    public Activity getPageActivity(String pageId) {
        if (!TextUtils.isEmpty(pageId)) {
            initPageMap();
            // The entry may exist while its referent has been collected, and that case also yields
            // null.
            WeakReference<Activity> activityWR = pageActivities.get(pageId);
            if (activityWR != null && activityWR.get() != null) {
                return activityWR.get();
            }
        }
        return null;
    }

    /**
     * 缓存页面的activity
     *
     * @param activity 要缓存的页面
     * @param pageId   想保存位置的页面pageId
     */
    public void registerActivity(Activity activity, String pageId) {
        // Finishing activities are neither cached nor removed.
        if (activity != null && !activity.isFinishing()) {
            if (!TextUtils.isEmpty(pageId)) {
                initPageMap();
                // A later registration under the same id replaces the earlier activity. One
                // activity may still be stored under several ids.
                pageActivities.put(pageId, new WeakReference<>(activity));
            } else {
                //无pageId时移除该activity的缓存
                removeActivity(activity);
            }
        }
    }

    /**
     * 缓存当前页面的activity
     *
     * @param pageId 页面标识
     */
    public void registerCurrentActivity(String pageId) {
        // Uses the topmost valid activity, so it should be called while the page to record is in
        // front.
        Activity activity = ActivityStackManager.getInstance().getTopValidActivity();
        if (activity != null) {
            registerActivity(activity, pageId);
        }
    }

    public void removeActivity(Activity activity) {
        // A map that is null or empty means nothing was registered, so there is nothing to scan.
        if (activity != null && pageActivities != null && !pageActivities.isEmpty()) {
            Iterator<Map.Entry<String, WeakReference<Activity>>> it = pageActivities.entrySet().iterator();
            Map.Entry<String, WeakReference<Activity>> next;
            while (it.hasNext()) {
                next = it.next();
                WeakReference<Activity> pageActivity = next.getValue();
                // Entries whose referent was already collected do not match and stay in the map.
                if (pageActivity != null && pageActivity.get() != null &&
                        pageActivity.get().equals(activity)) {
                    // Removing through the iterator avoids ConcurrentModificationException, and it
                    // drops every id mapped to this activity.
                    it.remove();
                }
            }
        }
    }
}
