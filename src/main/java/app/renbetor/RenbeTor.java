/*
 * Implements PageNavigator by turning each request into an Intent for one screen, a call on a
 * navigator or controller singleton, or a dialog; most methods keep no state. Two flows do keep
 * state. openSettingsPage sets isRequesting and posts a form request; ExchangeGuziCallback clears
 * the flag and calls showExchangeDialog, which stores the dialog in exchangeGuziDialog so a second
 * one is not stacked. postMessage turns web-page share parameters into an H5ShareBean, prepares
 * its image, hands it to H5ShareController, and listener classes report state back to the page.
 * openOrderPage publishes its image list through the static previewImageList.
 */
package app.renbetor;

import app.account.PageNavigator;
import app.account.ServiceRegistry;
import app.aigc.host.AigcHostController;
import app.aigc.host.H5PageCache;
import app.aigc.host.UploadFileList;
import app.cache.ResourceCache;
import app.chat.bottom.DocEditorBridge;
import app.config3.ApiConfig;
import stats2.ProtocolManager;
import stats2.ResultCallback;
import app.exchange.ExchangeRequests;
import app.fission.FissionManager;
import app.h5.H5Navigator;
import app.hybrid.HybridCacheManager;
import app.hybrid.ModuleIdList;
import app.httpclient.HttpClientManager2;
import app.image.ImageLoader2;
import app.permission.PermissionCallback;
import app.permission.PermissionRequest2;
import app.push.NotificationUtils;
import app.share4.H5ShareController;
import app.share4.ShareLoadingDialog;
import share4.SharePicPaths;
import app.util5.ActivityStackManager;
import app.util5.PrefsStore;
import audio.select.AigcPhotoCapture;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5module.eltatia.EltaTiaActivity;
import com.baidu.chengpian.h5module.hades.entity.AigcExploreItemEntity;
import com.baidu.chengpian.h5module.hades.view.VipWelfareH5Fragment;
import com.baidu.chengpian.h5module.hades.view.activity.ARHadesH5Activity;
import com.baidu.chengpian.h5module.hades.view.activity.AigcReaderActivity;
import com.baidu.chengpian.h5module.hades.view.activity.BenefitShareActivity;
import com.baidu.chengpian.h5module.hades.view.activity.CheckInShareActivity;
import com.baidu.chengpian.h5module.hades.view.activity.CommonHadesH5Activity;
import com.baidu.chengpian.h5module.hades.view.activity.CreatePPTActivity;
import com.baidu.chengpian.h5module.hades.view.activity.ExploreAigcChatActivity;
import com.baidu.chengpian.h5module.hades.view.activity.ImagePreviewActivity;
import com.baidu.chengpian.h5module.hades.view.activity.NewAigcChatActivity;
import com.baidu.chengpian.h5module.hades.view.activity.NewsHadesH5Activity;
import com.baidu.chengpian.h5module.hades.view.activity.PPTPreviewActivity;
import com.baidu.chengpian.h5module.hades.view.activity.PPTPreviewV2Activity;
import com.baidu.chengpian.h5module.hades.view.activity.PicBookPreviewActivity;
import com.baidu.chengpian.h5module.hades.view.activity.RoleChatH5Activity;
import com.baidu.chengpian.h5module.hades.view.activity.SignStudyHadesH5Activity;
import com.baidu.chengpian.h5module.hades.view.activity.VipChannelActivity;
import com.baidu.chengpian.h5module.hades.view.activity.WkDocEditChatDialogActivity;
import com.baidu.chengpian.h5module.hades.view.dialog.RoleChatUpdateDialog;
import com.baidu.chengpian.h5module.hades.view.dialog.RoleChatUserGuideDialog;
import com.baidu.chengpian.h5module.hades.view.fragment.AigcCreationFragment;
import com.baidu.chengpian.h5module.hades.view.fragment.CommonHadesH5Fragment;
import com.baidu.chengpian.h5module.manager.AiCreationFragmentManager;
import com.baidu.chengpian.h5module.model.bean.ExchangeGuziInfoEntity;
import com.baidu.chengpian.h5module.model.bean.SearchHistoryBean;
import com.baidu.chengpian.h5module.vedio.view.PicBookPlayActivity;
import com.baidu.chengpian.h5module.view.activity.AdsH5Activity;
import com.baidu.chengpian.h5module.view.activity.PullHeaderH5Activity;
import com.baidu.chengpian.h5module.view.widget.CpNicknameInputDialog;
import com.baidu.chengpian.h5module.view.widget.ExchangeGuziDialog;
import com.baidu.chengpian.h5module.view.widget.SpeakVoiceSearchView;
import com.baidu.chengpian.netcomponent.response.format.FormatResponseCallback;
import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.H5ShareStateCallback;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.listener.VoiceListener;
import com.baidu.chengpian.uniformcomponent.model.BravoRioH5ParamEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;
import com.baidu.chengpian.uniformcomponent.model.bean.CheckInShareEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAppVerticalAreaConfBean;
import com.baidu.chengpian.uniformcomponent.ui.activity.TabContainerFrActivity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtil;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ToastUtils2;

import component.toolkit.utils.toast.WenkuToast;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Instances carry little state of their own: only isRequesting and exchangeGuziDialog change after
 * construction, and both belong to the exchange flow. The static nested helpers reach back into an
 * instance through the bridge field they are built with.
 */
public class RenbeTor implements PageNavigator {

    public HashMap<String, SoftReference<PayBridgeEvent>> softRefCache;

    /**
     * 搜索历史记录
     */
    public List<SearchHistoryBean> searchHistory;

    /**
     * Keeps the last exchange dialog that was shown. showExchangeDialog reads it to refuse a
     * second dialog while this one is still showing, and clearExchangeDialog sets it back to null.
     */
    public ExchangeGuziDialog exchangeGuziDialog;
    /**
     * Guards openSettingsPage against overlapping requests: it is set true before the form post
     * and set false only by ExchangeGuziCallback, in both onFailure and onDataReceived. Until one
     * of those runs, every later openSettingsPage call returns at once. It is volatile, so a write
     * made on one thread is visible to a read on another.
     */
    public volatile boolean isRequesting;

    /**
     * Static, so it is shared by every instance and outlives them. openOrderPage replaces it with
     * the request's image list when showPhoneAllPic is false; the URLs themselves are never put
     * into that Intent's bundle.
     */
    public static List<String> previewImageList = new ArrayList<>();

    /**
     * Starts with empty collections, no dialog and no request in flight, so the first
     * openSettingsPage call always passes the isRequesting check.
     */
    public RenbeTor() {
        softRefCache = new HashMap<>();
        searchHistory = new ArrayList<>();
        isRequesting = false;
    }

    /**
     * @param view     被绑定的视图
     * @param listener 绑定的监听器
     */
    @Override
    public void bindVoiceListener(View view, final VoiceListener listener) {
        // The instanceof test is already false for null, so both checks fail together on a null
        // view; any View that is not a SpeakVoiceSearchView is ignored without an error.
        if (null != view && view instanceof SpeakVoiceSearchView) {
            ((SpeakVoiceSearchView) view).setmVoiceListener(listener);
        }
    }

    /**
     * Connectivity is checked on the host's application context, not on the passed context, so the
     * check works for any caller. When offline it only shows a long toast (network error, playback
     * resumes once the network is back) and does not start PicBookPlayActivity.
     */
    @Override
    public void openCourseDetail(Context context, String sk, String stpl, String maid, String orderId,
            String source, boolean visibleBgBlur) {
        // 播放前判断网络是否可用
        boolean available = NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext());
        if (!available) {
            WenkuToast.showLong("网络异常，恢复网络后正常播放");
        } else {
            PicBookPlayActivity.start(context, sk, stpl, maid, orderId, source, visibleBgBlur);
        }
    }

    @Override
    public void closeAll() {
        // Finishes every activity that ActivityStackManager tracks; caches are left alone, unlike
        // exitApp.
        ActivityStackManager.getInstance().finishAll();
    }

    @Override
    public void openSearchResult(Context context, String word, String source) {
        H5Navigator
                .startKeywordSearch(context, word, source);
    }

    @Override
    public void openEditor(Context context, String title, boolean isPagePicBook, String msgID,
            boolean narrateSwitch) {
        H5Navigator.startCommonH5DarkTitle(context, title, isPagePicBook,
                msgID, narrateSwitch);
    }

    /**
     * The book goes into the Intent as a Serializable extra under extra_book. The cast throws
     * ClassCastException at runtime if the WenkuBook instance is not Serializable, while a null
     * book passes through as a null extra.
     */
    @Override
    public void openBookReader(Activity activity, WenkuBook data, int sourceType) {
        Intent intent = new Intent(activity, BenefitShareActivity.class);
        intent.putExtra("extra_book", (Serializable) data);
        intent.putExtra("extra_type", sourceType);
        activity.startActivity(intent);
    }

    @Override
    public void openFolder(Context context, String imgPath, String title, int showFlag) {
        H5Navigator.startNewsH5(context, imgPath,
                title, showFlag);
    }

    /**
     * Does not navigate. It only stores the link in FissionManager's public pendingUrl field and
     * overwrites any link stored earlier.
     */
    @Override
    public void openUrl(String link) {
        FissionManager.getInstance().pendingUrl = link;
    }

    /**
     * Only calls release on AigcHostController; no screen is started here.
     */
    @Override
    public void openHome() {
        AigcHostController.getInstance().release();
    }

    /**
     * Routes through invokeSuccess, so a null callback is skipped instead of throwing.
     */
    public static void forwardSuccess(ResultCallback callback, String result) {
        invokeSuccess(callback, result);
    }

    // 供内部回调类访问的静态入口
    public static void clearExchangeDialogStatic(RenbeTor bridge, DialogInterface dialog) {
        bridge.clearExchangeDialog(dialog);
    }

    /**
     * Static setter that ExchangeGuziCallback uses to reset the in-flight flag of openSettingsPage
     * on the instance it was created with.
     */
    public static void setRequesting(RenbeTor bridge, boolean requesting) {
        bridge.isRequesting = requesting;
    }

    /**
     * Entry point for ShareImageCallback and SavePicCallback once their image is ready: they
     * continue into dispatchShare with the same bean and both callbacks.
     */
    public static void dispatchShareStatic(RenbeTor bridge, Activity activity, H5ShareBean shareBean,
            H5ShareStateCallback callback, H5ShareStateCallback fallbackCallback) {
        bridge.dispatchShare(activity, shareBean, callback, fallbackCallback);
    }

    /**
     * Called from ExchangeGuziCallback.onDataReceived only after the result was non-null and had
     * isOpen set.
     */
    public static void showExchangeDialogStatic(RenbeTor bridge, Context context, String roleId,
            ExchangeGuziInfoEntity info) {
        bridge.showExchangeDialog(context, roleId, info);
    }

    /**
     * Reports success with status code 0 and the given string as result. A null callback means
     * nothing happens and nothing is logged.
     */
    public static void invokeSuccess(ResultCallback callback, String result) {
        if (callback != null) {
            callback.onSuccess(0, result);
        }
    }

    @Override
    public void openWithParams(Context context, final Map<String, Object> params) {
        H5Navigator.showAccessDialog(context, params);
    }

    @Override
    public void openWebView(Activity context, String webViewUrl) {
        WkDocEditChatDialogActivity.startWithTakePhoto(context, webViewUrl);
    }

    @Override
    public void openMyDocs() {
        AigcHostController.getInstance().openChatHistoryIfAllowed();
    }

    @Override
    public void openShareDialog(Activity activity, String s) {
        EltaTiaActivity.start(activity, s);
    }

    /**
     * Returns 0 when AiCreationFragmentManager has no current creation fragment; otherwise it
     * returns that fragment's getExtraSkId value, so 0 is also what a missing fragment looks like
     * to callers.
     */
    @Override public int getCurrentTab() {
        int tab = 0;
        AigcCreationFragment aigcCreationFragment = AiCreationFragmentManager.getInstance().findCurrentFragment();
        if (aigcCreationFragment != null) {
            tab = aigcCreationFragment.getExtraSkId();
        }
        return tab;
    }

    @Override
    public void openJsonPage(Context context, JSONObject data) {
        CreatePPTActivity.start(context, data);
    }

    @Override
    public void openMapPage(Context context, HashMap<String, String> map) {
        // CommonUtils2.putMapExtras copies each map entry into the Intent as an extra. Unlike
        // openExternal, no new-task flag is added before the screen is started.
        Intent intent = new Intent(context, ARHadesH5Activity.class);
        CommonUtils2.putMapExtras(intent, map);
        context.startActivity(intent);
    }

    @Override
    public boolean isReaderOpen() {
        // The value comes from NotificationUtils.isEnabled on the host's application context; no
        // reader state is consulted.
        return NotificationUtils.isEnabled(ProtocolManager.getInstance().getHostProvider().getAppContext());
    }

    @Override
    public void openLibrary(Context context, boolean refresh) {
    }

    @Override
    public void openPreview(Activity context, String data) {
        // The page URL is the ApiConfig base URL plus the fixed cphelper path with no query; data
        // travels only as the extra_take_photo_data extra.
        Intent intent = new Intent(context, NewAigcChatActivity.class);
        StringBuilder url = new StringBuilder();
        url.append(ApiConfig.ApiEndpoints.baseUrl).append("naflowerv2/browse/cphelper");
        intent.putExtra("url", url.toString());
        intent.putExtra("extra_take_photo_data", data);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    /**
     * A null context or null params returns before isRequesting is touched. Otherwise the flag is
     * set before the post, so a repeated call while the request is in flight stops at the second
     * check. roleId (null when the key is missing) feeds both the claim parameters and
     * ExchangeGuziCallback, which later passes it to the dialog.
     */
    @Override
    public void openSettingsPage(Context context, HashMap<String, String> params) {
        if (context == null || params == null) {
            return;
        }
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        String roleId = params.get("roleId");
        ExchangeRequests requests = new ExchangeRequests();
        // The response is delivered to ExchangeGuziCallback, which holds this instance, the
        // caller's context and roleId. Those are needed later to clear the flag and to open the
        // dialog on a matching window.
        HttpClientManager2.getInstance()
                .postForm(requests.getInfoUrl(), requests.buildClaimParams(roleId),
                        new ExchangeGuziCallback(this, context, roleId));
    }

    @Override
    public void openUpload(final Activity context, String src, boolean isTakePhoto, String from,
            String extjson) {
        // Builds the same base cphelper URL as openPreview and appends src after ?query= exactly
        // as given. For example, src "abc" gives the base URL followed by
        // naflowerv2/browse/cphelper?query=abc, and an empty or null src leaves the bare path.
        Intent intent = new Intent(context, NewAigcChatActivity.class);
        StringBuilder url = new StringBuilder();
        url.append(ApiConfig.ApiEndpoints.baseUrl).append("naflowerv2/browse/cphelper");
        if (!TextUtils.isEmpty(src)) {
            url.append("?query=").append(src);
        }
        intent.putExtra("url", url.toString());
        // src is also stored raw as extra_query and isTakePhoto is sent under extra_show_keyboard.
        // from and extjson are added only when non-empty, so the receiving screen finds them
        // absent rather than empty.
        intent.putExtra("extra_query", src);
        intent.putExtra("extra_show_keyboard", isTakePhoto);

        if (!TextUtils.isEmpty(from)) {
            intent.putExtra("extra_from", from);
        }
        if (!TextUtils.isEmpty(extjson)) {
            intent.putExtra("extraJson", extjson);
        }
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    @Override
    public void openTaskPage(Context context, HashMap<String, String> params, String source) {
        H5Navigator.openPlate(context, params, source);
    }

    @Override
    public void openCourseCard(Context context, String title, String url, int businessType,
            boolean brightFullScreen) {
        // Uses the fixed headerType 112 and takes the title-bar-dark flag from brightFullScreen.
        // The extras have the same shape as openSpecialPage and openFilePicker, apart from the
        // target activity.
        Intent intent = new Intent(context, SignStudyHadesH5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("from_type", businessType);
        intent.putExtra("headerType", 112);
        intent.putExtra("is_title_bar_dark", brightFullScreen);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    @Override
    public String getCurrentUrl() {
        // Returns the string built by ResourceCache.getAllResourcesJson, not the URL of any open
        // page.
        return ResourceCache.getInstance().getAllResourcesJson();
    }

    @Override
    public void openPublish(Activity context, boolean isTakePhoto, String from, String promptId,
            String promptName, String promptThumbUrl, boolean isImageGeneration,
            int contentpreview, String callkeyboard,
            String keyboardDefaultContent, String extjson) {
        // Opens ExploreAigcChatActivity with action always set to prePrompt, and passes
        // contentpreview under the key intent. callkeyboard, keyboardDefaultContent and extjson
        // are put even when null, while from is skipped when empty.
        Intent intent = new Intent(context, ExploreAigcChatActivity.class);
        StringBuilder url = new StringBuilder();
        url.append(ApiConfig.ApiEndpoints.baseUrl).append("naflowerv2/browse/cphelper");
        intent.putExtra("url", url.toString());
        intent.putExtra("extra_show_keyboard", isTakePhoto);
        intent.putExtra("action", "prePrompt");
        intent.putExtra("promptId", promptId);
        intent.putExtra("promptName", promptName);
        intent.putExtra("promptThumbUrl", promptThumbUrl);
        intent.putExtra("isImageGeneration", isImageGeneration);
        intent.putExtra("intent", contentpreview);
        intent.putExtra("extjson", extjson);
        intent.putExtra("callKeyboard", callkeyboard);
        intent.putExtra("keyboardContent", keyboardDefaultContent);
        if (!TextUtils.isEmpty(from)) {
            intent.putExtra("extra_from", from);
        }
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Activity activity, Intent intent, int code) {
        // Delegates to H5Navigator.startSingleHades, which receives the caller's Intent and
        // request code unchanged.
        H5Navigator.startSingleHades(activity, intent, code);
    }

    @Override
    public void openCamera(@NonNull final Activity activity) {
        // Starts no camera itself. If a creation fragment is current it calls
        // onSelectLocalFileForMultiple on it; otherwise nothing happens, and the activity argument
        // is not used either way.
        AigcCreationFragment aigcCreationFragment = AiCreationFragmentManager.getInstance().findCurrentFragment();
        if (aigcCreationFragment != null) {
            aigcCreationFragment.onSelectLocalFileForMultiple();
        }
    }

    @Override
    public void startPageForResult(Activity activity, Intent intent, int code) {
        H5Navigator.startCommonH5ForResult(activity, intent, code);
    }

    /**
     * Last step shared by the image share paths. It shares through H5ShareController with a
     * ShareLinkPermissionListener, which sends onStart to fallbackCallback and the outcome to
     * callback.
     */
    public final void dispatchShare(Activity activity, H5ShareBean shareBean, final H5ShareStateCallback callback, H5ShareStateCallback fallbackCallback) {
        H5ShareController.getInstance().share(activity, shareBean,
                new ShareLinkPermissionListener(this, callback, fallbackCallback));
    }

    /**
     * The dialog argument is ignored; only the field is reset, so the next showExchangeDialog can
     * open a new dialog.
     */
    public final void clearExchangeDialog(DialogInterface dialog) {
        exchangeGuziDialog = null;
    }

    @Override public Fragment getRootFragment() {
        // Builds a new VipWelfareH5Fragment on each call; no instance is kept, so callers that
        // need the same fragment must hold on to it.
        return new VipWelfareH5Fragment();
    }

    @Override
    public void openShareEditor(@NonNull Activity activity, String title, String summary, String imagePath,
            String targetUrl, boolean toQuest, String originText, String contentFilterJson,
            String platformList, String shareParamsJson, String shareStatistic, String webchatOpenId,
            int opensource, String titlebartext, String url) {
        // Hands all fifteen arguments unchanged to PPTPreviewV2Activity.startFromPPTTemplate.
        // openShareCard is the same apart from the extra banner argument and using start instead.
        PPTPreviewV2Activity.startFromPPTTemplate(activity,
                        title,
                        summary,
                        imagePath,
                        targetUrl, toQuest, originText, contentFilterJson, platformList, shareParamsJson, shareStatistic, webchatOpenId, opensource, titlebartext, url);
    }

    @Override
    public void attachFragment(@NonNull BaseFragment fragment) {
        AigcHostController.getInstance().attachFragment(fragment);
    }

    /**
     * Returns early while an earlier dialog is still showing, so repeated results do not stack
     * dialogs. A non-Activity context is replaced by ActivityStackManager's top valid activity,
     * because a dialog needs an Activity window. If none is found or it is finishing, nothing is
     * shown and the field keeps its old value.
     */
    public final void showExchangeDialog(Context context, String roleId, ExchangeGuziInfoEntity info) {
        if (exchangeGuziDialog != null && exchangeGuziDialog.isShowing()) {
            return;
        }
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            ActivityStackManager manager = ActivityStackManager.getInstance();
            activity = manager.getTopValidActivity();
        }
        if (activity != null && !activity.isFinishing()) {
            // The field is assigned before show so that a result arriving immediately afterwards
            // already sees a showing dialog and returns at the first check.
            exchangeGuziDialog = new ExchangeGuziDialog(activity, roleId, info);
            exchangeGuziDialog.setOnDismissListener(new DismissListener(this));
            exchangeGuziDialog.show();
        }
    }

    @Override
    public void exitApp() {
        // Only clears ResourceCache; no activity is finished here, unlike closeAll.
        ResourceCache.getInstance().clearCache();
    }

    @Override
    public void openExternal(Context context, Map<String, String> extraParams) {
        // Copies every map entry into extras and adds the new-task flag through IntentUtils2,
        // which is given the context, before CommonHadesH5Activity is started.
        Intent intent = new Intent(context, CommonHadesH5Activity.class);
        CommonUtils2.putMapExtras(intent, extraParams);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    @Override
    public void shareCheckIn(Activity activity, CheckInShareEntity entity) {
        Intent intent = new Intent(activity, CheckInShareActivity.class);
        intent.putExtra("extra_check_in_entity", entity);
        activity.startActivity(intent);
    }

    @Override
    public void openDialog(Context context, String dialogName, String title, boolean isExternal) {
        H5Navigator.startUrlH5(context, dialogName, title, isExternal);
    }

    @Override
    public void handleResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is passed to AigcPhotoCapture as is; requestCode is not checked
        // here.
        AigcPhotoCapture.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void openVerticalArea(@NonNull Activity activity, WkSulaAppVerticalAreaConfBean.VerticalArea targetArea, String bottomSubTitle, String source) {
        // The vertical-area overload of WkDocEditChatDialogActivity.start that takes the subtitle
        // and source; openVerticalDetail uses the two-argument overload.
        WkDocEditChatDialogActivity.start(activity, targetArea, bottomSubTitle, source);
    }

    @Override
    public void showFragment(Fragment fragment) {
        // Only the two H5 fragment types receive onTabChange; null and any other fragment are
        // ignored. The VipWelfareH5Fragment test comes first, so an instance of both types takes
        // only that branch.
        if (fragment != null) {
            if (fragment instanceof VipWelfareH5Fragment) {
                ((VipWelfareH5Fragment) fragment).onTabChange();
            } else if (fragment instanceof CommonHadesH5Fragment) {
                ((CommonHadesH5Fragment) fragment).onTabChange();
            }
        }
    }

    @Override
    public void reportSelection(String ids, int from, List<String> folderList) {
        // Passes null as the fourth argument of ResourceCache.fetchResource, so no callback is
        // supplied for the fetch result.
        ResourceCache.getInstance().fetchResource(ids, from, folderList, null);
    }

    @Override
    public void openDocInfo(Context context, String title, String url) {
        H5Navigator.startOutH5(context, title, url);
    }

    @Override
    public void openRatingPage(Context context, String title, String gradeText, String tipsUrl,
            String queryId, float targetScore, String source) {
        // Forwards all arguments, including the float targetScore, to
        // H5Navigator.startValviRexDetail unchanged.
        H5Navigator.startValviRexDetail(context, title, gradeText,
                tipsUrl, queryId, targetScore, source);
    }

    @Override
    public void openShareCard(@NonNull Activity activity, String title, String summary,
            String imagePath, String targetUrl, boolean toQuest, String originText,
            String contentFilterJson,
            String platformList, String shareParamsJson, String shareStatistic, String webchatOpenId,
            int opensource, String titlebartext, String url, String banner) {
        PPTPreviewV2Activity.start(activity,
                        title,
                        summary,
                        imagePath,
                        targetUrl, toQuest, originText, contentFilterJson, platformList, shareParamsJson, shareStatistic, webchatOpenId, opensource, titlebartext, url, banner);
    }

    @Override
    public void openIntent(Context context, Intent intent) {
        NewsHadesH5Activity.start(context, intent);
    }

    @Override
    public void openTopic(Context context, String gotoUrl) {
        // The regex \\s* removes every whitespace character anywhere in the string, so " ab c "
        // becomes "abc". The second empty check catches input that held only whitespace.
        // FLAG_ACTIVITY_NEW_TASK is set directly, so any Context can start AdsH5Activity.
        if (!TextUtils.isEmpty(gotoUrl)) {
            gotoUrl = gotoUrl.replaceAll("\\s*", "");
            if (!TextUtils.isEmpty(gotoUrl)) {
                Intent intent = new Intent(context, AdsH5Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", gotoUrl);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void openActivityPage(Context context, String activityTitle, String activityCoreWord,
            String activitySource) {
        H5Navigator.startOnlineSearchWithOd(context, activityTitle, activityCoreWord, activitySource);
    }

    @Override
    public void openDetail(Context context, String title, String url) {
        H5Navigator.startH5(context, title, url);
    }

    @Override
    public void openTab(Activity activity, int source) {
        // Hosts VipChannelActivity inside TabContainerFrActivity, with source passed through.
        TabContainerFrActivity.start(activity, VipChannelActivity.class, source);
    }

    @Override
    public View getMainView(Activity activity) {
        // Sends Event(45, 0) through EventDispatcher before each new SpeakVoiceSearchView is
        // built. The event goes out on every call, before the caller has attached the returned
        // view.
        Event event = new Event(45, 0);
        EventDispatcher.getInstance().sendEvent(event);
        return new SpeakVoiceSearchView(activity);
    }

    @Override
    public void onPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the permission result arrays unchanged to AigcHostController; nothing is
        // filtered by requestCode here.
        AigcHostController.getInstance().forwardPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void setBackEnabled(boolean enable) {
        // Writes enable into FissionManager's fission flag; no back-navigation state is touched in
        // this method.
        FissionManager manager = FissionManager.getInstance();
        manager.setFissionEnabled(enable);
    }

    @Override
    public void openAuthPage(@NonNull Activity activity, @NonNull String target, @NonNull String source, @Nullable String usedExt) {
        // usedExt may be null and is passed through as is; the fifth argument is always an empty
        // string.
        PPTPreviewActivity.start(activity, target, source, usedExt, "");
    }

    @Override
    public void openPhoto(Activity activity, String jsonObject) {
        // fastjson parses jsonObject into AigcExploreItemEntity.SingleItemEntity. Malformed JSON
        // makes JSON.parseObject throw, and nothing here catches it, so the exception reaches the
        // caller.
        WkDocEditChatDialogActivity.startWithExploreData(activity, JSON.parseObject(jsonObject, AigcExploreItemEntity.SingleItemEntity.class));
    }

    @Override
    public void openFormPage(Activity activity, HashMap<String, String> params) {
        // The map is copied into the Intent first, and the URLs are read back out of it, so the
        // checks below see exactly the extras the screen will get.
        Intent intent = new Intent(activity, PullHeaderH5Activity.class);
        CommonUtils2.putMapExtras(intent, params);
        String url = intent.getStringExtra("url");
        String openUrl = intent.getStringExtra("openurl");
        // If neither url nor openurl is present, nothing is started.
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(openUrl)) {
            return;
        }
        // url wins; openurl is used only as the value to validate when url is empty. It is not
        // written back, so in that case the started Intent still has no url extra.
        if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(openUrl)) {
            url = openUrl;
        }
        if (!TextUtils.isEmpty(url)
                && Patterns.WEB_URL.matcher(url).matches()
                && (url.startsWith("http:") || url.startsWith("https:"))) {
            activity.startActivity(intent);
        }
    }

    @Override
    public void openOrderPage(Context context, JSONObject data) {
        // Null context or data returns before any Intent is used. Defaults for missing keys are
        // showDownload true, showSelecting false, showIndex true, showPhoneAllPic false,
        // skipMemoryCache false and shareEntry 0.
        if (context == null || data == null) {
            return;
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // getIntValue yields 0 for a missing index, so an absent index previews the first image,
        // and any negative index aborts.
        int index = data.getIntValue("index");
        if (index < 0) {
            return;
        }
        String from = data.getString("from");
        boolean showDownload;
        if (data.containsKey("showDownload")) {
            showDownload = data.getBooleanValue("showDownload");
        } else {
            showDownload = true;
        }

        boolean showSelecting;
        if (data.containsKey("showSelecting")) {
            showSelecting = data.getBooleanValue("showSelecting");
        } else {
            showSelecting = false;
        }

        boolean showIndex;
        if (data.containsKey("showIndex")) {
            showIndex = data.getBooleanValue("showIndex");
        } else {
            showIndex = true;
        }

        boolean showPhoneAllPic;
        if (data.containsKey("showPhoneAllPic")) {
            showPhoneAllPic = data.getBooleanValue("showPhoneAllPic");
        } else {
            showPhoneAllPic = false;
        }

        JSONArray imgList = data.getJSONArray("imgList");
        // A missing or empty imgList aborts, so the preview never starts without images.
        if (imgList == null || imgList.isEmpty()) {
            return;
        }
        List<String> imgStrList = imgList.toJavaList(String.class);
        // Rejects an index past the end: with three images, indexes 0 to 2 pass and index 3
        // returns without starting.
        if (imgStrList.size() > 0 && index >= imgStrList.size()) {
            return;
        }
        // Without showPhoneAllPic the list replaces the static previewImageList. With it, the list
        // goes to ModuleIdList.setModuleIds and only a boolean goes into the bundle, so in neither
        // case are the image strings put into the Intent.
        if (!showPhoneAllPic) {
            previewImageList = imgStrList;
        } else {
            bundle.putBoolean("showPhoneAllPic", true);
            ModuleIdList.setModuleIds(imgStrList);
        }
        boolean skipMemoryCache = false;
        // The try block means a skipMemoryCache value that fastjson cannot turn into a boolean
        // leaves it false instead of aborting the preview.
        try {
            if (data.containsKey("skipMemoryCache")) {
                skipMemoryCache = data.getBooleanValue("skipMemoryCache");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int shareEntry = 0;
        if (data.containsKey("shareEntry")) {
            shareEntry = data.getIntValue("shareEntry");
        }
        bundle.putInt("imageCurrentIndex", index);
        bundle.putString("from", from);
        bundle.putBoolean("showDownload", showDownload);
        bundle.putBoolean("showSelecting", showSelecting);
        bundle.putInt("shareEntry", shareEntry);
        bundle.putBoolean("showIndex", showIndex);
        bundle.putBoolean("skipMemoryCache", skipMemoryCache);

        // skId is added only when present and non-empty, so the preview sees it as absent
        // otherwise.
        if (data.containsKey("skId")) {
            String skId = data.getString("skId");
            if (!TextUtils.isEmpty(skId)) {
                bundle.putString("skId", skId);
            }
        }

        // The bundle is attached only after all checks have passed. FLAG_ACTIVITY_NEW_TASK was
        // added earlier, so any Context can start the preview.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void clearBackStack() {
        // Sends Event(338, null) through EventDispatcher and does nothing else directly.
        EventDispatcher.getInstance().sendEvent(new Event(338, null));
    }

    @Override
    public void refreshPage() {
        // Delegates to AigcHostController.refreshCreationData; no page is reloaded by this method
        // itself.
        AigcHostController.getInstance().refreshCreationData();
    }

    @Override
    public void launchForResult(Activity activity, Intent intent, int resultK) {
        H5Navigator.startTmH5ForResult(activity, intent, resultK);
    }

    @Override
    public void hideLoading() {
        // Only clears HybridCacheManager's cache; no loading view is touched here.
        HybridCacheManager.getInstance().clearCache();
    }

    @Override
    public void replaceFragment(Fragment fragment) {

    }

    @Override
    public void openFullShare(Context context, String imgUrl, String title, String url,
            String shareUrl, boolean canQuote, String shareJson, String bottomReason,
            String isVip, int originSource, String extra, String shortUrl, String authorId,
            String linkBarTitle, String linkBarIcon, String picBookUrl, String picBookOid,
            String extjson, String skId, String eventSource, int contentType) {
        // Forwards all twenty-one arguments to CreatePPTActivity.start in the same order;
        // openJsonPage uses the JSONObject overload of the same start method.
        CreatePPTActivity.start(context,
                        imgUrl,
                        title,
                        url,
                        shareUrl,
                        canQuote,
                        shareJson,
                        bottomReason,
                        isVip,
                        originSource,
                        extra,
                        shortUrl,
                        authorId,
                        linkBarTitle,
                        linkBarIcon,
                        picBookUrl,
                        picBookOid, extjson, skId, eventSource, contentType);
    }

    @Override
    public void openMessage(Context context, String oid, String source, String type, String ext) {
        PicBookPreviewActivity.start(context, oid, source, type, ext);
    }

    @Override
    public void registerCallback(WeakReference weakBridge, ResultCallback callback, String action,
            String originParams) {
        // Hands the raw-typed WeakReference, callback, action and original parameters on unchanged
        // to AigcPhotoCapture.requestCameraPermission.
        AigcPhotoCapture.requestCameraPermission(weakBridge, callback, action, originParams);
    }

    @Override
    public void openFilePicker(Activity activity, String title, boolean boldTitle, String tempUrl, boolean titleBarDark, int sceneFrom, int requestCode) {
        // Same extras as openCourseCard, plus boldTitle. It is started with the activity's own
        // startActivityForResult under requestCode, and no new-task flag is added.
        Intent intent = new Intent(activity, CommonHadesH5Activity.class);
        intent.putExtra("url", tempUrl);
        intent.putExtra("title", title);
        intent.putExtra("headerType", 112);
        intent.putExtra("boldTitle", boldTitle);
        intent.putExtra("is_title_bar_dark", titleBarDark);
        intent.putExtra("from_type", sceneFrom);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment openFragment(Bundle params) {
        // Builds a new CommonHadesH5Fragment from params on each call.
        return CommonHadesH5Fragment.newInstance(params);
    }

    @Override
    public int invokeBridge(Object page, String fileId, String fileName, Object handleData) {
        // Returns whatever H5PageLoader.loadOfflinePage returns for the page, file id, file name
        // and handle data.
        return H5PageLoader.loadOfflinePage(page, fileId, fileName, handleData);
    }

    @Override
    public void openWithCallback(Activity activity, String stpl, String simpleName, ResultCallback call) {
        // A null activity returns without a dialog. Otherwise the ResultCallback is wrapped in
        // NicknameConfirmAdapter and set as the listener before show, so it is in place before the
        // user can confirm.
        if (activity == null) {
            return;
        }
        CpNicknameInputDialog dialog = new CpNicknameInputDialog(activity, stpl, simpleName);
        dialog.setListener(new NicknameConfirmAdapter(call));
        dialog.show();
    }

    @Override
    public void finishPage(@NonNull Activity activity) {
        // Does not finish the activity. If a creation fragment is current it shows that fragment's
        // picture-selection view; otherwise nothing happens.
        AigcCreationFragment aigcCreationFragment = AiCreationFragmentManager.getInstance().findCurrentFragment();
        if (aigcCreationFragment != null) {
            aigcCreationFragment.showSelectPictureView();
        }
    }

    @Override
    public void postMessage(Object target, JSONObject params, String callbackName, String callbackId) {
        // Null target or params only logs and returns. A target that is not a DocEditorBridge is
        // skipped without a log.
        if (target == null || params == null) {
            LogUtils2.log("commonShareAction", "errer:分享页面获取失败！");
            return;
        }
        // The catch-all only logs the message, so any exception in this flow is logged and never
        // reported to the page through the JS callback.
        try {
            if (target instanceof DocEditorBridge) {
                DocEditorBridge docEditor = (DocEditorBridge) target;
                H5ShareStateCallback jsCallback = null;
                // The JS callback exists only when both callbackName and callbackId are non-empty.
                // Without them the page receives no status from any branch.
                if (!TextUtils.isEmpty(callbackName) && !TextUtils.isEmpty(callbackId)) {
                    jsCallback = new ShareStateJsCallback(this, docEditor, callbackName, callbackId);
                }

                H5ShareBean shareBean = params.toJavaObject(H5ShareBean.class);
                String tag = "commonShareAction";
                // A missing bean or a negative directType fails early with state 2, the same code
                // the listeners use for failure.
                if (shareBean == null || shareBean.directType < 0) {
                    if (jsCallback != null) {
                        jsCallback.onStateChanged(new H5ShareStateCallback.CallBackBean(2));
                    }
                    LogUtils2.log(tag, "errer:分享数据获取失败！");
                    return;
                }
                // The community switch read from PrefsStore (false when unset) overwrites whatever
                // the page sent for selectExtraShareToCommunity.
                shareBean.selectExtraShareToCommunity = PrefsStore.getInstance().getBoolean("key_common_share_community_switch", false);

                ShareStateWebCallback shareStateCallback = null;
                // The web callback is built only for directType 0 with directCallback 1. It is
                // later passed as fallbackCallback, so it fires on the share's onStart.
                if (shareBean.directType == 0 && shareBean.directCallback == 1) {
                    shareStateCallback = new ShareStateWebCallback(this, docEditor, shareBean);
                }
                // The activity is the editor itself when it is an Activity, or its host when it is
                // a Fragment. A detached Fragment gives null, and the share stops there without
                // notifying the JS callback.
                Activity activity = null;
                if (docEditor instanceof Activity) {
                    activity = (Activity) docEditor;
                } else if (docEditor instanceof Fragment) {
                    activity = ((Fragment) docEditor).getActivity();
                }
                if (activity == null) {
                    return;
                }
                // Branches are tried in order: non-empty imageUrl, then non-empty imageBase64,
                // then a link share. directType 63 skips both image branches even when image data
                // is present. For example, imageUrl set with directType 63 goes straight to
                // ShareLinkListener.
                if (!TextUtils.isEmpty(shareBean.imageUrl) && shareBean.directType != 63) {
                    // contentType 0 loads the image into memory as a Bitmap through
                    // ShareImageCallback. Any other contentType first requests
                    // WRITE_EXTERNAL_STORAGE under request code 50001 and downloads to a file in
                    // ShareImagePermissionCallback.
                    if (shareBean.contentType == 0) {
                        ShareLoadingDialog.showLoadingIfEnabled(activity, shareBean);
                        ImageLoader2.loadImageFile(shareBean.imageUrl, new ShareImageCallback(this, activity, shareBean, jsCallback,
                                shareStateCallback));
                    } else {
                        // 需先申请存储权限
                        PermissionRequest2.create()
                                .withRequestCode(50001)
                                .setRationaleEnabled(true)
                                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .withListener(new ShareImagePermissionCallback(this, activity, shareBean, jsCallback, shareStateCallback))
                                .startWithActivity(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                } else if (!TextUtils.isEmpty(shareBean.imageBase64) && shareBean.directType != 63) {
                    // base64 图片先转为 bitmap 并保存到本地
                    Bitmap bitmap = BitmapUtil.decodeBase64ToBitmap(shareBean.imageBase64);
                    // Only a usable bitmap is saved as PNG under SharePicPaths.sharePicPath, and
                    // its path is stored on the bean. A failed decode reports state 2 when a JS
                    // callback exists. This branch passes no web callback, so
                    // window.callSharePlatform is never called here.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        String imagePath = BitmapUtil.saveBitmapAsPng(SharePicPaths.sharePicPath, bitmap);
                        shareBean.shareImageDownloadLocalPath = imagePath;
                        H5ShareController.getInstance().share(activity, shareBean, new ShareImageListener(this, jsCallback));
                    } else if (jsCallback != null) {
                        jsCallback.onStateChanged(new H5ShareStateCallback.CallBackBean(2));
                    }
                } else {
                    // In a link share, onStart goes to shareStateCallback and the result goes to
                    // jsCallback.
                    H5ShareController.getInstance().share(activity, shareBean, new ShareLinkListener(this, jsCallback, shareStateCallback));
                }
            }
        } catch (Exception e) {
            LogUtils2.log("commonShareAction", "Exception e----Message=" + e.getMessage());
        }
    }

    @Override
    public String getValue(@NonNull String moduleId) {
        String localPath = null;
        // Returns null when no upload helper is current; otherwise it returns whatever
        // resolveLocalPathById gives for moduleId, which may also be null.
        UploadFileList currentHelper = AiCreationFragmentManager.getInstance().currentUploadHelper();
        if (currentHelper != null) {
            localPath = currentHelper.resolveLocalPathById(moduleId);
        }
        return localPath;
    }

    @Override
    public void shareH5(Activity activity, H5ShareBean bean, ShareListener listener) {
        // The share starts only after WRITE_EXTERNAL_STORAGE is granted, under request code 50002,
        // which differs from postMessage's 50001. A denial reaches the caller's listener as onFail
        // with a fixed message that the permission request failed.
        PermissionRequest2.create()
                .withRequestCode(50002)
                .setRationaleEnabled(true)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new SharePermissionCallback(this, activity, bean, listener))
                .startWithActivity(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void openAlbum(Activity activity, String title, String url) {
        // Checks run in order: a topic URL opens PullHeaderH5Activity directly, and a read-page
        // URL goes to the settings manager's startActivityWithExtra with a null Intent. Anything
        // else goes to its openDialog with true as the last argument.
        if (H5Navigator.isTopicUrl(url)) {
            Intent intent = new Intent(activity, PullHeaderH5Activity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            activity.startActivity(intent);
        } else if (H5Navigator.isReadPageUrl(url)) {
            ServiceRegistry.getInstance().getSettingsManager().startActivityWithExtra(activity, null, url, title);
        } else {
            ServiceRegistry.getInstance().getSettingsManager().openDialog(activity, title, url, true);
        }
    }

    @Override
    public void openForResult(Activity activity, Intent intent, int code) {
        H5Navigator.startH5ForResult(activity, intent, code);
    }

    @Override
    public void openItemList(Context context, int tab, List<WenkuItem> items) {
        H5Navigator.startClassify(context, tab, items);
    }

    @Override
    public void openVerticalDetail(Activity activity,
            WkSulaAppVerticalAreaConfBean.VerticalArea area) {
        // Two-argument overload of WkDocEditChatDialogActivity.start, without the subtitle and
        // source that openVerticalArea passes.
        WkDocEditChatDialogActivity.start(activity, area);
    }

    @Override
    public void closeFragment() {
        // Clears every stored H5 page state in H5PageCache; no fragment is removed by this method.
        H5PageCache.clearAllPageStates();
    }

    @Override
    public void openLink(Context context, String title, String url) {
        H5Navigator.startCommonH5(context, title, url);
    }

    @Override
    public void showToolbar(Activity activity) {
        if (activity == null) {
            return;
        }
        // A null activity returns without a dialog; otherwise a new RoleChatUserGuideDialog is
        // built and shown on each call.
        new RoleChatUserGuideDialog(activity).show();
    }

    @Override
    public void reloadPage() {
    }

    @Override
    public void openTabWithId(Activity activity, String photoDiscourseUrl, int type) {
        // Unlike openTopic, this requires a live, non-finishing activity. It strips whitespace the
        // same way, uses type as the request code so the result returns to that activity, and sets
        // no new-task flag.
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(photoDiscourseUrl)) {
            return;
        }
        photoDiscourseUrl = photoDiscourseUrl.replaceAll("\\s*", "");
        if (!TextUtils.isEmpty(photoDiscourseUrl)) {
            Intent intent = new Intent(activity, AdsH5Activity.class);
            intent.putExtra("url", photoDiscourseUrl);
            activity.startActivityForResult(intent, type);
        }
    }

    @Override
    public void startIntentForResult(Activity activity, Intent intent, int code) {
        // Null activity or intent returns before H5Navigator.startAnimatedH5 is reached.
        if (activity == null || intent == null) {
            return;
        }
        H5Navigator.startAnimatedH5(activity, intent, code);
    }

    @Override
    public void openAssistant(Activity activity, BravoRioH5ParamEntity data) {
        // Same base cphelper URL as openPreview and openUpload, with the parameter entity under
        // extra_data and the new-task flag decided by IntentUtils2.
        Intent intent = new Intent(activity, NewAigcChatActivity.class);
        intent.putExtra("url", ApiConfig.ApiEndpoints.baseUrl + "naflowerv2/browse/cphelper");
        intent.putExtra("extra_data", data);
        IntentUtils2.addNewTaskFlag(intent, activity);
        activity.startActivity(intent);
    }

    @Override
    public void openUrlPage(Context context, String webUrl, int pos) {
        H5Navigator.startOnlineSearchWithType(context, webUrl, pos);
    }

    /**
     * @param context 应用上下文
     * @param originIntent 跳转意图
     */
    @Override
    public void startActivityWithExtra(Context context, Intent originIntent, String key, String authUrl) {
        H5Navigator.startReaderPage(
                context, originIntent, key, authUrl);
    }

    /**
     * @param activity 当前页面
     */
    @Override
    public void onPageBack(Activity activity) {
        // A null activity returns; otherwise a new RoleChatUpdateDialog is shown each time.
        if (activity == null) {
            return;
        }
        new RoleChatUpdateDialog(activity).show();
    }

    @Override
    public BaseFragment getBaseFragment() {
        // Returns AigcHostController's creation fragment, which getOrCreateCreationFragment builds
        // when it does not exist yet.
        return AigcHostController.getInstance().getOrCreateCreationFragment();
    }

    @Override
    public void openPair(Activity activity, String picBookId, String from) {
        Intent intent = new Intent(activity, AigcReaderActivity.class);
        // isVip in the URL is 1 for a VIP user and 0 otherwise, taken from WKConfig at call time.
        boolean vipFlag = WKConfig.getInstance().isVipUser();
        StringBuilder url = new StringBuilder();
        // URL is a fixed host path, then picBookId, isVip, os=android and the app version name.
        // For id "p1", a non-VIP user, version "1.0" and from "home" it ends in
        // aiview/p1?isVip=0&os=android&version=1.0&from=home.
        url.append("https://docs.example/").append("ndWapWechat/browse/aiview/").append(picBookId)
                .append("?isVip=" + (vipFlag ? 1 : 0))
                .append("&os=android").append("&version=")
                .append(DeviceUtils2.getVersionName(activity));
        // from is added both as a URL parameter and as extra_from, and only when non-empty.
        if (!TextUtils.isEmpty(from)) {
            url.append("&from=").append(from);
            intent.putExtra("extra_from", from);
        }
        intent.putExtra("url", url.toString());
        activity.startActivity(intent);
    }

    @Override
    public void openDocumentDetail(Context context, String stpl) {
        RoleChatH5Activity.start(context, stpl);
    }

    @Override
    public void showView(View view) {
        // Destroys the voice service of a SpeakVoiceSearchView; null and any other view are
        // ignored.
        if (null != view && view instanceof SpeakVoiceSearchView) {
            ((SpeakVoiceSearchView) view).destroyVoiceService();
        }
    }

    @Override
    public void openSpecialPage(Context context, String title, String url, int source, boolean position) {
        // position is used as the is_title_bar_dark extra; the other extras match openCourseCard,
        // including headerType 112.
        Intent intent = new Intent(context, CommonHadesH5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("from_type", source);
        intent.putExtra("headerType", 112);
        intent.putExtra("is_title_bar_dark", position);
        IntentUtils2.addNewTaskFlag(intent, context);
        // The slide-in transition is applied only when context is an Activity; other contexts
        // start the screen without it.
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.pull_to_refresh_slide_in_from_bottom, R.anim.none);
        }
    }

    /**
     * Used by the base64 branch of postMessage. It maps success to state 0, failure to 2 with the
     * error message and cancel to 1, and has no onStart handling.
     */
    private static class ShareImageListener extends ShareListener {
        private final RenbeTor bridge;
        private final H5ShareStateCallback callback;

        ShareImageListener(@NonNull RenbeTor bridge, H5ShareStateCallback callback) {
            this.bridge = bridge;
            this.callback = callback;
        }

        @Override
        public void onSuccess() {
            if (this.callback != null) {
                this.callback.onStateChanged(new H5ShareStateCallback.CallBackBean(0));
            }
        }

        @Override
        public void onFail(String errorMsg) {
            if (this.callback != null) {
                this.callback.onStateChanged(new H5ShareStateCallback.CallBackBean(2, errorMsg));
            }
        }

        @Override
        public void onCancel() {
            if (this.callback != null) {
                this.callback.onStateChanged(new H5ShareStateCallback.CallBackBean(1));
            }
        }

    }

    /**
     * Receives ImageLoader2.loadImageFile's result in the contentType 0 branch of postMessage;
     * callback is the JS callback and fallbackCallback is the web callback, and either may be
     * null.
     */
    private class ShareImageCallback extends ResultCallback {
        private final RenbeTor bridge;
        private final Activity activity;
        private final H5ShareBean bean;
        private final H5ShareStateCallback callback;
        private final H5ShareStateCallback fallbackCallback;

        ShareImageCallback(@NonNull RenbeTor bridge, @NonNull Activity activity, @NonNull H5ShareBean bean,
                @Nullable H5ShareStateCallback callback, @Nullable H5ShareStateCallback fallbackCallback) {
            this.bridge = bridge;
            this.activity = activity;
            this.bean = bean;
            this.callback = callback;
            this.fallbackCallback = fallbackCallback;
        }

        @Override
        public void onError(int statusCode, Object error) {
            // Calls ShareLoadingDialog.showLoadingNow, then reports failure state 2 to the JS
            // callback if there is one.
            ShareLoadingDialog.showLoadingNow();
            if (this.callback != null) {
                this.callback.onStateChanged(new H5ShareStateCallback.CallBackBean(2));
            }
        }

        @Override
        public void onSuccess(int statusCode, Object result) {
            // A null result, a non-Bitmap result or a recycled bitmap returns with no state sent
            // to the page. Only a usable bitmap is set on the bean and passed on to dispatchShare.
            ShareLoadingDialog.showLoadingDelayed(500);
            if (this.activity != null && this.bean != null) {
                if (result == null) {
                    return;
                }
                if (result instanceof Bitmap) {
                    Bitmap bitmap = (Bitmap) result;
                    if (bitmap.isRecycled()) {
                        return;
                    }
                    this.bean.imageBitmap = bitmap;
                    RenbeTor.dispatchShareStatic(bridge, activity, bean, callback, fallbackCallback);
                }
            }
        }

    }

    /**
     * Used by dispatchShare. onStart sends state 0 to fallbackCallback, while success, failure and
     * cancel go to callback as 0, 2 with the message, and 1.
     */
    private static class ShareLinkPermissionListener extends ShareListener {
        private final RenbeTor bridge;
        private final H5ShareStateCallback callback;
        private final H5ShareStateCallback fallbackCallback;

        ShareLinkPermissionListener(@NonNull RenbeTor bridge, H5ShareStateCallback callback, H5ShareStateCallback fallbackCallback) {
            this.bridge = bridge;
            this.callback = callback;
            this.fallbackCallback = fallbackCallback;
        }

        @Override
        public void onStart() {
            H5ShareStateCallback shareStateCallback = this.fallbackCallback;
            if (shareStateCallback != null) {
                shareStateCallback.onStateChanged(new H5ShareStateCallback.CallBackBean(0));
            }
        }

        @Override
        public void onSuccess() {
            if (this.callback != null) {
                this.callback.onStateChanged(new H5ShareStateCallback.CallBackBean(0));
            }
        }

        @Override
        public void onFail(String errorMsg) {
            if (this.callback != null) {
                this.callback.onStateChanged(new H5ShareStateCallback.CallBackBean(2, errorMsg));
            }
        }

        @Override
        public void onCancel() {
            if (this.callback != null) {
                this.callback.onStateChanged(new H5ShareStateCallback.CallBackBean(1));
            }
        }

    }

    /**
     * Same mapping as ShareLinkPermissionListener, used by postMessage's link branch, where
     * fallbackCallback is the web callback and can be null.
     */
    private static class ShareLinkListener extends ShareListener {
        private final RenbeTor bridge;
        private final H5ShareStateCallback callback;
        private final H5ShareStateCallback fallbackCallback;

        ShareLinkListener(@NonNull RenbeTor bridge, H5ShareStateCallback callback, @Nullable H5ShareStateCallback fallbackCallback) {
            this.bridge = bridge;
            this.callback = callback;
            this.fallbackCallback = fallbackCallback;
        }

        @Override
        public void onStart() {
            if (this.fallbackCallback != null) {
                this.fallbackCallback.onStateChanged(new H5ShareStateCallback.CallBackBean(0));
            }
        }

        @Override
        public void onSuccess() {
            if (this.callback != null) {
                this.callback.onStateChanged(new H5ShareStateCallback.CallBackBean(0));
            }
        }

        @Override
        public void onFail(String errorMsg) {
            if (this.callback != null) {
                this.callback.onStateChanged(new H5ShareStateCallback.CallBackBean(2, errorMsg));
            }
        }

        @Override
        public void onCancel() {
            if (this.callback != null) {
                this.callback.onStateChanged(new H5ShareStateCallback.CallBackBean(1));
            }
        }

    }

    /**
     * Runs after the storage permission request in postMessage's non-zero contentType branch. A
     * grant downloads imageUrl to a file, and a denial reports state 1, the same code as a user
     * cancel.
     */
    private class ShareImagePermissionCallback extends PermissionCallback {
        private final RenbeTor bridge;
        private final Activity activity;
        private final H5ShareBean bean;
        private final H5ShareStateCallback callback;
        private final H5ShareStateCallback fallbackCallback;

        ShareImagePermissionCallback(@NonNull RenbeTor bridge, @NonNull Activity activity, @NonNull H5ShareBean bean,
                H5ShareStateCallback callback,
                @Nullable H5ShareStateCallback fallbackCallback) {
            this.bridge = bridge;
            this.activity = activity;
            this.bean = bean;
            this.callback = callback;
            this.fallbackCallback = fallbackCallback;
        }

        @Override
        public boolean onRationaleRequested(int requestCode, @NonNull List<String> permissions) {
            return super.onRationaleRequested(requestCode, permissions);
        }

        @Override
        public void onGranted(int requestCode) {
            super.onGranted(requestCode);
            // The loading dialog appears before the download starts; SavePicCallback later calls
            // either showLoadingNow or showLoadingDelayed(500) depending on the outcome.
            ShareLoadingDialog.showLoadingIfEnabled(this.activity, this.bean);
            ImageLoader2.getInstance().preloadFile(this.bean.imageUrl, new SavePicCallback(this));
        }

        @Override
        public void onDenied(int requestCode, @NonNull List<String> permissions) {
            super.onDenied(requestCode, permissions);
            if (this.callback != null) {
                this.callback.onStateChanged(new H5ShareStateCallback.CallBackBean(1));
            }
        }

        @Override
        public void onFinished() {
            super.onFinished();
        }

        /**
         * Reads bean and both callbacks through owner, so they are the ones captured when the
         * permission request was made.
         */
        private class SavePicCallback extends ResultCallback {
            private final ShareImagePermissionCallback owner;

            SavePicCallback(@NonNull ShareImagePermissionCallback owner) {
                this.owner = owner;
            }

            @Override
            public void onError(int statusCode, Object error) {
                LogUtils2.log("commonShareAction",
                        "Save-pic--onError-------statusCode=" + statusCode + "----error=" + error + "---url=" + this.owner.bean.imageUrl);
                // Calls ShareLoadingDialog.showLoadingNow, then reports state 2 to the JS callback
                // after logging the status code, error and URL.
                ShareLoadingDialog.showLoadingNow();
                if (this.owner.callback != null) {
                    this.owner.callback.onStateChanged(new H5ShareStateCallback.CallBackBean(2));
                }
            }

            @Override
            public void onSuccess(int statusCode, Object result) {
                LogUtils2.log("commonShareAction", "Save-pic--onSuccess---" + this.owner.bean.imageUrl);
                ShareLoadingDialog.showLoadingDelayed(500);
                // Only an existing File continues: its absolute path becomes
                // shareImageDownloadLocalPath and the share goes through dispatchShare. A non-File
                // result or a missing file reports state 2.
                if (result instanceof File) {
                    File imgFile = (File) result;
                    if (imgFile.exists()) {
                        this.owner.bean.shareImageDownloadLocalPath = imgFile.getAbsolutePath();
                        RenbeTor.dispatchShareStatic(this.owner.bridge, this.owner.activity, this.owner.bean,
                                this.owner.callback, this.owner.fallbackCallback);
                    } else {
                        if (this.owner.callback != null) {
                            this.owner.callback.onStateChanged(new H5ShareStateCallback.CallBackBean(2));
                        }
                    }
                } else {
                    if (this.owner.callback != null) {
                        this.owner.callback.onStateChanged(new H5ShareStateCallback.CallBackBean(2));
                    }
                }
            }

        }
    }

    /**
     * A grant calls shareWithImage with the caller's own ShareListener, so that listener receives
     * the share outcome with no state mapping in between.
     */
    private class SharePermissionCallback extends PermissionCallback {
        private final RenbeTor bridge;
        private final Activity activity;
        private final H5ShareBean bean;
        private final ShareListener listener;

        SharePermissionCallback(@NonNull RenbeTor bridge, Activity activity, H5ShareBean bean,
                ShareListener listener) {
            this.bridge = bridge;
            this.activity = activity;
            this.bean = bean;
            this.listener = listener;
        }

        @Override
        public boolean onRationaleRequested(int requestCode, @NonNull List<String> permissions) {
            return super.onRationaleRequested(requestCode, permissions);
        }

        @Override
        public void onGranted(int requestCode) {
            super.onGranted(requestCode);
            H5ShareController.getInstance().shareWithImage(this.activity, this.bean, this.listener);
        }

        @Override
        public void onDenied(int requestCode, @NonNull List<String> permissions) {
            super.onDenied(requestCode, permissions);
            if (this.listener != null) {
                this.listener.onFail("权限申请失败");
            }
        }

        @Override
        public void onFinished() {
            super.onFinished();
        }
    }

    /**
     * Built only when postMessage had both a callback name and id. It serialises the whole
     * CallBackBean with fastjson and passes the JSON to docEditor.onJsCallback; a null bean is
     * only logged.
     */
    private static class ShareStateJsCallback implements H5ShareStateCallback {
        private final RenbeTor bridge;
        private final DocEditorBridge docEditor;
        private final String callbackName;
        private final String callbackId;

        public ShareStateJsCallback(@NonNull RenbeTor bridge, @NonNull DocEditorBridge docEditor,
                @NonNull String callbackName, @NonNull String callbackId) {
            this.bridge = bridge;
            this.docEditor = docEditor;
            this.callbackName = callbackName;
            this.callbackId = callbackId;
        }

        @Override
        public void onStateChanged(CallBackBean bean) {
            LogUtils2.log("commonShareAction", "ShareStateCallback---" + bean);
            if (bean != null) {
                String json = JSON.toJSONString(bean);
                if (this.docEditor != null && !TextUtils.isEmpty(this.callbackName) && !TextUtils.isEmpty(this.callbackId)) {
                    this.docEditor.onJsCallback(this.callbackName, this.callbackId, json);
                }
            }
        }

    }

    /**
     * Ignores the state bean, so any call runs window.callSharePlatform with the bean's directType
     * as platform and its ext. It is only built for directType 0, so platform is 0, and in the
     * shown flows it is only invoked from onStart.
     */
    private static class ShareStateWebCallback implements H5ShareStateCallback {
        private final RenbeTor bridge;
        private final DocEditorBridge docEditor;
        private final H5ShareBean shareBean;

        public ShareStateWebCallback(@NonNull RenbeTor bridge, @NonNull DocEditorBridge docEditor,
                @NonNull H5ShareBean shareBean) {
            this.bridge = bridge;
            this.docEditor = docEditor;
            this.shareBean = shareBean;
        }

        @Override
        public void onStateChanged(CallBackBean bean) {
            // A null WebView means the page is not notified; the JSON is embedded into a
            // javascript: URL and run with loadUrl.
            WebView webView = this.docEditor.getWebView();
            if (webView != null) {
                JSONObject jo = new JSONObject();
                jo.put("platform", shareBean.directType);
                jo.put("ext", shareBean.ext);
                String json = jo.toJSONString();
                webView.loadUrl("javascript:window.callSharePlatform(" + json + ");");
            }
        }

    }

    /**
     * Both outcomes clear isRequesting first, so a failure, a null result or a closed feature all
     * let a new openSettingsPage request through.
     */
    private class ExchangeGuziCallback extends FormatResponseCallback<ExchangeGuziInfoEntity> {
        private final RenbeTor bridge;
        private final Context context;
        private final String roleId;

        public ExchangeGuziCallback(@NonNull RenbeTor bridge, @NonNull Context context, String roleId) {
            this.bridge = bridge;
            this.context = context;
            this.roleId = roleId;
        }

        @Override
        public void onFailure(int statusCode, String errMsg) {
            RenbeTor.setRequesting(bridge, false);
        }

        @Override
        public void onDataReceived(ExchangeGuziInfoEntity result) {
            RenbeTor.setRequesting(bridge, false);
            if (result == null) {
                return;
            }
            // When isOpen is false, a centred toast saying the feature is coming soon is shown
            // instead of the dialog.
            if (!result.isOpen) {
                ToastUtils2.showCenterToast("功能即将上线~");
                return;
            }
            RenbeTor.showExchangeDialogStatic(bridge, context, roleId, result);
        }

    }
}
