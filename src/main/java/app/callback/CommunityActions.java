/*
 * Entry point for actions on community posts: opening tags and posts by deep link, the share sheet
 * with its owner-only entries, confirm dialogs for delete and block, and network requests. Each
 * request builds its API object, sends it through HttpClientManager2 and hands a dedicated
 * callback class a reference back to this instance. The single loadingDialog is shared: request
 * methods or confirm listeners call showLoading before a request, and the callbacks call
 * dismissLoading when it ends. Results come back through the result interfaces declared here, with
 * a success flag and data that is null on failure.
 */
package app.callback;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.CommonAlertDialog;
import com.baidu.chengpian.base.view.widget.WenkuBottomListDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityTagV2Entity;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpCommonLoadingDialog;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.comment.activity.CommunityPlainTextDetailActivity;
import com.baidu.cpcommunity.common.entity.CommunityFollowEntity;
import com.baidu.cpcommunity.common.entity.CommunityGetFollowStatusEntity;
import com.baidu.cpcommunity.common.entity.CommunityPostShareInfoEntity;
import com.baidu.cpcommunity.common.entity.CommunityRecCommentListEntity;

import component.toolkit.utils.EncodeUtils;
import component.toolkit.utils.toast.WenkuToast;

import forumapi.DeleteApi;
import forumapi.DetailApi;
import forumapi.FollowApi;
import forumapi.FollowStatusApi;
import forumapi.ImageProcessApi;
import forumapi.LikeDynamicApi;
import forumapi.RecommendCommentListApi;
import forumapi.RequestSameApi;
import forumapi.ShareInfoApi;
import forumapi.UpdateRecommendApi;
import forumapi.UpdateSameStatusApi;

import app.account.ServiceRegistry;
import app.community.cache.CommunityCache;
import app.config3.ApiConfig;
import app.httpclient.HttpClientManager2;

import app.tab2.StateListener;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import stats2.ProtocolManager;

/**
 * 社区帖子操作类
 *
 */
public class CommunityActions {

    /**
     * Created lazily by showLoading with the first activity it is given and reused afterwards, so
     * every request made through this instance shows and hides the same dialog.
     */
    public CpCommonLoadingDialog loadingDialog;

    // ---------------- 1. 基础交互类 ----------------

    public void requestMakeSame(CommunityPlainTextDetailActivity activity, String nid, boolean showLoading) {
        // The network check runs before any UI change, so an offline call only toasts and shows no
        // loading.
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getContext())) {
            WenkuToast.show("网络异常，请稍后尝试");
            return;
        }
        // The same flag goes into the request parameters and into MakeSameCallback, which shows
        // failure toasts only when it is true.
        if (showLoading) showLoading(activity);
        // The weak reference lets the pending request point at the activity without keeping it
        // alive; MakeSameCallback drops the response if it has been collected or is gone.
        WeakReference<Activity> wr = new WeakReference<>(activity);
        RequestSameApi api = new RequestSameApi();
        HttpClientManager2.getInstance().postForm(api.getRequestSameUrl(), api.getRequestSameParams(nid, showLoading),
                new MakeSameCallback(this, wr, showLoading));
    }

    /**
     * Repeated calls neither create a second dialog nor show it twice.
     */
    public final void showLoading(Activity activity) {
        if (loadingDialog == null) loadingDialog = new CpCommonLoadingDialog(activity, false);
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    /**
     * Does nothing if no dialog was ever created or it is already hidden, so callbacks can call it
     * on every path.
     */
    public final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /**
     * The outcome of this share is handed to ShareCompleteListener, whose handlers do nothing.
     */
    public final void share(Activity activity, H5ShareBean bean) {
        ServiceRegistry.getInstance().getSettingsManager().share(activity, bean, new ShareCompleteListener(this));
    }

    /**
     * A null tag is ignored; the tag's own jump URL is opened unchanged.
     */
    public void openTagUrl(Activity activity, CommunityTagV2Entity tag) {
        if (tag == null) return;
        ServiceRegistry.getInstance().getShelfManager().openUrl(activity, tag.tagJumpUrl);
    }

    public void openTag(Activity activity, CommunityTagV2Entity tag, String communityHomeFrom) {
        openTagPage(activity, tag, false, communityHomeFrom);
    }

    /**
     * Builds the tag page URL and puts it, as built, after openurl= in an in-app deep link.
     * Example: tagContext "a b", tagId "7", isRealTime false and from "home" give the query "ab"
     * encoded by EncodeUtils, and a baseUrl ending in "communitytag?query=ab&tagId=7&from=home".
     */
    public void openTagPage(Activity activity, CommunityTagV2Entity tag, boolean isRealTime, String communityHomeFrom) {
        if (tag == null) return;
        // Outside real-time mode spaces are stripped, and the stripped value is written back onto
        // the entity, so later uses of this tag see it without spaces.
        if (!isRealTime && !TextUtils.isEmpty(tag.tagContext)) tag.tagContext = tag.tagContext.replace(" ", "");
        String baseUrl = ApiConfig.ApiEndpoints.baseUrl + "naflowerv2/browse/communitytag";
        String encodedTeg = "";
        if (!TextUtils.isEmpty(tag.tagContext))
            encodedTeg = isRealTime ? Uri.encode(tag.tagContext) : EncodeUtils.urlEncode(tag.tagContext);
        // Each of query and tagId is added only when non-empty; with neither, baseUrl has no query
        // string yet.
        if (!TextUtils.isEmpty(tag.tagContext) && !TextUtils.isEmpty(tag.tagId))
            baseUrl += "?query=" + encodedTeg + "&tagId=" + tag.tagId;
        else if (!TextUtils.isEmpty(tag.tagContext)) baseUrl += "?query=" + encodedTeg;
        else if (!TextUtils.isEmpty(tag.tagId)) baseUrl += "?tagId=" + tag.tagId;
        // from is joined with "&" when a query string already has content, or opens one with "?"
        // when there is none. With empty tagContext and tagId and from "x", the URL ends
        // "communitytag?from=x".
        if (!TextUtils.isEmpty(communityHomeFrom)) {
            if (baseUrl.contains("?") && !baseUrl.endsWith("?") && !baseUrl.endsWith("&")) baseUrl += "&";
            else if (!baseUrl.contains("?")) baseUrl += "?";
            baseUrl += "from=" + communityHomeFrom;
        }
        String tagUrl = "bdchengpian://chengpian/operation?type=5&naviHidden=true&openType=1&isNewHades=true&is_need_login=false&offlineModuleId=30011&openurl=" + baseUrl;
        ServiceRegistry.getInstance().getShelfManager().openUrl(activity, tagUrl);
    }

    /**
     * Same as openMixItemByType with caching on.
     */
    public void openMixItem(Activity activity, CommunityMixItemEntity entity, String from) {
        openMixItemByType(activity, entity, from, true);
    }

    /**
     * uiType 0 and 1 open the in-app detail deep link (type 1016 or 1017) with nid, threadId and
     * from, after storing the entity in CommunityCache when shouldCache is true. uiType 2
     * delegates to the theme manager, and 3 opens the entity's scheme if it has one. Any other
     * value, or a null activity or entity, does nothing.
     */
    public void openMixItemByType(Activity activity, CommunityMixItemEntity entity, String from, boolean shouldCache) {
        if (activity == null || entity == null) return;
        if (entity.uiType == 0) {
            if (shouldCache) CommunityCache.getInstance().setCachedEntity(entity);
            String url = "bdchengpian://chengpian/operation?type=1016&nId=" + entity.nid + "&threadId=" + entity.threadId + "&from=" + from;
            ServiceRegistry.getInstance().getShelfManager().openUrl(activity, url);
        } else if (entity.uiType == 1) {
            if (shouldCache) CommunityCache.getInstance().setCachedEntity(entity);
            String url = "bdchengpian://chengpian/operation?type=1017&nId=" + entity.nid + "&threadId=" + entity.threadId + "&from=" + from;
            ServiceRegistry.getInstance().getShelfManager().openUrl(activity, url);
        } else if (entity.uiType == 2) {
            ServiceRegistry.getInstance().getThemeManager().openItem(activity, entity, from);
        } else if (entity.uiType == 3) {
            if (!TextUtils.isEmpty(entity.scheme)) {
                ServiceRegistry.getInstance().getShelfManager().openUrl(activity, entity.scheme);
            }
        }
    }

    // ---------------- 2. 弹窗与跳转类 ----------------

    public void showDeleteConfirm(Activity activity, String nid, StateListener stateListener) {
        // Confirm goes to DeleteConfirmListener, which shows loading and calls deletePost, so the
        // listener later gets true or false from DeletePostCallback.
        CommonAlertDialog dialog = new CommonAlertDialog(activity);
        dialog.setCancelable(true);
        dialog.setTitle("确认删除？删除后无法恢复");
        dialog.setButtonText("取消", "确认");
        dialog.setListener(new DeleteConfirmListener(this, activity, nid, stateListener));
        dialog.show();
    }

    public void showReportDialog(Activity activity) {
        if (activity == null) return;
        // Reporting needs a logged-in user; otherwise the login page opens and no dialog is shown.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().goLogin(activity);
            return;
        }
        WenkuBottomListDialog dialog = new WenkuBottomListDialog(activity);
        // Items come from the community_post_report_reason array; ReportItemClickListener treats
        // the last entry differently from the others.
        dialog.setItems(R.array.community_post_report_reason, new ReportItemClickListener(this, activity, dialog));
        dialog.show();
    }

    /**
     * Fills a share bean whose second row depends on uiType, ownership, expandedFlag, entity.type
     * and canMakeSame. ShareHandler.onProgress routes a tapped 64 to showDeleteConfirm, 65 to
     * showReportDialog, 66 to showBlockConfirm, and 67 and 68 to updateMakeSame with true and
     * false; it shares through any other value. Example for uiType 0: an own type-5 post with
     * canMakeSame true and expandedFlag off gets [50, 64, 68].
     */
    public void showShareDialog(Activity activity, int uiType, CommunityMixItemEntity entity, String communityHomeFrom) {
        if (entity == null) return;
        String postId = entity.nid;
        boolean isSelfCept = entity.isOwn;
        final H5ShareBean shareBean = new H5ShareBean();
        shareBean.contentType = 0;
        shareBean.directType = 0;
        shareBean.directCallback = 1;
        switch (uiType) {
            case 0:
            case 1:
                shareBean.platform = Arrays.asList(12, 11, 21, 22, 31, 41);
                // Others' posts get only 50 and 65 while expandedFlag is off; with it on they
                // reach the last branch and get 50, 64 and 66.
                if (!WKConfig.getInstance().expandedFlag && !isSelfCept) {
                    shareBean.platformSecond = Arrays.asList(50, 65);
                } else if (isSelfCept) {
                    // Own posts outside types 5 and 7 get 50 and 64, plus 66 when expandedFlag is
                    // set.
                    if (entity.type != 5 && entity.type != 7) {
                        if (WKConfig.getInstance().expandedFlag) {
                            shareBean.platformSecond = Arrays.asList(50, 64, 66);
                        } else {
                            shareBean.platformSecond = Arrays.asList(50, 64);
                        }
                    } else {
                        // For types 5 and 7 the make-same entry goes last: 68 when canMakeSame is
                        // true, 67 when it is false.
                        if (entity.canMakeSame) {
                            if (WKConfig.getInstance().expandedFlag) {
                                shareBean.platformSecond = Arrays.asList(50, 64, 66, 68);
                            } else {
                                shareBean.platformSecond = Arrays.asList(50, 64, 68);
                            }
                        } else {
                            if (WKConfig.getInstance().expandedFlag) {
                                shareBean.platformSecond = Arrays.asList(50, 64, 66, 67);
                            } else {
                                shareBean.platformSecond = Arrays.asList(50, 64, 67);
                            }
                        }
                        // Sent only for own posts of type 5 or 7; source is "1" for type 5 and "2"
                        // for type 7.
                        BdStatisticsService.getInstance().sendEvent("10423",
                                "act_id", "10423",
                                "state", entity.canMakeSame ? "1" : "0",
                                "source", entity.type != 5 ? "2" : "1");
                    }
                } else {
                    shareBean.platformSecond = Arrays.asList(50, 64, 66);
                }
                break;
            // uiType 2 has no make-same entry and no type check. With expandedFlag on, the row is
            // 50, 64, 66 whoever owns the post; with it off, own posts get 50, 64 and others get
            // 50, 65.
            case 2:
                shareBean.platform = Arrays.asList(12, 11, 21, 22, 31, 41);
                if (!WKConfig.getInstance().expandedFlag && !isSelfCept) {
                    shareBean.platformSecond = Arrays.asList(50, 65);
                } else {
                    if (WKConfig.getInstance().expandedFlag) {
                        shareBean.platformSecond = Arrays.asList(50, 64, 66);
                    } else {
                        shareBean.platformSecond = Arrays.asList(50, 64);
                    }
                }
                break;
            // Other uiType values leave both lists unset and still call share.
            default:
                break;
        }
        // uiType travels to ShareHandler as the content type it names in statistics, and the
        // entity supplies the type it reports for make-same events.
        ServiceRegistry.getInstance().getSettingsManager().share(activity, shareBean,
                new ShareHandler(this, postId, uiType, communityHomeFrom, activity, entity));
    }

    public void showBlockConfirm(Activity activity, String nid, StateListener stateListener) {
        CommonAlertDialog dialog = new CommonAlertDialog(activity);
        dialog.setCancelable(true);
        dialog.setTitle("确认把该作品屏蔽？");
        dialog.setButtonText("取消", "确认");
        // From the share sheet the listener is a ShareBlockCallback.
        dialog.setListener(new BlockConfirmListener(this, activity, nid, stateListener));
        dialog.show();
    }

    public final void finishActivity(Activity activity) {
        // Skips activities that are null, already finishing or destroyed, so a late callback
        // cannot finish one twice.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    // ---------------- 3. 网络请求区 (标准回调模式) ----------------

    public interface FollowResultCallback {
        /**
         * data is the response payload on success and null on failure.
         */
        void onResult(boolean success, CommunityFollowEntity.DataBean data);
    }

    /**
     * Unlike the other result-callback requests, this one checks the network first. Offline it
     * only toasts, and the callback is never called.
     */
    public void follow(String nid, int type, String firstTime, FollowResultCallback callback) {
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getContext())) {
            WenkuToast.show("系统开小差儿了，请稍后重试");
            return;
        }
        FollowApi api = new FollowApi();
        // firstTime becomes FollowCallback's third argument; when non-empty it is put in the nid
        // of the entity that FollowCallback dispatches after a successful follow.
        HttpClientManager2.getInstance().postForm(api.getFollowUrl(), api.getFollowParams(nid, type),
                new FollowCallback(this, callback, firstTime));
    }

    public interface PostDetailResultCallback {
        void onResult(boolean success, CommunityMixItemEntity data);
    }

    /**
     * PostDetailCallback fills the image and video compressed URLs before the callback receives
     * the data.
     */
    public void getPostDetail(String nid, PostDetailResultCallback callback) {
        DetailApi api = new DetailApi();
        HttpClientManager2.getInstance().getWithParams(api.getDetailUrl(), api.getDetailParams(nid),
                new PostDetailCallback(this, callback));
    }

    public interface ShareInfoResultCallback {
        void onResult(boolean success, CommunityPostShareInfoEntity data);
    }

    /**
     * Called by ShareHandler before every share through a channel; a failure reaches the callback
     * as (false, null).
     */
    public void getShareInfo(String nid, ShareInfoResultCallback callback) {
        ShareInfoApi api = new ShareInfoApi();
        HttpClientManager2.getInstance().getWithParams(api.getShareInfoUrl(), api.getShareInfoParams(nid),
                new ShareInfoCallback(this, callback));
    }

    public interface ImageResultCallback {
        void onResult(String url);
    }

    /**
     * The callback always receives a URL: the processed one when the server returns it, otherwise
     * the input url, on both success and failure.
     */
    public void processImage(String url, ImageResultCallback callback) {
        ImageProcessApi api = new ImageProcessApi();
        HttpClientManager2.getInstance().postForm(api.getImageProcessUrl(), api.getImageProcessParams("wx", url),
                new ImageProcessCallback(this, callback, url));
    }

    /**
     * Callers show loading first, as DeleteConfirmListener does; DeletePostCallback dismisses it
     * and reports to the listener, which may be null.
     */
    public void deletePost(String nid, StateListener stateListener) {
        DeleteApi api = new DeleteApi();
        HttpClientManager2.getInstance().postForm(api.getDeleteUrl(), api.getDeleteParams(nid),
                new DeletePostCallback(this, stateListener));
    }

    /**
     * On success LikeCallback dispatches the new like state, with isLike true only when status is
     * "1".
     */
    public void likePost(String status, String nid, StateListener stateListener) {
        LikeDynamicApi api = new LikeDynamicApi();
        HttpClientManager2.getInstance().getWithParams(api.getLikeDynamicUrl(), api.getLikeDynamicParams(status, nid),
                new LikeCallback(this, stateListener, nid, status));
    }

    /**
     * Blocking is sent through the update-recommend API. The listener must be non-null because
     * BlockPostCallback calls it without a check.
     */
    public void blockPost(String id, @NonNull StateListener stateListener) {
        UpdateRecommendApi api = new UpdateRecommendApi();
        HttpClientManager2.getInstance().postForm(api.getUpdateRecommendUrl(), api.getUpdateRecommendParams(id),
                new BlockPostCallback(this, stateListener));
    }

    /**
     * Loading is always shown once the network check passes. UpdateMakeSameCallback dismisses it
     * and notifies the activity only if it is still a live CommunityPlainTextDetailActivity.
     */
    public void updateMakeSame(Activity activity, String nid, boolean isOpen) {
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getContext())) {
            WenkuToast.show("网络异常，请稍后尝试");
            return;
        }
        showLoading(activity);
        WeakReference<Activity> wr = new WeakReference<>(activity);
        UpdateSameStatusApi api = new UpdateSameStatusApi();
        HttpClientManager2.getInstance().postForm(api.getUpdateSameStatusUrl(), api.getUpdateSameStatusParams(nid, isOpen),
                new UpdateMakeSameCallback(this, isOpen, wr));
    }

    public interface FollowStatusResultCallback {
        void onResult(boolean success, CommunityGetFollowStatusEntity.DataBean data);
    }

    /**
     * Keyed by user id, not by post id.
     */
    public void getFollowStatus(String userId, FollowStatusResultCallback callback) {
        FollowStatusApi api = new FollowStatusApi();
        HttpClientManager2.getInstance().getWithParams(api.getFollowStatusUrl(), api.getFollowStatusParams(userId),
                new FollowStatusCallback(this, callback));
    }

    public interface RecCommentResultCallback {
        void onResult(boolean success, CommunityRecCommentListEntity.DataBean data);
    }

    /**
     * The callback gets data only when the status code is 0 and data is present; otherwise it gets
     * (false, null).
     */
    public void getRecComments(String nid, RecCommentResultCallback callback) {
        RecommendCommentListApi api = new RecommendCommentListApi();
        HttpClientManager2.getInstance().getWithParams(api.getRecommendCommentListUrl(), api.getRecommendCommentListParams(nid),
                new RecCommentCallback(this, callback));
    }

}
