/*
 * Displays a satisfaction prompt for a search query, at most once per day, with three ratings, an
 * optional text box and a submit button. setData fills the labels and supplies the time window.
 * show(query) makes the view visible only when data is set, the stored last-show time falls on
 * another date and the current time lies inside that window; it then starts a five-second
 * auto-hide timer and stores the show time. Choosing a rating cancels that timer and reveals the
 * input and submit controls. Submitting sends a statistics event with the rating and the text,
 * then hides the view.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.model.bean.SearchFeedbackBean;

import component.toolkit.utils.DateUtils;
import component.toolkit.utils.toast.WenkuToast;

import app.util5.PrefsStore;

/**
 * 搜索反馈框
 */
public class SearchFeedbackView extends FrameLayout implements View.OnClickListener {
    public ImageView satisfiedImage; // 满意图片
    public ImageView notSatisfiedImage; // 不满意图片
    public ImageView generalImage; // 一般图片
    public TextView notSatisfiedText; //不满意文字
    public TextView generalText; // 一般文字
    public TextView satisfiedText; // 满意文字
    public SearchFeedbackBean data; // 反馈数据
    public TextView titleText; // 标题
    public Button commitButton; // 提交按钮
    public EditText feedbackEditText; // 输入框
    /**
     * Holds the auto-hide countdown started by show; cancelHideTimer cancels it and sets the field
     * back to null.
     */
    public CountDownTimer hideTimer; // 自动隐藏计时器
    /**
     * -1 means no rating is chosen; 0, 1 and 2 stand for satisfied, general and not satisfied,
     * matching the click handler.
     */
    public int checkedIndex = -1; // 选中的index
    /**
     * The query passed to the last successful show, which is sent with both statistics events.
     */
    public String query;

    public SearchFeedbackView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SearchFeedbackView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchFeedbackView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 获取上次展示的时间
     */
    private Long getLastShowTime() {
        PrefsStore prefsStore = PrefsStore.getInstance(getContext());
        // Returns 0 when no show time has been stored yet.
        return prefsStore.getLong("search_feedback_show_day", 0l);
    }


    /**
     * 提交反馈
     */
    public final void submitFeedback() {
        // Submitting without a rating only shows a prompt toast and keeps the view open.
        if (checkedIndex == -1) {
            WenkuToast.show(R.string.search_feedback_please_choose);
        } else {
            // The reported type is one-based; for example, checkedIndex 2 (not satisfied) is sent
            // as type 3.
            int type = checkedIndex + 1;
            try {
                String suggestion = feedbackEditText.getText().toString();
                // Input longer than 100 characters is cut to its first 100; for example, 130
                // characters send characters 0 to 99.
                if (suggestion.length() > 100) {
                    suggestion = suggestion.substring(0, 100);
                }
                // The success toast appears before the event is sent, so it is shown even if
                // sending throws.
                WenkuToast.show(R.string.search_feedback_commit_succeed);
                // 统计
                BdStatisticsService.getInstance()
                        .sendEvent("6943", new Object[]{
                                "act_id", "6943",
                                "query", query,
                                "type", type,
                                "suggestion", suggestion
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after the try block, so the view hides whether or not the statistics call
            // failed.
            hide();
        }
    }

    /**
     * 初始化
     */
    public final void initView(Context context) {
        // Inflating with this view as the root attaches the layout as its children, so the lookups
        // below find the new views.
        View rootView = LayoutInflater.from(context).inflate(R.layout.search_feedback_view, this);
        notSatisfiedText = rootView.findViewById(R.id.not_satisfied_text);
        generalText = rootView.findViewById(R.id.general_text);
        satisfiedText = rootView.findViewById(R.id.satisfied_text);
        titleText = rootView.findViewById(R.id.feedback_title);
        feedbackEditText = rootView.findViewById(R.id.feedback_edit_text);
        commitButton = rootView.findViewById(R.id.feedback_commit);
        satisfiedImage = rootView.findViewById(R.id.satisfied_image);
        notSatisfiedImage = rootView.findViewById(R.id.not_satisfied_image);
        generalImage = rootView.findViewById(R.id.general_image);
        rootView.findViewById(R.id.feedback_close).setOnClickListener(this);
        rootView.findViewById(R.id.feedback_satisfied_layout).setOnClickListener(this);
        rootView.findViewById(R.id.feedback_general_layout).setOnClickListener(this);
        rootView.findViewById(R.id.feedback_not_satisfied_layout).setOnClickListener(this);
        commitButton.setOnClickListener(this);
    }

    /**
     * 关闭计时器
     */
    public final void cancelHideTimer() {
        if (hideTimer != null) {
            // Setting the field to null makes later calls do nothing and shows that no countdown
            // is pending.
            hideTimer.cancel();
            hideTimer = null;
        }
    }

    /**
     * 改变评论的选中状态
     */
    public void changeCheckedState(int index) {
        // Any tap on a rating stops the auto-hide, so a user who has started answering is not cut
        // off after five seconds.
        cancelHideTimer();
        resetCheckedState();
        // Tapping the rating that is already chosen deselects it: with checkedIndex 1, tapping
        // index 1 resets all icons and sets -1, while tapping index 0 checks satisfied instead.
        if (checkedIndex != index) {
            checkedItem(index);
        } else {
            checkedIndex = -1;
        }
    }

    /**
     * 检查今天是否还未展示过
     */
    public boolean checkedIsInAvailableTime() {
        // True when the last stored show is on a different date from now, which limits the prompt
        // to one showing per day.
        return !DateUtils.isSameDate(System.currentTimeMillis(), getLastShowTime());
    }

    /**
     * 选中item
     */
    public void checkedItem(int index) {
        checkedIndex = index;
        switch (index) {
            case 0:
                satisfiedImage.setImageResource(R.drawable.very_satisfied_checked);
                break;
            case 1:
                generalImage.setImageResource(R.drawable.satisfied_checked);
                break;
            // Index 2, and any other value, selects the not-satisfied icon.
            default:
                notSatisfiedImage.setImageResource(R.drawable.not_satisfied_checked);
        }
        // The input box and submit button appear with the first choice and stay visible after a
        // rating is deselected.
        if (commitButton.getVisibility() == View.GONE) {
            commitButton.setVisibility(View.VISIBLE);
        }
        if (feedbackEditText.getVisibility() == View.GONE) {
            feedbackEditText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 记录显示的时间
     */
    public final void recordShowTime() {
        PrefsStore prefsStore = PrefsStore.getInstance(getContext());
        // Stores the current epoch milliseconds, which getLastShowTime later reads back.
        prefsStore.commitLong("search_feedback_show_day", System.currentTimeMillis());
    }

    /**
     * 隐藏
     */
    public void hide() {
        // Only a visible view is hidden, so repeated calls do nothing; the chosen rating is kept
        // while the typed text is cleared.
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            cancelHideTimer();
            feedbackEditText.setText("");
            hideInputMethod();
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideInputMethod() {
        if (getContext() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The focused view can only be found through an Activity context; any other context leaves
        // the keyboard as it is.
        if (!(getContext() instanceof Activity)) {
            return;
        }
        View view = ((Activity) getContext()).getCurrentFocus();
        if (null != view) {
            IBinder token = view.getWindowToken();
            if (imm != null && token != null) {
                imm.hideSoftInputFromWindow(token, 0);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.feedback_close) {
            hide();
        } else if (id == R.id.feedback_satisfied_layout) {
            changeCheckedState(0);
        } else if (id == R.id.feedback_general_layout) {
            changeCheckedState(1);
        } else if (id == R.id.feedback_not_satisfied_layout) {
            changeCheckedState(2);
        } else if (id == R.id.feedback_commit) {
            submitFeedback();
        }

    }

    /**
     * 重置选中状态
     */
    public void resetCheckedState() {
        satisfiedImage.setImageResource(R.drawable.very_satisfied_unchecked);
        generalImage.setImageResource(R.drawable.satisfied_unchecked);
        notSatisfiedImage.setImageResource(R.drawable.not_satisfied_unchecked);
    }

    /**
     * 设置数据
     */
    public void setData(SearchFeedbackBean data) {
        // A null argument is ignored and keeps the earlier data; non-null data must have non-null
        // tabs.
        if (data != null) {
            this.data = data;
            titleText.setText(data.title);
            generalText.setText(data.tabs.general);
            satisfiedText.setText(data.tabs.satisfied);
            notSatisfiedText.setText(data.tabs.notSatisfied);
        }
    }


    /**
     * 展示
     */
    public void show(String query) {
        // Without data the view never appears, because data also supplies the time window.
        if (data != null && checkedIsInAvailableTime()) {
            // Seconds since the epoch, so startTime and endTime are compared as seconds.
            long currentTime = System.currentTimeMillis() / 1000;
            // Both bounds are exclusive: a current time equal to startTime or to endTime does not
            // show the view.
            if (data.startTime != null && data.endTime != null && currentTime > data.startTime
                    && currentTime < data.endTime) {
                this.query = query;
                setVisibility(VISIBLE);
                // Counts 5000 ms with 1000 ms ticks; only its finish acts, and it hides the view.
                hideTimer = new AutoHideTimer(this, 1000 * 5, 1000);
                hideTimer.start();
                // Storing the time here blocks any further show until the date changes.
                recordShowTime();
                // 统计
                BdStatisticsService.getInstance()
                        .sendEvent("6942",
                                new Object[]{"act_id", "6942",
                                        "query", query});
            }

        }
    }
}
