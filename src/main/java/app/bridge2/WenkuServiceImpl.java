/*
 * Connects the UserServiceBridge interface to the app's own singletons. Most methods pass their
 * arguments unchanged to a router, account helper, document manager, screenshot manager or
 * source-doc requester, and return that result. Share sheets are ShareDocView panels shown in a
 * GuideWindow at the bottom of the activity's decor view, with listener objects that receive this
 * instance. Book downloads and opens go through handleBookAction, which picks one of two HTTP form
 * posts and reports through DocInfoCallback. Three fields keep state between calls: the requester,
 * a VIP loader built when first needed, and the last openBookSource window.
 */
package app.bridge2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.R;
import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.model.MinVipLoader;
import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.bdreader.ui.widget.ShareDocView;
import com.baidu.chengpian.debugtool.wktools.DebugUserInfoPage;
import com.baidu.chengpian.h5module.view.activity.OnlineH5Activity;
import com.baidu.chengpian.main.screenshot.manager.ScreenShotListenManager;
import com.baidu.chengpian.main.view.activity.MainFragmentActivity;
import com.baidu.chengpian.onlinewenku.model.bean.SourceDocInfoEntity;
import com.baidu.chengpian.uniformcomponent.database.FloatingDocHistoryDBModel;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.listener.OnScreenShotListener;
import com.baidu.chengpian.uniformcomponent.model.BravoRioH5ParamEntity;
import com.baidu.chengpian.uniformcomponent.model.BravoRioTransEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuFolder;
import com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM;
import com.baidu.chengpian.uniformcomponent.ui.widget.VerificationDialog;
import com.baidu.chengpian.uniformcomponent.ui.widget.WKFloatingView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.clientupdate.appinfo.ClientUpdateInfo;
import com.baidu.datalib.detail.WkDataLibFolderDetailActivity;

import component.toolkit.utils.toast.WenkuToast;

import app.launch.ColdLaunchTracker;
import app.clipboard.ClipboardHelper;
import app.launch2.LaunchTracker;
import app.account.ServiceRegistry;
import app.account.UserServiceBridge;
import app.actions.BookAssetCopier;
import app.actions.PassAuthGuide;
import convert.DocConvertHelper;
import sourcedoc.SourceDocRequester;
import invite2.InviteHelper;
import app.request.naapi.DocDetailRequest;
import app.request.naapi.DocInfoRequest;
import app.share2.SharePopupHelper;
import share3.FileShareProvider;
import stats2.ProtocolManager;
import stats2.Task2;
import app.analytics.AnalyticsTracker;
import docmanager.DocManager;
import app.base.AiCheckBase;
import app.account2.AccountHelper;
import app.dialog.NewCommonDialogModel;
import app.callback2.DocShareInfo;
import app.download.SessionCallback;
import app.callback2.StatusCallback;
import service.appupgrade.lc.manager.LcPlatform;
import service.appupgrade.lc.view.UpgradeDialog;
import service.passport.utils.LoginSdkHelper;
import app.commondialog.CommonDialogManager;
import app.commondialog.UrlRouter;
import app.commondialog.UserStateManager;
import app.tab2.StateListener;
import app.mivizo.StatusManager;
import app.history.store2.FloatingDocHistoryRepository;
import app.util5.TaskExecutor2;
import app.httpclient.HttpClientManager2;

import java.util.List;
import java.util.Map;

/**
 * Implementation of {@link UserServiceBridge}.
 */
public class WenkuServiceImpl implements UserServiceBridge {

    /**
     * Created on the first openBookOptions call and reused for every later VIP lookup; it stays
     * null until then.
     */
    public MinVipLoader docModel;
    /**
     * Holds only the window shown by the latest openBookSource call, because the windows from
     * openReader and openReaderWithSource stay local. refreshBadge dismisses it.
     */
    public GuideWindow guideWindow;
    /**
     * Built in the constructor. The list, settings, listener and session-callback methods rebuild
     * it if the public field has been set to null, while syncMapData skips its work instead.
     */
    public SourceDocRequester requestHelper;

    public WenkuServiceImpl() {
        requestHelper = new SourceDocRequester();
    }

    @Override
    public void clearCache() {
        // Hands ClearHistoryTask, bound to this instance, to TaskExecutor2 and returns without
        // waiting for it.
        TaskExecutor2.execute(new ClearHistoryTask(this));
    }

    @Override
    public void setLogged(boolean isDebug) {
        ColdLaunchTracker.setEnabled(isDebug);
    }

    @Override
    public boolean isInitialized() {
        return ColdLaunchTracker.isColdLaunch();
    }

    /**
     * Returns the cold-launch timestamp held by ColdLaunchTracker, not an account value;
     * refreshData is what stores a new timestamp there.
     */
    @Override
    public long getUserId() {
        return ColdLaunchTracker.getColdLaunchTimestamp();
    }

    @Override
    public long getLastSyncTime() {
        return ColdLaunchTracker.getMark();
    }

    @Override
    public String getCurrentUserName() {
        // openProfile treats an empty string from this same getter as meaning there is no newer
        // version.
        return LcPlatform.getInstance().getUpgradeVersion();
    }

    /**
     * The three routing methods differ only in which UrlRouter entry they call. Each passes the
     * activity and string through and returns the router's result.
     */
    @Override
    public boolean hasAccess(Activity activity, String nuid) {
        return UrlRouter.getInstance().routeUrlIfReady(activity, nuid);
    }

    @Override
    public boolean isOwner(Activity activity, String nuid) {
        return UrlRouter.getInstance().startMainAndRoute(activity, nuid);
    }

    @Override
    public long getElapsedTime(Activity activity, String url) {
        return UrlRouter.getInstance().routeUrl(activity, url);
    }

    /**
     * JSON variant of the routing calls above; the router's long result is returned as is.
     */
    @Override
    public long openJsonDetail(Activity activity, JSONObject jsonObject) {
        return UrlRouter.getInstance().routeFromJson(activity, jsonObject);
    }

    @Override
    public Class getTargetClass() {
        return MainFragmentActivity.class;
    }

    /**
     * Returns the static instance kept by MainFragmentActivity rather than looking at the activity
     * stack.
     */
    @Override
    public Activity getTopActivity() {
        return MainFragmentActivity.getInstance();
    }

    @Override
    public boolean isFirstLaunch() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void setFullScreen(Activity activity, boolean isFull) {
    }

    @Override
    public void setPrivacyMode(boolean isPrivacy) {
        // Only stores the flag through MainFragmentActivity.setIsToCamera.
        MainFragmentActivity.setIsToCamera(isPrivacy);
    }

    @Override
    public void openFragmentFor(Fragment fragment, Context context, int requestCode) {
        // The login entry points each call a different AccountHelper method, passing the fragment,
        // context, activity and request code through unchanged.
        AccountHelper.loginFromFragment(fragment, context, requestCode);
    }

    @Override
    public void openFolderPage(Activity activity, int requestCode) {
        AccountHelper.loginIfActive(activity, requestCode);
    }

    @Override
    public void showSimplePopup(Activity activity, View anchor, String content) {
        // Uses PassAuthGuide's shared instance; the anchor view and text are passed through
        // unchanged.
        PassAuthGuide.getInstance().showVoicePauseGuide(activity, anchor, content);
    }

    @Override
    public void addLoginListener(ILoginListener listener) {
        // A null listener is dropped here, so LoginSdkHelper never receives one;
        // removeLoginListener applies the same guard.
        if (listener != null) {
            LoginSdkHelper.addLoginListener(listener);
        }
    }

    @Override
    public void removeLoginListener(ILoginListener listener) {
        if (listener != null) {
            LoginSdkHelper.removeLoginListener(listener);
        }
    }

    @Override
    public void showLoginDialog(Activity activity) {
        AccountHelper.login(activity);
    }

    @Override
    public void openRequestPage(Activity activity, int requestCode) {
        AccountHelper.loginWithRequestCode(activity, requestCode);
    }

    @Override
    public void openProfile(Activity activity) {
        // Clears the show-next listener before starting the check. The upgrade version is read
        // right after checkUpdate returns, and only an empty string shows the no-newer-version
        // toast.
        LcPlatform.getInstance().setOnNeedShowNextListener(null);
        LcPlatform.getInstance().checkUpdate();
        if (LcPlatform.getInstance().getUpgradeVersion().isEmpty()) {
            WenkuToast.showShort(activity, R.string.no_newer_version);
        }
    }

    @Override
    public void openBookSource(Activity activity, WenkuBook book, DocShareInfo info, String action) {
        // The share event is logged with the caller's action before any UI is built, so it is
        // recorded even when activity is null and no window appears.
        ProtocolManager.getInstance().getLogger().addAct("7565", "act_id", "7565", "type",
                action);
        // The view is built before the null check below and always gets window type 26, whereas
        // openReader takes the type from its caller.
        final ShareDocView ShareDocView = new ShareDocView(activity, 26, book);
        ShareDocView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The sheet is shown only when an activity is given, at the bottom centre of the decor
        // view with zero offsets. Outside touches do not close it, and PopupDismissCallback
        // receives this instance and the share info.
        if (activity != null) {
            guideWindow = new GuideWindow.Builder(activity).setContentView(ShareDocView)
                    .setColorDrawable(new ColorDrawable()).setFocusable(true).setTouchable(true)
                    .setOutsideTouchable(false).setOnDismissListener(new PopupDismissCallback(this, info))
                    .showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                            0, 0, true);
            // The item click handler is attached only after the window is showing, and only on the
            // non-null path.
            ShareDocView.setmDocListClickListener(new ShareItemClickHandler(this));
        }
    }

    @Override
    public void logout() {
        AccountHelper.logout();
    }

    @Override
    public void openWithObject(Activity activity, Object item) {
        // A finishing activity is skipped so no dialog is attached to a closing window. Only a
        // ClientUpdateInfo item opens UpgradeDialog; any other object is ignored.
        if (activity != null && !activity.isFinishing()) {
            if (item != null && item instanceof ClientUpdateInfo) {
                ClientUpdateInfo currentVersion = (ClientUpdateInfo) item;
                new UpgradeDialog(activity, currentVersion).show();
            }
        }
    }

    @Override
    public void openReader(Context context, int window, WenkuBook book, StatusCallback callback,
            boolean ifShowOpusInfo) {
        // Unlike openBookSource, the window type comes from the caller and no ColorDrawable is
        // set. The GuideWindow stays local, so refreshBadge cannot dismiss it.
        final ShareDocView ShareDocView = new ShareDocView(context, window, book);
        ShareDocView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (context != null && context instanceof Activity) {
            GuideWindow shareWindow = new GuideWindow.Builder((Activity) context).setContentView(ShareDocView)
                    .setFocusable(true).setTouchable(true).setOutsideTouchable(false)
                    .setOnDismissListener(new ShareMenuDismissHandler(this, callback))
                    .showAtLocation(((Activity) context).getWindow().getDecorView(),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, true);
            // newUserFlag is set to true every time the sheet is shown, whatever ifShowOpusInfo
            // says.
            WKConfig.getInstance().newUserFlag = true;
            // Exactly one listener is attached. With ifShowOpusInfo false, the button handler gets
            // the window and callback; with it true, the list listener also gets the window type
            // and context.
            if (!ifShowOpusInfo) {
                ShareDocView.setBtnListener(new ShareButtonHandler(this, shareWindow, callback));
            }
            if (ifShowOpusInfo) {
                ShareDocView.setmDocListClickListener(
                        new SignInShareListener(this, window, context, shareWindow, callback));
            }
        }
    }

    @Override
    public void openWithTitle(Activity activity, String title, String detail) {
        AccountHelper.loginWithParams(activity, title, detail);
    }

    @Override
    public void moveTo(String id) {
        ScreenShotListenManager.getInstance().setH5PageName(id);
    }

    @Override
    public void refreshUser() {
        ScreenShotListenManager.getInstance().resume();
    }

    @Override
    public void clearSession() {
        // Each call registers a new RefreshEventCallback, bound to this instance, with the cache
        // manager from ServiceRegistry.
        ServiceRegistry.getInstance().getCacheManager().registerListener(new RefreshEventCallback(this));
    }

    @Override
    public void syncMapData(Map<String, String> params, AiCheckBase callback) {
        // A null requester is not rebuilt here, unlike the sync methods below: the call is skipped
        // and the callback never fires. Otherwise the callback is wrapped in CallbackForwarder.
        if (requestHelper != null) {
            requestHelper.syncMapData(params, new CallbackForwarder(this, callback));
        }
    }

    @Override
    public void hideKeyboard() {
        InviteHelper.getInstance().release();
    }

    @Override
    public void syncList(List<String> ids, AiCheckBase callback) {
        // A null or empty list returns before the requester is touched, so the callback is never
        // called.
        if (ids == null || ids.size() <= 0) {
            return;
        }

        // Rebuilt if the public field was cleared; the next four methods use the same pattern.
        if (requestHelper == null) {
            requestHelper = new SourceDocRequester();
        }
        requestHelper.syncList(ids, callback);
    }

    @Override
    public void syncWithCallback(Map<String, String> docParams, AiCheckBase callback) {
        if (requestHelper == null) {
            requestHelper = new SourceDocRequester();
        }
        requestHelper.syncWithCallback(docParams, callback);
    }

    @Override
    public void setDataListener(AiCheckBase callback) {
        if (requestHelper == null) {
            requestHelper = new SourceDocRequester();
        }
        requestHelper.setDataListener(callback);
    }

    @Override
    public void syncSettings(Map<String, String> config, AiCheckBase callback) {
        if (requestHelper == null) {
            requestHelper = new SourceDocRequester();
        }
        requestHelper.syncSettings(config, callback);
    }

    @Override
    public void bindSessionCallback(SessionCallback callback) {
        if (requestHelper == null) {
            requestHelper = new SourceDocRequester();
        }
        requestHelper.setRequestCallback(callback);
    }

    @Override
    public void startSync() {
        // Calls WKApplication.exit; no sync is started here.
        WKApplication.getInstance().exit();
    }

    @Override
    public void unsyncData(AiCheckBase callback) {
        // Asks NewCommonDialogModel for its default dialog with byte code 0x03 and forwards the
        // callback to it.
        new NewCommonDialogModel().requestDefaultDialog((byte) 0x03, callback);
    }

    @Override
    public void releaseResources() {
        // Only logs a PURCHASE event through AnalyticsTracker.
        AnalyticsTracker.logEvent("PURCHASE");
    }

    @Override
    public void closeActivity(@NonNull Activity activity) {
    }

    @Override
    public boolean isActivityValid(@NonNull Activity activity) {
        // MainFragmentActivity and OnlineH5Activity always pass. A WkDataLibFolderDetailActivity
        // passes only when isUploadActivity is true, and every other activity type gives false.
        return activity instanceof MainFragmentActivity || activity instanceof OnlineH5Activity
                || (activity instanceof WkDataLibFolderDetailActivity
                && ((WkDataLibFolderDetailActivity) activity).isUploadActivity());
    }

    @Override
    public void attachView(@NonNull Activity activity, View view) {
        // Nothing is posted when the floating view is switched off, the config is read-only, there
        // is no history, the activity is finishing, or it is another type.
        if (!shouldShowFloating(activity)) {
            return;
        }
        WKFloatingView floatingView = WKFloatingView.with(activity);
        // A null or hidden view leads to the clear task. Either task runs on the floating view's
        // queue at least 100 ms later, not during this call.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            floatingView.postDelayed(new FloatingLayoutTask(this, floatingView, view), 100);
        } else {
            floatingView.postDelayed(new FloatingClearTask(this, floatingView), 100);
        }
    }

    @Override
    public boolean isBlocked(String id) {
        // True when BookAssetCopier holds book info for this id.
        return BookAssetCopier.getInstance().hasBookInfo(id);
    }

    @Override
    public boolean isNightMode() {
        // Returns UserStateManager's new-user flag.
        return UserStateManager.getInstance().isNewUser();
    }

    @Override
    public void refreshBadge() {
        // Dismisses only the window left by openBookSource; a null field means none has been
        // shown.
        if (guideWindow != null) {
            guideWindow.dismiss();
        }
    }

    @Override
    public void saveLocal(String key, String value) {
    }

    @Override
    public String getCachedValue(String key) {
        return "";
    }

    @Override
    public void setLoading(Activity activity, boolean isLoading) {
    }

    @Override
    public void bindItemCallback(String id, String extra, StateListener listener) {
    }

    @Override
    public void bindDataCallback(StateListener callback) {
        StatusManager.getInstance().requestStatus(callback);
    }

    @Override
    public void queryListData(int pageIndex, int size, int sortType, String query, String filter,
            IBasicDataLoadListener callback) {
        // The list methods from here on forward their arguments in the same order to a DocManager
        // method and report through the given IBasicDataLoadListener.
        DocManager.getInstance().loadCollectList(pageIndex, size, sortType, query, filter, callback);
    }

    @Override
    public void loadPageData(int pageIndex, int size, IBasicDataLoadListener callback) {
        // Uses the two-argument loadTaskList overload; loadByKeyword uses the one that also takes
        // a query.
        DocManager.getInstance().loadTaskList(pageIndex, size, callback);
    }

    @Override
    public void loadRange(int startIndex, int endIndex, int lastPosition, IBasicDataLoadListener callback) {
        // Uses the three-number loadDownloadList overload; loadWithFilter uses the one that also
        // takes a sort string.
        DocManager.getInstance().loadDownloadList(startIndex, endIndex, lastPosition, callback);
    }

    @Override
    public void resetFilters() {
        // Only calls ClipboardHelper.reportNaStart.
        ClipboardHelper.reportNaStart();
    }

    @Override
    public void setScreenShotListener(boolean enabled, OnScreenShotListener listener) {
        // Starts or stops observing with the flag, then installs a ScreenShotForwarder around the
        // caller's listener. Both steps run even when enabled is false.
        ScreenShotListenManager.getInstance().startObserving(enabled);
        ScreenShotListenManager.getInstance().setListener(new ScreenShotForwarder(this, listener));
    }

    @Override
    public void loadDetail(String parentId, String category, IBasicDataLoadListener callback) {
        DocManager.getInstance().loadFolderDocs(parentId, category, callback);
    }

    @Override
    public void batchSync(List<String> docIds, AiCheckBase callback) {
    }

    @Override
    public void moveToFolder(WenkuFolder folder, List<String> docIds) {
    }

    @Override
    public void syncWithList(List<String> docIds, AiCheckBase callback) {
    }

    @Override
    public void refreshData() {
        // Stores a launch timestamp through ColdLaunchTracker, which getUserId reads back.
        ColdLaunchTracker.saveLaunchTimestamp();
    }

    @Override
    public void loadPaged(String docId, int pageIndex, int pageSize, IBasicDataLoadListener callback) {
        // Four-argument overload of loadUploadListByFolder; searchDocs calls the five-argument
        // one.
        DocManager.getInstance().loadUploadListByFolder(docId, pageIndex, pageSize, callback);
    }

    @Override
    public void loadSearch(int pageIndex, int pageSize, String keyword, IBasicDataLoadListener callback) {
        DocManager.getInstance().requestEditDoc(pageIndex, pageSize, keyword, callback);
    }

    @Override
    public void loadOffsetData(int pageIndex, int offset, String sortType, IBasicDataLoadListener callback) {
        DocManager.getInstance().loadDownloadListByName(pageIndex, offset, sortType, callback);
    }

    @Override
    public void loadTopic(String topicId, IBasicDataLoadListener callback) {
        // Forwards to DocManager.deleteDocs with the id and callback.
        DocManager.getInstance().deleteDocs(topicId, callback);
    }

    @Override
    public void loadExtra(int index, int offset, IBasicDataLoadListener callback) {
        DocManager.getInstance().loadEditDoc(index, offset, callback);
    }

    @Override
    public void loadByKeyword(int pageIndex, int pageSize, String query, IBasicDataLoadListener callback) {
        DocManager.getInstance().loadTaskList(pageIndex, pageSize, query, callback);
    }

    @Override
    public void loadFiltered(int pageIndex, int startIndex, String filterType, IBasicDataLoadListener callback) {
        DocManager.getInstance().requestFileList(pageIndex, startIndex, filterType, callback);
    }

    @Override
    public void loadFirstPage(int pageIndex, int startIndex, IBasicDataLoadListener callback) {
        DocManager.getInstance().loadDownloadListPaged(pageIndex, startIndex, callback);
    }

    @Override
    public void loadSecondPage(int pageIndex, int startIndex, IBasicDataLoadListener callback) {
        DocManager.getInstance().loadMyUploadList(pageIndex, startIndex, callback);
    }

    @Override
    public void loadBannerData(int pageIndex, int startIndex, IBasicDataLoadListener callback) {
        DocManager.getInstance().loadFileList(pageIndex, startIndex, callback);
    }

    @Override
    public void searchDocs(String sourceType, String keyword, int pageIndex, int category,
            IBasicDataLoadListener callback) {
        DocManager.getInstance().loadUploadListByFolder(sourceType, keyword, pageIndex, category, callback);
    }

    @Override
    public void loadByType(String listType, String orderType, IBasicDataLoadListener callback) {
        DocManager.getInstance().updateDocInfo(listType, orderType, callback);
    }

    @Override
    public void loadUserData(String userId, IBasicDataLoadListener callback) {
        DocManager.getInstance().requestDocBrowse(userId, callback);
    }

    @Override
    public void loadHome(IBasicDataLoadListener callback) {
        DocManager.getInstance().loadDocBrowse(callback);
    }

    @Override
    public void loadComments(String commentId, IBasicDataLoadListener callback) {
        // Forwards to DocManager.collectDocs with the id and callback.
        DocManager.getInstance().collectDocs(commentId, callback);
    }

    @Override
    public boolean checkVersion(@NonNull String formatType, long fileSize, int wordCount) {
        // All four tests must hold: size below maxScale times 1024 times 1024 (cast to long),
        // fewer than 100 words, a non-empty format, and doc, docx or a PDF type. With maxScale 10
        // the limit is 10,485,760 bytes, so a 5,000,000-byte docx of 50 words passes, while one of
        // exactly 10,485,760 bytes fails.
        return fileSize < (long) (WKConfig.getInstance().maxScale * 1024 * 1024) && wordCount < 100 && !TextUtils.isEmpty(
                formatType) && ("doc".equals(formatType) || "docx".equals(formatType) || FileTypeUtils.isPdf(
                formatType));
    }

    @Override
    public List<?> getFolderList() {
        // Returns the pasteboard items held by LaunchTracker.
        return LaunchTracker.getInstance().getPasteboardItems();
    }

    @Override
    public void loadWithFilter(int pageSize, int maxCount, int offset, String sortType, IBasicDataLoadListener callback) {
        DocManager.getInstance().loadDownloadList(pageSize, maxCount, offset, sortType, callback);
    }

    @Override
    public void downloadBook(Context context, WenkuBook book, AiCheckBase callback) {
        // With DOWNLOAD as the action, isTranslation is false, so only the book's org-VIP flag
        // picks the request. DocDownloadListener gets the context, book and callback.
        handleBookAction(book, "DOWNLOAD", new DocDownloadListener(this, context, book, callback));
    }

    @Override
    public void openBook(Activity activity, WenkuBook book) {
        // Records STEP_GET_DOC_COPY_WRITER on WKPPTFormatConvertSM before the request starts, then
        // takes the same DOWNLOAD path as downloadBook.
        WKPPTFormatConvertSM.getInstance().recordStep(WKPPTFormatConvertSM.StepType.STEP_GET_DOC_COPY_WRITER);
        handleBookAction(book, "DOWNLOAD", new SourceDocCallback(this, book, activity));
    }

    @Override
    public void openMultiple(Context context, List<String> infoList) {
        new DebugUserInfoPage(context, infoList).show();
    }

    @Override
    public void shareBook(Activity activity, WenkuBook book) {
        DocConvertHelper.downloadAndConvert(book, activity);
    }

    @Override
    public void openBookOptions(Activity activity, boolean visible, String docId, String action, WenkuBook book) {
        // A quick second tap returns before any loading, so a burst of taps starts only one VIP
        // lookup.
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        if (docModel == null) {
            docModel = new MinVipLoader();
        }
        // VipInfoCallback receives this instance and every argument of the call.
        docModel.loadMinVip(new VipInfoCallback(this, activity, visible, docId, action, book));
    }

    @Override
    public void openBookWithParams(Activity activity, WenkuBook book, String filePath, String extra, Map<String, Object> params) {
        // A new FileShareProvider is made per call; ShareActionCallback carries the params map,
        // activity and book.
        new FileShareProvider(new ShareActionCallback(this, params, activity, book))
                .shareFile(activity, book, filePath, extra);
    }

    @Override
    public void showPopup(Activity activity, View anchor, String content, PopupWindow.OnDismissListener dismissListener,
            int popupType) {
        // A fresh helper is made per call. Types 7 and 13 pass the type to showShareMenu, 12 and
        // 25 use zero offsets, and 14 uses the callback variant. Type 30 adds a ShareDocView
        // without the dismiss listener, and any other value shows the hidden menu.
        SharePopupHelper helper = new SharePopupHelper();
        if (popupType == 7 || popupType == 13) {
            helper.showShareMenu(activity, anchor, content, popupType, dismissListener);
        } else if (popupType == 12) {
            helper.showShareWindowAt(activity, anchor, content, dismissListener, 0, 0);
        } else if (popupType == 14) {
            helper.showShareMenuWithCallback(activity, anchor, content, dismissListener, popupType);
        } else if (popupType == 25) {
            helper.showBlankShareWindow(activity, anchor, content, dismissListener, 0, 0);
        } else if (popupType == 30) {
            helper.addShareDocView(activity, anchor, content, popupType);
        } else {
            helper.showHiddenShareMenu(activity, anchor, content, dismissListener, 0, 0);
        }
    }

    @Override
    public void showDetailPopup(Activity activity, View anchor, String bookName, String bookUrl,
            PopupWindow.OnDismissListener dismissListener, int type) {
        SharePopupHelper helper = new SharePopupHelper();
        // Only types 22, 23 and 24 show anything; any other type returns without a popup.
        if (type == 22 || type == 23 || type == 24) {
            helper.showSharePicMenu(activity, anchor, bookName, bookUrl, type, dismissListener);
        }
    }

    @Override
    public void initPage(Activity activity, Bundle state, Object data) {
    }

    /**
     * Translation saves and books without the org-VIP flag go to fetchDocInfoById; org-VIP books
     * otherwise go to fetchOrgDocInfo. A null book does nothing, and the callback is never called.
     */
    public final void handleBookAction(WenkuBook book, String action, DocInfoCallback callback) {
        // Only the exact string trans_save counts; both callers shown here pass DOWNLOAD, so it is
        // false for them.
        boolean isTranslation = "trans_save".equals(action);

        if (book != null) {
            if (!book.isOrgVip() || isTranslation) {
                fetchDocInfoById(book.mWkId, isTranslation, callback);
            } else {
                // A true isTranslation always takes the first branch, so false here matches the
                // actual value.
                fetchOrgDocInfo(book.mWkId, false, callback);
            }
        }
    }

    public final void fetchDocInfoById(String docId, boolean isTranslation, DocInfoCallback callback) {
        // Taken before the request object is built and passed to CopywriterCallback with this
        // instance and the caller's callback.
        long startTime = System.currentTimeMillis();

        DocInfoRequest request = new DocInfoRequest(docId, isTranslation);

        HttpClientManager2.getInstance().postForm(
                request.getUrl(),
                request.getParams(),
                new CopywriterCallback(this, startTime, callback)
        );
    }

    /**
     * Result contract for both document-info posts: onSuccess gets the parsed SourceDocInfoEntity,
     * onError a numeric code and the exception. DocDownloadListener and SourceDocCallback
     * implement it, since handleBookAction accepts them.
     */
    public interface DocInfoCallback {
        void onSuccess(SourceDocInfoEntity result);

        void onError(int errorCode, Exception errorMessage);
    }

    public boolean shouldShowFloating(@NonNull Activity activity) {
        // Evaluated left to right, so the history count is read only when inflateFlag is on and
        // readOnly is off. Unlike isActivityValid, upload folder pages are not admitted.
        return WKConfig.getInstance().inflateFlag && !WKConfig.getInstance().readOnly && getFloatingDocCount() > 0
                && !activity.isFinishing() && ((activity instanceof MainFragmentActivity) || (activity instanceof
                OnlineH5Activity));
    }

    public final void fetchOrgDocInfo(String docId, boolean isTranslation, DocInfoCallback callback) {
        // Uses buildParams instead of getParams and records no start time. OrgParseCallback also
        // gets the doc id and translation flag.
        DocDetailRequest request = new DocDetailRequest(docId);

        HttpClientManager2.getInstance().postForm(
                request.getUrl(),
                request.buildParams(),
                new OrgParseCallback(this, callback, docId, isTranslation)
        );
    }

    public long getFloatingDocCount() {
        // Returns the count cached by FloatingDocHistoryRepository; shouldShowFloating needs it
        // above zero.
        return FloatingDocHistoryRepository.getInstance().getCachedCount();
    }

    @Override
    public void openPage(Activity activity, int width, int height) {
        // Passes the activity and both sizes to InviteHelper.requestInvite.
        InviteHelper.getInstance().requestInvite(activity, width, height);
    }

    @Override
    public void showVerification(Context context, String title, String content, String url, String token,
            VerificationDialog.VerificationProvider provider) {
        CommonDialogManager.getInstance().showVerification(context, title, content, url, token, provider);
    }

    @Override
    public void openAssistant(Activity context, BravoRioH5ParamEntity entity) {
    }

    @Override
    public void openTranslator(Activity context, BravoRioTransEntity entity) {
    }

    @Override
    public void saveHistory(FloatingDocHistoryDBModel item, Task2 callback) {
        // The record and its completion task go to HistoryRecordTask, which TaskExecutor2 runs, as
        // clearCache does.
        TaskExecutor2.execute(new HistoryRecordTask(this, item, callback));
    }

    public final void setWindowDim(Context context, boolean isDimmed) {
        // Non-activity contexts are ignored. The window attributes are read, alpha is set to 0.4
        // when dimming or 1 otherwise, and they are written back, because the change only applies
        // through setAttributes.
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            if (isDimmed) {
                lp.alpha = 0.4f;
            } else {
                lp.alpha = 1f;
            }
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }

    @Override
    public void reportEvent(String eventId, String page, String action, String content) {
    }

    @Override
    public void openReaderWithSource(Context context, int window, WenkuBook book, DocShareInfo fileInfo, boolean isMore) {
        // Dims the host window before the sheet is built; for a non-activity context, both this
        // and the showing below are skipped.
        setWindowDim(context, true);
        final ShareDocView ShareDocView = new ShareDocView(context, window, book);
        // isMore is used twice: it hides parts of the view here and is passed on to
        // ShareDocClickListener.
        ShareDocView.setIsHide(isMore);
        ShareDocView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (context != null && context instanceof Activity) {
            GuideWindow shareWindow = new GuideWindow.Builder((Activity) context).setContentView(ShareDocView)
                    .setColorDrawable(new ColorDrawable()).setFocusable(true).setTouchable(true)
                    .setOutsideTouchable(false)
                    .setOnDismissListener(new DismissListener(this, context, fileInfo))
                    .showAtLocation(((Activity) context).getWindow().getDecorView(),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, true);
            // DismissListener above was given the context and share info; as in openReader,
            // newUserFlag is set each time the sheet is shown.
            WKConfig.getInstance().newUserFlag = true;
            ShareDocView.setmDocListClickListener(new ShareDocClickListener(this, isMore, shareWindow));
        }
    }


    @Override
    public void openUrl(Activity activity, String url) {
        // Uses the fully qualified stats2.ProtocolManager, the same class imported above, and
        // opens the URL through its host provider.
        stats2.ProtocolManager.getInstance().getHostProvider().openUrl(activity, url);
    }
}
