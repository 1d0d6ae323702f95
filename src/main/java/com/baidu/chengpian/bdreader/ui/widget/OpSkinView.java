/*
 * Shows a floating skin-promotion entry in the reader. It loads its icon from SkinHp operational
 * data and reveals itself after a two-second main-thread delay. It stays hidden when display is
 * intercepted, when a SkinHostActivity host blocks skins, when the user has closed it, or when the
 * current book's H5 source starts with "wkgpt". Once visible, callers slide it 95 dp right to hide
 * it, or back to 0 to show it, through opSkinViewShowOutOrInAnimation. The hiddenFlag and
 * animating fields suppress repeated or overlapping transitions, and visibility changes can
 * broadcast event 216.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.bdlayout.layout.entity.WKBook;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtils;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import component.toolkit.helper.SkinHp;

import ReaderServices.MainThreadHandler;
import ReaderServices.PreferenceHelper;

import account.AccountManager;

import host.SkinHostActivity;

import services.ServiceLocator;

import state.ReaderState;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 皮肤运营入口视图
 */
public class OpSkinView extends LinearLayout implements View.OnClickListener {

    private ImageView smallIcon;
    private String fromPage;
    /**
     * Holds the pending delayed slide-in together with showTimer; stopTimer clears both, and every
     * show/hide request calls stopTimer first.
     */
    private TimerTask showTimerTask = null;
    private Timer showTimer = null;
    private ImageView mainIcon;
    /**
     * Holds the last requested state, true after a slide-out request and false after a slide-in
     * request; a request repeating the current value starts nothing.
     */
    private boolean hiddenFlag;
    /**
     * Is true from start to end of a slide, set by the two animation listeners; while it is true,
     * show/hide requests are ignored.
     */
    private boolean animating;
    private View closeButton;
    private boolean shouldInterceptDisplay = false; // 是否拦截展示皮肤
    /**
     * Is consulted only when ShowRunnable first makes the view visible; if shouldIntercept returns
     * true, the entry slides out right after appearing.
     */
    private OpSkinViewPresener presenter;

    public interface OpSkinViewPresener {
        boolean shouldIntercept();
    }

    public OpSkinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public OpSkinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The layout must contain all three ids, because their click listeners are set at once. The
     * view starts GONE without broadcasting, then updateView decides whether to schedule a reveal.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.skin_opera_layout, this);
        mainIcon = findViewById(R.id.opeartive_iv);
        smallIcon = findViewById(R.id.opeartive_iv_small);
        closeButton = findViewById(R.id.ic_close);
        mainIcon.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        setVisibilityAndNotify(View.GONE, false);
        updateView();
    }

    private void comeInAnimation() {
        // Animates translationX back to 0 over 150 ms, returning the view to its laid-out
        // position.
        ObjectAnimator animatorAdd = ObjectAnimator.ofFloat(this, "translationX", 0);
        animatorAdd.setDuration(150);
        animatorAdd.addListener(new InAnimationListener(this));
        animatorAdd.start();
    }

    private void getOutAnimation() {
        // Shifts the view 95 dp to the right, converted to pixels by DensityUtils2, over 150 ms,
        // which moves it mostly off its edge.
        ObjectAnimator animatorOut = ObjectAnimator.ofFloat(this, "translationX", DensityUtils2.dp2px(95));
        animatorOut.setDuration(150);
        animatorOut.addListener(new OutAnimationListener(this));
        animatorOut.start();
    }

    /**
     * Returns false for a null book or an empty mH5Source, so only a source that actually starts
     * with "wkgpt" suppresses the entry.
     */
    private boolean isFromAigcChat() {
        WKBook currentBook = ReaderState.currentBook;
        return currentBook != null && !TextUtils.isEmpty(currentBook.mH5Source) && currentBook.mH5Source.startsWith("wkgpt");
    }

    /**
     * Event 216 carries 1 only for VISIBLE; GONE or INVISIBLE send 0. The initView and close paths
     * pass false and send nothing.
     */
    private void setVisibilityAndNotify(int visibility, boolean shouldNotify) {
        setVisibility(visibility);
        if (shouldNotify) {
            EventDispatcher.getInstance().sendEvent(new Event(216, visibility == View.VISIBLE ? 1 : 0));
        }
    }

    /**
     * The task fires on the Timer's background thread after 2000 ms, and ShowTimerTask hops back
     * to the main thread to animate. A new Timer is created on each call, so stopTimer must run
     * first.
     */
    private void startShowTimer() {
        showTimer = new Timer();
        showTimerTask = new ShowTimerTask(this);
        showTimer.schedule(showTimerTask, 2 * 1000);
    }

    /**
     * 停止计时器
     */
    private void stopTimer() {
        // Cancelling discards the scheduled task, and nulling both fields makes repeated calls
        // harmless no-ops.
        if (showTimer != null) {
            showTimer.purge();
            showTimer.cancel();
            showTimer = null;
        }
        if (showTimerTask != null) {
            showTimerTask.cancel();
            showTimerTask = null;
        }
    }

    /**
     * 获取来源页面
     *
     * @return 来源页面
     */
    public String getFromPage() {
        return fromPage;
    }

    /**
     * <p>Description: 设置皮肤展示方式</p>
     *
     * @param animation  true：移出隐藏，false：移入显示
     * @param isScrolled true：立即移入，false：延时移入
     */
    public void opSkinViewShowOutOrInAnimation(boolean animation, boolean isScrolled) {
        // A new request cancels any pending delayed slide-in first, so a hide that arrives within
        // two seconds of a delayed show wins.
        stopTimer();
        // A request ignored here still cancels the timer, but it leaves hiddenFlag unchanged.
        if (getVisibility() != VISIBLE || animating) {
            return;
        }
        //判断显示与消失的flag
        if (hiddenFlag != animation) {
            hiddenFlag = animation;
            if (isScrolled) {
                if (!animation) {
                    comeInAnimation();
                    return;
                }
            } else {
                if (!animation) {
                    startShowTimer();
                    return;
                }
            }
            // This is reached only when animation is true, for either isScrolled value, so hiding
            // is never delayed.
            getOutAnimation();
        }
    }

    /**
     * 更新view
     */
    public void updateView() {
        if (SkinHp.get().checkAppOpdata() && !isFromAigcChat()) {
            Logger.d("知识节", "---ui-ydy-url:" + SkinHp.get().getOpAppViewImg());
            // The icon loads before the preference check, so it is fetched even if the user has
            // disabled the entry.
            AccountManager.getInstance().getImageLoader().loadImage(mainIcon, SkinHp.get().getOpAppViewImg());
            Context userContext = AccountManager.getInstance().getAppProvider().getAppContext();
            // Defaults to true when nothing is stored; only the close button writes false.
            boolean isEnable = PreferenceHelper.getInstance(userContext).getBoolean("op_skin_view_key", true);
            if (isEnable) {
                if (shouldInterceptDisplay) {
                    setVisibilityAndNotify(View.GONE, true);
                    return;
                }
                // Only a SkinHostActivity context can block display; any other context skips this
                // check.
                if (getContext() != null && getContext() instanceof SkinHostActivity) {
                    SkinHostActivity skinHostActivity = (SkinHostActivity) getContext();
                    if (skinHostActivity.isSkinBlocked()) {
                        setVisibilityAndNotify(View.GONE, true);
                        return;
                    }
                }
                // Each call posts a new runnable. ShowRunnable re-checks interception and blocking
                // when it runs, since either may change during the delay, and its visibility check
                // keeps a second post from repeating the reveal.
                MainThreadHandler.postDelayed(new ShowRunnable(this), 2000L);
            } else {
                setVisibilityAndNotify(View.GONE, true);
            }
        } else {
            setVisibilityAndNotify(View.GONE, true);
        }
    }

    @Override
    public void onClick(View v) {
        // The context is cast to Activity, so the view must be hosted directly by an Activity.
        if (v.getId() == R.id.opeartive_iv) {
            String opAppViewRouter = SkinHp.get().getOpAppViewRouter();
            if (opAppViewRouter != null) {
                if (opAppViewRouter.startsWith("bdchengpian://")) {
                    ServiceLocator.getInstance().getBusinessService().routeTo((Activity) getContext(), opAppViewRouter);
                } else {
                    ServiceLocator.getInstance().getBusinessService().openSchema((Activity) getContext(),
                            "bdchengpian://chengpian/operation?type=5&openType=1&url=" + opAppViewRouter);
                }
            } else if (SkinHp.get().getSearchOpUrl() != null) {
                ServiceLocator.getInstance().getBusinessService().openSchema((Activity) getContext(),
                        "bdchengpian://chengpian/operation?type=5&openType=1&url=" + SkinHp.get().getSearchOpUrl());
            }
            BdStatisticsService.getInstance().logEvent("skin_read_operation_click", "act_id", 6297);
        } else if (v.getId() == R.id.ic_close) {
            // Disabling is stored in app-context preferences, so later updateView calls keep the
            // entry hidden. Closing hides without broadcasting and unregisters the view from the
            // business service.
            Context userContext = AccountManager.getInstance().getAppProvider().getAppContext();
            PreferenceHelper.getInstance(userContext).putBoolean("op_skin_view_key", false);
            setVisibilityAndNotify(View.GONE, false);
            ServiceLocator.getInstance().getBusinessService().setOpSkinView((Activity) getContext(), null);
            BdStatisticsService.getInstance().logEvent("skin_app_op_close", "act_id", 6304, "type", "2");
        }
    }

    /**
     * 设置来源页面
     *
     * @param fromPage 来源页面
     */
    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public void setOpSkinViewPresener(OpSkinViewPresener presenter) {
        this.presenter = presenter;
    }

    public void setShouldInterceptDisplay(boolean shouldInterceptDisplay) {
        this.shouldInterceptDisplay = shouldInterceptDisplay;
    }

    /**
     * Like OutAnimationListener, this only toggles animating around the slide so that requests
     * during the 150 ms are dropped.
     */
    private static class InAnimationListener extends AnimatorListenerAdapter {
        private final OpSkinView opSkinView;

        InAnimationListener(OpSkinView opSkinView) {
            this.opSkinView = opSkinView;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            opSkinView.animating = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            opSkinView.animating = false;
        }
    }

    private static class OutAnimationListener extends AnimatorListenerAdapter {
        private final OpSkinView opSkinView;

        OutAnimationListener(OpSkinView opSkinView) {
            this.opSkinView = opSkinView;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            opSkinView.animating = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            opSkinView.animating = false;
        }
    }

    /**
     * Runs on the main thread and reaches the view through the task that posted it.
     */
    private static class ComeInRunnable implements Runnable {
        private final ShowTimerTask showTimerTask;

        ComeInRunnable(ShowTimerTask showTimerTask) {
            this.showTimerTask = showTimerTask;
        }

        @Override
        public void run() {
            showTimerTask.opSkinView.comeInAnimation();
        }
    }

    private static class ShowTimerTask extends TimerTask {
        private final OpSkinView opSkinView;

        ShowTimerTask(OpSkinView opSkinView) {
            this.opSkinView = opSkinView;
        }

        @Override
        public void run() {
            // 计时器线程回到主线程执行移入动画
            MainThreadHandler.post(new ComeInRunnable(this));
        }
    }

    /**
     * Performs the delayed reveal scheduled by updateView, repeating its interception and
     * skin-block checks at run time.
     */
    private static class ShowRunnable implements Runnable {
        private final OpSkinView opSkinView;

        ShowRunnable(OpSkinView opSkinView) {
            this.opSkinView = opSkinView;
        }

        @Override
        public void run() {
            if (opSkinView.shouldInterceptDisplay) {
                opSkinView.setVisibilityAndNotify(View.GONE, true);
                return;
            }
            if (opSkinView.getContext() != null && opSkinView.getContext() instanceof SkinHostActivity) {
                SkinHostActivity skinHostActivity = (SkinHostActivity) opSkinView.getContext();
                if (skinHostActivity.isSkinBlocked()) {
                    opSkinView.setVisibilityAndNotify(View.GONE, true);
                    return;
                }
            }

            // Reveals only if the view is not already visible and has no tag; any non-null tag
            // suppresses the reveal. The view is then registered with the business service for its
            // Activity, which the close path later clears with null.
            if (opSkinView.getVisibility() != View.VISIBLE && opSkinView.getTag() == null) {
                opSkinView.setVisibilityAndNotify(View.VISIBLE, true);
                ServiceLocator.getInstance().getBusinessService().setOpSkinView((Activity) opSkinView.getContext(), opSkinView);
                // presenter 要求拦截时，展示后立即移出隐藏
                if (opSkinView.presenter != null && opSkinView.presenter.shouldIntercept()) {
                    // When hiddenFlag is still false, this sets it and starts an immediate
                    // slide-out, so the entry flashes in and then moves aside.
                    opSkinView.opSkinViewShowOutOrInAnimation(true, true);
                } else {
                    ActivityUtils.setViewVisible(opSkinView, true);
                }
                // The show statistic is logged only on this reveal path, never on later slide-ins.
                BdStatisticsService.getInstance().logEvent("skin_read_operation_show", "act_id", 6296);
            }
        }

    }

}
