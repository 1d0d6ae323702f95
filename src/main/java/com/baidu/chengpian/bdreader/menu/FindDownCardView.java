/*
 * Card that offers help downloading the current document and shows one of two panels: a
 * pre-download panel with the remaining card count and a button that opens DownloadDialog, or an
 * in-progress panel with the document title and a countdown. bindData chooses the panel from the
 * entity's downloading state and the book, and hides or leaves the card unchanged when the data is
 * unusable. While a download is in progress it starts the shared countdown on downloadingTime and
 * has DownloadTaskManager watch the download. The watcher's success callback changes the button
 * text to "点击查看", and onButtonClick later checks that text to choose its action.
 * onDetachedFromWindow stops the shared timer.
 */
package com.baidu.chengpian.bdreader.menu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.DocFindDownCardEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.DownloadTaskManager;
import com.baidu.chengpian.uniformcomponent.utils.TimerManager;

import account.AccountManager;
import common.ResponseCallback;
import dialog.DownloadDialog;
import services.ServiceLocator;

/**
 * 找下卡展示View
 *
 */
public class FindDownCardView extends RelativeLayout {
    /**
     * Pre-download panel; bindData always sets it to the opposite visibility of downloadingLayout.
     */
    public View beforeLayout;
    public View downloadingLayout;  // 等待下载界面


    public TextView numText;  // 找下卡次数
    public TextView rightButton;  // 找下按钮

    public TextView downloadingText;  // 找下未查收文案
    public TextView downloadingTime;  // 找下倒计时
    public TextView downloadingButton;  // 找下点击查看按钮

    /**
     * Cleared in initView and at each bindData call that passes the owner check.
     * showDownloadDialog hands it to the dialog.
     */
    public DocFindDownCardEntity.DownCardData downCardData;  // 找下卡页面数据

    /**
     * Read later by the asynchronous success callback, so that callback uses the title from the
     * most recent in-progress bind.
     */
    public String docTitle = "";
    public WenkuBook wenkuBook;

    public FindDownCardView(Context context) {
        super(context);
        initView(context);
    }

    public FindDownCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public FindDownCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context);
    }

    /**
     * Titles longer than 10 characters are cut to their first 9 plus "...", so a 12-character
     * title becomes 9 characters and the dots. Titles of 10 or fewer characters pass through
     * unchanged.
     */
    private String ellipsize(String title) {
        if (title.length() > 10) {
            return title.substring(0, 9) + "...";
        }

        return title;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_find_down_card_layout, this);
        beforeLayout = findViewById(R.id.find_down_card_before_rel);
        numText = (TextView) findViewById(R.id.find_down_card_num_tv);
        rightButton = (TextView) findViewById(R.id.find_down_card_right_btn);
        downloadingLayout = findViewById(R.id.find_down_card_downloading_rel);
        downloadingText = (TextView) findViewById(R.id.find_down_card_downloading_tv);
        downloadingTime = (TextView) findViewById(R.id.find_card_downloading_time);
        downloadingButton = (TextView) findViewById(R.id.find_down_card_downloading_btn);

        // The card starts hidden and empty until bindData receives usable data.
        setVisibility(View.GONE);
        downCardData = null;
    }

    public void bindData(DocFindDownCardEntity downCardEntity, WenkuBook wenkuBook) {
        // For a missing book or one the user owns, the method returns before touching any state,
        // so earlier data and visibility stay as they were.
        if (wenkuBook == null || wenkuBook.isOwner) {
            return;
        }

        // Stale data is cleared first, so a null entity or null data leaves downCardData null. The
        // book is still stored in that case.
        this.downCardData = null;

        this.wenkuBook = wenkuBook;

        if (downCardEntity != null && downCardEntity.data != null) {
            this.downCardData = downCardEntity.data;
        } else {
            return;
        }

        // A downloading state of 0 shows the pre-download panel only if the config allows the card
        // for this book. A state of 1 shows the in-progress panel. Any other case, including 0
        // with the config refusing, hides the card.
        if (downCardData.mDownloading == 0 && WKConfig.getInstance().canShowFindDownCard(wenkuBook)) {
            // An inactive card or an empty member list returns without changing visibility.
            if (downCardData.mDowncard == null || downCardData.mDowncard.mActived != 1
                    || downCardData.mMembers == null || downCardData.mMembers.size() <= 0) {
                return;
            }

            numText.setText(String.valueOf(downCardData.mDowncard.mNum));

            beforeLayout.setVisibility(View.VISIBLE);
            downloadingLayout.setVisibility(View.GONE);

            // The lambda captures the book passed to this call, not the field.
            rightButton.setOnClickListener(v -> showDownloadDialog(wenkuBook, v));

            setVisibility(View.VISIBLE);

            BdStatisticsService.getInstance().logEventWithParams("7928", "act_id", "7928", "downloading", "0");
        } else if (downCardData.mDownloading == 1) {  // 进行中
            if (downCardData.mDownloadDocInfo == null) {
                setVisibility(View.GONE);
                return;
            }

            // remainTime drives the visible countdown, while endTime goes to the download watcher.
            int remainTime = downCardData.mDownloadDocInfo.mRemainTime;
            int endTime = downCardData.mDownloadDocInfo.mEndTime;

            // A non-positive endTime is treated as invalid and returns before any panel or
            // visibility change.
            if (endTime <= 0) {  // 无效数据
                return;
            }

            beforeLayout.setVisibility(View.GONE);
            downloadingLayout.setVisibility(View.VISIBLE);

            this.docTitle = downCardData.mDownloadDocInfo.mDocTitle;

            // An empty title leaves the waiting text from the layout or from an earlier bind
            // unchanged.
            if (!TextUtils.isEmpty(docTitle)) {
                downloadingText.setText(String.format("<<%s>>%s", ellipsize(docTitle), "帮下中,已等待"));
            }

            // The countdown timer is a singleton shared across views; this view is passed along
            // with the text view it updates.
            TimerManager.getInstance().getTimer().startCountDown(remainTime, downloadingTime, this);
            // On success the text switches to the finished message, the countdown is hidden and
            // the button reads "点击查看"; onButtonClick treats that exact text as the finished state.
            DownloadTaskManager.getInstance().watchDownload(this.wenkuBook, endTime, new ResponseCallback() {
                @Override
                public void onSuccess(int resultCode, Object data) {
                    if (downloadingText != null && !TextUtils.isEmpty(docTitle)) {
                        downloadingText.setText(String.format("<<%s>>%s", ellipsize(docTitle), "文档已下载完成"));
                    }

                    if (downloadingButton != null) {
                        downloadingButton.setText("点击查看");
                    }

                    if (downloadingTime != null) {
                        downloadingTime.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(int resultCode, Object data) {

                }
            });

            downloadingButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClick(downloadingButton);
                }
            });

            setVisibility(View.VISIBLE);

            BdStatisticsService.getInstance().logEventWithParams("7928", "act_id", "7928", "downloading", "1");
        } else {
            setVisibility(View.GONE);
        }
    }

    private void showDownloadDialog(WenkuBook wenkuBook, final View itemView) {
        DownloadDialog downloadDialog = new DownloadDialog(getContext(), downCardData, wenkuBook);
        downloadDialog.show();
    }

    /**
     * The branch depends only on the button's current text, so it is set by the watcher's success
     * callback rather than by any flag.
     */
    private void onButtonClick(final View itemView) {
        // 文档已下载完成

        if (downloadingButton != null && "点击查看".equals(downloadingButton.getText())) {
            // The page opens only for a logged-in user, but the event is logged and every child
            // view removed either way, which empties the card.
            if (AccountManager.getInstance().getAccountService().isLogin()) {
                if (getContext() != null) {
                    ServiceLocator.getInstance().getRouter().openPage(getContext());
                }
            }

            BdStatisticsService.getInstance().logEventWithParams("7931", "act_id", "7931", "type", 2);
            this.removeAllViews();
        } else {
            trackNoWaitingClick();
            BdStatisticsService.getInstance().logEvent("7929");
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // 页面退出，关闭刷新倒计时的定时器
        TimerManager.getInstance().stopTimer();
    }

    /**
     * Logged together with event 7929 when the button is clicked before the download is finished.
     */
    private void trackNoWaitingClick() {
        ServiceLocator.getInstance().getStatisticsService().onEvent(getContext(), "pay_down_card_no_waiting",
                "pay_down_card_no_waiting_click");
    }

}
