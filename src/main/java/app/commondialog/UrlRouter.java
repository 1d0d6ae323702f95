/*
 * Turns route links into RouteInfo records and carries them out by opening the page or running the
 * action that their numeric type selects. Most public entry points call parseRoute on a link
 * string, pass the result to doRouter, and return the route's timestamp. parseRoute reads the
 * custom scheme's /download and /operation paths into a type, login flags, an ad flag and a string
 * parameter map. doRouter then gates the route on sign-in, optionally finishes the current or
 * previous screen, and dispatches through one switch. The shared singleton keeps the last route in
 * pendingRoute so resumePendingRoute can replay it after sign-in, and it also holds page objects
 * by id.
 */
package app.commondialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.collection.LongSparseArray;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.course.activity.WkCourseActivity;
import com.baidu.chengpian.h5module.hades.view.activity.CommonHadesH5Activity;
import com.baidu.chengpian.h5module.shareinvitation.ShareInvitationManager;
import com.baidu.chengpian.importmodule.ai.convert.ConvertFolderActivity;
import com.baidu.chengpian.importmodule.localwenku.importbook.pcimport.view.activity.PcImportActivity;
import com.baidu.chengpian.main.view.activity.MainFragmentActivity;
import com.baidu.chengpian.pushservicecomponent.model.PushModel;
import com.baidu.chengpian.splash.view.activity.WelcomeActivity;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.ui.activity.NewTabContainerFrActivity;
import com.baidu.datalib.bundlesales.WKDataLibBundleSalesDocsActivity;
import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.datalib.list.WkDataLibIndependentActivity;
import com.baidu.datalib.mindmap.activity.WkMindMapActivity;
import com.baidu.wkcircle.detail.WkCircleDetailActivity;
import com.baidu.wkcircle.main.WkCircleIndexActivity;
import com.baidu.wkcircle.tools.ToolAggregationActivity;
import com.baidu.sapi2.SapiAccountManager;

import stats2.ProtocolManager;
import app.account.ServiceRegistry;
import app.account2.AccountHelper;
import app.clipboard.PageNavigator;
import app.clipboard.SchemeRouter;
import app.h5.H5Navigator;
import app.launch2.LaunchTracker;
import app.scan.match.QrUrlHandler;
import app.util5.ActivityStackManager;
import services.ServiceLocator;
import sourcedoc.RouteInfo;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONObject;

public class UrlRouter {
    /**
     * The last non-null route handed to doRouter. It is stored before any check that can stop the
     * route, so a route interrupted by sign-in, or by a null activity, can be run again through
     * resumePendingRoute. Nothing in this class clears it.
     */
    public RouteInfo pendingRoute;
    /**
     * Objects registered by putPageObject under a long id. LongSparseArray keys on primitive longs
     * without boxing, and putting an id again replaces the earlier object.
     */
    public LongSparseArray<Object> pageObjects = new LongSparseArray<>();

    public UrlRouter() {
    }

    /**
     * Holder idiom: the JVM creates instance when SingletonHolder is first initialized, which
     * happens on the first getInstance call, and class initialization makes that creation happen
     * once across threads.
     */
    public static class SingletonHolder {
        public static final UrlRouter instance = new UrlRouter();

        public static UrlRouter getInstance() {
            return instance;
        }
    }

    /**
     * Every caller going through here shares one router, and with it one pendingRoute.
     */
    public static UrlRouter getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 恢复路由
     */
    public void resumePendingRoute(Activity activity) {
        // Replays the stored route from the start, so its login checks run again. A route that
        // needed sign-in passes them once the user is signed in. A forced-login route does not log
        // out a second time, because doRouter cleared its forceLogin before asking for sign-in.
        if (activity != null && pendingRoute != null) {
            doRouter(activity, pendingRoute);
        }
    }

    /**
     * 解析并保存邀请码
     */
    public final String parseInviteCode(Uri uri) {
        // The carry query parameter holds a JSON object. A missing or empty inviteCode, JSON that
        // does not parse, or a null uri (its NullPointerException lands in the catch) all give the
        // empty string. parseRoute uses a non-empty result to choose type 190 over 108.
        try {
            String carry = uri.getQueryParameter("carry");
            if (!TextUtils.isEmpty(carry)) {
                JSONObject jsonObject = new JSONObject(carry);
                String inviteCode = jsonObject.optString("inviteCode", "");
                if (!TextUtils.isEmpty(inviteCode)) {
                    ShareInvitationManager.getInstance().inviteCode = inviteCode;
                    return inviteCode;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns true when the route was handled, which includes starting sign-in in its place.
     * Returns false for a null route, a null activity, an unknown type, or a case that rejects its
     * parameters. A true result does not mean a page opened: several cases skip on bad input and
     * still reach the common ending.
     */
    public final boolean doRouter(Activity activity, RouteInfo routeInfo) {
        // A null route leaves pendingRoute as it was.
        if (routeInfo == null) {
            return false;
        }
        pendingRoute = routeInfo;
        if (activity == null) {
            return false;
        }
        if (!TextUtils.isEmpty(routeInfo.refer)) {
            reportRefer(routeInfo.refer);
        }
        // Forced login signs the user out first. The flag is cleared before sign-in starts, so
        // replaying pendingRoute afterwards goes on to the target instead of signing out again.
        if (routeInfo.forceLogin) {
            SapiAccountManager.getInstance().logout();
            routeInfo.forceLogin = false;
            AccountHelper.loginWithRequestCode(activity, 13);
            return true;
        }
        // A route flagged needLogin stops here for a signed-out user, who gets the sign-in screen
        // instead of the target. The route stays in pendingRoute and true is returned.
        if (routeInfo.needLogin && !ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            // H5页面使用单独的登录 request_code
            if (activity instanceof CommonHadesH5Activity) {
                AccountHelper.loginWithRequestCode(activity, 52);
            } else {
                AccountHelper.loginWithRequestCode(activity, 13);
            }
            return true;
        }
        // Type 159 asks for sign-in even when the link did not set is_need_login.
        if (routeInfo.type == 159 && !ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            AccountHelper.loginWithRequestCode(activity, 13);
            return true;
        }
        // 当前路由需要登录态时刷新
        if (routeInfo.needLogin) {
            ProtocolManager.getInstance().getLoginProvider().refreshUserInfo();
        }
        // removeCurrentVC=1 finishes a screen as part of the jump, and removeBeforeJump is read
        // only when removeCurrentVC is present. Example: with both set to 1, called from a detail
        // screen that has a previous screen on the stack, the detail screen finishes now and the
        // target starts from the previous screen. Without removeBeforeJump, the target starts from
        // the detail screen, which finishes after the switch.
        String removeCurrentVC = "0";
        boolean needRemove = false;
        Activity finalActivty = activity;
        if (routeInfo.params != null) {
            if (routeInfo.params.containsKey("removeCurrentVC")) {
                removeCurrentVC = routeInfo.params.get("removeCurrentVC");
                if (routeInfo.params.containsKey("removeBeforeJump")) {
                    needRemove = "1".equals(routeInfo.params.get("removeBeforeJump"));
                }
            }
        }
        // Early removal needs a previous screen and a caller that is not the main screen.
        // Otherwise needRemove is reset, so the ending check can still finish the screen after the
        // jump.
        if (needRemove && ActivityStackManager.getInstance().getPreviousActivity() != null && !(activity instanceof MainFragmentActivity)) {
            activity.finish();
            finalActivty = ActivityStackManager.getInstance().getPreviousActivity();
        } else {
            needRemove = false;
        }
        LogUtils2.d("RouterManager", "doRouter:type:" + routeInfo.type);
        // Each case reads its own keys from routeInfo.params. A break goes to the shared
        // removeCurrentVC ending and returns true, while a return false skips that ending.
        switch (routeInfo.type) {
            case 1:
                // Without params nothing opens, but the route still counts as handled.
                if (routeInfo.params != null) {
                    SchemeRouter.openUriView(finalActivty, routeInfo.params.get("url"));
                }
                break;
            case 2:
            case 5:
                // The link comes from url, or from openurl when url is empty. openType comes from
                // the params, or else from the link's own query. Only an http or https link whose
                // host passes the QR handler's whitelist opens. Anything else, and any exception
                // inside, opens nothing yet still ends in true.
                try {
                    String url = routeInfo.params.get("url");
                    if (TextUtils.isEmpty(url)) {
                        url = routeInfo.params.get("openurl");
                    }
                    String openType = "";
                    if (routeInfo.params.containsKey("openType")) {
                        openType = routeInfo.params.get("openType");
                    } else {
                        // The substring check avoids parsing a link that cannot hold the
                        // parameter, and the loop takes the first query name equal to openType.
                        if (url.contains("openType")) {
                            Uri uriStr = Uri.parse(url);
                            Set<String> queryList = uriStr.getQueryParameterNames();
                            for (String key : queryList) {
                                if ("openType".equals(key)) {
                                    openType = uriStr.getQueryParameter(key);
                                    break;
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(url) && (url.startsWith("http:") || url.startsWith("https:"))) {
                        String urlHost = CommonUtils2.getUrlHost(url);
                        boolean isHostWhitelisted = QrUrlHandler.getInstance().isWhitelistedHost(urlHost);
                        if (isHostWhitelisted) {
                            if (String.valueOf(3).equals(openType)) {
                                SchemeRouter.openIntentChannel(finalActivty, routeInfo.params);
                            } else if (String.valueOf(2).equals(openType) || String.valueOf(0).equals(openType)) {
                                SchemeRouter.openIntentPage(finalActivty, routeInfo.params);
                            } else if (String.valueOf(1).equals(openType)) {
                                SchemeRouter.openWebPageForResult(finalActivty, routeInfo.params);
                            } else if (String.valueOf(4).equals(openType)) {
                                SchemeRouter.openTransparentPage(finalActivty, routeInfo.params);
                            } else {
                                SchemeRouter.openIntentPage(finalActivty, routeInfo.params);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                SchemeRouter.openWebWithTitle(finalActivty, routeInfo.params);
                break;
            case 4:
                SchemeRouter.openMappedPage(finalActivty, routeInfo.params);
                break;
            case 8:
                // The online search for word; onlysearch "1" shows the results only.
                H5Navigator.startOnlineSearch(finalActivty, routeInfo.params.get("word"), routeInfo.params.get("onlysearch"));
                break;
            case 11:
                SchemeRouter.openMainTabActivity(finalActivty, routeInfo.params);
                break;
            case 100:
                SchemeRouter.openUrlWithFallback(finalActivty, routeInfo.params);
                break;
            case 108:
                // A document by its id opens in the reader, as the app's document lists open it.
                WenkuBook book = new WenkuBook();
                book.mWkId = routeInfo.params.get("doc_id");
                if (!ServiceLocator.getInstance().getReaderService().openBook(finalActivty, book, true)) {
                    // The reader's refusal fails the route, so the removeCurrentVC ending is
                    // skipped and the current screen stays.
                    return false;
                }
                break;
            case 109:
                // The sign-in centre (to=signinCenter), as the user centre opens it; signed out, sign-in comes first.
                if ("signinCenter".equals(routeInfo.params.get("to"))) {
                    new usercenter.presenter.UserCenterPresenter(null, finalActivty)
                            .openSignInCenterPage(null, finalActivty, routeInfo.params.get("source"));
                } else {
                    // Any other value of to is rejected with false.
                    return false;
                }
                break;
            case 113:
                SchemeRouter.openRouteString(finalActivty, routeInfo.params.get("url"));
                break;
            case 114:
                SchemeRouter.scheduleElvaLin(routeInfo.params);
                break;
            case 115:
                SchemeRouter.showToastMessage(routeInfo.params);
                break;
            case 116:
                SchemeRouter.openVideoDoc(finalActivty, routeInfo.params);
                break;
            case 117:
                SchemeRouter.openSkillTab(finalActivty, routeInfo.params);
                break;
            case 119:
                SchemeRouter.openFeatureWithType(finalActivty, routeInfo.params);
                break;
            case 122:
                // Importing documents from a computer.
                finalActivty.startActivity(new Intent(finalActivty, PcImportActivity.class));
                break;
            case 123:
                SchemeRouter.loginWithCredentials(finalActivty, routeInfo.params);
                break;
            case 160:
                // A classify plate: cid, plateType, scid, displayType and hasTab as the search's plates.
                H5Navigator.openPlate(finalActivty, routeInfo.params, routeInfo.params.get("from"));
                break;
            case 173:
                // The file picker of the conversion and AI chat pages, which reads the route's params.
                ConvertFolderActivity.startConvertActivity(finalActivty, routeInfo.params);
                break;
            case 178:
                SchemeRouter.logStatPoint(routeInfo.params);
                break;
            case 181:
                // A circle post's detail page, with its comment input open when openInput is 1.
                WkCircleDetailActivity.start(finalActivty, routeInfo.params.get("dynamicId"), routeInfo.params.get("replyId"),
                        routeInfo.params.get("openInput"), routeInfo.params.get("showCircle"));
                break;
            case 182: {
                // A circle's page: circleId, dynamicId and from are its extras.
                Intent circle = new Intent(finalActivty, WkCircleIndexActivity.class);
                CommonUtils2.putMapExtras(circle, routeInfo.params);
                finalActivty.startActivity(circle);
                break;
            }
            case 183:
                // The course page.
                finalActivty.startActivity(new Intent(finalActivty, WkCourseActivity.class));
                break;
            case 185:
                SchemeRouter.openStateFeature(finalActivty, routeInfo.params);
                break;
            case 186:
                // A folder page of the document library: pageType is the page's type, folderName its title.
                try {
                    // A missing or non-numeric pageType throws in parseInt. The catch logs it and
                    // nothing opens, though the route still counts as handled.
                    ServiceRegistry.getInstance().getActionHandler().openFolderPage(finalActivty,
                            Integer.parseInt(routeInfo.params.get("pageType")), routeInfo.params.get("folderName"), "", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 188:
                // The data library page: index is its tab, highlightedLatestFolder=1 marks a folder just added.
                NewTabContainerFrActivity.start(finalActivty, WkDataLibIndependentActivity.class, routeInfo.params);
                break;
            case 189:
                // The main tools page.
                ToolAggregationActivity.launch(finalActivty, routeInfo.params.get("from"), null);
                break;
            case 191:
                // The documents of a data pack.
                WKDataLibBundleSalesDocsActivity.startBundleSalesDocsActivity(finalActivty, routeInfo.params.get("packName"),
                        routeInfo.params.get("packId"), routeInfo.params.get("from"));
                break;
            case 192:
                // useAction "1" picks the runnable-route handler; anything else, including no
                // params at all, goes to openCourseRoute.
                if (routeInfo.params != null && "1".equals(routeInfo.params.get("useAction"))) {
                    SchemeRouter.openRunnableRoute(finalActivty, routeInfo.params);
                } else {
                    SchemeRouter.openCourseRoute(finalActivty, routeInfo.params);
                }
                break;
            case 193:
                SchemeRouter.openDocFromRoute(finalActivty, routeInfo.params);
                break;
            case 194:
                // The document editor: doc_id, title, action, scenes, source, from and isFocus are its extras.
                WKDocEditActivity.start(finalActivty, routeInfo.params);
                break;
            case 195:
                // The scan tools at the tab of toolType (1 scan, 2 photo translation).
                try {
                    // As with pageType above, a toolType that is not a number opens nothing but
                    // still returns true.
                    ServiceRegistry.getInstance().getNetworkManager().openPicker(finalActivty,
                            Integer.parseInt(routeInfo.params.get("toolType")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 198:
                SchemeRouter.openExploreAigc(finalActivty, routeInfo.params);
                break;
            case 199:
                SchemeRouter.openNotifyTarget(finalActivty, routeInfo.params);
                break;
            case 201:
                // The mind map of docId, titled docTitle.
                WkMindMapActivity.start(finalActivty, routeInfo.params.get("docId"), routeInfo.params.get("docTitle"),
                        routeInfo.params.get("docType"), routeInfo.params.get("from"), routeInfo.params.get("extraJson"));
                break;
            case 202:
                SchemeRouter.openDispatchRoute(finalActivty, routeInfo.params);
                break;
            case 204:
                SchemeRouter.openGuardedFunc(finalActivty, -1, routeInfo.params);
                break;
            case 205:
                // Runs a config fetch without using the activity or the params.
                ServiceRegistry.getInstance().getConfigService().fetchConfig(null);
                break;
            case 206:
                SchemeRouter.openPptPreview(finalActivty, routeInfo.params);
                break;
            case 208:
                SchemeRouter.openPageForResult(finalActivty, routeInfo.params);
                break;
            case 209:
                SchemeRouter.openPicBookCreation(finalActivty, routeInfo.params);
                break;
            case 210:
                SchemeRouter.openCameraPage(finalActivty, routeInfo.params);
                break;
            case 220:
                SchemeRouter.openNoopRoute(finalActivty);
                break;
            case 1000:
                // WKConfig.dismissFlag picks which of the two settings screens opens.
                if (WKConfig.getInstance().dismissFlag) {
                    PageNavigator.gotoKmpSetting(finalActivty);
                } else {
                    PageNavigator.gotoSettings(finalActivty);
                }
                break;
            case 1001:
                SchemeRouter.openNoopRouteAlias(finalActivty, routeInfo.params);
                break;
            case 1002:
                SchemeRouter.openWebPage(finalActivty, routeInfo.params);
                break;
            case 1003:
                ServiceRegistry.getInstance().getSettingsManager().openDeleteAccount(finalActivty);
                break;
            case 1004:
                ServiceRegistry.getInstance().getSettingsManager().openLogoutAccount(finalActivty);
                break;
            case 1005:
                ServiceRegistry.getInstance().getThemeManager().openWithParams(finalActivty, routeInfo.params);
                break;
            case 1006:
                ProtocolManager.getInstance().getLoginProvider().login();
                break;
            case 1007:
                PageNavigator.gotoCpPlay(finalActivty, routeInfo.params);
                break;
            case 1008:
                SchemeRouter.openPreviewRoute(finalActivty, routeInfo.params);
                break;
            case 1009:
                PageNavigator.gotoCommonPlay(finalActivty, routeInfo.params);
                break;
            case 1010:
                SchemeRouter.openCloudPage(finalActivty, routeInfo.params);
                break;
            case 1011:
                PageNavigator.gotoPptPreview(finalActivty, routeInfo.params);
                break;
            case 1013:
                PageNavigator.gotoCreatePpt(finalActivty, routeInfo.params);
                break;
            case 1014:
                SchemeRouter.openUserTab(finalActivty, routeInfo.params);
                break;
            case 1015:
                ServiceRegistry.getInstance().getLoginManager().routeWithParams(finalActivty, routeInfo.params);
                break;
            case 1016:
                // Types 1016 and 1017 open the same community feed with the same params.
                SchemeRouter.openCommunityFeed(finalActivty, routeInfo.params);
                break;
            case 1017:
                SchemeRouter.openCommunityFeed(finalActivty, routeInfo.params);
                break;
            case 1018:
                SchemeRouter.openMapRoute(finalActivty, routeInfo.params);
                break;
            case 1019:
                SchemeRouter.openPlayRoute(finalActivty, routeInfo.params);
                break;
            case 1020:
                ServiceRegistry.getInstance().getSettingsManager().openMapPage(finalActivty, routeInfo.params);
                break;
            case 1021:
                try {
                    // Uses the same link choice and host whitelist as types 2 and 5, but with no
                    // openType: a whitelisted http or https link goes to openUrlInBrowser.
                    String url = routeInfo.params.get("url");
                    if (TextUtils.isEmpty(url)) {
                        url = routeInfo.params.get("openurl");
                    }
                    if (!TextUtils.isEmpty(url) && (url.startsWith("http:") || url.startsWith("https:"))) {
                        String urlHost = CommonUtils2.getUrlHost(url);
                        if (QrUrlHandler.getInstance().isWhitelistedHost(urlHost)) {
                            SchemeRouter.openUrlInBrowser(finalActivty, routeInfo.params);
                        }
                    }
                } catch (Exception e) {
                    // 异常时不跳转
                }
                break;
            case 1022:
                ServiceRegistry.getInstance().getCacheManager().openDocumentPage(finalActivty);
                break;
            case 1023:
                ServiceRegistry.getInstance().getAccountManager().trackEvent(finalActivty, routeInfo.params);
                break;
            case 1024:
                SchemeRouter.openExportRoute(finalActivty, routeInfo.params);
                break;
            case 1025:
                SchemeRouter.openMainTabRoute(finalActivty, routeInfo.params);
                break;
            case 1026:
                // Only this case gets routeInfo.content instead of params. That is the trimmed
                // link as given, before parseRoute rewrote any type=160 or type=164 link.
                SchemeRouter.openKmpRoute(finalActivty, routeInfo.content);
                break;
            case 1027:
                ServiceRegistry.getInstance().getCacheManager().openCheckIn(finalActivty);
                break;
            case 1028:
                ServiceRegistry.getInstance().getSettingsManager().openSettingsPage(finalActivty, routeInfo.params);
                break;
            default:
                // Unknown types, including -1 from an unreadable type, return false before the
                // ending, so removeCurrentVC does nothing for them.
                return false;
        }
        // Skipped when a screen was already finished before the jump, so one route finishes at
        // most one screen.
        if (!needRemove && "1".equals(removeCurrentVC)) {
            // 不是首页时，移除当前页
            if (!(finalActivty instanceof MainFragmentActivity)) {
                finalActivty.finish();
            }
        }
        return true;
    }

    /**
     * Returns the carry value only for a /download link on the scheme and host checked below.
     * Empty content, any other link, or an empty carry give null. getQueryParameter already
     * decodes once and Uri.decode decodes again, so "%2541" comes back as "A".
     */
    public String extractDownloadCarry(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Uri uri = Uri.parse(content);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        if ("bdchengpian".equals(scheme) && "wenku".equals(host) && "/download".equals(path)) {
            String carry = uri.getQueryParameter("carry");
            if (TextUtils.isEmpty(carry)) {
                return null;
            }
            carry = Uri.decode(carry);
            return carry;
        } else {
            return null;
        }
    }

    /**
     * 是否请求广告
     */
    public boolean shouldShowAd(String content) {
        // Empty content keeps ads on. Otherwise the link is fully parsed, with parseRoute's side
        // effects included (launch tracking, a possible source report, a stored invite code), and
        // its showAd is used. Any Throwable during parsing falls back to true.
        if (TextUtils.isEmpty(content)) {
            return true;
        }
        boolean shouldShowAd = true;
        try {
            RouteInfo routeInfo = parseRoute(content);
            shouldShowAd = routeInfo.showAd;
        } catch (Throwable e) {
            shouldShowAd = true;
        }
        return shouldShowAd;
    }

    /**
     * Always returns a RouteInfo, never null, and empty content gives a fresh one with nothing
     * set. A link that is not on the custom scheme and host checked below gets only content and
     * timestamp.
     */
    public final RouteInfo parseRoute(String content) {
        RouteInfo info = new RouteInfo();
        if (TextUtils.isEmpty(content)) {
            return info;
        }
        // info.content keeps the trimmed link as it is before the rewrites below, which change
        // only the local copy.
        content = content.trim();
        info.content = content;
        LaunchTracker.getInstance().parseLaunchUrl(content);
        String applink = "";
        try {
            // For type=160 links without routerPushNAParams, everything from the first "&cid=" on
            // is URL-decoded in place, so encoded fields become real query parameters. Example:
            // "...?type=160&cid=3%26scid%3D7" becomes "...?type=160&cid=3&scid=7", and scid then
            // reads as its own key. Without "&cid=", indexOf gives -1, substring throws, and the
            // catch leaves the link as it was.
            if (content.contains("type=160&") && !content.contains("routerPushNAParams")) {
                String url = content.substring(content.indexOf("&cid="));
                url = URLDecoder.decode(url, "utf-8");
                LogUtils2.d("RouterManager", "routerFromWAP:content:" + content);
                content = content.replace(content.substring(content.indexOf("&cid=")), url);
                LogUtils2.d("RouterManager", "routerFromWAP:replaceContent:" + content);
            } else if (content.contains("type=164&") && content.contains("&wkna_applink=")) {
                content = Uri.decode(content);
                applink = content.split("&wkna_applink=")[1];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This timestamp is what the entry points return to their callers.
        info.timestamp = SchemeRouter.currentTime();
        LogUtils2.d("RouterManager", "routerFromWAP:content:" + content);
        Uri uri = Uri.parse(content);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        LogUtils2.d("RouterManager", "routerFromWAP:scheme:" + scheme + ":host:" + host + ":path:" + path);
        if ("bdchengpian".equals(scheme) && "chengpian".equals(host)) {
            // A /download link carrying an invite code becomes type 190, and any other becomes
            // type 108. doc_id is always put, even when null, while show_dialog_type and fromtype
            // go in only when non-empty.
            if ("/download".equals(path)) {
                String inviteCode = parseInviteCode(uri);
                if (!TextUtils.isEmpty(inviteCode)) {
                    info.type = 190;
                } else {
                    info.type = 108;
                }
                String docId = uri.getQueryParameter("doc_id");
                String show_dialog_type = uri.getQueryParameter("show_dialog_type");
                String fromType = uri.getQueryParameter("fromtype");
                info.refer = uri.getQueryParameter("refer");
                HashMap<String, String> contentMap = new HashMap<>();
                contentMap.put("doc_id", docId);
                if (!TextUtils.isEmpty(show_dialog_type)) contentMap.put("show_dialog_type", show_dialog_type);
                if (!TextUtils.isEmpty(fromType)) contentMap.put("fromtype", fromType);
                info.params = contentMap;
            } else if ("/operation".equals(path)) {
                LogUtils2.d("RouterManager", "routerFromWAP:query:" + uri.getQuery());
                Set<String> queryList = uri.getQueryParameterNames();
                LogUtils2.d("RouterManager", "routerFromWAP:queryList:" + queryList);
                String type = uri.getQueryParameter("type");
                try {
                    // A missing or non-numeric type makes parseInt throw and sets the type to -1,
                    // which doRouter rejects at its default case.
                    info.type = Integer.parseInt(type);
                } catch (Exception e) {
                    e.printStackTrace();
                    info.type = -1;
                }
                try {
                    // Boolean.parseBoolean does not throw. Only "true", in any letter case, gives
                    // true, and a missing value gives false.
                    info.needLogin = Boolean.parseBoolean(uri.getQueryParameter("is_need_login"));
                } catch (Exception e) {
                    e.printStackTrace();
                    info.needLogin = false;
                }
                try {
                    // Reset first, so forceLogin ends up false unless the parameter says
                    // otherwise.
                    info.forceLogin = false;
                    info.forceLogin = Boolean.parseBoolean(uri.getQueryParameter("is_force_login"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // show_ad must be exactly the number 1. A missing value gives 0 and false, "1"
                    // gives true, and a non-number lands in the catch as false.
                    int showAd = 0;
                    if (uri.getQueryParameter("show_ad") != null) {
                        showAd = Integer.parseInt(uri.getQueryParameter("show_ad"));
                    }
                    info.showAd = showAd == 1;
                } catch (Throwable e) {
                    info.showAd = false;
                    e.printStackTrace();
                }
                // routerPushNAParams 的值是 JSON，其中的键值并入参数表
                HashMap contentMap = new HashMap();
                info.params = contentMap;
                // Every query name maps to its first value. routerPushNAParams instead has its
                // JSON object's entries merged in, and a value that does not parse is logged and
                // skipped. A key present both in the JSON and in the query keeps whichever is
                // written last in the iteration order.
                for (String key : queryList) {
                    LogUtils2.d("RouterManager", "routerFromWAP:key:" + key + ":value:" + uri.getQueryParameter(key));
                    if ("routerPushNAParams".equals(key)) {
                        try {
                            contentMap.putAll(JSON.parseObject(uri.getQueryParameter(key)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        contentMap.put(key, uri.getQueryParameter(key));
                    }
                }
                if (!TextUtils.isEmpty(uri.getQuery())) {
                    if (uri.getQuery().contains("?")) {
                        String url = SchemeRouter.extractUrlParam(uri.getQuery());
                        if (!TextUtils.isEmpty(url)) {
                            info.params.put("url", url);
                        }
                        LogUtils2.d("RouterManager", "routerAnalysis:" + url);
                    }
                }
                // 链接带 # 时重新提取 url
                String routeUri = uri.toString();
                // Uri puts everything after '#' into the fragment, outside getQuery, so the check
                // above cannot see a nested link that holds one. The full string is scanned
                // instead, and a non-empty result wins over any earlier url.
                if (!TextUtils.isEmpty(routeUri) && routeUri.contains("#")) {
                    String hashUrl = SchemeRouter.extractUrlParam(routeUri);
                    if (!TextUtils.isEmpty(hashUrl)) {
                        info.params.put("url", hashUrl);
                    }
                }
                //applink 字段
                if (!TextUtils.isEmpty(applink)) {
                    // applink is non-empty only after the type=164 rewrite above.
                    info.params.put("wkna_applink", applink);
                }
                // The source report is sent only for /operation links, and it carries the decoded
                // query value.
                if (content.contains("source=")) {
                    reportSource(uri.getQueryParameter("source"));
                }
                info.refer = uri.getQueryParameter("refer");
            }
        }
        return info;
    }

    /**
     * Reads url and an optional pageParams from the JSON. pageParams goes into params under a key
     * of its own, with a new map made when the route has none (links off the /download and
     * /operation paths). Returns 0 for an empty url, and otherwise the timestamp, whether or not
     * doRouter handled the route.
     */
    public long routeFromJson(Activity activity, com.alibaba.fastjson.JSONObject jsonObject) {
        String content = jsonObject.getString("url");
        if (TextUtils.isEmpty(content))
            return 0;
        RouteInfo routeInfo = parseRoute(content);
        String pageParams = jsonObject.getString("pageParams");
        if (!TextUtils.isEmpty(pageParams)) {
            if (routeInfo.params == null)
                routeInfo.params = new HashMap<>();
            routeInfo.params.put("key_router_page_params_only_for_android", pageParams);
        }
        doRouter(activity, routeInfo);
        return routeInfo.timestamp;
    }

    /**
     * Returns 0 for empty content, and otherwise the route's timestamp even when doRouter refuses
     * it.
     */
    public long routeUrl(Activity activity, String content) {
        if (TextUtils.isEmpty(content))
            return 0;
        RouteInfo routeInfo = parseRoute(content);
        doRouter(activity, routeInfo);
        return routeInfo.timestamp;
    }

    /**
     * Unlike the timestamp-returning entry points, this reports whether doRouter handled the link.
     * On the welcome screen with WKConfig.mainPageEnabled, the link is handed to
     * startMainActivityAndRouter instead, and false is returned because nothing was routed here.
     */
    public boolean routeUrlIfReady(Activity activity, String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        if (activity instanceof WelcomeActivity && WKConfig.mainPageEnabled) {
            WelcomeActivity welcomeActivity = (WelcomeActivity) activity;
            welcomeActivity.startMainActivityAndRouter(content);
            return false;
        }
        return doRouter(activity, parseRoute(content));
    }

    /**
     * Follows the same steps as routeUrl and returns the same values.
     */
    public long openRoute(Activity activity, String content) {
        if (TextUtils.isEmpty(content))
            return 0;
        RouteInfo routeInfo = parseRoute(content);
        doRouter(activity, routeInfo);
        return routeInfo.timestamp;
    }

    /**
     * isFromPush is added only when the parsed route has a params map, which parseRoute creates
     * for /download and /operation links. Other links route without it.
     */
    public long routeFromPush(Activity activity, String content) {
        if (TextUtils.isEmpty(content))
            return 0;
        RouteInfo routeInfo = parseRoute(content);
        if (routeInfo.params != null) {
            routeInfo.params.put("isFromPush", "1");
        }
        doRouter(activity, routeInfo);
        return routeInfo.timestamp;
    }

    /**
     * 推送消息的点击
     */
    public void onPushClicked(PushModel pushModel) {
        // A null model is ignored. This method only reports the click through the cache manager's
        // reportPushClick, plus a statistics event for msg_id "224"; it does not route.
        if (pushModel == null) {
            return;
        }
        ServiceRegistry.getInstance().getCacheManager().reportPushClick(pushModel.msg_id);
        if ("224".equals(pushModel.msg_id)) {
            // 本地推送消息点击统计
            BdStatisticsService.getInstance().sendEvent("local_push_click",
                    "act_id", 5646,
                    "type", pushModel.title,
                    "type1", pushModel.content);
        }
    }

    /**
     * fromtype=115 is appended unless the link already contains "&fromtype=". Example:
     * "/operation?type=3" becomes "/operation?type=3&fromtype=115", which parseRoute copies into
     * params like any other query value; /download links read fromtype as well.
     */
    public long routeWithFromType(Activity activity, String content) {
        if (TextUtils.isEmpty(content))
            return 0;
        String fromtype = "&fromtype=115";
        if (!content.contains("&fromtype=")) {
            content = content + fromtype;
        }
        RouteInfo routeInfo = parseRoute(content);
        doRouter(activity, routeInfo);
        return routeInfo.timestamp;
    }

    /**
     * 跳系统的main activity 然后立即跳转到content
     */
    public boolean startMainAndRoute(Activity activity, String content) {
        // The main screen is started before the empty check, so it opens even when there is no
        // link. The route then runs from the calling activity, not from the main screen.
        activity.startActivity(new Intent(activity, MainFragmentActivity.class));
        if (TextUtils.isEmpty(content))
            return false;
        return doRouter(activity, parseRoute(content));
    }

    public void putPageObject(long id, Object object) {
        pageObjects.put(id, object);
    }

    /********************************
     * 以下是跳转参数上报函数块
     * *****************************/
    public final void reportSource(String source) {
        // Sent on every call, even for an empty or null source, with act_id as the number 6493.
        BdStatisticsService.getInstance().sendEvent("6493", "act_id", 6493, "source", source);
    }

    /**
     * An empty refer is skipped, and here act_id is sent as the string "7260".
     */
    public final void reportRefer(String refer) {
        if (!TextUtils.isEmpty(refer)) {
            BdStatisticsService.getInstance().sendEvent("7260", "act_id", "7260", "refer", refer);
        }
    }

}
