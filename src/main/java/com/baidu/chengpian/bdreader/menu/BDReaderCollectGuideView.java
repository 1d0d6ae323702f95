/*
 * Shows a reader banner that invites the user to collect the current document. canShow() checks
 * remote config limits against counters kept in preferences, and it updates those counters, so
 * each call counts as one chance to show. show() picks one of four rotating texts and sets
 * guideType from that text's entry. The look button uses guideType to choose its action: type 0
 * collects, while other types only post an event. While attached, the view is a login listener, so
 * a login started from the type 0 path finishes the collect in onLoginSuccess.
 */
package com.baidu.chengpian.bdreader.menu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import account.AccountManager;
import common.ResponseCallback;
import book.BookManager;
import gift.GiftDialogHelper;
import service.passport.utils.PassportManager;
import state.ReaderState;
import readerservices.ActivityTracker;
import ReaderServices.PreferenceHelper;
import services.ServiceLocator;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.bdreader.entity.CollectGuideInfoEntity;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import component.toolkit.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class BDReaderCollectGuideView extends FrameLayout implements ILoginListener {
    /**
     * Filled with four entries by initData; show() picks one by the persisted show count modulo
     * the list size.
     */
    public List<CollectGuideInfoEntity> guideInfos = new ArrayList<>();
    /**
     * One handler serves both buttons and tells them apart by view id; it exists before initViews
     * attaches it because field initializers run before the constructor body.
     */
    public View.OnClickListener buttonClickHandler = new GuideClickListener(this);
    public TextView titleView;
    public TextView lookButton;
    public WKImageView closeButton;
    /**
     * Stays 0 until show() runs, so the look button and onLoginSuccess take the collect path by
     * default.
     */
    public int guideType;
    /**
     * localCollection checks this for null before use.
     */
    public ReaderCollectionGuideViewClickListener clickListener;

    public BDReaderCollectGuideView(Context context) {
        super(context);
        initViews(context);
    }

    public BDReaderCollectGuideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BDReaderCollectGuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initData() {
        guideInfos.clear();
        guideInfos.add(new CollectGuideInfoEntity("收藏文档至「资料库」", "再次查阅不迷路", "去看看", 0));
        guideInfos.add(new CollectGuideInfoEntity("文档可以分类收藏啦！", "让内容查阅井井有条", "收藏", 1));
        guideInfos.add(new CollectGuideInfoEntity("分类收藏，方便查阅", "文件夹功能等你探索", "收藏", 2));
        guideInfos.add(new CollectGuideInfoEntity("养成习惯，先码后看", "收藏至「资料库」中查阅", "收藏", 3));
    }

    private void initViews(Context context) {
        // attachToRoot is true, so the inflated children become children of this FrameLayout and
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.bdreader_collect_guide_view, this, true);
        titleView = findViewById(R.id.tv_title);
        lookButton = findViewById(R.id.tv_look);
        closeButton = findViewById(R.id.iv_close);

        lookButton.setOnClickListener(buttonClickHandler);
        closeButton.setOnClickListener(buttonClickHandler);
        initData();
    }

    private boolean isFromAigcChat() {
        // Books whose H5 source starts with "wkgpt" never get the guide.
        return ReaderState.currentBook != null && !TextUtils.isEmpty(ReaderState.currentBook.mH5Source) && ReaderState.currentBook.mH5Source.startsWith("wkgpt");
    }

    private void localCollection(WenkuBook currentBook) {
        if (clickListener != null) {
            clickListener.onCollect(currentBook);
        }
    }

    private void postMessageNotifyFenreVik() {
        // Sent for every guide type other than 0, in place of a direct collect.
        EventDispatcher.getInstance().sendEvent(new Event(149, ""));
    }

    private void reqCollectFileForOld() {
        if (ReaderState.currentBook == null) {
            return;
        }
        String docId = ReaderState.currentBook.mDocID;
        // The outcome is ignored, because both LoadListener callbacks are empty.
        ServiceLocator.getInstance().getUserService().reqCollectFile(docId,
                new LoadListener(this));
    }

    @Override
    public void onLoginSuccess(int reqId) {
        // Only the type 0 guide continues a collect after login.
        if (guideType != 0) {
            return;
        }

        // 102 is the request id that handleLookBtnClick passes to login, so only logins started
        // from this guide continue here.
        if (reqId == 102) {
            reqCollectFileForOld();
            ServiceLocator.getInstance().getCollectManager().showCollectDialog(getContext());
            ActivityTracker.getCurrentPage().setCollectState(ServiceLocator.getInstance().getUserService().getUid());
            // Same steps as the logged-in branch of handleLookBtnClick, plus a callback that posts
            // event 152 on success, and without the statistics calls.
            ServiceLocator.getInstance().getCallbackRegistry().register(new LoginCollectCallback(this));
            EventDispatcher.getInstance().sendEvent(new Event(156, null));
        }
    }

    @Override
    public void onLoginCancel() {
        GiftDialogHelper.dismissGiftDialog(this);
    }

    @Override
    public void onLogoutSuccess() {

    }

    @Override
    public void onLoginFailed() {
        setVisibility(GONE);
    }

    public boolean canShow() {
        if (isFromAigcChat()) {
            return false;
        }

        // Integer.parseInt throws NumberFormatException on a non-numeric config string, and that
        // exception reaches the caller.
        int maxShowDays = Integer.parseInt(WKConfig.getInstance().collectGuideShowDays);
        int realityDays = PreferenceHelper.getPrefs().getInt("key_reader_collect_guide_show_days", 0);
        // realityDays counts the days on which the guide was shown; once it passes the cap, the
        // guide never shows again.
        if (realityDays > maxShowDays) {
            return false;
        }

        boolean isSameDay = DateUtils.isSameDate(PreferenceHelper.getPrefs().getLong("key_reader_collect_guide_show_time", 0), System.currentTimeMillis());
        // At exactly the cap, only the day that used it may show again. Example: cap 3, 3 days
        // used, last show yesterday gives false.
        if (realityDays == maxShowDays && !isSameDay) {
            return false;
        }

        int maxShowNum = Integer.parseInt(WKConfig.getInstance().collectGuideShowNum);
        int realityShowNum = PreferenceHelper.getPrefs().getInt("key_reader_collect_guide_show_num", 0);
        // The per-day cap applies only within the same day; a new day restarts the count at 1.
        if (isSameDay && realityShowNum >= maxShowNum) {
            return false;
        }

        if (!isSameDay) {
            // On the first call of a new day the chance counter resets, so that day's first chance
            // can pass the interval test.
            PreferenceHelper.getPrefs().putInt("key_can_show_collect_guide_times", 0);
        }
        int intervals = Integer.parseInt(WKConfig.getInstance().collectGuideShowInterval);
        // 每 intervals + 1 次机会中只展示一次
        int canShowCollectGuideTimes = PreferenceHelper.getPrefs().getInt("key_can_show_collect_guide_times", 0);
        // The counter grows before the test, so each call that reaches here uses up a chance even
        // when it returns false. With intervals 2, counts 0,1,2,3 give true,false,false,true.
        PreferenceHelper.getPrefs().putInt("key_can_show_collect_guide_times", canShowCollectGuideTimes + 1);
        if (canShowCollectGuideTimes % (intervals + 1) != 0) {
            return false;
        }

        if (!isSameDay) {
            // Raised once per day, on the day's first successful show.
            PreferenceHelper.getPrefs().putInt("key_reader_collect_guide_show_days", realityDays + 1);
        }

        int currentShowNum = isSameDay ? realityShowNum + 1 : 1;
        PreferenceHelper.getPrefs().putInt("key_reader_collect_guide_show_num", currentShowNum);
        // Storing now makes isSameDay true for the rest of today's calls.
        PreferenceHelper.getPrefs().putLong("key_reader_collect_guide_show_time", System.currentTimeMillis());
        return true;
    }

    public void show() {
        try {
            int realityGuideTimes = PreferenceHelper.getPrefs().getInt("key_reality_show_collect_guide_times", 0);
            // This rotation count ignores canShow's daily counters. Example: count 5 with four
            // entries picks entry 1.
            CollectGuideInfoEntity guideInfoEntity = guideInfos.get(realityGuideTimes % guideInfos.size());
            lookButton.setText(guideInfoEntity.btnText);
            // The title and subtitle go on two lines, split by the platform line separator.
            titleView.setText(String.format("%s%s%s", guideInfoEntity.title, System.getProperty("line.separator"), guideInfoEntity.subTitle));
            // Sets guideType and the view tag together, so later clicks and logins follow the type
            // of the entry shown.
            setTag(guideType = guideInfoEntity.type);

            setVisibility(VISIBLE);
            // Advanced after the view becomes visible, so the next show picks the next entry.
            PreferenceHelper.getPrefs().putInt("key_reality_show_collect_guide_times", ++realityGuideTimes);
        } catch (Exception e) {

        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows attach and detach, so login callbacks reach only an attached view.
        ServiceLocator.getInstance().getUserService().registerLoginListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ServiceLocator.getInstance().getUserService().unregisterLoginListener(this);
    }

    public void setReaderCollectGuideViewClickListener(ReaderCollectionGuideViewClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Registered after a login started from the guide; success posts event 152 with true, and
     * errors do nothing.
     */
    static class LoginCollectCallback extends ResponseCallback {
        final BDReaderCollectGuideView guideView;

        public LoginCollectCallback(BDReaderCollectGuideView guideView) {
            this.guideView = guideView;
        }

        @Override
        public void onError(int requestId, Object errorString) {

        }

        @Override
        public void onSuccess(int requestId, Object info) {
            EventDispatcher.getInstance().sendEvent(new Event(152, true));
        }
    }

    /**
     * onCollect comes from localCollection; onDismiss comes after the close button hides the view.
     */
    public interface ReaderCollectionGuideViewClickListener {
        void onCollect(WenkuBook book);

        void onDismiss();
    }

    static class GuideClickListener implements View.OnClickListener {
        final BDReaderCollectGuideView guideView;

        public GuideClickListener(BDReaderCollectGuideView guideView) {
            this.guideView = guideView;
        }

        @Override
        public void onClick(View v) {
            // Clicks from any other view id do nothing.
            if (v.getId() == R.id.tv_look) {
                guideView.handleLookBtnClick();
            } else if (v.getId() == R.id.iv_close) {
                guideView.setVisibility(GONE);
                guideView.clickListener.onDismiss();
            }
        }
    }

    /**
     * Passed to reqCollectFile; both results are ignored.
     */
    static class LoadListener implements IBasicDataLoadListener {
        final BDReaderCollectGuideView guideView;

        public LoadListener(BDReaderCollectGuideView guideView) {
            this.guideView = guideView;
        }

        @Override
        public void onSuccess(Object result) {

        }

        @Override
        public void onFailed(int errorNo, Object errMsg) {

        }
    }

    private void handleLookBtnClick() {
        if (guideType == 0) {
            // With an account login, the document is collected at once and two statistics actions
            // are recorded.
            if (AccountManager.getInstance().getUserInfo().isLogin()) {
                reqCollectFileForOld();
                ServiceLocator.getInstance().getCollectManager().showCollectDialog(getContext());
                ActivityTracker.getCurrentPage().setCollectState(ServiceLocator.getInstance().getUserService().getUid());
                EventDispatcher.getInstance().sendEvent(new Event(156, null));
                BdStatisticsService.getInstance().addAct("7187","act_id","7187","type","collect");
                BdStatisticsService.getInstance().addAct("7187","act_id","7187","type","all");
            } else {
                WenkuBook book = BookManager.getInstance().getCurrentBook();
                // If only the passport reports a login and a book is open, the host collects
                // through localCollection. Otherwise a login with id 102 starts, and getContext()
                // must be an Activity or the cast throws ClassCastException.
                if (PassportManager.getInstance().isLoggedIn() && book != null) {
                    localCollection(book);
                } else {
                    ServiceLocator.getInstance().getUserService().login((Activity) getContext(), 102);
                }
            }
        } else {
            postMessageNotifyFenreVik();
        }
        // Recorded for every click, as guideType + 1, so types 0 to 3 log 1 to 4.
        BdStatisticsService.getInstance().addAct("7073","act_id","7073","type",guideType+1);
    }
}
