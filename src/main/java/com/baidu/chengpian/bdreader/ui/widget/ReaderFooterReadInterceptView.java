/*
 * Footer widget for intercepted reading, with a left send/copy button and a right
 * continue/open-VIP button, chosen from the read-intercept policy and VIP state. Construction
 * inflates the layout and attaches the two click listeners, which reach back into this view's
 * state and host callback through the static accessors. Visibility changes publish the current
 * action through a config field and an event, and schedule the delayed exposure log. Callers use
 * shouldShowReadInterceptButtonStyle to decide whether the footer applies to the current book.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import ReaderServices.MainThreadHandler;

import book.BookManager;

import account.AccountManager;

public class ReaderFooterReadInterceptView extends FrameLayout {
    public ConstraintLayout leftButtonWrapper;
    public WKTextView leftButton;
    public WKTextView rightButton;
    public OnClickListener clickListener;
    public String action; // "send" or "copy"
    /**
     * Set by ExposureTask once it logs; while true, later exposure runs skip logging.
     */
    public boolean exposed = false;
    /**
     * A single shared instance, so setVisibility can cancel a pending post by identity before
     * posting again.
     */
    public Runnable exposureTask = new ExposureTask(this);

    public ReaderFooterReadInterceptView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ReaderFooterReadInterceptView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReaderFooterReadInterceptView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Static accessors that the listener and exposure classes use to read and change this view's
     * fields.
     */
    public static boolean isExposed(ReaderFooterReadInterceptView view) {
        return view.exposed;
    }

    /**
     * Returns the value just stored, not the previous one.
     */
    public static boolean setExposed(ReaderFooterReadInterceptView view, boolean exposed) {
        view.exposed = exposed;
        return exposed;
    }

    public static String getAction(ReaderFooterReadInterceptView view) {
        return view.action;
    }

    public static OnClickListener getClickListener(ReaderFooterReadInterceptView view) {
        return view.clickListener;
    }

    public static void sendButtonClick(ReaderFooterReadInterceptView view, String action) {
        view.sendButtonClickEvent(action);
    }

    private void init(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_bdreader_footer_intercept_read, this);
        leftButtonWrapper = findViewById(R.id.cl_read_intercept_left_btn_wrapper);
        leftButton = findViewById(R.id.tv_read_intercept_left_btn);
        rightButton = findViewById(R.id.tv_intercept_read_right_btn);
        initButtons();
    }

    /**
     * Policy "1" gives send and "2" gives copy. Any other policy keeps the layout's left text and
     * leaves action null, so exposure logs the non-send code, yet both listeners are still
     * attached.
     */
    private void initButtons() {
        String k = WKConfig.getInstance().getReadInterceptPolicy();
        if ("1".equals(k)) {
            leftButton.setText(R.string.reader_intercept_read_send);
            action = "send";
            rightButton.setText(WKConfig.getInstance().isVip() ? R.string.reader_intercept_read_continue : R.string.reader_intercept_read_open_vip);
        } else if ("2".equals(k)) { // 复制
            action = "copy";
            leftButton.setText(R.string.reader_intercept_read_copy);
            rightButton.setText(WKConfig.getInstance().isVip() ? R.string.reader_intercept_read_continue : R.string.reader_intercept_read_open_vip);
        }
        leftButtonWrapper.setOnClickListener(new LeftButtonClickListener(this));
        rightButton.setOnClickListener(new RightButtonClickListener(this));
    }

    private void sendButtonClickEvent(@NonNull String action) {
        // Event 310 carries the tapped button's action to dispatcher subscribers.
        EventDispatcher.getInstance().sendEvent(new Event(310, action));
    }

    private void sendUpdateRecommendFeaturesEvent() {
        // When hidden, an empty action is published. When visible, the cached action is published,
        // which is null under an unknown policy.
        String action = "";
        if (getVisibility() == VISIBLE) {
            action = this.action;
        }
        WKConfig.getInstance().readInterceptAction = action;
        EventDispatcher.getInstance().sendEvent(new Event(312, action));
    }

    /**
     * Returns true only when there is a current book with a non-empty id, intercept is enabled in
     * the account config and not skipped, the policy is not "0", the book is not read-only, and
     * its extension is not txt, dwg or vsd. A null policy counts as not "0". PPT books are
     * rejected only under policy "2", so a PPT under policy "1" returns true.
     */
    public boolean shouldShowReadInterceptButtonStyle() {
        WenkuBook book = BookManager.getInstance().getCurrentBook();
        if (book == null || TextUtils.isEmpty(book.mWkId)) {
            return false;
        }
        final String reportPolicy = WKConfig.getInstance().getReadInterceptPolicy();
        if (AccountManager.getInstance().getConfig().isReadInterceptEnabled() &&
                !WKConfig.getInstance().skipReadIntercept &&
                !"0".equals(reportPolicy) &&
                !book.isReadOnly() &&
                !"txt".equals(book.mExtName) &&
                !"dwg".equals(book.mExtName) &&
                !"vsd".equals(book.mExtName)) {
            if (book.isPPT() && "2".equals(reportPolicy)) {
                    return false; // policy "2" is not shown for PPT documents
            }
            return true;
        }
        return false;
    }

    /**
     * Until a listener is set, both buttons ignore taps entirely.
     */
    public void setOnClickButtonListener(final OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        // Comparing before and after the super call means a repeated call with the same value
        // neither re-publishes nor reschedules.
        int old = getVisibility();
        super.setVisibility(visibility);
        int now = getVisibility();
        if (old != now) {
            sendUpdateRecommendFeaturesEvent();
            // The pending exposure post is cancelled first, so hiding within 500 ms of showing
            // logs nothing, and rapid toggling leaves at most one post pending.
            MainThreadHandler.removeCallbacks(exposureTask);
            if (visibility == VISIBLE) { // 如果从不可见切换到可见，才需要触发埋点逻辑
                MainThreadHandler.postDelayed(exposureTask, 500L);
            }
        }
    }

    /**
     * The left button calls send or copy by policy; the right button calls continue for VIP users
     * and open-VIP otherwise.
     */
    public interface OnClickListener {
        void onSendClick();

        void onContinueClick();

        void onOpenVipClick();

        void onCopyClick();
    }
}
