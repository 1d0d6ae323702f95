/*
 * Shows a top-of-screen notice for finished document generation tasks and hides it after a
 * timeout, after a tap on its view button, or after an upward fling. setData picks the first task
 * that matches neither the current activity's docId nor the docId already on show, fills the title
 * and subtitle, wires the button and logs an exposure event. show makes the view visible, can
 * animate it in, and schedules DismissRunnable on TaskExecutor2. dismiss hides and detaches the
 * view, clears the shown docId, cancels the pending runnable and notifies the listener. The view
 * must be attached to a parent by the caller before show has any visible effect.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.DocGenerateCompletedEntity;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import app.util5.TaskExecutor2;
import stats2.ProtocolManager;

/**
 * 资料生成完成通知 view
 *
 */
public class DocGenerateCompletedTipsView extends FrameLayout {

    public static final String TAG = "DocGenerateCompletedTipsView";

    /**
     * Default lifetime in milliseconds; each call to show overwrites it, and getRemainingTime
     * reads it.
     */
    public long timeoutMillis = 6000L;
    /**
     * Wall-clock time of the latest show call, paired with timeoutMillis to work out the time
     * left.
     */
    public long showStartTime;
    /**
     * One shared instance, so the removeCallbacks calls in show and dismiss can cancel whichever
     * post is still pending.
     */
    public Runnable dismissRunnable = new DismissRunnable(this);
    /**
     * Holds the most recent animation, whether the entry animation from show or the exit animation
     * started by a fling.
     */
    public Animation animation;
    /**
     * 当前正在展示的 docId
     */
    public String currGenerateDocId;
    /**
     * 当前 Activity 的 docId
     */
    public String currActivityDocId;


    /**
     * Fed every event from onTouchEvent; its listener only reacts to upward flings.
     */
    public GestureDetector gestureDetector;

    public OnDismissListener onDismissListener;

    public TextView titleView;
    public TextView subtitleView;
    public TextView viewButton;

    public DocGenerateCompletedEntity.DataBean data;

    public DocGenerateCompletedTipsView(@NonNull Context context) {
        this(context, null);
    }

    public DocGenerateCompletedTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DocGenerateCompletedTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DocGenerateCompletedTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Full width, wrap-content height and a 40dp top margin, with FrameLayout params, so the
     * intended parent is a FrameLayout. The view is not attached to anything here.
     */
    public static DocGenerateCompletedTipsView of(@NonNull Context context) {
        DocGenerateCompletedTipsView view = new DocGenerateCompletedTipsView(context);
        view.setTag(DocGenerateCompletedTipsView.TAG);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DeviceUtils2.dpToPxGlobal(40.0F), 0, 0);
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * 隐藏 view
     */
    public void dismiss() {
        // Clearing currGenerateDocId makes isSameGenerateCompletedTips return false afterwards,
        // and findPendingTask stops skipping that doc. Removing the callback keeps a later timed
        // dismiss from notifying the listener a second time after a click or fling.
        setVisibility(View.GONE);
        setCurrGenerateDocId(null);
        removeFromParent();
        TaskExecutor2.removeCallbacks(dismissRunnable);

        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public void show(boolean useAnim) {
        // Uses the same 6000 ms as the field default.
        show(useAnim, 6000L);
    }

    /**
     * 显示 view
     *
     * @param useAnim         true 使用动画，false 不使用动画
     * @param timeoutMillis   完成隐藏时间 ms
     */
    public void show(boolean useAnim, long timeoutMillis) {
        // Removing and then re-posting restarts the countdown: show at t=0 with 6000, then show
        // again at t=2000, and the view hides at t=8000.
        this.timeoutMillis = timeoutMillis;
        showStartTime = System.currentTimeMillis();
        setVisibility(View.VISIBLE);
        if (useAnim) {
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_top_in);
            startAnimation(animation);
        }
        TaskExecutor2.removeCallbacks(dismissRunnable);
        TaskExecutor2.postDelayed(dismissRunnable, this.timeoutMillis);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true for touches inside the view keeps it as the gesture target, so the
        // following MOVE and UP events arrive and the detector can see a whole fling even when no
        // child consumed the DOWN.
        boolean result = super.dispatchTouchEvent(ev);
        if (!result) {
            // 子 view 未消费时，落在当前 view 内的事件由自身处理，以便响应上滑隐藏
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            Rect rect = new Rect();
            getDrawingRect(rect);
            if (rect.contains(x, y)) {
                // 手势位置落在当前 view 
                return true;
            }
        }

        return result;
    }

    /**
     * 按副标题剩余宽度截断标题，多余文字用省略号代替
     */
    public final CharSequence ellipsizeSubtitle(@NonNull String format, @NonNull String title) {
        // Room left for the title is the subtitle width minus the width of the whole format
        // string. For example, 600px minus 200px lets the title take 400px before the ellipsis. If
        // the view is unmeasured or the format is wider, a third of the screen width is used
        // instead.
        float textW = subtitleView.getPaint().measureText(format);
        int warp = (int) textW;
        int containerW = subtitleView.getMeasuredWidth() - warp;
        if (containerW <= 0) {
            containerW = DeviceUtils2.getScreenWidth(getContext()) / 3;
        }

        return TextUtils.ellipsize(title, subtitleView.getPaint(), containerW, TextUtils.TruncateAt.END);
    }

    @Nullable
    public final DocGenerateCompletedEntity.TaskBean findPendingTask(DocGenerateCompletedEntity.DataBean data) {
        // Returns null for null data or an empty or null list, and also when every task is
        // skipped; otherwise the first acceptable task in list order wins.
        if (data == null || data.taskList == null || data.taskList.isEmpty()) {
            return null;
        }
        // 找到既不是当前 Activity 也不是当前展示的 taskBean
        for (DocGenerateCompletedEntity.TaskBean taskBean : data.taskList) {
            // TextUtils.equals treats two nulls as equal, so a task whose docId is null is skipped
            // while either stored id is null.
            if (TextUtils.equals(currActivityDocId, taskBean.docId) || TextUtils.equals(currGenerateDocId, taskBean.docId)) {
                continue;
            }

            return taskBean;
        }

        return null;
    }

    public final void initViews(@NonNull Context context) {
        // Inflating with this view as root attaches the layout's children directly; the view stays
        // GONE until show.
        LayoutInflater.from(context).inflate(R.layout.view_doc_generate_completed_tips, this);
        titleView = findViewById(R.id.tv_title);
        subtitleView = findViewById(R.id.tv_subtitle);
        viewButton = findViewById(R.id.tv_view_btn);

        setVisibility(View.GONE);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        int touchSlop = configuration.getScaledTouchSlop();
        int minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        // Slop and minimum fling velocity come from the system configuration, scaled to density,
        // and serve as the fling thresholds.
        gestureDetector = new GestureDetector(context, new FlingGestureListener(this, touchSlop, minFlingVelocity));
    }

    /**
     * 获取设置的最新数据
     */
    @Nullable
    public DocGenerateCompletedEntity.DataBean getData() {
        return data;
    }

    /**
     * 获取当前 View 剩余可展示时间
     *
     * @return 剩余时间毫秒
     */
    public long getRemainingTime() {
        // Elapsed time since show is subtracted from the timeout and clamped to 0..6000. A 10000
        // ms timeout with 3000 ms elapsed gives 7000, clamped to 6000; before any show,
        // showStartTime is 0, so the result is 0.
        return Math.max(0L, Math.min(6000L, timeoutMillis - (System.currentTimeMillis() - showStartTime)));
    }

    public final void setSubtitle(int taskSize, DocGenerateCompletedEntity.TaskBean taskBean) {
        String subtitleString;
        // Both strings are used as format patterns whose placeholder receives the ellipsized
        // title.
        if (taskSize > 1) {
            subtitleString = getResources().getString(R.string.generate_completed_multi_subtitle);
        } else {
            subtitleString = getResources().getString(R.string.generate_completed_subtitle);
        }
        subtitleView.setText(String.format(subtitleString, ellipsizeSubtitle(subtitleString, taskBean.title)));
    }

    public final void onViewClicked(int taskSize, DocGenerateCompletedEntity.DataBean bean, DocGenerateCompletedEntity.TaskBean taskBean, View view) {
        // With several tasks the router comes from the list-level bean, otherwise from the single
        // task; if the host cannot handle it, a fixed route is tried. The context must be an
        // Activity for these casts.
        String router = taskSize > 1 ? bean.router : taskBean.router;
        if (!ProtocolManager.getInstance().getHostProvider().handleRouter((Activity) getContext(), router)) {
            ProtocolManager.getInstance().getHostProvider().handleRouter((Activity) getContext(), "bdchengpian://chengpian/operation?type=1002&tab=user");
        }
        dismiss();

        // Click event: type 1 for several tasks, 0 for one.
        ProtocolManager.getInstance().getLogger().addAct("10157", "act_id", "10157", "type", taskSize > 1 ? 1 : 0, "content", bean.ctjType);
    }

    /**
     * 判断数据中的第一个任务是否为当前展示的任务
     */
    public boolean isSameGenerateCompletedTips(DocGenerateCompletedEntity.DataBean nData) {
        // Only the first list entry is compared, not necessarily the task setData chose to
        // display.
        if (nData != null && nData.taskList != null && !nData.taskList.isEmpty()) {
            DocGenerateCompletedEntity.TaskBean task = nData.taskList.get(0);
            if (task != null && TextUtils.equals(task.docId, currGenerateDocId)) {
                return true;
            }
        }

        return false;
    }


    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event, and the return value comes from the superclass;
        // dispatchTouchEvent is what keeps the gesture coming.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public void removeFromParent() {
        // Does nothing when the view has no ViewGroup parent, so dismiss works on a detached view.
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            parent.removeView(this);
        }
    }

    /**
     * 设置当前 activity docId，用于处理消息通知在该 Activity 时不处理
     */
    public void setCurrActivityDocId(String currActivityDocId) {
        this.currActivityDocId = currActivityDocId;
    }

    /**
     * 标记当前展示的 docId
     */
    public void setCurrGenerateDocId(String currGenerateDocId) {
        this.currGenerateDocId = currGenerateDocId;
    }

    /**
     * 设置数据，展示第一个未被过滤的任务；没有可展示的任务时不处理
     */
    public void setData(@NonNull DocGenerateCompletedEntity.DataBean bean) {
        // The bean is stored even when nothing is shown, so getData still returns it.
        this.data = bean;
        DocGenerateCompletedEntity.TaskBean currTaskData = findPendingTask(this.data);
        if (currTaskData == null) {
            return;
        }
        setCurrGenerateDocId(currTaskData.docId);

        // 展示的任务不是第一个时，个数减一
        final int taskSize = bean.taskList.indexOf(currTaskData) == 0 ? bean.taskList.size() : bean.taskList.size() - 1;

        titleView.setText(String.format(getResources().getString(R.string.generate_completed_title), taskSize));
        // Posted so the subtitle is measured by the time ellipsizeSubtitle reads its width.
        subtitleView.post(() -> setSubtitle(taskSize, currTaskData));
        // The click handler captures this call's count, bean and task; a later setData replaces
        // it.
        viewButton.setOnClickListener(v -> onViewClicked(taskSize, bean, currTaskData, v));
        // The exposure event is logged when data is set, not when the view is shown.
        ProtocolManager.getInstance().getLogger().addAct("10156", "act_id", "10156", "type", taskSize > 1 ? 1 : 0, "content", bean.ctjType);
    }

    public void setOnDismissListener(@NonNull OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    private static class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
        private final DocGenerateCompletedTipsView tipsView;
        private final int touchSlop;
        private final int minFlingVelocity;

        private FlingGestureListener(DocGenerateCompletedTipsView tipsView, int touchSlop, int minFlingVelocity) {
            this.tipsView = tipsView;
            this.touchSlop = touchSlop;
            this.minFlingVelocity = minFlingVelocity;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float distanceX = e2.getX() - e1.getX();
            float distanceY = e2.getY() - e1.getY();
            // Accepts a mostly vertical move beyond the slop, going upward (negative velocityY,
            // since y grows downward) and faster than the minimum. For example, dy=-120 and dx=30
            // with a slop of 24 passes if the speed is high enough.
            if (Math.abs(distanceY) > Math.abs(distanceX) && Math.abs(distanceY) > touchSlop && velocityY < 0 && Math.abs(velocityY) > minFlingVelocity) {
                tipsView.animation = AnimationUtils.loadAnimation(tipsView.getContext(), R.anim.anim_top_out);
                // The view is dismissed only once the exit animation ends.
                tipsView.animation.setAnimationListener(new FlingAnimationListener(this));
                tipsView.startAnimation(tipsView.animation);
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    /**
     * Reaches the view through the gesture listener's tipsView reference.
     */
    private static class FlingAnimationListener extends SimpleAnimationListener {
        private final FlingGestureListener listener;

        private FlingAnimationListener(FlingGestureListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            super.onAnimationEnd(animation);
            listener.tipsView.dismiss();
        }
    }

    /**
     * No-op adapter, so subclasses override only the callbacks they need.
     */
    public static class SimpleAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Posted by show through TaskExecutor2; when the timeout expires it calls dismiss.
     */
    private static class DismissRunnable implements Runnable {
        private final DocGenerateCompletedTipsView tipsView;

        private DismissRunnable(DocGenerateCompletedTipsView tipsView) {
            this.tipsView = tipsView;
        }

        @Override
        public void run() {
            tipsView.dismiss();
        }
    }
}
