/*
 * Hosts the home recommendation list, showing or hiding its banner, school card, package-sale,
 * featured-topic, hot-list, teaching and guess-you-like sections from the data setters and
 * WKConfig switches. Event type 189 drives a delayed guide flow: a String "1" posts one task after
 * 1500 ms that shows either the identity and satisfaction select dialogs or the AIGC guide,
 * depending on indexType. It also posts a second task after 1600 ms that may show the teaching
 * guide bubble, while any other String dismisses the dialogs and cancels both tasks. Dialog
 * answers and show times are stored in PreferenceHelper, and the answers lead to login (request
 * codes 136 and 150), the preferences dialog or the progress URL. Callers mark visibility with
 * setFront, which the select dialogs, the AIGC guide and the delayed progress opening check before
 * acting.
 */
package com.baidu.wkcircle.index.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import guide.AigcGuideDialog;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.IndexFeaturedEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.SyleNiaEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.ReaderSchoolView;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import component.toolkit.utils.ToastUtils;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.index.bean.IndexHomeEntity;
import com.baidu.wkcircle.index.bean.IndexPackageSaleEntity;
import com.baidu.wkcircle.index.bean.IndexTeachingEntity;
import com.baidu.wkcircle.index.view.guessyoulike.GuessYouLikeDocView;
import com.baidu.wkcircle.preferences.entity.PreferencesTransDataEntity;
import com.baidu.wkcircle.preferences.widget.CustomPreferencesDialog;
import com.baidu.wkcircle.tab.view.dialog.IndexCommonSelectDialog;

import component.toolkit.utils.DateUtils;

import ReaderServices.MainThreadHandler;
import ReaderServices.PreferenceHelper;

import network.NetworkClient;

import java.util.List;

import callback.JsonCallback;

import account.AccountManager;

import services.ServiceLocator;

import data.IdentityRequest;
import data.TabCidConverter;

/**
 * 首页新版样式下的推荐列表
 */
public class IndexRecommendView extends ConstraintLayout implements EventHandler, ILoginListener {

    /**
     * Context given to the constructor; it is used for inflation and is cast to Activity for
     * routes and dialogs, so the view must be built with an Activity context.
     */
    private Context context;
    //轮播图
    private IndexBannerView bannerView;
    //学校卡片
    private ReaderSchoolView schoolView;

    public IndexRecommendView(@NonNull Context context) {
        this(context, null);
    }

    public IndexRecommendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor funnels here, so initView runs once per instance, and only after the
     * context field it inflates with has been set.
     */
    public IndexRecommendView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    //文档包热销模块
    private IndexPackageSaleView packageSaleView;
    //文档特色内容专题专属模块
    private IndexFeaturedContenTopicsView featuredTopicsView;
    //热门文档列表
    private IndexHotListView hotListView;
    //教学模块
    private IndexTeachingView teachingView;
    //猜你喜欢
    private GuessYouLikeDocView guessYouLikeView;
    /**
     * Set by setSchoolData; while it is non-null, setBannerViewShow keeps the banner hidden
     * whatever banner data arrives.
     */
    private SyleNiaEntity.SchoolBean schoolBean;
    /**
     * Latest preference from setData; supplies grade and subject fields to the statistics, and its
     * gradeId decides whether a newly built AIGC guide uses grade mode.
     */
    private IndexHomeEntity.PreferenceBean preference;
    /**
     * Folder of the current teaching data; openProgress needs its gradeName, and the report
     * methods send its lesson, unit and zhangjieName fields, or empty strings when it is null.
     */
    private IndexTeachingEntity.FolderInfoBean folderInfo;
    private IndexTeachingEntity.DataBean teachingData;
    /**
     * Created lazily by scheduleShowGuide and scheduleHideGuide and never reset to null, so each
     * is posted at most once for the life of this view; the cancel methods only remove the pending
     * post.
     */
    private Runnable showGuideTask;
    private Runnable hideGuideTask;
    /**
     * True when the teaching data reports hasChooseProgress == 1; it suppresses the teaching guide
     * bubble.
     */
    private boolean hasChosenProgress;
    /**
     * Written only by setFront; while false, the select dialogs, the AIGC guide and the delayed
     * progress opening after login do nothing.
     */
    private boolean isFront;
    /**
     * Built on first need by showAigcGuide and then reused; while it is showing, showTeachingGuide
     * returns early.
     */
    private AigcGuideDialog aigcGuideDialog;

    /**
     * Identity (mode 1) and satisfaction (mode 2) select dialogs, created lazily and reused;
     * dismissDialogs closes whichever one is showing.
     */
    private IndexCommonSelectDialog identityDialog;
    private IndexCommonSelectDialog satisfyDialog;

    /**
     * Stores the preference and forwards it to the teaching section, then shows the banner
     * (possibly delayed), fills or hides the hot list, and refreshes guess-you-like.
     */
    public void setData(boolean fromCache, IndexHomeEntity.DataBean dataBean,
                        List<IndexHomeEntity.DataBean.QueryListBean> queryList, String label, IndexHomeEntity.PreferenceBean preferenceBean) {
        preference = preferenceBean;
        if (teachingView != null) {
            teachingView.setPreferenceData(preferenceBean);
        }
        boolean isVip = WKConfig.getInstance().isVip();
        // VIP users with delayVipBanner wait 500 ms and go through updateBannerVisibility, which
        // also honours hideIndexBanner; all other users go straight to setBannerViewShow without
        // that switch.
        if (isVip && WKConfig.getInstance().delayVipBanner) {
            //有权益的用户
            MainThreadHandler.postDelayed(() -> updateBannerVisibility(dataBean), 500L);

        } else {
            setBannerViewShow(dataBean);
        }

        if (queryList != null && queryList.size() > 0) {
            hotListView.setQueryListData(fromCache, queryList, label);
            hotListView.setVisibility(VISIBLE);
            // Statistic 7326 is reported only for data that did not come from the cache.
            if (!fromCache) {
                BdStatisticsService.getInstance().reportEventWithParams("7326",
                        "act_id", "7326",
                        "type", WKConfig.getInstance().indexType,
                        "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
            }
        } else {
            hotListView.setVisibility(GONE);
        }

        // Guess-you-like is refreshed only when tab ids exist and its switch is on; otherwise it
        // keeps its previous state instead of being hidden.
        if (dataBean != null && dataBean.tabCidList != null && dataBean.tabCidList.size() > 0 && WKConfig.getInstance().guessYouLikeEnabled) {
            guessYouLikeView.setRefreshDataModule(TabCidConverter.convert(dataBean.tabCidList));
        }

    }

    /**
     * 设置首页特色内容专题数据
     */
    public void setHomeFeaturedData(IndexFeaturedEntity.DataBean bean) {
        // The section shows only with a non-empty featured list and featuredTopicsEnabled on; a
        // null bean hides it.
        if (bean != null && bean.featuredList != null && bean.featuredList.size() > 0 && WKConfig.getInstance().featuredTopicsEnabled) {
            featuredTopicsView.setFeaturedData(bean);
            featuredTopicsView.setVisibility(VISIBLE);
        } else {
            featuredTopicsView.setVisibility(GONE);
        }
    }


    /**
     * 设置文档包热销数据
     */
    public void setHomePackageSaleData(IndexPackageSaleEntity.DataBean dataBean) {
        String vipIconUrl = WKConfig.getInstance().getPackageSaleConfig();
        // An empty or "0" config string, or packageSaleEnabled off, hides the section whatever the
        // data; with the config on, it still needs at least one fenvoDor entry before it shows and
        // reports 7695.
        if (TextUtils.isEmpty(vipIconUrl) || "0".equals(vipIconUrl) || !WKConfig.getInstance().packageSaleEnabled) {
            packageSaleView.setVisibility(GONE);
        } else {
            if (dataBean != null && dataBean.fenvoDor != null && dataBean.fenvoDor.size() > 0) {
                packageSaleView.setPackageData(dataBean);
                packageSaleView.setVisibility(VISIBLE);
                BdStatisticsService.getInstance().reportEventWithParams("7695",
                        "act_id", "7695",
                        "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
            } else {
                packageSaleView.setVisibility(GONE);
            }
        }

    }


    /**
     * 设置学校卡片数据
     */
    public void setSchoolData(SyleNiaEntity.SchoolBean school) {
        // Hides the banner at once, and because schoolBean stays set, later setBannerViewShow
        // calls keep it hidden; mFromPageMain is set on the passed bean itself before it reaches
        // the school card.
        this.schoolBean = school;
        if (bannerView != null) {
            bannerView.setVisibility(GONE);
        }
        if (schoolView != null) {
            this.schoolBean.mFromPageMain = true;
            schoolView.setData(schoolBean);
        }
    }

    /**
     * Caches the bean for openProgress and derives hasChosenProgress and folderInfo from it; a
     * null bean leaves those two at their old values but still clears teachingData and is passed
     * on to the teaching view.
     */
    public void setTeachingData(IndexTeachingEntity.DataBean dataBean) {
        teachingData = dataBean;
        if (dataBean != null) {
            hasChosenProgress = dataBean.hasChooseProgress == 1;
            folderInfo = dataBean.folderInfo;
        }
        if (teachingView != null) {
            teachingView.setTeachingData(dataBean);
        }
    }

    public void setFront(boolean front) {
        isFront = front;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers for event type 189, which feeds onEvent, and for login callbacks;
        // onDetachedFromWindow removes both, keeping the registrations balanced across
        // re-attachment.
        EventDispatcher.getInstance().addEventHandler(189, this);
        ServiceLocator.getInstance().getBusinessService().addLoginListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventDispatcher.getInstance().removeEventHandler(189, this);
        ServiceLocator.getInstance().getBusinessService().removeLoginListener(this);
    }

    /**
     * A String "1" schedules the show task (1500 ms) and the teaching-guide task (1600 ms); any
     * other String dismisses open dialogs, hides the teaching guide and removes both pending
     * posts. Null events and non-String data are ignored.
     */
    @Override
    public void onEvent(Event event) {
        if (event == null) {
            return;
        }
        if (event.getType() == 189) {
            Object data = event.getData();
            if (data instanceof String) {
                String flag = (String) data;
                boolean show = "1".equals(flag);
                if (show) {
                    scheduleShowGuide();
                } else {
                    cancelPendingShow();
                }
                if (show) {
                    scheduleHideGuide();
                } else {
                    cancelPendingHide();
                }
            }
        }
    }

    @Override
    public void onLoginSuccess(int requestCode) {
        // 136 is the code passed by onLoginGuideClick; after that login the preferences dialog
        // opens if the user is now logged in.
        if (requestCode == 136) {
            if (AccountManager.getInstance().getUser().isLogin()) {
                openPreferences();
            }
        } else if (requestCode == 150) {
            MainThreadHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFront) {
                        openProgress();
                    }
                }
            }, 1500L);
        }
    }

    /**
     * Only successful logins lead anywhere; cancel, logout and failure need no action here.
     */
    @Override
    public void onLoginCancel() {
    }

    @Override
    public void onLogoutSuccess() {
    }

    @Override
    public void onLoginFailed() {
    }

    /**
     * Also dismisses any showing AIGC, identity or satisfaction dialog, including one that
     * appeared before this cancel.
     */
    private void cancelPendingShow() {
        dismissDialogs();
        if (showGuideTask != null) {
            MainThreadHandler.removeCallbacks(showGuideTask);
        }
    }

    private void cancelPendingHide() {
        if (teachingView != null) {
            teachingView.setGuideViewVisible(GONE);
        }
        if (hideGuideTask != null) {
            MainThreadHandler.removeCallbacks(hideGuideTask);
        }
    }

    /**
     * Posting at 1500 ms lets this task run 100 ms before the teaching-guide task, so an AIGC
     * guide it has just shown makes showTeachingGuide skip.
     */
    private void scheduleShowGuide() {
        if (showGuideTask == null) {
            showGuideTask = new Runnable() {
                @Override
                public void run() {
                    // indexType "1" takes the select-dialog path; other types get the AIGC guide
                    // only when recommendGuideEnabled is on.
                    if ("1".equals(WKConfig.getInstance().indexType)) {
                        //基础教育用户展示弹窗逻辑
                        checkShowSelectDialogs();
                    } else if (WKConfig.getInstance().recommendGuideEnabled) {
                        //非基础教育用户展示个性化推荐弹窗逻辑
                        showAigcGuide();
                    }
                }
            };
            MainThreadHandler.postDelayed(showGuideTask, 1500L);
        }
    }

    /**
     * The posted task calls showTeachingGuide, which shows the bubble and hides it again on its
     * own after 5000 ms.
     */
    private void scheduleHideGuide() {
        if (hideGuideTask == null) {
            hideGuideTask = new Runnable() {
                @Override
                public void run() {
                    showTeachingGuide();
                }
            };
            MainThreadHandler.postDelayed(hideGuideTask, 1600L);
        }
    }

    private void initView() {
        // Inflation has to come before the findViewById calls; each cast assumes the layout id
        // refers to that view type.
        LayoutInflater.from(context).inflate(R.layout.view_index_recommend, this);
        bannerView = (IndexBannerView) findViewById(R.id.banner_view);
        packageSaleView = (IndexPackageSaleView) findViewById(R.id.package_sale_view);
        // Tapping the package-sale section opens the shop route and reports 7697; the Activity
        // cast relies on the constructor context.
        packageSaleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ServiceLocator.getInstance().getBusinessService().openRoute((Activity) context, "bdchengpian://chengpian/operation?type=136&tab=shop_new&index=1&from_page=homepack");
                BdStatisticsService.getInstance().reportEventWithParams("7697", "act_id", "7697", "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
            }
        });
        featuredTopicsView = (IndexFeaturedContenTopicsView) findViewById(R.id.featured_content_topics_view);
        hotListView = (IndexHotListView) findViewById(R.id.hot_list_view);
        teachingView = (IndexTeachingView) findViewById(R.id.teaching_view);
        schoolView = (ReaderSchoolView) findViewById(R.id.school_doc_view);
        guessYouLikeView = (GuessYouLikeDocView) findViewById(R.id.view_doc_guess_you_like);
        // The teaching section's set-click callback hides its guide and, unless the flag it passes
        // is true, opens preferences in update-progress mode.
        teachingView.setOnTeachingSetClickListener(this::onTeachingHide);
    }


    public void openPreferences() {
        openPreferencesDialog(false);
    }

    /**
     * saveIndexType receives the result of the dialog and persists the chosen index type.
     */
    public void openPreferencesDialog(boolean isUpdateProgress) {
        CustomPreferencesDialog.openDialog(context, isUpdateProgress, IndexRecommendView::saveIndexType);
    }

    /**
     * Identity comes first: until its stored flag is non-zero only the identity dialog is
     * considered, and afterwards only the satisfaction dialog. Each dialog stores its show time
     * after showing, so a stored time from earlier today makes isSameDate true and the dialog
     * waits for another day.
     */
    private void checkShowSelectDialogs() {
        if (!isFront) {
            return;
        }
        if (WKConfig.getInstance().hideIndexDialogs) {
            return;
        }
        boolean identityDialogSelected = PreferenceHelper.getInstance().getInt("key_has_index_identity_sel_dialog_seled", 0) != 0;
        long identityShowTime = PreferenceHelper.getInstance().getLong("key_index_identity_sel_dialog_show_time", 0);
        if (!identityDialogSelected) {
            //未选择过身份，检查身份选择弹窗
            boolean isIdentityDialogShowToday = DateUtils.isSameDate(identityShowTime, System.currentTimeMillis());
            // canShowIdentityDialog applies the remote switches on top of the same-day rule.
            if (!isIdentityDialogShowToday && canShowIdentityDialog()) {
                if (identityDialog == null) {
                    identityDialog = new IndexCommonSelectDialog((Activity) getContext(), 1);
                }
                reportStat("7522");
                identityDialog.showWithListener(this::onIdentityChoiceSelected);
                PreferenceHelper.getInstance().putLong("key_index_identity_sel_dialog_show_time",
                        System.currentTimeMillis());
            }
        } else {
            //选过身份，检查满意度弹窗
            boolean satisfySelectedEver = PreferenceHelper.getInstance().getInt("key_has_index_satisfy_sel_dialog_seled", 0) != 0;
            boolean satisfyDialogShowToday = DateUtils.isSameDate(
                    PreferenceHelper.getInstance().getLong("key_index_satisfy_sel_dialog_show_time", 0),
                    System.currentTimeMillis());
            // Satisfaction is asked only while its flag is unset and it was not shown today;
            // either answer handler sets the flag, and so does a non-1 identity answer.
            if (!satisfySelectedEver && !satisfyDialogShowToday) {
                if (satisfyDialog == null) {
                    satisfyDialog = new IndexCommonSelectDialog((Activity) getContext(), 2);
                }
                reportStat("7524");
                satisfyDialog.showWithListener(this::onSatisfyChoiceSelected);
                PreferenceHelper.getInstance().putLong("key_index_satisfy_sel_dialog_show_time", System.currentTimeMillis());
            }
        }
    }

    /**
     * Shows the teaching guide bubble to indexType "1" users who have not chosen progress,
     * skipping while the AIGC guide is on screen.
     */
    private void showTeachingGuide() {
        if (aigcGuideDialog != null && aigcGuideDialog.isShowing()) {
            return;
        }
        //基础教育用户才显示
        if (!"1".equals(WKConfig.getInstance().indexType)) {
            return;
        }
        if (hasChosenProgress) {
            return;
        }
        //一天展示一次，最多展示两次
        int showTimes = PreferenceHelper.getInstance().getInt("key_index_teaching_guide_show_times", 0);
        if (showTimes >= 2) {
            return;
        }
        long guideShowTime = PreferenceHelper.getInstance().getLong("key_index_teaching_guide_show_timestamp", 0);
        if (DateUtils.isSameDate(guideShowTime, System.currentTimeMillis())) {
            return;
        }

        if (teachingView != null) {
            teachingView.setGuideViewVisible(VISIBLE);
            PreferenceHelper.getInstance().putInt("key_index_teaching_guide_show_times", showTimes + 1);
            PreferenceHelper.getInstance().putLong("key_index_teaching_guide_show_timestamp",
                    System.currentTimeMillis());
            // Hides the bubble after 5000 ms through this view's own postDelayed, which is
            // separate from the MainThreadHandler task that cancelPendingHide removes.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (teachingView != null) {
                        teachingView.setGuideViewVisible(GONE);
                    }
                }
            }, 5000);
        }
    }

    /**
     * Requires the AIGC float bubble flag to be stored true and index dialogs not hidden; then it
     * shows only if not yet shown today, no preference text is stored and the view is front.
     */
    private void showAigcGuide() {
        //AIGC浮层气泡未展示过时不展示引导
        if (!PreferenceHelper.getInstance().getBoolean("key_aigc_float_bubble_shown_default", false)) {
            return;
        }
        if (WKConfig.getInstance().hideIndexDialogs) {
            return;
        }
        long showTime = PreferenceHelper.getInstance().getLong("key_index_recommend_guide_show_time", 0);
        boolean showguide = DateUtils.isSameDate(showTime, System.currentTimeMillis());
        String text = PreferenceHelper.getInstance().getString("key_index_preferences_setting_txt", "");
        // The show time is saved first, so a second trigger later the same day returns at the date
        // check.
        if (!showguide && TextUtils.isEmpty(text) && isFront) {
            PreferenceHelper.getInstance().putLong("key_index_recommend_guide_show_time", System.currentTimeMillis());
            if (aigcGuideDialog == null) {
                // Grade mode is fixed when the dialog is first built; later preference changes do
                // not alter a dialog that already exists.
                boolean isGrade = preference != null && !TextUtils.isEmpty(preference.gradeId);
                aigcGuideDialog = new AigcGuideDialog(context, isGrade, this::onLoginGuideClick);
            }
            BdStatisticsService.getInstance().reportEvent("7389");
            aigcGuideDialog.show();
        }
    }

    /**
     * Any answer reports 7525 with the chosen option and marks satisfaction as answered; option 1
     * leads to progress, through login with code 150 when the user is logged out.
     */
    private void onSatisfyChoiceSelected(int which, int count, String platform) {
        reportStatWithOption("7525", platform);
        PreferenceHelper.getInstance().putInt("key_has_index_satisfy_sel_dialog_seled", 1);
        if (which == 1) {
            //未登录先登录，已登录打开进度
            if (!AccountManager.getInstance().getUser().isLogin()) {
                ServiceLocator.getInstance().getBusinessService().login((Activity) getContext(), 150);
            } else {
                openProgress();
            }
        }
    }

    /**
     * Reports 7523, marks identity as chosen and posts it to the server. Option 1 goes straight on
     * to the satisfaction dialog, while any other option marks satisfaction as answered so it is
     * never asked.
     */
    private void onIdentityChoiceSelected(int which, int count, String platform) {
        reportStatWithOption("7523", platform);
        PreferenceHelper.getInstance().putInt("key_has_index_identity_sel_dialog_seled", 1);
        submitIdentity(which);
        if (which == 1) {
            if (satisfyDialog == null) {
                satisfyDialog = new IndexCommonSelectDialog((Activity) getContext(), 2);
            }
            reportStat("7524");
            satisfyDialog.showWithListener(this::onSatisfyChoiceMade);
            PreferenceHelper.getInstance().putLong("key_index_satisfy_sel_dialog_show_time", System.currentTimeMillis());
        } else {
            //直接置为已选过满意度弹窗
            PreferenceHelper.getInstance().putInt("key_has_index_satisfy_sel_dialog_seled", 1);
        }
    }

    /**
     * Login uses request code 136, so onLoginSuccess opens the preferences afterwards; users
     * already logged in go there directly.
     */
    private void onLoginGuideClick(View view) {
        BdStatisticsService.getInstance().reportEvent("7390");
        aigcGuideDialog.dismiss();
        if (!AccountManager.getInstance().getUser().isLogin()) {
            ServiceLocator.getInstance().getBusinessService().login((Activity) getContext(), 136);
        } else {
            openPreferences();
        }
    }

    private void onTeachingHide(boolean isOpenPreferences) {
        if (teachingView != null) {
            teachingView.setGuideViewVisible(GONE);
        }
        if (!isOpenPreferences) {
            openPreferencesDialog(true);
        }
    }

    private void dismissDialogs() {
        if (aigcGuideDialog != null && aigcGuideDialog.isShowing()) {
            aigcGuideDialog.dismiss();
        }
        if (identityDialog != null && identityDialog.isShowing()) {
            identityDialog.dismiss();
        }
        if (satisfyDialog != null && satisfyDialog.isShowing()) {
            satisfyDialog.dismiss();
        }
    }

    /**
     * With limitIdentityDialog off it always allows; with it on, blockIdentityDialog forbids, and
     * otherwise it allows only once the AIGC float bubble flag is stored true.
     */
    private boolean canShowIdentityDialog() {
        if (WKConfig.getInstance().limitIdentityDialog) {
            if (WKConfig.getInstance().blockIdentityDialog) {
                return false;
            }
            return PreferenceHelper.getInstance().getBoolean("key_aigc_float_bubble_shown_default", false);
        }
        return true;
    }

    /**
     * Sends the same fields as reportStat plus the chosen option; missing preference or folder
     * info goes out as empty strings.
     */
    private void reportStatWithOption(String actId, String platform) {
        BdStatisticsService.getInstance().reportEventWithParams(actId,
                "act_id", actId,
                "gradeId", preference == null ? "" : preference.gradeId,
                "gradeName", preference == null ? "" : preference.gradeName,
                "subjectId", preference == null ? "" : preference.subjectId,
                "subjectName", preference == null ? "" : preference.subjectName,
                "lessonName", folderInfo == null ? "" : folderInfo.lessonName,
                "unitName", folderInfo == null ? "" : folderInfo.unitName,
                "zhangjieName", folderInfo == null ? "" : folderInfo.zhangjieName,
                "option", platform,
                "type", WKConfig.getInstance().indexType,
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
    }

    /**
     * Used when a select dialog is shown, with 7522 for identity and 7524 for satisfaction.
     */
    private void reportStat(String gradeActId) {
        BdStatisticsService.getInstance().reportEventWithParams(gradeActId,
                "act_id", gradeActId,
                "gradeId", preference == null ? "" : preference.gradeId,
                "gradeName", preference == null ? "" : preference.gradeName,
                "subjectId", preference == null ? "" : preference.subjectId,
                "subjectName", preference == null ? "" : preference.subjectName,
                "lessonName", folderInfo == null ? "" : folderInfo.lessonName,
                "unitName", folderInfo == null ? "" : folderInfo.unitName,
                "zhangjieName", folderInfo == null ? "" : folderInfo.zhangjieName,
                "type", WKConfig.getInstance().indexType,
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
    }

    /**
     * Posts the identity choice; on success, options other than 1 send event 188 with "init" and
     * show a toast, while option 1 continues into the satisfaction dialog in
     * onIdentityChoiceSelected.
     */
    private void submitIdentity(int which) {
        IdentityRequest request = new IdentityRequest(which);
        NetworkClient.getInstance().post(request.getUrl(),
                request.getParams(),
                new JsonCallback() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        if (which != 1) {
                            EventDispatcher.getInstance().sendEvent(new Event(188,
                                    "init"));
                            ToastUtils.t("已为您更新更多精彩内容，请查收～",
                                    Gravity.BOTTOM, false);
                        }

                    }
                });
    }

    /**
     * Checks run in order: a school card hides the banner, missing banner info or an empty
     * bannerType hides it, and otherwise the data is bound before the banner is shown.
     */
    private void setBannerViewShow(IndexHomeEntity.DataBean dataBean) {
        //有学校卡片数据时不展示banner
        if (schoolBean != null) {
            bannerView.setVisibility(GONE);
        } else if (dataBean == null || dataBean.bannerInfo == null || TextUtils.isEmpty(dataBean.bannerInfo.bannerType)) {
            bannerView.setVisibility(GONE);
        } else {
            bannerView.setBannerData(dataBean);
            bannerView.setVisibility(VISIBLE);
        }
    }

    /**
     * Opens the progress URL only when folderInfo has a gradeName and the teaching data has a
     * progressUrl; otherwise it opens the preferences dialog in update-progress mode.
     */
    private void openProgress() {
        boolean isPreferenced = folderInfo != null && !TextUtils.isEmpty(folderInfo.gradeName);
        if (!isPreferenced || teachingData == null || TextUtils.isEmpty(teachingData.progressUrl)) {
            openPreferencesDialog(true);
        } else {
            ServiceLocator.getInstance().getBusinessService().openUrl((Activity) getContext(), teachingData.progressUrl);
        }
    }

    /**
     * Attached to the satisfaction dialog when it follows the identity dialog; it reports, stores
     * and routes exactly as onSatisfyChoiceSelected does.
     */
    private void onSatisfyChoiceMade(int which, int count, String platform) {
        reportStatWithOption("7525", platform);
        PreferenceHelper.getInstance().putInt("key_has_index_satisfy_sel_dialog_seled", 1);
        if (which == 1) {
            //未登录先登录，已登录打开进度
            if (!AccountManager.getInstance().getUser().isLogin()) {
                ServiceLocator.getInstance().getBusinessService().login((Activity) getContext(), 150);
            } else {
                openProgress();
            }
        }
    }

    /**
     * With hideIndexBanner on and the banner present, the banner stays hidden whatever the data;
     * otherwise setBannerViewShow applies its usual rules.
     */
    private void updateBannerVisibility(IndexHomeEntity.DataBean dataBean) {
        if (WKConfig.getInstance().hideIndexBanner) {
            //开关开启时不展示banner
            if (bannerView != null) {
                bannerView.setVisibility(View.GONE);
                return;
            }
        }
        setBannerViewShow(dataBean);
    }

    /**
     * isBasicEdu maps to indexType "1", otherwise "2", which is written to both storage and the
     * live config. The stored cName is the text whose presence stops showAigcGuide, and event 188
     * with "preferences_set" is sent only after both values are updated.
     */
    public static void saveIndexType(PreferencesTransDataEntity data) {
        String nextType = data.isBasicEdu ? "1" : "2";
        PreferenceHelper.getInstance().putString("key_index_home_type", nextType);
        WKConfig.getInstance().indexType = nextType;
        PreferenceHelper.getInstance().putString("key_index_preferences_setting_txt", data.cName);
        EventDispatcher.getInstance().sendEvent(new Event(188,
                "preferences_set"));
    }

}
