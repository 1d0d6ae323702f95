/*
 * Renders the reader's bottom bar with a continue-reading button and a send button, styles itself
 * for VIP members and reports clicks. Each constructor calls initViews, which inflates the layout
 * into this view, looks up the children, applies VIP or normal styling and optional config texts,
 * and registers this view as the click listener for both buttons. onClick debounces taps and
 * routes them either to the registered OnContinueReadClickListener or to handleSend, which starts
 * a login, a VIP send or the send page. Making the view visible also logs a statistics event.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import book.BookManager;

import account.AccountManager;

import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;

import services.ServiceLocator;

/**
 * 文库阅读器，底部继续阅读组件
 */
public class ReaderFooterContinueReadView extends FrameLayout implements View.OnClickListener {

    public ConstraintLayout footerWrapper;

    public WKTextView continueReadText;

    public WKImageView leftIcon;
    public WKImageView rightIcon;
    public WKImageView rightTopIcon;

    public WKTextView sendText;

    /**
     * setOnContinueReadClickListener sets this. While it is null, taps on the continue button do
     * nothing after the debounce check.
     */
    public OnContinueReadClickListener continueReadListener;

    public ReaderFooterContinueReadView(@NonNull Context context) {
        super(context);

        initViews(context);
    }

    public ReaderFooterContinueReadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public ReaderFooterContinueReadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    private void initViews(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_bdreader_footer_continue_read, this);

        footerWrapper = findViewById(R.id.tv_footer_db_continue_read_wrapper);

        continueReadText = findViewById(R.id.tv_footer_db_continue_read);

        leftIcon = findViewById(R.id.iv_footer_db_continue_read);
        rightIcon = findViewById(R.id.iv_footer_db_continue_read_right);
        rightTopIcon = findViewById(R.id.iv_footer_db_continue_read_right_top);

        // This must run after the findViewById calls above, because it changes the icons, text
        // color and background of those views.
        setReaderExpandTextShowVipTag();

        // Config texts replace the layout's text only when they are non-empty. An empty or null
        // value keeps the layout default.
        if (!TextUtils.isEmpty(WKConfig.getInstance().continueReadButtonText)) {
            continueReadText.setText(WKConfig.getInstance().continueReadButtonText);
        }
        sendText = findViewById(R.id.tv_footer_db_send);
        if (!TextUtils.isEmpty(WKConfig.getInstance().sendButtonText)) {
            sendText.setText(WKConfig.getInstance().sendButtonText);
        }
        footerWrapper.setOnClickListener(this);
        sendText.setOnClickListener(this);
    }

    /**
     * 会员身份，更换背景和图标
     */
    private void setReaderExpandTextShowVipTag() {
        WenkuBook wenkuBook = BookManager.getInstance().getCurrentBook();
        // VIP styling applies when the user is VIP and either no book is open or the current book
        // is not a free document. For example, a VIP user reading a free document gets the normal
        // style.
        if (WKConfig.getInstance().isVip() && (wenkuBook == null || !wenkuBook.isFreeDoc())) {
            leftIcon.setVisibility(View.GONE);
            rightIcon.setVisibility(View.VISIBLE);
            rightTopIcon.setVisibility(View.VISIBLE);
            continueReadText.setTextColor(getContext().getResources().getColor(R.color.color_7f5711));
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.bdreader_footer_continue_read_left_vip);
            footerWrapper.setBackground(drawable);

        } else {
            leftIcon.setVisibility(View.VISIBLE);
            rightIcon.setVisibility(View.GONE);
            rightTopIcon.setVisibility(View.GONE);
            continueReadText.setTextColor(getContext().getResources().getColor(R.color.main_theme_color));
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.bdreader_footer_continue_read_left);
            footerWrapper.setBackground(drawable);
        }
    }

    @Override
    public void onClick(View view) {
        // Taps that ClickUtils judges too fast are dropped before either button is handled.
        if (ClickUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_footer_db_continue_read_wrapper) {
            if(continueReadListener != null) {
                continueReadListener.onContinueReadClick();
            }
        } else if(id == R.id.tv_footer_db_send) {
            handleSend();
        }
    }

    /**
     * 处理送出点击
     */
    private void handleSend() {
        BdStatisticsService.getInstance().logEvent("7458");
        // Users who are not logged in go to login instead. getContext() is cast to Activity, so
        // this view must sit in an Activity context. Logged-in VIP users send directly, and other
        // users open the send page.
        if (!AccountManager.getInstance().getUserSession().isLoggedIn()) {
            ServiceLocator.getInstance().getLoginRouter().startLogin((Activity) getContext(), 146);
        } else {
            if (WKConfig.getInstance().isVip()) {
                ServiceLocator.getInstance().getSendService().sendAsVip();
            } else {
                ServiceLocator.getInstance().getSendService().openSendPage(getContext(), "reader_continue_send", "reader_continue_send_click");
            }
        }
    }

    public void setOnContinueReadClickListener(OnContinueReadClickListener listener) {
        continueReadListener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        // The event is logged on every call with VISIBLE, even when the view was already visible.
        // Other values only change visibility.
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            BdStatisticsService.getInstance().logEvent("7457");
        }
    }

    public interface OnContinueReadClickListener {
        void onContinueReadClick();
    }
}
