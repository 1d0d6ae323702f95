/*
 * Holds the single float-window manager and the state that show and hide steps share: the current
 * FloatWindow view, its WindowManager, a showing flag, the caller's callback, and a main-thread
 * Handler with prebuilt show and hide runnables. Each method body forwards its receiver and
 * arguments to the dispatcher helper. Static helpers take the manager as an explicit first
 * argument rather than using this, and the runnable and task classes in this package each hold a
 * manager reference.
 */
package com.baidu.android.pushservice.ach.floatwindow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;

/**
 * 悬浮窗口管理器（单例模式）
 * 负责管理悬浮窗口的显示、隐藏和更新
 */
public class FloatWindowManager {

    /**
     * Lazy-holder singleton: INSTANCE is built through the private constructor when InstanceHolder
     * is first initialized, which the JVM does once and thread-safely.
     */
    public static final class InstanceHolder {
        // 实例
        public static final FloatWindowManager INSTANCE = new FloatWindowManager();

        public static FloatWindowManager get() {
            // Casts the dispatcher helper's result for a null receiver to FloatWindowManager, so a
            // result of any other type fails here with a ClassCastException.
            return (FloatWindowManager) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16175, null, null);
        }
    }

    // 悬浮窗口视图
    public FloatWindow floatView;
    // 窗口管理器
    public WindowManager windowManager;
    // 当前是否显示
    public boolean showing;
    // 回调
    public FloatWindowCallback callback;
    // 主线程Handler
    public Handler handler;
    /**
     * Built once in the constructor and bound to this manager.
     */
    public Runnable showRunnable;
    /**
     * Likewise one HideRunnable per manager, built in the constructor.
     */
    public Runnable hideRunnable;

    public void dismiss() {
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16180, this, null);
    }

    public boolean isShowing() {
        return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16179, this, null);
    }

    // 显示悬浮窗
    private void showInternal(Context context, PushFloatWindowData data,
                              FloatWindow floatWindow, long delay, boolean autoDismiss, FloatWindowCallback callback) {
        // Forwards all six arguments in their declared order, with delay as a long and autoDismiss
        // as a flag, matching showWithOptions.
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16166, this, context, data, floatWindow, delay, autoDismiss,
                callback);
    }

    // 开始移除
    private void scheduleHide() {
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16186, this, null);
    }

    /**
     * Takes a Context plus integer coordinates, the same three values a PositionUpdateTask
     * carries.
     */
    private void updatePosition(Context context, int x, int y) {
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16171, this, context, x, y);
    }

    private void setLayoutFlags(int flags) {
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16192, this, flags);
    }

    // 添加悬浮窗到WindowManager
    private void addView() {
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16187, this, null);
    }

    // 从WindowManager移除悬浮窗
    private void removeView() {
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16181, this, null);
    }

    // 设置悬浮窗可见性
    private void setVisibility(int visibility) {
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16185, this, visibility);
    }

    private void applyState(int state) {
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16163, this, state);
    }

    // 页面销毁
    public static void release(FloatWindowManager instance) {
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16165, null, instance);
    }

    public static void hideFloatWindow(FloatWindowManager instance) {
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16184, null, instance);
    }

    /**
     * Private, so only code inside this class, such as InstanceHolder, can create a manager.
     */
    private FloatWindowManager() {
        // A new manager starts out not showing.
        this.showing = false;
        // Bound to the main Looper, so anything posted to this Handler runs on the UI thread,
        // whichever thread created the manager; Android window views must be changed on that
        // thread.
        this.handler = new Handler(Looper.getMainLooper());
        // Each runnable keeps a reference to this manager.
        this.showRunnable = new ShowRunnable(this);
        this.hideRunnable = new HideRunnable(this);
    } // 私有构造

    // 获取单例
    public static FloatWindowManager getInstance() {
        return (FloatWindowManager) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16172, null, null);
    }

    /**
     * Public entry taking a long delay and a callback but no explicit FloatWindow or auto-dismiss
     * flag; those appear only in showInternal and showWithOptions.
     */
    public void show(Context context, PushFloatWindowData data,
                     long delay, FloatWindowCallback callback) {
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16183, this, context, data, delay, callback);
    }

    // 显示悬浮窗
    public static void showWithOptions(FloatWindowManager manager, Context context, PushFloatWindowData data,
                                       FloatWindow floatWindow, long delay, boolean autoDismiss, FloatWindowCallback callback) {
        // Static counterpart of showInternal that takes the manager as its first argument and
        // forwards it with the rest.
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16167, null, manager, context, data, floatWindow, delay,
                autoDismiss, callback);
    }

    // 能否显示
    public boolean canShowAt(Context context, int state) {
        // Also passes a Context, while canShow passes only the state int; both return the
        // dispatcher's boolean.
        return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16177, this, context, state);
    }

    // 状态判断
    public boolean canShow(int state) {
        return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16178, this, state);
    }

    // 设置当前状态
    public static void setState(FloatWindowManager manager, int state) {
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16168, null, manager, state);
    }

    // 设置销毁状态
    public static boolean setDismissed(FloatWindowManager manager, boolean dismissed) {
        // Unlike setState and setDelay, this setter returns a boolean.
        return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16162, null, manager, dismissed);
    }

    // 设置延时
    public static void setDelay(FloatWindowManager manager, int delay) {
        // Takes an int delay, while show and showWithOptions take a long.
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16190, null, manager, delay);
    }

    // 获取窗口
    public static WindowManager getWindowManager(FloatWindowManager manager) {
        return (WindowManager) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16191, null, manager);
    }

    // 获取主线程Handler
    public static Handler getHandler(FloatWindowManager manager) {
        return (Handler) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16182, null, manager);
    }

    public static Runnable getHideRunnable(FloatWindowManager manager) {
        return (Runnable) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16188, null, manager);
    }

    // 获取浮窗
    public static FloatWindow getFloatView(FloatWindowManager manager) {
        return (FloatWindow) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16189, null, manager);
    }

    /**
     * Returns a FloatWindow instead of void, as setCallback does with its own type.
     */
    public static FloatWindow setFloatView(FloatWindowManager manager, FloatWindow floatView) {
        return (FloatWindow) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16169, null, manager, floatView);
    }

    // 设置回调
    public static FloatWindowCallback setCallback(FloatWindowManager manager, FloatWindowCallback callback) {
        return (FloatWindowCallback) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16170, null, manager, callback);
    }

    public static FloatWindowCallback getCallback(FloatWindowManager manager) {
        return (FloatWindowCallback) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16161, null, manager);
    }

    private FloatWindow createFloatView(Context context, int state) {
        return (FloatWindow) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16164, this, context, state);
    }
}
