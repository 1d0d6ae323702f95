/*
 * Mostly static route handlers that take a route parameter map and an Activity and turn them into
 * a page launch or a service call. Some act at once, reading map entries and calling a manager
 * from ServiceRegistry, or filling an Intent from the map with putMapExtras. Others wrap the same
 * work in a Runnable task and post it through TaskExecutor2, so nothing in the map is read until
 * that task runs. The web handlers share one pattern: a url containing "vipPaySource=224" is sent
 * with a "from_type" extra and the value 22, and anything else with 10. The alias methods forward
 * to another handler, and the notification helpers build an ElvaLinBean from the map.
 */
package app.clipboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.hades.view.activity.ExploreAigcActivity;
import com.baidu.chengpian.h5module.hades.view.activity.PPTPreviewActivity;
import com.baidu.chengpian.main.view.activity.MainFragmentActivity;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.database.ElvaLinBean;
import com.baidu.chengpian.uniformcomponent.model.BravoRioH5ParamEntity;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;

import app.account.ServiceRegistry;
import app.actions.FloatBallMenuHistory;
import app.commondialog.CommonDialogManager;
import component.toolkit.utils.toast.WenkuToast;
import app.util5.TaskExecutor2;
import util3.DocQueryParam;
import reader.prefs.ReaderCache;
import stats2.ProtocolManager;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 路由分发：把路由参数转成具体页面的跳转。
 */
public class SchemeRouter {
    /**
     * Fills a blank Intent from params via putMapExtras and hands it to the settings manager's
     * startActivityForResult with the value 10.
     */
    public static void openIntentPage(final Activity activity, final HashMap<String, String> params) {
        Intent intent = new Intent();
        ActivityUtil.putMapExtras(intent, params);
        ServiceRegistry.getInstance().getSettingsManager().startActivityForResult(activity, intent, 10);
    }

    public static void loginWithCredentials(final Activity activity, final HashMap<String, String> map) {
        // A null map ends here; missing username or password entries are passed on as null.
        if (map == null) {
            return;
        }
        String username = map.get("username");
        String password = map.get("password");
        ServiceRegistry.getInstance().getShelfManager().loginWithCredentials(activity, username, password);
    }

    /**
     * Unlike MainTabTask, no tab name is resolved to a position here: the map goes onto the
     * main-tab intent through putMapExtras, and the activity starts right away rather than through
     * TaskExecutor2.
     */
    public static void openMainTabActivity(Activity activity, HashMap<String, String> map) {
        Intent intent = new Intent(activity, MainFragmentActivity.class);//打开应用main页面
        intent.setAction("com.baidu.action_main_tab");//配置上action的路由地址
        ActivityUtil.putMapExtras(intent, map);
        activity.startActivity(intent);
    }

    /**
     * Posts a MainTabTask, so the tab name is resolved and the main activity launched only when
     * that task runs.
     */
    public static void openMainTabRoute(Activity activity, HashMap<String, String> map) {
        TaskExecutor2.post(new MainTabTask(map, activity));
    }

    public static void openDispatchRoute(Activity activity, HashMap<String, String> map) {
        TaskExecutor2.post(new DeferredDispatchNav(map, activity));
    }

    public static void openMappedPage(final Activity activity, final HashMap<String, String> params) {
        ServiceRegistry.getInstance().getSettingsManager().openFormPage(activity, params);
    }

    public static void openWebPage(Activity activity, HashMap<String, String> params) {
        Intent intent = null;
        String isOverridePending = null;
        // With null params, both the vip check and the transition override are skipped, and the
        // launch uses 10.
        if (params != null) {
            String url = params.get("url");
            isOverridePending = params.get("overridepending");
            // A url containing "vipPaySource=224" gets the extra from_type 2222 and the value 22
            // and returns early, so the fade transition below never applies to it.
            if (!TextUtils.isEmpty(url) && url.contains("vipPaySource=224")) {
                intent = new Intent();
                ActivityUtil.putMapExtras(intent, params);
                intent.putExtra("from_type", 2222);
                ServiceRegistry.getInstance().getSettingsManager().openForResult(activity, intent, 22);
                return;
            }
        }
        intent = new Intent();
        ActivityUtil.putMapExtras(intent, params);
        ServiceRegistry.getInstance().getSettingsManager().openForResult(activity, intent, 10);
        // The transition override runs after the launch call and is applied for any non-empty
        // "overridepending" value, not only "true".
        if (!TextUtils.isEmpty(isOverridePending)) {
            activity.overridePendingTransition(R.anim.fade_in, R.anim.none_500);
        }
    }

    public static void openCameraPage(Activity activity, HashMap<String, String> params) {
        if (params != null) {
            String staticFromType = params.get("static_from_type");
            String options = params.get("cameraOptions");
            String noWord = params.get("noWord");
            Boolean noWordFlag = false;
            if ("true".equals(noWord)) {
                noWordFlag = true;
            }
        }
        ServiceRegistry.getInstance().getNetworkManager().openPicker(activity, 1);
    }

    /**
     * Used by MainTabTask's vip fallback; the index is captured by value in a TabIndexTask and
     * opened when that task runs.
     */
    public static void openTabAsync(final Activity activity, final int tabIndex) {
        TaskExecutor2.post(new TabIndexTask(activity, tabIndex));
    }

    public static void openSearchPage(HashMap params, Activity activity) {
        // Any exception, such as a NullPointerException from a null map or a ClassCastException
        // from a non-String value, is printed, and nothing opens.
        try {
            String keyword = (String) params.get("query");
            // showKeyboard must be exactly "1" to set the flag; null, empty or any other value
            // leaves it false.
            String fromSearch = (String) params.get("showKeyboard");
            boolean showKeyBoard = false;
            if (!TextUtils.isEmpty(fromSearch)) {
                if ("1".equals(fromSearch)) {
                    showKeyBoard = true;
                }
            }
            String from = (String) params.get("from");
            String extraJson = (String) params.get("extraJson");
            ServiceRegistry.getInstance().getSettingsManager().openUpload(activity, keyword, showKeyBoard, from, extraJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a BravoRioH5ParamEntity from the map's string entries and opens the assistant with
     * it. A failure before the build, such as a null map or a non-String value, is printed and
     * nothing opens.
     */
    public static void openBravoRio(HashMap map, Activity activity) {
        try {
            String ballStatus = (String) map.get("ballStatus");
            String fromBall = (String) map.get("fromBall");
            String from = (String) map.get("from");
            String action = (String) map.get("action");
            String scenes = (String) map.get("scenes");
            String query = (String) map.get("query");
            String searchQuery = (String) map.get("searchQuery");
            String userChat = (String) map.get("userChat");
            String tab = (String) map.get("tab");
            String promptId = (String) map.get("promptId");
            String autoJumpFile = (String) map.get("autoJumpFile");
            String index = (String) map.get("index");
            String fromMainButton = (String) map.get("fromMainButton");
            String callKeyboard = (String) map.get("callKeyboard");
            String keyboardContent = (String) map.get("keyboardContent");
            String location = (String) map.get("location");
            String fileOperationType = (String) map.get("fileOperationType");
            String actionList = (String) map.get("actionList");
            String docInfo = (String) map.get("docInfo");
            String autoCallDoc2Mind = (String) map.get("autoCallDoc2Mind");
            String autoAppendActionList = (String) map.get("autoAppendActionList");
            String extraJson = (String) map.get("extraJson");
            String autoJumpPageType = (String) map.get("autoJumpPageType");
            String autoJumpPageExtraData = (String) map.get("autoJumpPageExtraData");
            String skId = (String) map.get("skId");
            String skName = (String) map.get("skName");
            String chatId = (String) map.get("chatId");
            String virtualRole = (String) map.get("virtualRole");
            String roleConfig = (String) map.get("roleConfig");

            // The builder takes the core fields and parses docInfo; the remaining fields are
            // assigned directly as raw strings.
            BravoRioH5ParamEntity bravoRioH5ParamEntity = new BravoRioH5ParamEntity.BravoRioH5ParamEntityBuilder()
                    .setFrom(from)
                    .setAction(action)
                    .setBallStatus(ballStatus)
                    .setQuery(query)
                    .setSearchQuery(searchQuery)
                    .setUserChat(userChat)
                    .parseDocInfo(docInfo)
                    .build();
            bravoRioH5ParamEntity.fromBall = fromBall;
            bravoRioH5ParamEntity.scenes = scenes;
            bravoRioH5ParamEntity.promptId = promptId;
            bravoRioH5ParamEntity.tab = tab;
            bravoRioH5ParamEntity.autoJumpFile = autoJumpFile;
            bravoRioH5ParamEntity.location = location;
            bravoRioH5ParamEntity.fileOperationType = fileOperationType;
            bravoRioH5ParamEntity.extraJson = extraJson;
            bravoRioH5ParamEntity.skId = skId;
            bravoRioH5ParamEntity.skName = skName;
            bravoRioH5ParamEntity.chatId = chatId;
            bravoRioH5ParamEntity.virtualRole = virtualRole;
            bravoRioH5ParamEntity.roleConfig = roleConfig;

            // Numeric and JSON fields are parsed in their own try, so the first failure skips the
            // rest of this block but still reaches openAssistant. For example, index "x" throws,
            // leaving fromMainButton, keyboardContent, actionList and autoJumpPageType unset.
            try {
                if (index != null) {
                    bravoRioH5ParamEntity.tabIndex = Integer.parseInt(index);
                }
                if (fromMainButton != null) {
                    bravoRioH5ParamEntity.fromMainButton = Integer.parseInt(fromMainButton);
                }
                // Only this field and autoJumpPageType guard against empty strings; an empty
                // index, fromMainButton or callKeyboard throws NumberFormatException and ends the
                // block.
                if (autoCallDoc2Mind != null && !TextUtils.isEmpty(autoCallDoc2Mind)) {
                    bravoRioH5ParamEntity.autoCallDoc2Mind = Integer.parseInt(autoCallDoc2Mind);
                }
                if (callKeyboard != null) {
                    bravoRioH5ParamEntity.callKeyboard = Integer.parseInt(callKeyboard);
                }
                bravoRioH5ParamEntity.keyboardContent = keyboardContent;
                // An explicit actionList JSON array wins. Only without one does
                // autoAppendActionList "1" pull the float-ball menu history ids, and an empty or
                // null history leaves actionList unset.
                if (!TextUtils.isEmpty(actionList)) {
                    bravoRioH5ParamEntity.actionList = JSON.parseArray(actionList, String.class);
                } else if ("1".equals(autoAppendActionList)) {
                    List<String> actions = FloatBallMenuHistory.getInstance().getMenuItemIds();
                    if (actions != null && actions.size() > 0) {
                        bravoRioH5ParamEntity.actionList = actions;
                    }
                }

                if (!TextUtils.isEmpty(autoJumpPageType)) {
                    // Surrounding whitespace is trimmed before parsing, e.g. " 3 " becomes 3. The
                    // extra data is kept only together with a page type that parsed successfully.
                    autoJumpPageType = autoJumpPageType.trim();
                    bravoRioH5ParamEntity.autoJumpPageType = Integer.parseInt(autoJumpPageType);
                    if (autoJumpPageExtraData != null) {
                        bravoRioH5ParamEntity.autoJumpPageExtraData = autoJumpPageExtraData;
                    }
                }
            } catch (Exception ignored) {
            }
            ServiceRegistry.getInstance().getSettingsManager().openAssistant(activity, bravoRioH5ParamEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Narrower assistant entry that sets only the query, keyboard, location, skill, chat and role
     * fields. Unlike openBravoRio, it also copies "extJson", and any failure skips opening without
     * printing anything.
     */
    public static void openBravoRioQuery(HashMap map, Activity activity) {
        try {
            String query = (String) map.get("query");
            String searchQuery = (String) map.get("searchQuery");
            String callKeyboard = (String) map.get("callKeyboard");
            String keyboardContent = (String) map.get("keyboardContent");
            String extraJson = (String) map.get("extraJson");
            String location = (String) map.get("location");

            String skId = (String) map.get("skId");
            String skName = (String) map.get("skName");
            String chatId = (String) map.get("chatId");
            String extJson = (String) map.get("extJson");
            String virtualRole = (String) map.get("virtualRole");
            String roleConfig = (String) map.get("roleConfig");

            BravoRioH5ParamEntity bravoRioH5ParamEntity = new BravoRioH5ParamEntity.BravoRioH5ParamEntityBuilder()
                    .setQuery(query)
                    .setSearchQuery(searchQuery)
                    .build();
            // callKeyboard is parsed outside any inner try, so an unparsable value aborts before
            // openAssistant runs.
            if (callKeyboard != null) {
                bravoRioH5ParamEntity.callKeyboard = Integer.parseInt(callKeyboard);
            }
            bravoRioH5ParamEntity.keyboardContent = keyboardContent;
            bravoRioH5ParamEntity.location = location;

            bravoRioH5ParamEntity.skId = skId;
            bravoRioH5ParamEntity.skName = skName;
            bravoRioH5ParamEntity.chatId = chatId;
            bravoRioH5ParamEntity.extraJson = extraJson;
            bravoRioH5ParamEntity.extJson = extJson;
            bravoRioH5ParamEntity.virtualRole = virtualRole;
            bravoRioH5ParamEntity.roleConfig = roleConfig;

            ServiceRegistry.getInstance().getSettingsManager().openAssistant(activity, bravoRioH5ParamEntity);
        } catch (Exception ignore) {
        }
    }

    /**
     * map must be non-null; messageId and from may be absent, in which case they are passed on as
     * null.
     */
    public static void openMessage(HashMap map, Activity activity) {
        String msgId = (String) map.get("messageId");
        String from = (String) map.get("from");
        ServiceRegistry.getInstance().getSettingsManager().openPair(activity, msgId, from);
    }

    public static void openCatalogPage(Activity activity, HashMap map) {
        ServiceRegistry.getInstance().getActionHandler().trackAction(activity, map);
    }

    /**
     * Reads prompt fields, keyboard flags and the "extjson" entry, then opens the publish page in
     * one call; any exception along the way is printed and nothing opens.
     */
    public static void openPromptPage(HashMap map, android.app.Activity activity) {
        try {
            String promptId = (String) map.get("promptId");
            String promptName = (String) map.get("promptName");
            String promptThumbUrl = (String) map.get("promptThumbUrl");
            String showKeyBoard = (String) map.get("showKeyboard");
            boolean isShow = false;
            if (!TextUtils.isEmpty(showKeyBoard)) {
                if ("1".equals(showKeyBoard)) {
                    isShow = true;
                }
            }
            String from = (String) map.get("from");
            boolean isImageGeneration = false;
            // isImageGeneration is true only for "true" in any letter case; every other non-empty
            // string gives false.
            if (!TextUtils.isEmpty((String) map.get("isImageGeneration"))) {
                isImageGeneration = Boolean.parseBoolean((String) map.get("isImageGeneration"));
            }

            int intent = 0;
            // A non-numeric intent value throws and is caught below, so the publish page is not
            // opened at all.
            if (!TextUtils.isEmpty((String) map.get("intent"))) {
                intent = Integer.parseInt((String) map.get("intent"));
            }
            // The lower-case "extjson" entry is passed on as the last argument.
            String source = (String) map.get("extjson");

            String callKeyboard = (String) map.get("callKeyboard"); // 是否自动唤起键盘输入
            String keyboardContent = (String) map.get("keyboardContent"); // 点击输入框展示的文案

            ServiceRegistry.getInstance().getSettingsManager().openPublish(activity, isShow, from, promptId, promptName, promptThumbUrl, isImageGeneration, intent, callKeyboard, keyboardContent, source);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * DocQueryParam fields A to H receive doc_id, title, from, extraJson, docState, docType,
     * source and queryId in that order before the action handler shows the dialog; a null map
     * throws here.
     */
    public static void openDocDetail(HashMap map, android.app.Activity activity) {
        DocQueryParam docQueryParam = new DocQueryParam.DocQueryParamBuilder().setQueryA((String) map.get("doc_id")).setQueryB((String) map.get("title")).setQueryE((String) map.get("docState")).setQueryF((String) map.get("docType")).setQueryG((String) map.get("source")).setQueryC((String) map.get("from")).setQueryH((String) map.get("queryId")).setQueryD((String) map.get("extraJson")).build();
        ServiceRegistry.getInstance().getActionHandler().showDialog(activity, docQueryParam);
    }

    public static void openCloudPage(Activity activity, HashMap<String, String> map) {
        TaskExecutor2.post(new CloudTask(activity));
    }

    /**
     * Shows nothing for a null map or an empty toast_msg; the toast uses the application instance
     * as its context, not the Activity.
     */
    public static void showToastMessage(final HashMap<String, String> params) {
        if (params == null) {
            return;
        }
        String toastMsg = params.get("toast_msg");
        if (TextUtils.isEmpty(toastMsg)) {
            return;
        }
        WenkuToast.showShort(WKApplication.instance(), toastMsg);
    }

    /**
     * Same shape as openIntentPage, but routed through startPageForResult, again with the value
     * 10.
     */
    public static void openPageForResult(@NonNull final Activity activity, final HashMap<String, String> params) {
        Intent intent = new Intent();
        ActivityUtil.putMapExtras(intent, params);
        ServiceRegistry.getInstance().getSettingsManager().startPageForResult(activity, intent, 10);
    }

    public static void openUserTab(@NonNull final Activity activity, @NonNull final HashMap<String, String> params) {
        TaskExecutor2.post(new UserTabTask(params, activity));
    }

    /**
     * exploreSelectPageTagId is put into the bundle as a string even when it is null.
     */
    public static void openExploreAigc(@NonNull final Activity activity, @NonNull final HashMap<String, String> params) {
        String exploreSelectPageTagId = params.get("exploreSelectPageTagId");
        String isDependentAigcPage = params.get("isDependentAigcPage");
        Bundle bundle = new Bundle();
        bundle.putString("exploreSelectPageTagId", exploreSelectPageTagId);
        // Only an all-digit string is parsed, e.g. "2" gives 2, while null, "", "-1" or "yes" give
        // 0.
        if (!TextUtils.isEmpty(isDependentAigcPage) && TextUtils.isDigitsOnly(isDependentAigcPage)) {
            int isDependentAigcPageNumber = Integer.parseInt(isDependentAigcPage);
            bundle.putInt("isDependentAigcPage", isDependentAigcPageNumber);
        } else {
            bundle.putInt("isDependentAigcPage", 0);
        }
        ExploreAigcActivity.start(activity, bundle);
    }

    public static void openNoopRoute(@NonNull final Activity activity) {
    }

    /**
     * The route string is passed through without parsing; KmpRouteTask checks whether the Activity
     * is gone only when it runs.
     */
    public static void openKmpRoute(@NonNull final Activity activity,
                                    @NonNull final String routeString) {
        TaskExecutor2.post(new KmpRouteTask(activity, routeString));
    }

    /**
     * docId and docTitle must both be present, otherwise nothing opens and nothing is reported;
     * from and extraJson may be null.
     */
    public static void openPptPreview(@NonNull final Activity activity, @NonNull final HashMap<String, String> params) {
        String docId = params.get("docId");
        String docTitle = params.get("docTitle");
        String from = params.get("from");
        String extraJson = params.get("extraJson");
        if (docId != null && docTitle != null) {
            PPTPreviewActivity.start(activity, docId, docTitle, from, extraJson);
        }
    }

    public static void openStateFeature(@NonNull final Activity activity, @NonNull final HashMap<String, String> params) {
        ServiceRegistry.getInstance().getDownloadManager().requestStorage(activity);
    }

    public static void openPicBookCreation(@NonNull final Activity activity,
                                           @NonNull final HashMap<String, String> params) {
        TaskExecutor2.post(new PicBookTask(activity, params));
    }

    public static void openMessageAlias(final HashMap params, final Activity activity) {
        openMessage(params, activity);
    }

    public static void openVideoDoc(@NonNull Activity activity, @NonNull HashMap<String, String> map) {
        String docId = map.get("docId");
        String title = map.get("title");
        String videoUrl = map.get("videoUrl");
        String token = map.get("shareToken");
        String pbPlaySchema = map.get("isPbPlay");
        String targetDocId = map.get("caseDocId");

        boolean containTextDoc = false;
        // A non-empty caseDocId becomes the target and sets containTextDoc to true; otherwise
        // docId is used and the flag stays false. For example, docId "a" with caseDocId "b" opens
        // "b" with true.
        if (!TextUtils.isEmpty(targetDocId)) {
            containTextDoc = true;
        } else {
            targetDocId = docId;
        }

        ServiceRegistry.getInstance().getSettingsManager().openCourseDetail(activity, targetDocId, token, title, videoUrl, pbPlaySchema, containTextDoc);
    }

    public static void openCatalogAlias(final Activity activity, final HashMap map) {
        openCatalogPage(activity, map);
    }

    /**
     * Without a docId nothing opens, and only the statistics action "8624" is tracked; title, from
     * and extraJson may be null.
     */
    public static void openDocFromRoute(@NonNull Activity activity, @NonNull HashMap<String, String> map) {
        String docId = map.get("docId");
        String title = map.get("title");
        String from = map.get("from");
        String ext = map.get("extraJson");
        if (docId != null) {
            ServiceRegistry.getInstance().getSettingsManager().openMessage(activity, docId, title, from, ext);
        } else {
            BdStatisticsService.getInstance().trackAction("8624");
        }
    }

    public static void openSearchAlias(final HashMap params, final Activity activity) {
        openSearchPage(params, activity);
    }

    /**
     * The feed entity caching in CommunityFeedTask happens only when the posted task runs, not
     * during this call.
     */
    public static void openCommunityFeed(@NonNull Activity activity, @NonNull HashMap<String, String> map) {
        TaskExecutor2.post(new CommunityFeedTask(map, activity));
    }

    public static void openDocDetailAlias(final HashMap params, final Activity activity) {
        openDocDetail(params, activity);
    }

    public static void openUrlInBrowser(final @NonNull Activity activity, final @NonNull HashMap<String, String> params) {
        TaskExecutor2.post(new BrowserUrlTask(params, activity));
    }

    public static void openPromptAlias(final HashMap params, final Activity activity) {
        openPromptPage(params, activity);
    }

    public static void openSkillTab(@NonNull Activity activity, final @NonNull HashMap<String, String> params) {
        // 主线程直接打开，否则切到任务队列执行
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            String skillTab = params.get("skillTab");
            ServiceRegistry.getInstance().getFontManager().launch(activity, skillTab);
        } else {
            TaskExecutor2.post(new SkillTabTask(params, activity));
        }
    }

    public static void openStatusAlias(final HashMap params, final Activity activity) {
        // Routes to the narrower openBravoRioQuery, not openBravoRio.
        openBravoRioQuery(params, activity);
    }

    /**
     * A logged-out user is sent to login instead, and the function is not resumed here. params is
     * read only after the login check, so it must be non-null only for logged-in callers.
     */
    public static void openGuardedFunc(Activity activity, int reqCode, HashMap<String, String> params) {
        boolean isLogin = ProtocolManager.getInstance().getLoginProvider().isLogin();
        if (!isLogin) {
            ServiceRegistry.getInstance().getShelfManager().startLogin(activity);
            return;
        }

        String source = params.get("source");
        String func = params.get("funcId");
        ServiceRegistry.getInstance().getNetworkManager().pickWithPath(activity, reqCode, source, func);
    }

    /**
     * Routes to the full openBravoRio, which also parses docInfo.
     */
    public static void openDocInfoAlias(final HashMap params, final Activity activity) {
        openBravoRio(params, activity);
    }

    public static void openNotifyTarget(@NonNull Activity activity, @NonNull HashMap<String, String> map) {
        TaskExecutor2.post(new NotifyTask(map, activity));
    }

    /**
     * The bean is added to the cache manager before scheduleNotify is called; a null map returns
     * before either call.
     */
    public static void scheduleElvaLin(HashMap<String, String> params) {
        if (params == null) {
            return;
        }
        ElvaLinBean notifyBean = parseElvaLin(params);
        ServiceRegistry.getInstance().getCacheManager().addElvaLin(notifyBean);
        ServiceRegistry.getInstance().getCacheManager().scheduleNotify();
    }

    /**
     * A missing logpoint entry is still tracked, with null passed to trackAction.
     */
    public static void logStatPoint(HashMap<String, String> params) {
        if (params != null) {
            String logPoint = params.get("logpoint");
            BdStatisticsService.getInstance().trackAction(logPoint);
        }
    }

    /**
     * Null or empty strings are dropped; anything else goes to the dialog manager's loadDialogData
     * together with the Activity.
     */
    public static void openRouteString(Activity activity, String routeString) {
        if (TextUtils.isEmpty(routeString)) {
            return;
        }
        CommonDialogManager.getInstance().loadDialogData(activity, routeString);
    }

    /**
     * Walks every entry and keeps only the six known keys; unknown keys are ignored, and a null
     * map yields an empty bean.
     */
    public static ElvaLinBean parseElvaLin(HashMap<String, String> params) {
        ElvaLinBean notifyBean = new ElvaLinBean();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if ("expire_time".equals(entry.getKey())) {
                    // Both times go through TimeUtils.parseLongSafe on the raw string, while
                    // title, content and execute_key are stored as given.
                    notifyBean.mExpireTime = TimeUtils.parseLongSafe(entry.getValue());
                } else if ("execute_time".equals(entry.getKey())) {
                    notifyBean.mExecuteTime = TimeUtils.parseLongSafe(entry.getValue());
                } else if ("title".equals(entry.getKey())) {
                    notifyBean.mTitle = entry.getValue();
                } else if ("content".equals(entry.getKey())) {
                    notifyBean.mContent = entry.getValue();
                } else if ("click_router_msg".equals(entry.getKey())) {
                    try {
                        // The router message is URL-decoded as UTF-8, e.g. "a%3Db" becomes "a=b";
                        // a decoding failure is printed and leaves mClickRouterMsg unset.
                        notifyBean.mClickRouterMsg = URLDecoder.decode(entry.getValue(), "utf-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("execute_key".equals(entry.getKey())) {
                    notifyBean.mExecuteKey = entry.getValue();
                }
            }
        }
        return notifyBean;
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static String extractUrlParam(String filter) {
        if (TextUtils.isEmpty(filter)) {
            return filter;
        }
        // 距离"url"的length
        int urlLocation = filter.indexOf("url") + 4;
        return filter.substring(urlLocation, filter.length());
    }

    /**
     * Empty uris are ignored. The intent goes through IntentUtils2.addNewTaskFlag with the context
     * before startActivity, and any failure, such as no activity handling the uri, is printed
     * rather than thrown.
     */
    public static void openUriView(Context context, String uri) {
        try {
            if (!TextUtils.isEmpty(uri)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                IntentUtils2.addNewTaskFlag(intent, context);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The url is read back from the extras set by putMapExtras, falling back to "openurl" when
     * "url" is empty; even a null result is passed on with the value 10.
     */
    public static void openUrlWithFallback(Activity activity, HashMap<String, String> params) {
        Intent intent = new Intent();
        ActivityUtil.putMapExtras(intent, params);
        String url = intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            url = intent.getStringExtra("openurl");
        }

        ServiceRegistry.getInstance().getSettingsManager().openUrlForResult(activity, url, 10);
    }

    /**
     * These deferred handlers only capture params and the activity in a task and post it; this
     * method reads nothing from params.
     */
    public static void openCourseRoute(Activity activity, HashMap<String, String> params) {
        TaskExecutor2.post(new DeferredCourseNav(params, activity));
    }

    public static void openRunnableRoute(Activity activity, HashMap<String, String> params) {
        TaskExecutor2.post(new ActivityRunnable(params, activity));
    }

    public static void openPreviewRoute(Activity activity, HashMap<String, String> params) {
        TaskExecutor2.post(new DeferredPreviewNav(params, activity));
    }

    public static void openMapRoute(Activity activity, HashMap<String, String> params) {
        TaskExecutor2.post(new DeferredMapNav(params, activity));
    }

    /**
     * static_from_type defaults to 0 when it is missing, empty or unparsable, e.g. "5" gives 5 and
     * "x" gives 0. The value is stored with setRequestCode before requestLocation is called.
     */
    public static void openFeatureWithType(Activity activity, HashMap<String, String> params) {
        int fromType = 0;
        if (params != null) {
            String staticFromType = params.get("static_from_type");
            if (!TextUtils.isEmpty(staticFromType)) {
                try {
                    fromType = Integer.parseInt(staticFromType);
                } catch (Throwable e) {
                }
            }
        }

        ServiceRegistry.getInstance().getDownloadManager().setRequestCode(fromType);
        ServiceRegistry.getInstance().getDownloadManager().requestLocation(activity);
    }

    public static void openPlayRoute(Activity activity, HashMap<String, String> params) {
        TaskExecutor2.post(new DeferredPlayNav(activity, params));
    }

    public static void openExportRoute(Activity activity, HashMap<String, String> params) {
        TaskExecutor2.post(new DeferredExportNav(params, activity));
    }

    public static void openNoopRouteAlias(Activity activity, HashMap<String, String> params) {
    }

    /**
     * Another map-to-Intent launcher, this one going through openIntent with no extra numeric
     * argument.
     */
    public static void openIntentChannel(final Activity activity, final HashMap<String, String> params) {
        Intent intent = new Intent();
        ActivityUtil.putMapExtras(intent, params);
        ServiceRegistry.getInstance().getSettingsManager().openIntent(activity, intent);
    }

    public static void openWebWithTitle(Activity activity, HashMap<String, String> params) {
        // While ReaderCache reports loading, the call is dropped rather than queued.
        if (ReaderCache.getInstance().loading) {
            return;
        }
        Intent extraIntent = new Intent();
        ActivityUtil.putMapExtras(extraIntent, params);
        // Uses the same url-then-openurl fallback as openUrlWithFallback; the filled intent itself
        // is passed along with the chosen url and a fixed string literal.
        String url = extraIntent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            url = extraIntent.getStringExtra("openurl");
        }
        ServiceRegistry.getInstance().getSettingsManager().startActivityWithExtra(activity, extraIntent, url, "捣谷");
    }

    /**
     * Mirrors openWebPage, including the vipPaySource=224 branch with 22 and the late transition
     * override, but launches through launchForResult.
     */
    public static void openWebPageForResult(Activity activity, HashMap<String, String> params) {
        Intent intent = null;
        String isOverridePending = null;
        if (params != null) {
            String url = params.get("url");
            isOverridePending = params.get("overridepending");
            if (!TextUtils.isEmpty(url) && url.contains("vipPaySource=224")) {
                intent = new Intent();
                ActivityUtil.putMapExtras(intent, params);
                intent.putExtra("from_type", 2222);
                ServiceRegistry.getInstance().getSettingsManager().launchForResult(
                        activity, intent, 22);
                return;
            }
        }
        intent = new Intent();
        ActivityUtil.putMapExtras(intent, params);

        ServiceRegistry.getInstance().getSettingsManager().launchForResult(
                activity, intent, 10);

        if (!TextUtils.isEmpty(isOverridePending)) {
            activity.overridePendingTransition(R.anim.fade_in, R.anim.none_500);
        }
    }

    /**
     * 透明容器
     */
    public static void openTransparentPage(Activity activity, HashMap<String, String> params) {
        Intent intent = null;
        String isOverridePending = null;
        // params is changed in place, so the caller's map changes too. isTransparent and
        // is_show_na_loading are overwritten, while naviHidden defaults to "true" only when the
        // key is absent, so a caller's "false" survives.
        if (params != null) {
            // 设置透明
            params.put("isTransparent", "true");
            // 默认隐藏导航栏
            if (!params.containsKey("naviHidden")) {
                params.put("naviHidden", "true");
            }
            // 默认不显示 native loading
            params.put("is_show_na_loading", "false");

            String url = params.get("url");
            isOverridePending = params.get("overridepending");
            // The forced keys are already in params when the vip branch copies it, so both
            // branches launch with them.
            if (!TextUtils.isEmpty(url) && url.contains("vipPaySource=224")) {
                intent = new Intent();
                ActivityUtil.putMapExtras(intent, params);
                intent.putExtra("from_type", 2222);
                ServiceRegistry.getInstance().getSettingsManager().startIntentForResult(
                        activity, intent, 22);
                return;
            }
        }
        intent = new Intent();
        ActivityUtil.putMapExtras(intent, params);
        ServiceRegistry.getInstance().getSettingsManager().startIntentForResult(
                activity, intent, 10);

        if (!TextUtils.isEmpty(isOverridePending)) {
            activity.overridePendingTransition(R.anim.fade_in, R.anim.none_500);
        }
    }
}
