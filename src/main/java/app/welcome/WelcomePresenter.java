/*
 * Drives a splash screen through three parts: a seconds countdown run by CountdownTask on a
 * Handler bound to the view's main looper, an ad request whose callback shows the ad or a default
 * screen, and background first-boot file work. start sets remainingSeconds from maxCountdown,
 * schedules the first tick, requests the ad and submits FirstBootTask to TaskExecutor2. Each tick
 * decrements remainingSeconds, updates the view and reschedules itself. At zero it sends message
 * 1, which WelcomeHandler turns into startMainActivity. pause, resume, skipCountdown and
 * restartCountdown all share remainingSeconds and the handler queue.
 */
package app.welcome;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.actions.BookAssetCopier;
import app.actions.FontAssetCopier;
import app.base.AiCheckBase;
import app.commondialog.UserStateManager;
import app.launch.LaunchTimingStats;
import app.launch2.DailyLaunchTracker;
import app.splash.WelcomeAdManager;

import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.splash.model.WelcomeDataResponse;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StorageUtils2;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import splash.SplashView;

/**
 * 欢迎页业务逻辑
 */
public class WelcomePresenter {

    /** 默认倒计时秒数 */
    private int maxCountdown = 3;

    /** 剩余秒数 */
    private int remainingSeconds = 0;

    /** 是否暂停后恢复 */
    private boolean pendingResume = false;

    /** 欢迎页 View */
    private SplashView welcomeView;

    /** 广告数据加载器 */
    private WelcomeAdManager dataLoader;

    /** 计时器 Handler */
    private Handler timerHandler;

    /** 独立的 CountdownTask 实例 */
    private CountdownTask countdownTask = new CountdownTask();

    public WelcomePresenter(SplashView welcomeView) {
        this.welcomeView = welcomeView;
        this.dataLoader = new WelcomeAdManager();
        // The handler runs on the view's main looper, so ticks, view timer updates and
        // startMainActivity all execute on that thread.
        this.timerHandler = new WelcomeHandler(welcomeView.getMainLooper(), welcomeView);
    }

    /**
     * 安排计时器
     */
    private void scheduleTick() {

        // At zero the task is posted at once rather than after a second, so the run that sends
        // message 1 follows the last decrement immediately.
        if (remainingSeconds <= 0) {
            if(timerHandler != null){
                timerHandler.post(countdownTask);
            }
        } else {
            if(timerHandler != null){
                timerHandler.postDelayed(countdownTask, 1000L);
            }
        }
    }

    /**
     * 请求广告
     */
    private void fetchAd() {
        dataLoader.requestWelcomeAd(new AdLoadCallback());
    }

    /**
     * 开始流程
     */
    public void start() {
        // Trace with the default 3: after 1s it shows 2, after 2s 1, after 3s 0; the immediately
        // posted final run then sends message 1.
        remainingSeconds = maxCountdown;
        scheduleTick();
        startAdFetch();
        TaskExecutor2.execute(new FirstBootTask());
    }

    /** 启动后立即请求广告 */
    private void startAdFetch() {
        fetchAd();
    }

    /**
     * 检查是否为安装或升级后的首次启动
     * @return true=版本变化后首次启动，false=正常启动
     */
    private boolean checkFirstRunAfterUpdate() {
        // Any mismatch with the stored last_app_version counts as a first run, including a fresh
        // install, where the default of 0 is read. Any exception returns false without writing
        // anything.
        try {
            int currentVersion = WKApplication.instance()
                    .getPackageManager()
                    .getPackageInfo(WKApplication.instance().getPackageName(), 0)
                    .versionCode;
            int savedVersion = PrefsStore.getInstance(WKApplication.instance()).getInt("last_app_version", 0);

            if (savedVersion != currentVersion) {
                // 删除索引文件
                FileUtil.deleteFileOrDirectory(ReaderSettings.updateDir + File.separator + ".index");
                // Storing the current versionCode makes the next launch of the same version return
                // false.
                PrefsStore.getInstance(WKApplication.instance()).commitInt("last_app_version", currentVersion);
                UserStateManager.initialized = true;
                return true;
            }
        } catch (Exception e) {
            // 版本获取失败，按正常启动处理
        }
        return false;
    }

    /**
     * 跳过倒计时
     */
    public void skipCountdown() {
        // Only zeroes the time and clears the queue; this method itself sends no message 1.
        remainingSeconds = 0;

        if (welcomeView != null) {
            welcomeView.resetJumpTimer(0);
        }

        cancelPendingTicks();
    }

    /**
     * 暂停倒计时
     */
    public void pause() {
        // removeCallbacksAndMessages(null) also drops an already queued message 1. A later resume
        // with remainingSeconds at 0 posts the task at once, which then sends it again.
        cancelPendingTicks();
        pendingResume = true;
    }

    /**
     * 取消所有待处理的计时器任务
     */
    public void cancelPendingTicks() {
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 恢复倒计时
     */
    public void resume() {
        // Acts only after pause; repeated resume calls do nothing, which avoids starting a second
        // tick chain.
        if (pendingResume) {
            scheduleTick();
            pendingResume = false;
        }
    }

    /**
     * 重启倒计时
     */
    public void restartCountdown(int seconds) {
        // A non-positive argument falls back to maxCountdown; for example, restartCountdown(0)
        // restarts from 3.
        if (seconds <= 0) {
            remainingSeconds = maxCountdown;
        } else {
            remainingSeconds = seconds;
        }

        if (welcomeView != null) {
            welcomeView.resetJumpTimer(remainingSeconds);
        }

        if (timerHandler != null) {
            // Removing the pending task before scheduling prevents two tick chains, which would
            // decrement twice per second. Queued messages are left in place.
            timerHandler.removeCallbacks(countdownTask);
        }

        scheduleTick();
    }

    /**
     * 处理首次启动
     */
    public void handleFirstLaunch(Activity mainActivity) {
        // The daily launch is recorded on every call, before and regardless of the first-run
        // check.
        f4Launch();
        boolean isFirstLaunch = checkFirstRunAfterUpdate();
        if (isFirstLaunch) {
            // 记录首次启动时间
            SimpleDateFormat simpleTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            Date date = new Date(System.currentTimeMillis());
            String firstLaunchTime = simpleTime.format(date);
            PrefsStore.getInstance(WKApplication.instance()).commitString("first_launch_time", firstLaunchTime);

            // 清理LC文件
            String lcFilePath = ReaderSettings.appDir + "/" +
                    PrefsStore.getInstance(WKApplication.instance()).getString("lc_file_name", "");
            // The file is deleted only when the stored name yields a path ending in ".apk"; the
            // stored name is cleared afterwards in every first-run case.
            if (lcFilePath.endsWith(".apk")) {
                File lcFile = new File(lcFilePath);
                if (lcFile.exists()) {
                    lcFile.delete();
                }
            }
            PrefsStore.getInstance(WKApplication.instance()).commitString("lc_file_name", "");


        }
    }

    private static void f4Launch() {
        DailyLaunchTracker.getInstance().recordDailyLaunch();
    }

    /**
     * 倒计时任务
     */
    class CountdownTask implements Runnable {
        @Override
        public void run() {
            // Each run consumes one second and reschedules through scheduleTick, which posts with
            // no delay once the count reaches 0.
            if (remainingSeconds > 0) {
                remainingSeconds--;

                if (welcomeView != null) {
                    welcomeView.resetJumpTimer(remainingSeconds);
                }

                postNextTick();

            } else {
                // Message 1 is the only code WelcomeHandler acts on, mapping it to
                // startMainActivity.
                Message msg = Message.obtain();
                msg.what = 1;
                if(timerHandler != null){
                    timerHandler.sendMessage(msg);
                }
            }
        }
    }

    /** 安排下一次计时 */
    private void postNextTick() {
        scheduleTick();
    }

    /**
     * 广告加载回调
     */
    class AdLoadCallback extends AiCheckBase {

        @Override
        public void onSuccess(final int requestId, final Object data) {
            // Results that arrive after the activity starts finishing, or with no view, are
            // dropped without showing anything.
            if (welcomeView == null || welcomeView.isActivityFinishing()) {
                return;
            }

            // Data of any other type leaves the screen unchanged: neither the ad nor the default
            // screen is shown.
            if (data != null && data instanceof WelcomeDataResponse.DataBean.AdBean) {
                WelcomeDataResponse.DataBean.AdBean adinfo = (WelcomeDataResponse.DataBean.AdBean) data;

                if (adinfo != null) {
                    // Any Throwable from loadAds falls back to the default screen, and markAdShown
                    // runs only after loadAds returns normally.
                    try {
                        welcomeView.loadAds(adinfo);
                        LogUtils2.d("WelcomePresenter", "广告加载成功");

                        LaunchTimingStats.markAdShown();
                    } catch (Throwable e) {
                        welcomeView.showDefaultScreen();
                        e.printStackTrace();
                        LogUtils2.d("WelcomePresenter", "广告加载失败");
                    }
                } else {
                    welcomeView.showDefaultScreen();
                }
            }
        }

        @Override
        public void onError(final int requestId, Object data) {
            if (welcomeView != null && !welcomeView.isActivityFinishing()) {
                welcomeView.showDefaultScreen();
            }
        }
    }

    /**
     * 欢迎页 Handler
     */
    class WelcomeHandler extends Handler {
        /**
         * Captured at construction and used without a null check, unlike the presenter's own
         * welcomeView checks.
         */
        private final SplashView splashView;

        public WelcomeHandler(Looper looper, SplashView splashView) {
            super(looper);
            this.splashView = splashView;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Other message codes fall through and are ignored.
                case 1:
                    splashView.startMainActivity();
                    break;
            }
        }
    }

    /** 首次启动后台任务（复制图书/字体等） */
    private class FirstBootTask implements Runnable {

        @Override
        public void run() {


            boolean sdReady = StorageUtils2.isSdCardAvailable();
            // The flag stores the result of copyBooks, so a failed copy is tried again on the next
            // launch while the SD card is available.
            boolean winReceived = PrefsStore.getInstance(WKApplication.instance()).getBoolean("copy_book_new9", false);
            if (sdReady && !winReceived) {
                boolean copyWindsToSdcard = BookAssetCopier.getInstance().copyBooks();
                PrefsStore.getInstance(WKApplication.instance()).commitBoolean("copy_book_new9", copyWindsToSdcard);
            }

            // 初始化目录
            if (sdReady) {
                // mkdir creates only the last directory level, and its result is not checked.
                File fdir = new File(ReaderSettings.appDir);
                if (!fdir.exists()) {
                    fdir.mkdir();
                }
                StorageUtils2.ensureDirectory(ReaderSettings.vrootDir);
            }

            // 复制字体资源
            if (sdReady) {
                FontAssetCopier.getInstance().copyFonts();
            }

            PrefsStore.getInstance(WKApplication.instance()).getBoolean("first_boot_new10", true);

            // login_tips is written as true each time this task runs, with or without an SD card.
            PrefsStore.getInstance(WKApplication.instance()).commitBoolean("login_tips", true);
        }
    }
}
