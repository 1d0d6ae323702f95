/*
 * Builds the mind map editor's top bar from an inflated layout and sends taps on its seven
 * controls to the listener that TopBarEventCenter currently holds. Every constructor calls
 * initViews, which binds the child views, makes this bar their click handler and starts them
 * dimmed. executeFinishBtnFrequencyControl throttles the finish button by clearing finishBtnEnable
 * and posting an EnableFinishTask, which restores the flag after 2000 ms. The counter shows the
 * number of DocHistoryManager records. Other classes can reach it through the static helpers, and
 * updateCounter posts an UpdateCounterRunnable to refresh it.
 */
package com.baidu.datalib.mindmap.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.widget.DocEditTopBarCounterView;

import app.docedit.DocHistoryManager;

import topbar.TopBarEventCenter;

import app.util5.TaskExecutor2;

import counter.UpdateCounterRunnable;

public class MindMapTopBar extends FrameLayout implements View.OnClickListener {

    public DocEditTopBarCounterView counterView;
    public Context context;
    public WKTextView doneBtn;
    public WKImageView backBtn;
    public WKImageView preBtn;
    public WKImageView nextBtn;
    public WKTextView finishBtn;
    public ImageView newEditBtn;
    /**
     * Set only by updateHistoryInfo. onClick passes this flag to the listener, so it changes the
     * value reported for a tap, not whether the tap is sent.
     */
    public boolean preEnabled;
    public boolean nextEnabled;
    public boolean secondEdit;
    /**
     * Set by canClick and read by updateButtonAlpha and isCanClick.
     */
    public boolean clickable;
    /**
     * 保存按钮是否可用
     */
    public boolean saveBtnEnable = true;
    /**
     * 完成按钮是否可用，限频后2s恢复
     */
    public boolean finishBtnEnable = true;

    public MindMapTopBar(@NonNull Context context) {
        super(context);
        this.initViews(context);
    }

    public MindMapTopBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    public MindMapTopBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews(context);
    }

    public MindMapTopBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initViews(context);
    }

    // 供外部任务类访问的辅助方法
    public static void refreshCounterView(MindMapTopBar bar) {
        bar.updateCounterView();
    }

    public static WKTextView getFinishBtn(MindMapTopBar bar) {
        return bar.finishBtn;
    }

    /**
     * Writes only the flag and leaves the alpha alone. EnableFinishTask pairs this call with its
     * own alpha reset.
     */
    public static void setFinishBtnEnable(MindMapTopBar bar, boolean finishBtnEnable) {
        bar.finishBtnEnable = finishBtnEnable;
    }

    /**
     * Every other method uses the views bound here. The casts need the layout's ids to hold these
     * view types, or a ClassCastException is thrown.
     */
    public final void initViews(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_mind_map_top_bar, this);
        preBtn = findViewById(R.id.iv_pre);
        nextBtn = findViewById(R.id.iv_next);
        finishBtn = (WKTextView) findViewById(R.id.tv_finish);
        newEditBtn = (ImageView) findViewById(R.id.iv_new_edit_doc);
        backBtn = findViewById(R.id.iv_back);
        counterView = (DocEditTopBarCounterView) findViewById(R.id.v_top_bar_counter);
        doneBtn = (WKTextView) findViewById(R.id.tv_done);

        preBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        finishBtn.setOnClickListener(this);
        newEditBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        counterView.setOnClickListener(this);
        doneBtn.setOnClickListener(this);
        // A new bar shows every control at 0.3 alpha until canClick(true) is called.
        canClick(false);
    }

    /**
     * The argument order is next first, then pre, so swapping the arguments at a call site swaps
     * the icons. Each flag picks the normal drawable or the gray one.
     */
    public void updateHistoryInfo(boolean nextEnabled, boolean preEnabled) {
        this.preEnabled = preEnabled;
        this.nextEnabled = nextEnabled;
        preBtn.setImageResource(preEnabled ? R.drawable.ic_doc_edit_pre : R.drawable.ic_doc_edit_pre_gray);
        nextBtn.setImageResource(nextEnabled ? R.drawable.ic_doc_edit_next : R.drawable.ic_doc_edit_next_gray);
    }

    public void canClick(boolean enable) {
        LogUtils2.i("MindMapTopBar", "canClick() called with: enable = [" + enable + "]");
        clickable = enable;
        updateButtonAlpha();
    }

    /**
     * Gives all seven controls, the finish button included, one alpha. So canClick during the
     * throttle window replaces the 0.3 set by executeFinishBtnFrequencyControl.
     */
    public final void updateButtonAlpha() {
        backBtn.setAlpha(clickable ? 1f : 0.3f);
        newEditBtn.setAlpha(clickable ? 1f : 0.3f);
        preBtn.setAlpha(clickable ? 1f : 0.3f);
        nextBtn.setAlpha(clickable ? 1f : 0.3f);
        counterView.setAlpha(clickable ? 1f : 0.3f);
        finishBtn.setAlpha(clickable ? 1f : 0.3f);
        doneBtn.setAlpha(clickable ? 1f : 0.3f);

    }

    /**
     * Calls made while already throttled return at once. For example, calls at 0 ms and 500 ms
     * post one task, which runs at about 2000 ms.
     */
    public void executeFinishBtnFrequencyControl() {
        if (!finishBtnEnable) {
            return;
        }
        finishBtnEnable = false;
        finishBtn.setAlpha(0.3f);
        // The same enableFinishTask instance is posted each time.
        TaskExecutor2.postDelayed(enableFinishTask, 2000L);
    }

    /**
     * Created during construction, before the constructor body runs initViews. It keeps this bar
     * so it can restore the flag and alpha.
     */
    public Runnable enableFinishTask = new EnableFinishTask(this);

    /**
     * A count of 0 or 1 only sets the number. A count of 2 or more also turns on the highlights
     * and calls showCounterTipsIfNeeded.
     */
    public final void updateCounterView() {
        int size = DocHistoryManager.getInstance().getRecords().size();
        counterView.setCount(size);
        if (size > 1) {
            counterView.showHighlights();
            counterView.showCounterTipsIfNeeded();
        }
    }

    public boolean isCanClick() {
        return clickable;
    }

    public boolean isFinishBtnEnable() {
        return finishBtnEnable;
    }

    public boolean isSaveBtnEnable() {
        return saveBtnEnable;
    }

    @Override
    public void onClick(View v) {
        // Each branch fetches the listener again and does nothing when it is null. Ids not matched
        // here are ignored.
        int id = v.getId();
        if (id == R.id.iv_back) {
            if (TopBarEventCenter.getInstance().getListener() != null) {
                TopBarEventCenter.getInstance().getListener().onBack();
            }
        } else if (id == R.id.iv_pre) {
            if (TopBarEventCenter.getInstance().getListener() != null) {
                TopBarEventCenter.getInstance().getListener().onTopBarVisibilityChanged(preEnabled);
            }
        } else if (id == R.id.iv_next) {
            if (TopBarEventCenter.getInstance().getListener() != null) {
                TopBarEventCenter.getInstance().getListener().onTopBarFullscreenChanged(nextEnabled);
            }
        } else if (id == R.id.tv_finish) {
            if (TopBarEventCenter.getInstance().getListener() != null) {
                TopBarEventCenter.getInstance().getListener().onFinish();
            }
        } else if (id == R.id.iv_new_edit_doc) {
            if (TopBarEventCenter.getInstance().getListener() != null) {
                TopBarEventCenter.getInstance().getListener().onTopBarTitleClick();
            }
        } else if (id == R.id.v_top_bar_counter) {
            if (TopBarEventCenter.getInstance().getListener() != null) {
                TopBarEventCenter.getInstance().getListener().onTopBarMore();
            }
        } else if (id == R.id.tv_done) {
            if (TopBarEventCenter.getInstance().getListener() != null) {
                TopBarEventCenter.getInstance().getListener().onTopBarRefresh();
            }
        }
    }

    /**
     * Only true changes the views: it hides back, new-edit, counter and finish and shows done.
     * Passing false later stores the flag but leaves visibility as it was.
     */
    public void setSecondEdit(boolean secondEdit) {
        this.secondEdit = secondEdit;
        if (secondEdit) {
            backBtn.setVisibility(GONE);
            newEditBtn.setVisibility(GONE);
            counterView.setVisibility(GONE);
            finishBtn.setVisibility(GONE);
            doneBtn.setVisibility(VISIBLE);
        }
    }

    /**
     * View.post queues the runnable to run later on the UI thread instead of updating inline.
     * Nothing is posted while the counter is null.
     */
    public void updateCounter() {
        if (counterView != null) {
            counterView.post(new UpdateCounterRunnable(this));
        }
    }
}
