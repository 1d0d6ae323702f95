/*
 * Helpers for debug UI code that work out which Activity owns a view and sort views. findAct first
 * unwraps the view's context to an Activity, and only when that fails or the activity is finishing
 * does it scan the pending activity stack using isRootViewOf.
 */
package com.baidu.chengpian.debugtool.uitools.sak.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewRootImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import app.util5.ActivityStackManager;

public class Utils {

    public Utils() {
    }


    /**
     * Returns roots present in oldEntrys but absent from newEntrys, matched by equals; a null
     * array counts as empty, e.g. old {a,b} and new {b,c} give {a}.
     */
    public static ViewRootImpl[] diff(ViewRootImpl[] oldEntrys, ViewRootImpl[] newEntrys) {
        List<ViewRootImpl> oldList = oldEntrys == null ? new ArrayList<ViewRootImpl>() : Arrays.asList(oldEntrys);
        List<ViewRootImpl> newList = newEntrys == null ? new ArrayList<ViewRootImpl>() : Arrays.asList(newEntrys);
        List<ViewRootImpl> diffList = new ArrayList<>(32);
        for (ViewRootImpl v : oldList) {
            if (!newList.contains(v)) {
                diffList.add(v);
            }
        }
        ViewRootImpl[] diffEntries = new ViewRootImpl[diffList.size()];
        diffList.toArray(diffEntries);
        return diffEntries;
    }

    public static Activity findAct(View view) {
        if (view == null) return null;
        Activity act = Utils.unwrapActivity(view.getContext());
        if (act != null && !act.isFinishing()) {
            return act;
        }
        final Stack<Activity> activityStack = ActivityStackManager.getInstance().getPendingStack();
        if (activityStack != null) {
            // Walks from the last pushed entry down, so the newest matching activity wins.
            for (int i = activityStack.size() -1; i >= 0; i--) {
                Activity activity = activityStack.get(i);
                if (Utils.isRootViewOf(view, activity)) {
                    return activity;
                }
            }
        }
        return null;
    }

    public static Activity unwrapActivity(Context context) {
        // Peels wrappers until an Activity appears; a chain ending in a non-wrapper base yields
        // null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isDebugToolsUi(View view) {
        try {
            // getResourceEntryName throws for views without a resource id, which is caught and
            // reported as not a debug-tools view.
            String idName = view.getResources().getResourceEntryName(view.getId());
            return !TextUtils.isEmpty(idName) && idName.startsWith("debug_tools");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    public static boolean isRootViewOf(View view, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        try {
            // Matches only when the view is the decor view's root itself, not any descendant.
            return view == activity.getWindow().getDecorView().getRootView();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
