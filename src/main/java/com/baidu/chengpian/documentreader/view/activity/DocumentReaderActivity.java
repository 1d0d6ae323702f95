/*
 * Hosts a four-page ViewPager of DocumentReaderFragment pages under a collapsible header, with an
 * indicator that follows swipes and can select pages itself. Every touch is first dispatched
 * normally and then fed to a GestureDetector, whose HeaderScrollListener resizes the header
 * between a minimum and a maximum height measured once after the first layout. Lifting a finger
 * restores list scrolling. A link import needs a login first: the link is kept until
 * onLoginSuccess reports code 5, and that callback also refreshes pages 1 to 3. A screenshot guide
 * popup is posted after layout and shown only when a document id and title are stored in
 * preferences; its dismissal clears them.
 */
package com.baidu.chengpian.documentreader.view.activity;

import pager.DocumentPageProvider;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.tab2.LinkImportCallback;

import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.documentreader.R;
import com.baidu.chengpian.documentreader.view.adapter.DRPagerAdapter;
import com.baidu.chengpian.documentreader.view.fragment.DocumentReaderFragment;
import com.baidu.chengpian.documentreader.view.widget.DocumentReaderHeaderView;
import com.baidu.chengpian.documentreader.view.widget.DocumentReaderIndicator;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.ScreenshotGuideView;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import app.statusbar.StatusBarHelper;

import ReaderServices.MainThreadHandler;
import ReaderServices.PreferenceHelper;

import account.AccountManager;

import services.ServiceLocator.DocTransferService;
import services.ServiceLocator;

import common.ResponseCallback;
import component.toolkit.utils.toast.WenkuToast;

/**
 * Nested helper classes are static and take the activity explicitly, reading and writing its
 * public fields directly instead of going through accessors.
 */
public class DocumentReaderActivity extends BaseFragmentActivity
        implements ViewPager.OnPageChangeListener, LinkImportCallback, ILoginListener {

    public ViewPager viewPager;
    public DocumentReaderIndicator indicator;
    public DocumentReaderHeaderView headerView;
    public DRPagerAdapter pagerAdapter;
    public RelativeLayout importLayout;
    /**
     * min height.
     */
    public int minHeaderHeight;
    /**
     * max height.
     */
    public int maxHeaderHeight;
    /**
     * status bar height.
     */
    public int statusBarOffset = 0;
    /**
     * The header's own LayoutParams object, kept so HeaderScrollListener can change its height and
     * hand the same object back to setLayoutParams.
     */
    public RelativeLayout.LayoutParams headerLayoutParams;
    /**
     * While true, onScroll returns false at once and the header keeps its size;
     * HeaderTouchListener clears it on every touch of the header.
     */
    public boolean headerTouchLocked = false;
    public DocumentPageProvider pageProvider;
    public GestureDetector gestureDetector;
    /**
     * Set in onPause and checked in onResume, so page 0 is refreshed only when the activity comes
     * back from a pause and not on its first resume.
     */
    public boolean paused = false;
    public GuideWindow guideWindow;

    /**
     * 登录后需要跳文件转换的链接
     */
    public String pendingImportLink;

    /**
     * Must run after pageProvider and the views exist, which is why initViews calls it last;
     * selecting page 0 here also logs that page's view event.
     */
    private void initData() {
        pagerAdapter = new DRPagerAdapter(getSupportFragmentManager(), pageProvider.getPages());
        viewPager.setAdapter(pagerAdapter);
        indicator.onFragmentPageChanged(0);
        setPagerItem(0);
    }

    /**
     * Created at field initialisation, so each listener holds this activity before initViews runs.
     */
    public View.OnClickListener importClickListener = new ImportButtonClickListener(this);
    public View.OnTouchListener touchListener = new HeaderTouchListener(this);
    public ResponseCallback indicatorListener = new IndicatorListener(this);

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_document_reader;
    }

    @Override
    public void initViews() {
        super.initViews();
        pageProvider = new DocumentPageProvider();
        headerView = findViewById(R.id.document_reader_header_root);
        viewPager = findViewById(R.id.document_reader_pager);
        indicator = findViewById(R.id.document_reader_indicator);
        importLayout = findViewById(R.id.document_reader_import);
        WKTextView importButton = findViewById(R.id.document_reader_import_btn);
        headerLayoutParams = (RelativeLayout.LayoutParams) headerView.getLayoutParams();
        // Stored for GlobalLayoutListener, which adds it to the title height to form
        // minHeaderHeight.
        statusBarOffset = StatusBarHelper.getStatusBarHeight(AccountManager.getInstance().getAppService().getAppContext());

        // The header height can only be measured after layout, so the min and max bounds are
        // filled in by this one-shot listener.
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
        headerView.setOnTouchListener(touchListener);
        viewPager.setOnTouchListener(touchListener);

        // Fed by dispatchTouchEvent rather than attached to a view, so drags anywhere in the
        // window can resize the header.
        gestureDetector = new GestureDetector(getApplicationContext(), new HeaderScrollListener(this));

        // Posted so the guide runs once the pager is attached and importLayout has a measured
        // height to offset the popup from.
        viewPager.post(new GuideRunnable(this));

        viewPager.addOnPageChangeListener(this);
        importButton.setOnClickListener(importClickListener);
        indicator.setIndicatorClickListener(indicatorListener);
        // Registers for login results needed by toLinkImport; onDestroy removes the registration.
        ServiceLocator.getInstance().getTransferService().addLoginListener(this);
        initData();
    }

    @Override
    public boolean isExecuteDispatch() {
        // True only while page 0 is showing; before initViews the pager is null and the answer is
        // false.
        return viewPager != null && viewPager.getCurrentItem() == 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the login listener and dismisses any open guide so neither keeps using this
        // activity after destruction.
        ServiceLocator.getInstance().getTransferService().removeLoginListener(this);
        hideGuideView();
        viewPager.clearOnPageChangeListeners();
        indicator.setIndicatorClickListener(null);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the indicator in step with pages changed by swiping as well as by setPagerItem.
        indicator.onFragmentPageChanged(position);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (paused) {
            if (pagerAdapter != null) {
                // Only page 0 is refreshed on resume; pages 1 to 3 are refreshed by
                // refreshFragmentsData after a login.
                DocumentReaderFragment fragment = (DocumentReaderFragment) pagerAdapter.getItem(0);
                if (null != fragment) {
                    fragment.refreshData();
                }
            }

        }
        paused = false;
    }

    /**
     * 切换指定位置的fragment.<br/>
     * 0: 离线阅读 1：我的收藏 2：我的下载 3:文档互传
     *
     * @param which 对应位置item
     */
    public void setPagerItem(int which) {
        // Indexes outside 0 to 3 are ignored completely: for example 4 neither switches the page
        // nor logs an event.
        if (which >= 0 && which <= 3) {
            if (viewPager != null) {
                // ViewPager calls onPageSelected when the page actually changes, which updates the
                // indicator.
                viewPager.setCurrentItem(which);
            }
            // Each page logs its own view event with a distinct act_id, including when the page is
            // reselected by code.
            switch (which) {
                case 0:
                    BdStatisticsService.getInstance().logEvent("dr_offline_pv", "act_id", 5514);
                    break;

                case 1:
                    BdStatisticsService.getInstance().logEvent("dr_collect_pv", "act_id", 5515);
                    break;

                case 2:
                    BdStatisticsService.getInstance().logEvent("dr_download_pv", "act_id", 5516);
                    break;
                case 3:
                    BdStatisticsService.getInstance().logEvent("dr_import_pv", "act_id", 5517);
                    break;
                default:
            }
        }

    }

    /**
     * 指定是否展示指示器的下划线.
     */
    public void showHeadStroke(boolean show) {
        if (indicator != null) {
            indicator.showHeadStroke(show);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The normal dispatch runs first and its result is returned, so child views handle the
        // event whatever the detector does with it.
        boolean result = super.dispatchTouchEvent(ev);

        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
        }
        return result;
    }

    /**
     * 直接跳转到 文档互传.
     */
    public void goImportPage() {
        // Stops once the activity is finishing so no page switch or delayed guide starts.
        if (pagerAdapter == null || isFinishing()) {
            return;
        }

        setPagerItem(3);
        DocumentReaderFragment fragment = (DocumentReaderFragment) pagerAdapter
                .getItem(3);
        if (fragment != null) {
            fragment.refreshData();
            // The import guide is shown three seconds later by ImportDelayTask, and only when page
            // 3 returned a fragment.
            MainThreadHandler.postDelayed(new ImportDelayTask(this), 3000L);
        }
    }

    /**
     * -1 shows a generic failure toast, -2 that the link type is not supported.
     */
    public void linkImportFailed(int code) {
        // Only -1 and -2 produce a toast; any other code is ignored without feedback.
        if (code == -1) {
            WenkuToast.showShort(this, "保存失败，请稍后再试");
        } else if (code == -2) {
            WenkuToast.showShort(this, "保存失败，不支持该链接类型");
        }
    }

    public static class ImportDelayTask implements Runnable {
        private final DocumentReaderActivity activity;

        public ImportDelayTask(DocumentReaderActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // The delayed task may run after the user has left, so it does nothing if the activity
            // is finishing.
            if (activity.isFinishing()) {
                return;
            }
            DocTransferService transferService = ServiceLocator.getInstance().getTransferService();
            transferService.showImportGuide(activity, activity.indicator);

        }
    }

    @Override
    public void toLinkImport(String url) {
        //如果没登录
        if (!AccountManager.getInstance().getLoginService().isLogin()) {
            // The link is kept and login is started with code 5, the value onLoginSuccess checks
            // before importing it.
            pendingImportLink = url;
            ServiceLocator.getInstance().getTransferService().login(this, 5);
        } else {
            //直接去文档转码
            ServiceLocator.getInstance().getImportService().startLinkImport(this, url);
        }
    }

    /**
     * The import is started only for code 5, the one toLinkImport passes, and only with a kept
     * link, which is then cleared. Code 5 also refreshes pages 1 to 3.
     */
    @Override
    public void onLoginSuccess(int code) {
        // Login results with other codes neither import nor refresh pages.
        if (code == 5) {
            if (!TextUtils.isEmpty(pendingImportLink)) {
                //直接去文档转码
                ServiceLocator.getInstance().getImportService().startLinkImport(this, pendingImportLink);
                // Cleared after use so a later code-5 login does not import the same link again.
                pendingImportLink = null;
            }
            refreshFragmentsData();

        }
    }

    /**
     * Refreshes pages 1, 3 and 2 in that order; page 0 is left to onResume.
     */
    public void refreshFragmentsData() {
        if (pagerAdapter != null) {
            DocumentReaderFragment collectFragment = (DocumentReaderFragment) pagerAdapter
                    .getItem(1);
            DocumentReaderFragment importFragment = (DocumentReaderFragment) pagerAdapter
                    .getItem(3);
            DocumentReaderFragment downFragment = (DocumentReaderFragment) pagerAdapter
                    .getItem(2);
            if (collectFragment != null) {
                collectFragment.refreshData();
            }
            if (importFragment != null) {
                importFragment.refreshData();
            }
            if (downFragment != null) {
                downFragment.refreshData();
            }
        }
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLoginDismiss() {
        // Delegates to the interface's default behaviour.
        ILoginListener.super.onLoginDismiss();
    }

    @Override
    public void onLogoutSuccess() {

    }


    //************ 以下是对应fragment头部交互事件处理 ****************

    public static class ImportButtonClickListener implements View.OnClickListener {
        private final DocumentReaderActivity activity;

        public ImportButtonClickListener(DocumentReaderActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Only the import button triggers an import, even though this listener is shared by
            // the field on the activity.
            if (v.getId() == R.id.document_reader_import_btn) {
                // The import type is set on the service before startImport runs.
                ServiceLocator.getInstance().getImportService().setImportType(2);
                ServiceLocator.getInstance().getImportService().startImport(activity);
                BdStatisticsService.getInstance().logEvent("dr_import_click", "act_id", 5521);
            }
        }
    }

    public static class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final DocumentReaderActivity activity;

        public GlobalLayoutListener(DocumentReaderActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGlobalLayout() {
            // Removes itself so the bounds are measured only once. The max is the header's height
            // at first layout, and the min is the title height plus the status bar: for example
            // 48px plus 24px gives 72px.
            activity.headerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            //最大高度：
            activity.maxHeaderHeight = activity.headerView.getMeasuredHeight();
            //最小高度：标题栏高度 + 状态栏高度
            activity.minHeaderHeight = activity.getResources().getDimensionPixelSize(R.dimen.common_title_height)
                    + activity.statusBarOffset;
        }
    }

    public static class HeaderTouchListener implements View.OnTouchListener {
        private final DocumentReaderActivity activity;

        public HeaderTouchListener(DocumentReaderActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Shared by the header and the pager; the view id chooses the behaviour.
            int viewId = v.getId();
            if (viewId == R.id.document_reader_header_root) {
                // Touching the header itself unlocks header resizing, and returning true consumes
                // the touch.
                activity.setHeaderTouchLock(false);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity.releaseHeaderView();
                }
                return true;
            } else if (viewId == R.id.document_reader_pager) {
                // On the pager a finger lift restores the list, but false is returned so the
                // ViewPager still gets its own touch handling.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity.releaseHeaderView();
                    return false;
                }
            }
            return false;
        }
    }

    /**
     * 松手后回弹
     */
    public void releaseHeaderView() {
        // Lets the header settle after a drag and re-enables list scrolling in the current
        // fragment, which onScroll may have turned off.
        if (headerView != null) {
            headerView.releaseHeaderView();
        }
        DocumentReaderFragment cstFragment = getCurrentDRFragment();
        if (cstFragment != null) {
            // Undoes the setListScrollEnabled(false) that onScroll applies while the header is
            // mid-resize.
            cstFragment.setListScrollEnabled(true);
        }
    }

    /**
     * 锁定头部的滑动.<br/>
     */
    public void setHeaderTouchLock(boolean lock) {
        // Read only by HeaderScrollListener.onScroll.
        headerTouchLocked = lock;
    }

    public static class HeaderScrollListener extends GestureDetector.SimpleOnGestureListener {
        private final DocumentReaderActivity activity;

        public HeaderScrollListener(DocumentReaderActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            // No header or a locked header means the scroll is left entirely to the list.
            if (activity.headerView == null || activity.headerTouchLocked) {
                return false;
            }
            // 滑动阻尼
            float dis = distanceY * 0.6f;
            //下滑置负值：进行加法运算.
            int height = (int) (activity.headerView.getMeasuredHeight() - dis);
            // GestureDetector reports distanceY as the previous y minus the current y, so an
            // upward drag is positive and shrinks the header. With damping 0.6, distanceY 10 gives
            // dis 6, and a 300px header becomes 294px; a downward drag of -10 gives 306px.
            DocumentReaderFragment cstFragment = activity.getCurrentDRFragment();
            //先需要判断header能否继承操作.假如fragment处理了事件
            if (cstFragment != null && !cstFragment.canOperateHeader(dis)) {
                // The fragment decides first whether the header may move by dis; when it refuses,
                // the list scrolls instead.
                cstFragment.setListScrollEnabled(true);
                return false;
            }

            // 无须处理.
            if (dis == 0) {
                // A purely horizontal scroll leaves the header alone and keeps the list
                // scrollable.
                if (cstFragment != null) {
                    cstFragment.setListScrollEnabled(true);
                }
                return false;
            }
            // 达到最大值
            if (height >= activity.maxHeaderHeight) {
                // Clamped to the expanded height; the indicator's bottom stroke is hidden in this
                // state.
                activity.headerLayoutParams.height = activity.maxHeaderHeight;
                activity.indicator.showHeadStroke(false);
                activity.headerView
                        .setLayoutParams(activity.headerLayoutParams);

                if (cstFragment != null) {
                    cstFragment.setListScrollEnabled(true);
                }
                return false;
            }
            // 达到最小值
            else if (height <= activity.minHeaderHeight) {
                // Clamped to the collapsed height; the stroke is shown only when the header is
                // fully collapsed.
                activity.headerLayoutParams.height = activity.minHeaderHeight;
                activity.indicator.showHeadStroke(true);
                activity.headerView
                        .setLayoutParams(activity.headerLayoutParams);
                if (cstFragment != null) {
                    cstFragment.setListScrollEnabled(true);
                }
                return false;
            } else {
                // Between the bounds the header takes the drag, so list scrolling is turned off
                // until releaseHeaderView runs on ACTION_UP, and true marks the scroll as handled.
                activity.headerLayoutParams.height = height;
                activity.indicator.showHeadStroke(false);
                activity.headerView
                        .setLayoutParams(activity.headerLayoutParams);
                if (cstFragment != null) {
                    cstFragment.setListScrollEnabled(false);
                }
                return true;
            }

        }
    }

    /**
     * 指示器点击后切换页面
     */
    public static class IndicatorListener extends ResponseCallback {
        private final DocumentReaderActivity activity;

        public IndicatorListener(DocumentReaderActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onError(int code, Object proxy) {
        }

        @Override
        public void onSuccess(int code, Object proxy) {
            // The indicator's code is used as the page index and goes through the same 0 to 3
            // check in setPagerItem.
            activity.setPagerItem(code);
        }
    }

    /**
     * 引导弹窗关闭时清除记录的文档信息
     */
    public static class GuideDismissListener implements PopupWindow.OnDismissListener {

        private final GuideRunnable guideRunnable;

        public GuideDismissListener(GuideRunnable guideRunnable) {
            this.guideRunnable = guideRunnable;
        }

        @Override
        public void onDismiss() {
            // Clearing both keys stops GuideRunnable from showing the guide again, since it needs
            // both values non-empty.
            PreferenceHelper.getInstance(
                            AccountManager.getInstance().getAppService().getAppContext())
                    .putString("document_reader_id", "");
            PreferenceHelper.getInstance(
                            AccountManager.getInstance().getAppService().getAppContext())
                    .putString("document_reader_title", "");
        }
    }

    /**
     * 弹窗按钮点击
     */
    public static class GuideButtonListener extends ResponseCallback {
        private final GuideRunnable guideRunnable;
        private final String wkId;

        public GuideButtonListener(GuideRunnable guideRunnable, String wkId) {
            this.guideRunnable = guideRunnable;
            this.wkId = wkId;
        }

        @Override
        public void onError(int code, Object proxy) {
        }

        @Override
        public void onSuccess(int code, Object proxy) {
            // The book to open carries only the stored id.
            WenkuBook book = new WenkuBook();
            book.mWkId = wkId;
            ServiceLocator.getInstance().getReaderService().openBook(
                    guideRunnable.activity, book, true);

            //关闭弹窗
            guideRunnable.activity.hideGuideView();
            // Logged after the popup is hidden, once the book has been opened.
            BdStatisticsService.getInstance().logEvent("dr_guide_click", "act_id", 5520);

        }
    }

    private void hideGuideView() {
        // Dismissing also fires GuideDismissListener, which clears the stored document.
        if (guideWindow != null && guideWindow.isWindowShow()) {
            guideWindow.dismiss();
        }
    }

    /**
     * 有记录的文档时展示截图引导弹窗
     */
    public static class GuideRunnable implements Runnable {
        private final DocumentReaderActivity activity;

        public GuideRunnable(DocumentReaderActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // The id and title are read from the same two preference keys that
            // GuideDismissListener clears.
            String wkId = PreferenceHelper
                    .getInstance(AccountManager.getInstance().getAppService().getAppContext())
                    .getString("document_reader_id", "");
            String title = PreferenceHelper
                    .getInstance(AccountManager.getInstance().getAppService().getAppContext())
                    .getString("document_reader_title", "");
            // Both the id and the title must be non-empty, otherwise no guide and no view event.
            if (!TextUtils.isEmpty(wkId) && !TextUtils.isEmpty(title)) {

                // The posted task can run late, so it checks that the activity is still usable and
                // that importLayout exists.
                if (activity.isFinishing()) {
                    return;
                }

                if (activity.importLayout == null) {
                    return;
                }

                ScreenshotGuideView popup = new ScreenshotGuideView(
                        activity, title, 2);

                popup.setLayoutParams(
                                new RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // Vertical offset for the popup is the import bar's height minus 10dp: for example
                // a 150px bar at density 3 gives 150 - 30 = 120px.
                int afterImportHeight = activity.importLayout.getMeasuredHeight()
                        - DensityUtils2.dp2px(
                        AccountManager.getInstance().getAppService().getAppContext(),
                        10.0F);

                // The window is stored on the activity so hideGuideView and onDestroy can close
                // it; 5000 is passed as the auto-dismiss argument.
                activity.guideWindow = new GuideWindow.Builder(activity)
                        .setContentView(popup)
                        .setColorDrawable(new ColorDrawable())
                        .setFocusable(false)
                        .setTouchable(true)
                        .setOutsideTouchable(true)
                        .setAnimationStyle(R.style.Dialog_Animation_Fade)
                        .setOnDismissListener(new GuideDismissListener(this))
                        .showAtLocationWithAutoDismiss(
                                        activity.getWindow().getDecorView(),
                                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                                        afterImportHeight,
                                        5000);

                // The button listener is attached after the window is built and carries the id
                // read above for opening the book.
                popup.setBtnListener(
                                new GuideButtonListener(this, wkId));

                BdStatisticsService.getInstance().logEvent("dr_guide_pv", "act_id", 5519);

            }
        }

    }


    /**
     * 当前被选择的DRFragment
     *
     * @return current DRFragment
     */
    private DocumentReaderFragment getCurrentDRFragment() {
        DocumentReaderFragment fragment;
        // Returns null before initViews has created the pager and adapter, and every caller checks
        // for that.
        if (pagerAdapter == null || viewPager == null) {
            return null;
        }
        // The fragment is looked up through the adapter at the pager's current index.
        fragment = (DocumentReaderFragment) pagerAdapter
                .getItem(viewPager.getCurrentItem());
        return fragment;
    }
}
