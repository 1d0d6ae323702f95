/*
 * Declares the page, fragment and navigation operations a host supplies, then adds default methods
 * that adapt the call shapes of H5 pages and other screens onto those abstract members. Most
 * defaults are single forwarding calls, sometimes dropping arguments or filling in fixed values. A
 * few act directly: they load an address into an AgentWebView, read the sign-in state through a
 * SettingsPresenter, show a logout confirmation dialog, or call H5Navigator and the service
 * registry. Changing what an abstract member means therefore changes every default that forwards
 * to it.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;
import com.baidu.chengpian.uniformcomponent.listener.VoiceListener;
import com.baidu.chengpian.uniformcomponent.model.BravoRioH5ParamEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;
import com.baidu.chengpian.uniformcomponent.model.bean.CheckInShareEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAppVerticalAreaConfBean;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stats2.ResultCallback;

/**
 * The defaults keep no state. Each one either forwards to an abstract member, sometimes
 * reordering, dropping or fixing arguments, or does a small self-contained job. An implementation
 * that overrides an abstract member therefore changes the defaults routed to it.
 */
public interface PageNavigator {
    void attachFragment(@NonNull BaseFragment fragment);

    void bindVoiceListener(View view, VoiceListener listener);

    void clearBackStack();

    void closeAll();

    /**
     * clearStorage and resetSession both reach this method, so both close the current fragment in
     * whatever way the implementation does.
     */
    void closeFragment();

    /**
     * clearCache and clearLocalCache both reach this method and nothing else.
     */
    void exitApp();

    void finishPage(@NonNull Activity activity);

    /**
     * getLocalCacheInfo returns this string unchanged.
     */
    String getCurrentUrl();

    int getCurrentTab();

    void hideLoading();

    /**
     * startSearch, startSearchPage and openVipCenter all arrive here with keyword, od and
     * onlySearch in the url, url2 and extra positions. The implementation therefore cannot tell
     * the three callers apart.
     */
    void openActivityPage(Context context, String url, String url2, String extra);

    void openAlbum(Activity activity, String sortField, String sortOrder);

    void openAuthPage(@NonNull Activity activity, @NonNull String key, @NonNull String value, @Nullable String origin);

    void openBookReader(Activity activity, WenkuBook book, int fileSize);

    void openItemList(Context context, int position, List<WenkuItem> items);

    void openCamera(@NonNull Activity activity);

    void openCourseCard(Context context, String courseId, String courseName, int lessonCount, boolean selected);

    void openCourseDetail(Context context, String courseId, String courseName, String courseUrl, String courseDesc, String category, boolean isOption);

    void openDetail(Context context, String docId, String docTitle);

    void openDialog(Context context, String key, String value, boolean title);

    void openEditor(Context context, String docId, boolean categoryId, String categoryName, boolean canEdit);

    void openDocInfo(Context context, String docId, String docTitle);

    void openDocumentDetail(Context context, String docId);

    void openExternal(Context context, Map<String, String> params);

    void openFilePicker(Activity activity, String sortField, boolean sortOrder, String currentUrl, boolean shareUrl, int type, int requestCode);

    void openFolder(Context context, String fileName, String filePath, int fileSize);

    void openFormPage(Activity activity, HashMap<String, String> params);

    Fragment openFragment(Bundle params);

    /**
     * Both PPT entry points at the end of the interface land here. Their twenty values fill these
     * parameters by position: pureTitleOutline goes into isPrivate, apiVersion into shareId and
     * type into currentChapter.
     */
    void openFullShare(Context context, String url, String title, String desc, String shareUrl, boolean isPrivate, String shareType, String shareSource, String shareTitle, int shareId, String shareDesc, String imageUrl, String tags, String imageLocal, String imageMd5, String total, String width, String height, String book, String chapterName, int currentChapter);

    Fragment getRootFragment();

    void openHome();

    View getMainView(Activity activity);

    void openIntent(Context context, Intent intent);

    void openJsonPage(Context context, JSONObject request);

    void openLibrary(Context context, boolean isOpen);

    void openLink(Context context, String url, String title);

    void openMapPage(Context context, HashMap<String, String> params);

    void openMessage(Context context, String url, String title, String image, String extra);

    void openMyDocs();

    /**
     * The two-argument openVerticalArea default comes here; the four-argument openVerticalArea is
     * a separate abstract member.
     */
    void openVerticalDetail(Activity activity, WkSulaAppVerticalAreaConfBean.VerticalArea info);

    void openVerticalArea(@NonNull Activity activity, WkSulaAppVerticalAreaConfBean.VerticalArea area, String from, String extra);

    /**
     * handleActivityResult forwards its three values here unchanged.
     */
    void handleResult(int requestCode, int resultCode, Intent data);

    int invokeBridge(Object caller, String fragmentTag, String callbackId, Object arg);

    boolean isReaderOpen();

    void openPair(Activity activity, String filePath, String title);

    void openPhoto(Activity activity, String title);

    void openPreview(Activity activity, String bookUrl);

    void openPublish(Activity activity, boolean isPrivate, String source, String bookId, String tag, String md5, boolean hidden, int status, String format, String language, String version);

    /**
     * shareAction passes its page as caller, its callbackId as channel and its callbackFunction as
     * token.
     */
    void postMessage(Object caller, JSONObject data, String channel, String token);

    void openRatingPage(Context context, String imageUrl, String title, String author, String source, float rating, String url);

    void openSettingsPage(Context context, HashMap<String, String> params);

    void openShareCard(@NonNull Activity activity, String url, String eventFrom, String category, String fromPage, boolean autoClose, String bookId, String bookName, String isPublic, String archiveId, String docUrl, String imageUrl, int type, String planId, String taskId, String curRecText);

    void openShareDialog(Activity activity, String docId);

    void openShareEditor(@NonNull Activity activity, String url, String eventFrom, String category, String fromPage, boolean autoClose, String bookId, String bookName, String isPublic, String archiveId, String docUrl, String imageUrl, int type, String planId, String taskId);

    /**
     * Every web-page route ends here: both openWebPage overloads, the four openH5Page overloads,
     * openVipPage and openVipPayPage. Arguments arrive by position, with the caller's title first,
     * then its url, then from as type.
     */
    void openSpecialPage(Context context, String url, String title, int type, boolean openTagId);

    void openSearchResult(Context context, String keyword, String imgUrl);

    void openTab(Activity activity, int index);

    void openTabWithId(Activity activity, String tab, int title);

    void openTaskPage(Context context, HashMap<String, String> params, String title);

    void openTopic(Context context, String contentId);

    void openUpload(Activity activity, String url, boolean isPrivate, String fetchUrl, String useOne);

    void openUrl(String url);

    void openWebView(Activity activity, String url);

    void openWithCallback(Activity activity, String url, String title, ResultCallback result);

    /**
     * startAiCheck and startSpamCheck both pass their map here untouched.
     */
    void openWithParams(Context context, Map<String, Object> params);

    void refreshPage();

    void registerCallback(WeakReference host, ResultCallback callback, String action, String identifier);

    void reloadPage();

    void reportSelection(String payType, int orderCount, List<String> orderIds);

    void setBackEnabled(boolean enabled);

    void shareCheckIn(Activity activity, CheckInShareEntity shareData);

    void shareH5(Activity activity, H5ShareBean share, ShareListener shareListener);

    /**
     * Another name for shareH5, taking the same three arguments in the same order.
     */
    default void share(Activity activity, H5ShareBean share, ShareListener shareListener) { shareH5(activity, share, shareListener); }

    /**
     * onTabSelected and handleFragment both show their fragment through this method.
     */
    void showFragment(Fragment fragment);

    default void onTabSelected(Fragment fragment) { showFragment(fragment); }

    void showToolbar(Activity activity);

    void showView(View contentView);

    void startActivityForResult(Activity activity, Intent intent, int requestCode);

    void startPageForResult(Activity activity, Intent intent, int requestCode);

    void launchForResult(Activity activity, Intent intent, int requestCode);

    void openForResult(Activity activity, Intent intent, int requestCode);

    void startIntentForResult(Activity activity, Intent intent, int requestCode);

    void startActivityWithExtra(Context context, Intent intent, String extra, String url);

    /**
     * getSkillId and getLocalFilePath both read through this lookup.
     */
    String getValue(@NonNull String key);

    /**
     * The key is the literal skillID, with that exact capitalisation, so the value must be stored
     * under that spelling to be found.
     */
    default String getSkillId() { return getValue("skillID"); }

    void openAssistant(Activity activity, BravoRioH5ParamEntity param);

    void openOrderPage(Context context, JSONObject request);

    void openUrlPage(Context context, String url, int gravity);

    void replaceFragment(Fragment fragment);

    void onPageBack(Activity activity);

    BaseFragment getBaseFragment();

    void onPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    /**
     * url goes in as openTabWithId's tab string, and requestCode as its int parameter, which that
     * method names title.
     */
    default void openUrlForResult(Activity activity, String url, int requestCode) { openTabWithId(activity, url, requestCode); }

    default void openH5ForResult(Activity activity, Intent intent, int requestCode) { openForResult(activity, intent, requestCode); }

    /**
     * url is handed over as openTopic's contentId. This openPage(Activity, String) is separate
     * from openPage(Context, String, String) further down, which calls H5Navigator instead.
     */
    default void openPage(Activity activity, String url) { openTopic(activity, url); }

    /**
     * keyword becomes openUrlPage's url, and from becomes its gravity.
     */
    default void searchWith(Activity activity, String keyword, int from) { openUrlPage(activity, keyword, from); }

    /**
     * No separate voice view is built here; the result is whatever getMainView returns for the
     * activity.
     */
    default View createVoiceView(Activity activity) { return getMainView(activity); }

    default void detachView(View view) { showView(view); }

    default void handleFragment(Fragment fragment) { showFragment(fragment); }

    /** Opens url in the app's web page with the given title; from says where the request came from. */
    default void openWebPage(Context context, String title, String url, int from, boolean fullScreen) { openSpecialPage(context, title, url, from, fullScreen); }
    /**
     * Fills in the defaults: openWebPage(c, t, u) becomes openWebPage(c, t, u, 0, false), so from
     * is 0 and the page is not full screen.
     */
    default void openWebPage(Context context, String title, String url) { openWebPage(context, title, url, 0, false); }

    /**
     * Whatever exitApp does is the whole effect of clearCache here; clearLocalCache takes the same
     * route.
     */
    default void clearCache() { exitApp(); }

    /**
     * Same hand-off as resetSession: both reach closeFragment and do nothing else.
     */
    default void clearStorage() { closeFragment(); }

    // The forms the H5 pages call.
    /** The local path of an uploaded file, looked up by its id through getValue; null when unknown. */
    default String getLocalFilePath(String fileId) { return getValue(fileId); }
    /**
     * The images object becomes openOrderPage's request, exactly as previewPicture passes its
     * params.
     */
    default void previewImages(Context context, JSONObject images) { openOrderPage(context, images); }
    default void openH5Page(Context context, String title, String url, int type, boolean fullScreen) { openWebPage(context, title, url, type, fullScreen); }
    /**
     * fullScreen is fixed at false.
     */
    default void openH5Page(Context context, String title, String url, int type) { openWebPage(context, title, url, type, false); }
    /**
     * showTitle is dropped and from is fixed at 0. For example, openH5Page(c, t, true, u, true)
     * opens u with from 0 and full screen on.
     */
    default void openH5Page(Context context, String title, boolean showTitle, String url, boolean fullScreen) { openWebPage(context, title, url, 0, fullScreen); }
    /**
     * showTitle and requestCode are both dropped; only from and fullScreen reach openWebPage, so
     * no result is tied to requestCode here.
     */
    default void openH5Page(Context context, String title, boolean showTitle, String url, boolean fullScreen, int from, int requestCode) { openWebPage(context, title, url, from, fullScreen); }
    /** Opens the tab page of pageKey (the tickets, cards, income or prize page) under title. */
    default void openPage(Context context, String title, String pageKey) { app.h5.H5Navigator.startTabH5(context, title, pageKey); }
    /**
     * Only docId is passed on. url, title, image, flag and horizontal are dropped, so this
     * overload behaves like openShareDialog(activity, docId).
     */
    default void openShareDialog(Activity activity, String docId, String url, String title, String image, String flag, boolean horizontal) { openShareDialog(activity, docId); }
    /**
     * page becomes postMessage's caller, params its data, callbackId its channel and
     * callbackFunction its token.
     */
    default void shareAction(Object page, JSONObject params, String callbackId, String callbackFunction) { postMessage(page, params, callbackId, callbackFunction); }
    default void previewPicture(Context context, JSONObject params) { openOrderPage(context, params); }
    /** Runs only for a page started with is_show_yzdialog, which no code of the app sets: nothing is meant to happen. */
    default void applySettings(Activity activity, boolean fromUser) { }
    /** The PPT generation page, opened with the request's fields. */
    default void openPptLoading(Activity activity, JSONObject params) { openJsonPage(activity, params); }
    /** True when there was an address to load. */
    default boolean loadWebPage(service.web.system.AgentWebView agentWeb, String url, String moduleId, Object page) {
        // A null view, a null url or an empty url returns false and loads nothing. moduleId and
        // page are never read, so they do not affect the result.
        if (agentWeb == null || url == null || url.isEmpty()) {
            return false;
        }
        // Any non-empty string is loaded as given, with no check on its form, and the method then
        // reports true.
        agentWeb.loadUrl(url);
        return true;
    }
    /**
     * Same inputs give the same boolean, so an empty url gives false here too.
     */
    default boolean loadUrlSupportOffline(service.web.system.AgentWebView agentWeb, String url, String moduleId, Object page) { return loadWebPage(agentWeb, url, moduleId, page); }
    /** 1 when there was an address to load, else 0. */
    default int loadWebUrl(service.web.system.AgentWebView agentWeb, String url, String moduleId, Object page) { return loadWebPage(agentWeb, url, moduleId, page) ? 1 : 0; }
    /**
     * from is passed in openTaskPage's title position.
     */
    default void openClassifyPlate(Context context, HashMap<String, String> params, String from) { openTaskPage(context, params, from); }
    /**
     * The body is empty: nothing opens unless an implementation overrides this method.
     */
    default void openFileSelect(Activity activity) { }
    /**
     * Goes straight to the static H5Navigator.startTabH5WithNo rather than through a member of
     * this interface, passing type as the extra int.
     */
    default void openPrizePage(Activity activity, String title, String pageKey, int type) { app.h5.H5Navigator.startTabH5WithNo(activity, title, pageKey, type); }
    /** The user's VIP state comes with the user info: it is requested again (the user centre's refresh). */
    default void refreshVipState() { ServiceRegistry.getInstance().getCacheManager().refreshUserInfo(null); }
    /** The AI check dialog; its result comes back as event 80. */
    default void startAiCheck(Activity activity, Map<String, Object> params) { openWithParams(activity, params); }

    // The forms the other screens call, each served by the member named in its body.
    /** Searches the online library for keyword with the given od and only-search flags. */
    default void startSearch(Context context, String keyword, String od, String onlySearch) { openActivityPage(context, keyword, od, onlySearch); }
    /**
     * Same hand-off as startSearch, with the three strings in the same order.
     */
    default void startSearchPage(Context context, String keyword, String od, String onlySearch) { openActivityPage(context, keyword, od, onlySearch); }
    /**
     * openActivityPage receives exactly the same values as it does from startSearch.
     */
    default void openVipCenter(Context context, String keyword, String od, String onlySearch) { openActivityPage(context, keyword, od, onlySearch); }
    /** Shows the online search results for keyword. */
    default void open(Context context, String keyword, String onlySearch) { app.h5.H5Navigator.startOnlineSearch(context, keyword, onlySearch); }
    /**
     * Same as open: a static H5Navigator.startOnlineSearch call with keyword and onlySearch.
     */
    default void openViewMore(Context context, String keyword, String onlySearch) { open(context, keyword, onlySearch); }
    /**
     * Forwards all four values to the abstract four-argument openVerticalArea, whose activity
     * parameter is marked non-null.
     */
    default void openVerticalAreaInEditor(Activity activity, WkSulaAppVerticalAreaConfBean.VerticalArea area, String from, String extra) { openVerticalArea(activity, area, from, extra); }
    default void openVerticalArea(Activity activity, WkSulaAppVerticalAreaConfBean.VerticalArea area) { openVerticalDetail(activity, area); }
    default void openBravoRio(Activity activity, BravoRioH5ParamEntity param) { openAssistant(activity, param); }
    /**
     * Returns the same fragment as getBaseFragment; no separate chat fragment is chosen here.
     */
    default BaseFragment getChatFragment() { return getBaseFragment(); }
    default void registerListener(BaseFragment fragment) { attachFragment(fragment); }
    /**
     * release hands control to openHome; nothing is freed in this default.
     */
    default void release() { openHome(); }
    default void resetChat() { clearBackStack(); }
    default void onTabChange() { refreshPage(); }
    /** The access check page for a copy request. */
    default void startSpamCheck(Context context, Map<String, Object> params) { openWithParams(context, params); }
    /**
     * No guide dialog is built here; the request ends as showToolbar(activity).
     */
    default void showRoleChatGuideDialog(Activity activity) { showToolbar(activity); }
    /**
     * Deleting the account is done in the sign-in SDK's account centre, which the settings page's
     * account row opens; a user not signed in is sent to sign in first, as that row does.
     */
    default void openDeleteAccount(Activity activity) {
        // A new SettingsPresenter with a null argument is made on each call and then dropped, so
        // no sign-in state is kept between calls.
        app.usercenter.settings.SettingsPresenter account = new app.usercenter.settings.SettingsPresenter(null);
        // The sign-in state is read once, at the time of the call.
        if (account.isLoggedIn()) {
            account.openAccountManage(activity);
        } else {
            // The fixed value 5 is passed as gotoLogin's second argument, and the account centre
            // is not opened in this branch.
            account.gotoLogin(activity, 5);
        }
    }
    /** The settings page's logout confirmation; confirming signs the user out as that page does. */
    default void openLogoutAccount(Activity activity) {
        // Declared final so the listener lambda below can capture it; the same instance that
        // answered isLoggedIn then does the sign-out.
        final app.usercenter.settings.SettingsPresenter account = new app.usercenter.settings.SettingsPresenter(null);
        // No dialog appears for a null activity or a signed-out user.
        if (activity == null || !account.isLoggedIn()) {
            return;
        }
        com.baidu.chengpian.base.view.widget.MessageDialog dialog = new com.baidu.chengpian.base.view.widget.MessageDialog(activity);
        dialog.showTitle(true);
        // The title is a fixed literal, while the body text is read from a string resource through
        // the activity.
        dialog.setTitle("退出登录");
        dialog.setMessageText(activity.getString(com.baidu.chengpian.usercenter.R.string.wenku_error_need_logout_body));
        // Inside the listener the three steps run in this order: logout, then
        // unbindThirdPartyAccounts, then clearPassAuth. Nothing is changed before the listener
        // runs.
        dialog.setListener(() -> {
            account.logout();
            account.unbindThirdPartyAccounts();
            account.clearPassAuth();
        });
        dialog.show();
    }
    default void showIntimacyUpgradeDialog(Activity activity) { onPageBack(activity); }
    default void showModifyNicknameDialog(Activity activity, String title, String hint, ResultCallback callback) { openWithCallback(activity, title, hint, callback); }
    default void resetSession() { closeFragment(); }
    /**
     * clearSession reaches hideLoading and nothing else, unlike resetSession, which reaches
     * closeFragment.
     */
    default void clearSession() { hideLoading(); }
    default void clearLocalCache() { exitApp(); }
    /** The cached resource packages as JSON. */
    default String getLocalCacheInfo() { return getCurrentUrl(); }
    /**
     * ids fills reportSelection's payType, from its orderCount and resources its orderIds.
     */
    default void downloadResources(String ids, int from, List<String> resources) { reportSelection(ids, from, resources); }
    /**
     * params is passed as registerCallback's identifier; host, callback and action go through
     * unchanged.
     */
    default void requestCamera(WeakReference host, ResultCallback callback, String action, String params) { registerCallback(host, callback, action, params); }
    default void handleActivityResult(int requestCode, int resultCode, Intent data) { handleResult(requestCode, resultCode, data); }
    /**
     * cropPath is passed as openPreview's bookUrl.
     */
    default void handleCropResult(Activity activity, String cropPath) { openPreview(activity, cropPath); }
    /**
     * Takes two hops. openH5Page's seven-argument form drops showTitle and requestCode, and then
     * openWebPage reaches openSpecialPage with title, url, from and fullScreen.
     */
    default void openVipPayPage(Context context, String title, boolean showTitle, String url, boolean fullScreen, int from, int requestCode) { openH5Page(context, title, showTitle, url, fullScreen, from, requestCode); }
    /**
     * Same path as the five-argument openWebPage, so openVipPage(c, t, u, 2, true) reaches
     * openSpecialPage with 2 and true.
     */
    default void openVipPage(Context context, String title, String url, int from, boolean fullScreen) { openWebPage(context, title, url, from, fullScreen); }
    /**
     * url is passed as openShareDialog's docId.
     */
    default void openMyHouse(Activity activity, String url) { openShareDialog(activity, url); }
    /**
     * openWebView receives url unchanged; no layout choice is made here.
     */
    default void openHalfScreenChat(Activity activity, String url) { openWebView(activity, url); }
    /**
     * Goes to openPage(Activity, String) above, which in turn passes url to openTopic.
     */
    default void openConfigurableBarPage(Activity activity, String url) { openPage(activity, url); }
    /**
     * oid, source, type and ext fill openMessage's url, title, image and extra.
     */
    default void openComicPreview(Context context, String oid, String source, String type, String ext) { openMessage(context, oid, source, type, ext); }
    /**
     * The JSON string is passed as openPhoto's title.
     */
    default void openAigcExplore(Activity activity, String json) { openPhoto(activity, json); }
    /** Opens the record's page by its title and address. */
    default void openDocEdit(Activity activity, String title, String url, String from) { openLink(activity, title, url); }

    // The forms the H5 pages call; both open the PPT creation page.
    default void openCreatePptPage(Activity activity, String queryId, String chatId, String content, String title, boolean pureTitleOutline, String source, String messageId, String rebuildNum, int apiVersion, String transExtJson, String mindmapQueryId, String rebuildIdx, String templateId, String templateName, String videoUrl, String clusterId, String from, String loc, String from1, int type) { openFullShare(activity, queryId, chatId, content, title, pureTitleOutline, source, messageId, rebuildNum, apiVersion, transExtJson, mindmapQueryId, rebuildIdx, templateId, templateName, videoUrl, clusterId, from, loc, from1, type); }
    /**
     * Identical to openCreatePptPage: both send their twenty values to openFullShare in the same
     * order, so the two stay interchangeable only while their bodies match.
     */
    default void startPptGenerate(Activity activity, String queryId, String chatId, String content, String title, boolean pureTitleOutline, String source, String messageId, String rebuildNum, int apiVersion, String transExtJson, String mindmapQueryId, String rebuildIdx, String templateId, String templateName, String videoUrl, String clusterId, String from, String loc, String from1, int type) { openFullShare(activity, queryId, chatId, content, title, pureTitleOutline, source, messageId, rebuildNum, apiVersion, transExtJson, mindmapQueryId, rebuildIdx, templateId, templateName, videoUrl, clusterId, from, loc, from1, type); }
}
