/*
 * Detects screenshots by watching the internal and external MediaStore image tables from a
 * background HandlerThread. On each change a MediaObserver either asks the listener for storage
 * permission (only on its first change) or queries the newest image. handleNewImage keeps images
 * taken within the last minute after listening began whose path holds a screenshot keyword, and
 * drops repeats. A ProcessPathTask then runs dispatchScreenShot on the main thread, which calls
 * the listener directly or through the delayed compression message and sends statistics events.
 * start2, pause and resume gate registration through started and active, while startObserving and
 * stopObserving are reference-counted.
 */
package com.baidu.chengpian.main.screenshot.manager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.hades.view.activity.CommonHadesH5Activity;
import com.baidu.chengpian.main.model.callback.BaseTaskSwitch;
import com.baidu.chengpian.main.view.activity.MainFragmentActivity;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.App;

import app.util5.ActivityStackManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 截屏监听
 */
public class ScreenShotListenManager {
    @SuppressLint("InlinedApi")
    public static String[] dataProjection = new String[] {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN
    };
    /**
     * Columns read for the newest image: file path, capture time in epoch milliseconds, and pixel
     * width and height.
     */
    @SuppressLint("InlinedApi")
    public static String[] sizeProjection = new String[]{
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.ImageColumns.WIDTH,
            MediaStore.Images.ImageColumns.HEIGHT
    };
    /**
     * Matched as substrings of the lowercased image path, and one match is enough, e.g.
     * "/pictures/screenshots/a.png" contains "screenshot".
     */
    public static String[] screenshotKeywords = new String[] {
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap"
    };
    /**
     * Static, so the first constructed instance fills it and later instances skip the lookup.
     */
    public static Point screenSize;
    public Handler mainHandler;
    public OnScreenShotListener listener;
    public MediaObserver internalObserver;
    public MediaObserver externalObserver;
    /**
     * Set when observers are registered and reset to 0 by stopObserving; images taken earlier are
     * rejected.
     */
    public long startTime;
    /**
     * Paths already dispatched, oldest first, bounded by checkAndRecordPath.
     */
    public List<String> recentPaths = new ArrayList<>();
    /**
     * True sends the raw path straight to the listener; false routes it through messageHandler for
     * compression. Each startObserving call overwrites it, and resumeObserving passes false.
     */
    public boolean notifyDirectly;
    public String h5PageName;
    public String mainPageName;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    public static volatile ScreenShotListenManager instance = null;

    /**
     * The no-argument Handler constructor uses the calling thread's looper, so the first
     * construction must happen on a thread that has one; mainHandler always targets the main
     * thread.
     */
    public ScreenShotListenManager() {
        mainHandler = new Handler(Looper.getMainLooper());
        messageHandler = new ScreenShotHandler(this);
        if (screenSize == null) {
            screenSize = readScreenSize();
            if (screenSize != null) {
                LogUtils2.d("ScreenShotListenManager", "屏幕的尺寸: " + screenSize.x + " * " + screenSize.y);
            } else {
                LogUtils2.error("ScreenShotListenManager", "获取屏幕尺寸失败");
            }
        }
    }

    /**
     * Static accessors used by the helper task and callback classes in this package.
     */
    public static OnScreenShotListener getListener(ScreenShotListenManager manager) {
        return manager.listener;
    }

    public static Handler getMainHandler(ScreenShotListenManager manager) {
        return manager.mainHandler;
    }

    public static void notifyScreenShot(ScreenShotListenManager manager, String imagePath) {
        manager.dispatchScreenShot(imagePath);
    }

    /**
     * 获取ScreenShotListenManager 实例
     *
     * @return
     */
    public static ScreenShotListenManager getInstance() {
        if (instance == null) {
            synchronized (ScreenShotListenManager.class) {
                if (instance == null) {
                    instance = new ScreenShotListenManager();
                }
            }
        }
        return instance;
    }

    /**
     * 媒体库内容观察者
     */
    public class MediaObserver extends ContentObserver {
        public Uri uri;
        /**
         * Set on the first change so the permission check runs at most once per observer;
         * observers recreated after a stop check again.
         */
        public boolean permissionRequested;

        public MediaObserver(Uri uri, Handler handler) {
            super(handler);
            this.uri = uri;
        }

        /**
         * Runs on observerHandler's background thread, because the observer was created with that
         * handler.
         */
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            /* 首次变化时判断权限，如果没授权，调用 requestPermission 请求权限 */
            if (!permissionRequested) {
                permissionRequested = true;
                // When the write-storage permission or its app-op is missing and a listener
                // exists, the request is posted to the main thread and this change is not queried;
                // every later change queries regardless of permission.
                if (PermissionsChecker.getInstance().lacksPermissionOrAppOp(Manifest.permission.WRITE_EXTERNAL_STORAGE, AppOpsManager.OPSTR_WRITE_EXTERNAL_STORAGE)
                        && getListener(ScreenShotListenManager.this) != null) {
                    getMainHandler(ScreenShotListenManager.this).post(new PermissionRequestTask(ScreenShotListenManager.this));
                } else {
                    queryLatestImage(uri);
                }
            } else {
                queryLatestImage(uri);
            }
        }
    }

    /**
     * 检查路径是否已经触发回调，一张图片可能会触发多次
     */
    public final boolean checkAndRecordPath(String imgPath) {
        // A true result tells the caller to drop the image, since one image can raise several
        // media changes.
        if (recentPaths.contains(imgPath)) {
            LogUtils2.d("ScreenShotListenManager", "ScreenShot: imgPath has done; imagePath = " + imgPath);
            return true;
        }
        // At 20 entries the 5 oldest are removed before adding, so the size goes 20 to 15 to 16.
        if (recentPaths.size() >= 20) {
            for (int i = 0; i < 5; i++) {
                recentPaths.remove(0);
            }
        }
        recentPaths.add(imgPath);
        return false;
    }

    /**
     * 判断图片是否是新的截图：拍摄时间在开始监听之后且不超过一分钟，并且路径包含截图关键字
     */
    public final boolean isNewScreenshot(String imagePath, long dateTaken, int width, int height) {
        // Example: with startTime 1000 and now 70000, dateTaken 5000 is rejected because 70000 -
        // 5000 = 65000 exceeds 60000, while dateTaken 20000 passes this check.
        if (dateTaken < startTime || System.currentTimeMillis() - dateTaken > 60000) {
            return false;
        }

        if (TextUtils.isEmpty(imagePath)) {
            return false;
        } else {
            // Lowercasing lets "Screenshot_01.png" match the lowercase keywords.
            imagePath = imagePath.toLowerCase(Locale.getDefault());
        }
        boolean pathOk = false;
        for (String keyWork : screenshotKeywords) {
            if (imagePath.contains(keyWork)) {
                pathOk = true;
            }
        }
        if (!pathOk) {
            return false;
        }
        return true;
    }

    /**
     * 读取图片属性：图片的尺寸
     *
     * @param imagePath 图片的路径
     * @return 图片的尺寸
     */
    public final Point readImageSize(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, so no pixels are allocated; if decoding fails the reported
        // width and height are -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        return new Point(options.outWidth, options.outHeight);
    }

    /**
     * 读取屏幕的尺寸
     *
     * @return
     */
    public final Point readScreenSize() {
        // If the window lookup throws after the Point is created, the result is 0 by 0 rather than
        // null; getRealSize includes the system bars.
        Point point = null;
        try {
            point = new Point();
            WindowManager wm = (WindowManager) App.getInstance().app.getSystemService(Context.WINDOW_SERVICE);
            Display defaultDisplay = wm.getDefaultDisplay();
            defaultDisplay.getRealSize(point);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return point;
    }

    /**
     * 从媒体数据库查询最新的一张图片
     */
    public void queryLatestImage(Uri uri) {
        Cursor cursor = null;
        try {
            // Both branches fetch the single most recently added row: Android R and later pass
            // sort and limit as query arguments, older releases put the limit in the sort-order
            // string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //if android r or later
                Bundle queryArgs = new Bundle();
                queryArgs.putStringArray(
                        ContentResolver.QUERY_ARG_SORT_COLUMNS,
                        new String[] { MediaStore.Images.ImageColumns.DATE_ADDED });
                queryArgs.putInt(
                        ContentResolver.QUERY_ARG_SORT_DIRECTION,
                        ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 1);
                queryArgs.putInt(ContentResolver.QUERY_ARG_OFFSET, 0);

                cursor = App.getInstance().app.getContentResolver().query(
                        uri,
                        sizeProjection,
                        queryArgs,
                        null
                );
            } else {
                cursor = App.getInstance().app.getContentResolver().query(
                        uri,
                        sizeProjection,
                        null,
                        null,
                        MediaStore.Images.ImageColumns.DATE_ADDED + " desc limit 1"
                );
            }

            // No cursor or no rows ends quietly; the finally block still closes an open cursor.
            if (cursor == null) {
                return;
            }
            if (!cursor.moveToFirst()) {
                return;
            }

            int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            int dateTakenIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
            int widthIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH);
            int heightIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT);

            String imageFilePath = cursor.getString(dataIndex);
            long imageDateTaken = cursor.getLong(dateTakenIndex);
            int width = 0;
            int height = 0;
            // getColumnIndex returns -1 for a missing column, in which case the size is read by
            // decoding the file's bounds.
            if (widthIndex >= 0 && heightIndex >= 0) {
                width = cursor.getInt(widthIndex);
                height = cursor.getInt(heightIndex);
            } else {
                Point size = readImageSize(imageFilePath);
                width = size.x;
                height = size.y;
            }

            handleNewImage(imageFilePath, imageDateTaken, width, height);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * 处理新图片的回调
     */
    public final void handleNewImage(String imagePath, long dateTaken, int width, int height) {
        // A qualifying path is logged before the duplicate check, so repeats also appear in the
        // log but are not dispatched.
        if (isNewScreenshot(imagePath, dateTaken, width, height)) {
            LogUtils2.debug("ScreenShotListenManager", "收到截屏了: path = " + imagePath + "; size = " + width + " * " + height + "; date = " + dateTaken);
            if (checkAndRecordPath(imagePath)) {
                return;
            }
            // Posting moves dispatch and the listener callback onto the main thread.
            mainHandler.post(new ProcessPathTask(this, imagePath));
        } else {
            // 如果在观察区间媒体数据库有数据改变，又不符合截屏规则，则输出到 log 待查
            LogUtils2.debug("ScreenShotListenManager", "媒体库有数据变化了: path = " + imagePath + "; size = " + width + " * " + height + "; date = " + dateTaken);
        }
    }

    public final void dispatchScreenShot(final String imagePath) {
        if (listener != null ) {
            if(notifyDirectly){
                listener.onScreenShot(imagePath);
            } else if (messageHandler != null){
                // Removing the pending message before a 1000 ms delay coalesces bursts: paths
                // arriving 300 ms apart leave only the second to be compressed.
                messageHandler.removeMessages(1);
                Message message = Message.obtain();
                message.what = 1;
                message.obj = imagePath;
                messageHandler.sendMessageDelayed(message, 1000);
            }
        }

        /*应用内截屏*/
        LogUtils2.e("截屏---应用内截屏了");
        // Statistics go out whenever the app is resumed, even with no listener; the source is the
        // top activity's class name, replaced by the stored page name for the H5 or main activity
        // when one is set.
        if (BaseTaskSwitch.getInstance().resumed) {
            BdStatisticsService.getInstance().sendEvent("screen_shot_count", "act_id", 6023);
            Activity activity = ActivityStackManager.getInstance().getTopValidActivity();
            String source = activity != null ? activity.getClass().getName() : "";

            if (activity instanceof CommonHadesH5Activity && !TextUtils.isEmpty(h5PageName)) {
                source = h5PageName;
            } else if (activity instanceof MainFragmentActivity && !TextUtils.isEmpty(mainPageName)) {
                source = mainPageName;
            }
            BdStatisticsService.getInstance().sendEvent("10606", "act_id", "10606", "source", source);// 应用内截屏
        }
    }

    public boolean started ;
    public boolean active;
    public HandlerThread handlerThread;
    public Handler observerHandler;
    /**
     * Counts startObserving calls not yet matched by stopObserving; observers are torn down only
     * when it reaches zero.
     */
    public int refCount;

    public void start2() {
        started = true;
        resumeObserving();
    }

    public void pause() {
        // Only a started and active manager stops, so repeated pauses call stopObserving once.
        if (started && active) {
            active = false;
            stopObserving();
        }
    }

    public void resume() {
        resumeObserving();
    }

    public final void resumeObserving() {
        // Registers again only after start2 and only when not already active; resume before start2
        // does nothing.
        if (started && !active) {
            active = true;
            startObserving(false);
        }
    }

    /**
     * 注册MediaObserver
     */
    public void startObserving(boolean notifyDirectly) {
        this.notifyDirectly = notifyDirectly;
        // The count rises even when observers already exist, and the early return keeps the
        // existing observers and startTime.
        refCount++;

        if (internalObserver != null || externalObserver != null) {
            return;
        }

        // The thread is created lazily and reused until stopObserving quits it.
        if (handlerThread == null) {
            handlerThread = new HandlerThread("ScreenShotListen");
            handlerThread.start();
            observerHandler = new Handler(handlerThread.getLooper());
        }
        // 记录开始监听的时间戳
        startTime = System.currentTimeMillis();
        // 创建内容观察者
        internalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, observerHandler);
        externalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, observerHandler);
        // 注册内容观察者
        App.getInstance().app.getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q, internalObserver);
        // On Android Q and later, notifyForDescendants is true, so changes to individual item URIs
        // under each table also fire.
        App.getInstance().app.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q, externalObserver);
    }

    /**
     * 停止ContentObserver监听
     * 1.内部存储器
     * 2.外部存储器
     */
    public void stopObserving() {
        if (refCount > 0) {
            refCount--;
        }
        // The listener is cleared on every call, even when refCount stays above zero and the
        // observers remain registered.
        listener = null;
        if (refCount > 0) {
            return;
        }

        // 注销内部存储器内容观察者
        if (internalObserver != null) {
            try {
                App.getInstance().app.getContentResolver().unregisterContentObserver(internalObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            internalObserver = null;
        }
        // 注销外部存储器内容观察者
        if (externalObserver != null) {
            try {
                App.getInstance().app.getContentResolver().unregisterContentObserver(externalObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            externalObserver = null;
        }

        if (messageHandler != null){
            // Drops any pending delayed compression message, so no compression runs after the
            // stop.
            messageHandler.removeCallbacksAndMessages(null);
        }

        if (handlerThread != null) {
            // 退出监听线程
            handlerThread.quitSafely();
            handlerThread = null;
            observerHandler = null;
        }

        // 清空数据
        startTime = 0;
        listener = null;
    }

    /**
     * 设置截屏监听器
     */
    public void setListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    public void setMainPageName(String pagename) {
        this.mainPageName = pagename;
    }

    public void setH5PageName(String pagename) {
        this.h5PageName = pagename;
    }

    @SuppressLint("HandlerLeak")
    public Handler messageHandler;

    /**
     * 截屏监听器
     */
    public interface OnScreenShotListener {
        /**
         * Receives the raw path when notifyDirectly is set, or the compressed file's path by way
         * of CompressCallback.
         */
        void onScreenShot(String imagePath);

        /**
         * Posted on the main thread after an observer's first change finds storage access missing.
         */
        void requestPermission();
    }
}
