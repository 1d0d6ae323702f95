/*
 * Connects the community comment screens to their network calls: it pages top-level comments,
 * loads a comment's replies, posts comments and replies with an optional image, and deletes them.
 * Each request goes through HttpClientManager2 with a StatusCallback. Its onSuccess parses the
 * body with fastjson and sends any missing data, non-zero status code or thrown exception into
 * that same callback's onFailure, so callers handle one failure path. A successful post notifies
 * the count-change listeners, clears the ReaderCache drafts and sends an event through
 * EventDispatcher. The input and loading dialogs are kept in fields and reused, and the input
 * dialog field is cleared on dismiss so the next open builds a new dialog.
 */
package com.baidu.cpcommunity.comment.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.view.widget.CommonAlertDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.sso.multiupload.UploadFileEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpCommonLoadingDialog;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpPushNotificationDialog;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpcommunity.comment.entity.CommunityCommentEntity;
import com.baidu.cpcommunity.comment.entity.CommunityCommentListResponse;
import com.baidu.cpcommunity.comment.entity.CommunityCommentResponse;
import com.baidu.cpcommunity.comment.entity.CommunityReplyEntity;
import com.baidu.cpcommunity.comment.entity.CommunityReplyListResponse;
import com.baidu.cpcommunity.comment.entity.CommunityReplyResponse;
import com.baidu.cpcommunity.comment.entity.ReplyImageEntity;
import com.baidu.cpcommunity.comment.widget.CommunityCommentInputDialog;

import reader.prefs.ReaderCache;
import component.toolkit.utils.toast.WenkuToast;
import app.util5.ActivityStackManager;
import app.util5.TaskExecutor2;
import contentreport.ContentTypes;
import app.forum.comment.CommentDetailRequest;
import app.forum.comment.CommentListRequest;
import app.forum.comment.DeleteCommentRequest;
import app.forum.comment.LikeCommentRequest;
import app.forum.comment.ReplyCommentRequest;
import app.forum.comment.ReplyDynamicRequest;
import app.httpclient.HttpClientManager2;
import app.download.StatusCallback;
import stats2.ProtocolManager;
import app.account.ServiceRegistry;
import app.tab2.StateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Its state is public and is changed from inside the network callbacks; loading, commentOffset and
 * pageSize together drive the paging in loadComments.
 */
public class CommunityCommentPresenter {
    /**
     * Blocks overlapping loadComments calls; it is set before the request and cleared on both the
     * success and the failure path.
     */
    public boolean loading;
    /**
     * Offset of the next comment page. It moves forward by pageSize only after a response whose
     * list is non-null, so after two such pages of 20 the next request starts at 40.
     */
    public int commentOffset;
    /**
     * Used only by loadComments; loadReplies takes its own page size argument.
     */
    public int pageSize = 20;

    /**
     * Created lazily by showLoading with the first Activity it receives and reused after that.
     */
    public CpCommonLoadingDialog loadingDialog;
    /**
     * Shared by openCommentInputDialog and openReplyInput. Their dismiss listeners set it back to
     * null, so the next open creates a dialog for the activity passed at that time.
     */
    public CommunityCommentInputDialog inputDialog;
    /**
     * Stays null until the first non-null listener is added.
     */
    public List<OnCommentCountChangeListener> countChangeListeners;

    /**
     * startPos is the offset the page was requested from. On failure data is null and startPos is
     * the current, unchanged commentOffset.
     */
    public interface CommentListListener {
        void onResult(boolean success, int startPos, CommunityCommentListResponse.DataBean data);
    }

    /**
     * Requests the page that starts at commentOffset. While an earlier call is still pending it
     * returns at once, and the listener is never called for that attempt.
     */
    public void loadComments(String threadId, final CommentListListener listener) {
        if (loading) {
            return;
        }
        loading = true;
        CommentListRequest request = new CommentListRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(),
                request.buildParams(threadId, commentOffset, pageSize), new StatusCallback() {
                    @Override
                    public void onSuccess(int actionCode, String res) {
                        try {
                            CommunityCommentListResponse commentListResponse = JSON.parseObject(res,
                                    CommunityCommentListResponse.class);
                            // A body that fails to parse or has no data is treated like a network
                            // failure, which also resets loading.
                            if (commentListResponse == null || commentListResponse.data == null) {
                                onFailure(actionCode, "");
                                return;
                            }
                            loading = false;
                            // Read before the offset moves, so the listener learns where this page
                            // belongs: with offset 20 and pageSize 20 the listener gets 20 and the
                            // next call asks from 40.
                            int startPos = commentOffset;
                            // If data has a null list, the offset stays where it is and the next
                            // call asks for the same page again.
                            if (commentListResponse.data.list != null) {
                                commentOffset = commentOffset + pageSize;
                            }
                            if (listener != null) {
                                listener.onResult(true, startPos, commentListResponse.data);
                            }
                        } catch (Exception e) {
                            // Exceptions thrown while parsing, or by the listener itself, end up
                            // in onFailure, so a listener that throws can be called a second time
                            // with success false.
                            LogUtils2.logError(e.getMessage());
                            onFailure(actionCode, "");
                        }
                    }

                    @Override
                    public void onFailure(int actionCode, String res) {
                        // Runs the base callback's own failure handling before this presenter's
                        // handling.
                        super.onFailure(actionCode, res);
                        if (listener != null) {
                            // The offset was not advanced, so the reported startPos is the
                            // position a retry will request.
                            listener.onResult(false, commentOffset, null);
                        }
                        // Cleared only after the listener returns, so a listener that calls
                        // loadComments again from inside onResult is ignored by the guard.
                        loading = false;
                    }
                });
    }

    public interface ReplyListListener {
        /**
         * data is null whenever success is false.
         */
        void onResult(boolean success, CommunityReplyListResponse.DataBean data);
    }

    /**
     * Fetches one page of replies to commentId. Unlike loadComments it keeps no offset and has no
     * in-flight guard, so the caller tracks startPos and pageSize and can start overlapping
     * requests.
     */
    public void loadReplies(String threadId, String commentId, int startPos, int pageSize,
                            final ReplyListListener listener) {
        CommentDetailRequest request = new CommentDetailRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(),
                request.buildParams(threadId, commentId, startPos, pageSize), new StatusCallback() {
                    @Override
                    public void onSuccess(int actionCode, String res) {
                        try {
                            CommunityReplyListResponse commentListResponse = JSON.parseObject(res,
                                    CommunityReplyListResponse.class);
                            // Same rule as for comments: a missing body or missing data goes to
                            // the failure path.
                            if (commentListResponse == null || commentListResponse.data == null) {
                                onFailure(actionCode, "");
                                return;
                            }
                            if (listener != null) {
                                listener.onResult(true, commentListResponse.data);
                            }
                        } catch (Exception e) {
                            LogUtils2.logError(e.getMessage());
                            onFailure(actionCode, "");
                        }
                    }

                    @Override
                    public void onFailure(int actionCode, String res) {
                        super.onFailure(actionCode, res);
                        if (listener != null) {
                            listener.onResult(false, null);
                        }
                    }
                });
    }

    public interface CommentPostListener {
        /**
         * imageEntity and position are passed back unchanged on both success and failure, so the
         * caller can match the result to the item it started from.
         */
        void onResult(boolean success, CommunityCommentEntity entity, ReplyImageEntity imageEntity, int position);
    }

    /**
     * Posts a comment as a raw body. type is sent with the request and also controls the feedback:
     * only type 0 shows the server's error message, the success toast and the draft clearing, and
     * openReplyInput always passes 0.
     */
    public void postCommentWithImage(String threadId, final String circleTitle, String reply,
                                     final ReplyImageEntity entity, final int type, final int position,
                                     final CommentPostListener listener) {
        ReplyDynamicRequest request = new ReplyDynamicRequest();
        HttpClientManager2.getInstance().postRawBody(request.getUrl(),
                request.buildParams(threadId, circleTitle, reply, type, entity, false, null, null),
                new StatusCallback() {
                    @Override
                    public void onSuccess(int actionCode, String res) {
                        try {
                            CommunityCommentResponse commentResponse = JSON.parseObject(res, CommunityCommentResponse.class);
                            // Success requires a status, a status code of 0 and a data object;
                            // anything else counts as failure.
                            if (commentResponse == null || commentResponse.status == null || commentResponse.status.code != 0 ||
                                    commentResponse.data == null) {
                                // For any type other than 0, a server error message is dropped
                                // without a toast.
                                if (type == 0) {
                                    if (commentResponse != null && commentResponse.status != null &&
                                            !TextUtils.isEmpty(commentResponse.status.msg)) {
                                        WenkuToast.show(commentResponse.status.msg);
                                    }
                                }
                                onFailure(actionCode, "");
                                return;
                            }
                            // 结果回调
                            if (listener != null) {
                                // The count notification, the toast, the cache clearing and the
                                // event below all sit inside the listener check, so none of them
                                // run when listener is null.
                                listener.onResult(true, commentResponse.data, entity, position);
                                notifyCommentCountChanged(true, 1);
                                // 主动发评论成功才有toast提示
                                if (type == 0) {
                                    WenkuToast.show("已发布");
                                    // 清空缓存
                                    ReaderCache.getInstance().putText(circleTitle, null);
                                    ReaderCache.getInstance().putReply(true, circleTitle, null);
                                }
                                // Broadcasts the new comment entity with event code 349.
                                EventDispatcher.getInstance().sendEvent(
                                        new Event(349, commentResponse.data));
                            }
                        } catch (Exception e) {
                            LogUtils2.logError(e.getMessage());
                            onFailure(actionCode, "");
                        }
                    }

                    @Override
                    public void onFailure(int actionCode, String res) {
                        super.onFailure(actionCode, res);
                        if (listener != null) {
                            // data is null here, but the image entity and position still come
                            // back.
                            listener.onResult(false, null, entity, position);
                        }
                    }
                });
    }

    public interface ReplyPostListener {
        /**
         * entity is null on failure; imageEntity is passed back either way.
         */
        void onResult(boolean success, CommunityReplyEntity entity, ReplyImageEntity imageEntity);
    }

    /**
     * Posts a reply to commentId. The two boolean flags only decide which statistics events are
     * reported, on success and on failure alike.
     */
    public void postReplyWithImage(String commentId, final String threadId, String reply, final ReplyImageEntity entity,
                                   final boolean replyTabView, final boolean commentTabView, final ReplyPostListener listener) {
        ReplyCommentRequest request = new ReplyCommentRequest();
        HttpClientManager2.getInstance().postRawBody(request.getUrl(),
                request.buildParams(commentId, threadId, reply, entity), new StatusCallback() {
                    @Override
                    public void onSuccess(int actionCode, String res) {
                        try {
                            CommunityReplyResponse replyResponse = JSON.parseObject(res, CommunityReplyResponse.class);
                            if (replyResponse == null || replyResponse.status == null
                                    || replyResponse.status.code != 0 || replyResponse.data == null) {
                                // Unlike comment posts, a reply error always shows the server's
                                // message when there is one.
                                if (replyResponse != null && replyResponse.status != null
                                        && !TextUtils.isEmpty(replyResponse.status.msg)) {
                                    WenkuToast.show(replyResponse.status.msg);
                                }
                                onFailure(actionCode, "");
                                return;
                            }
                            if (listener != null) {
                                // Only the listener call depends on the listener being set; the
                                // toast, count update, event and cache clearing below run
                                // regardless.
                                listener.onResult(true, replyResponse.data, entity);
                            }
                            WenkuToast.show("已发布");
                            notifyCommentCountChanged(true, 1);
                            EventDispatcher.getInstance().sendEvent(
                                    new Event(348, replyResponse.data));
                            // 清空缓存
                            ReaderCache.getInstance().putExtra(threadId, null);
                            ReaderCache.getInstance().putReply(false, threadId, null);
                            // Each report is sent only when its flag is true: result 1 here and 0
                            // in onFailure.
                            reportReplyResult(replyTabView, 1);
                            reportCommentResult(commentTabView, 1);
                        } catch (Exception e) {
                            LogUtils2.logError(e.getMessage());
                            onFailure(actionCode, "");
                        }
                    }

                    @Override
                    public void onFailure(int actionCode, String res) {
                        super.onFailure(actionCode, res);
                        if (listener != null) {
                            listener.onResult(false, null, entity);
                        }
                        // This also runs when onSuccess sent a bad or unparseable response here,
                        // so those cases are reported with result 0.
                        reportReplyResult(replyTabView, 0);
                        reportCommentResult(commentTabView, 0);
                    }
                });
    }

    /**
     * Broadcasts event 352 and then registers a StateListener with the payment manager under an
     * empty key. When that listener receives true, a task sent through TaskExecutor2 shows the
     * push notification dialog on the top activity.
     */
    public final void sendRefreshEvent() {
        EventDispatcher.getInstance().sendEvent(
                new Event(352, null));
        //检测推送权限
        ServiceRegistry.getInstance().getPaymentManager().addStateListener(new StateListener() {
            @Override
            public void onStateChanged(boolean result) {
                if (result) {
                    TaskExecutor2.execute(new Runnable() {
                        @Override
                        public void run() {
                            Activity topActivity = ActivityStackManager.getInstance().getTopValidActivity();
                            // If there is no valid activity on the stack, neither the dialog nor
                            // the statistics event is produced.
                            if (topActivity != null) {
                                CpPushNotificationDialog pushNotificationDialog = new CpPushNotificationDialog(topActivity, "reply");
                                pushNotificationDialog.show();

                                BdStatisticsService.getInstance().sendEvent("10571",
                                        "act_id", "10571",
                                        "noticeType", 2);
                            }
                        }
                    });
                }
            }
        }, "");
    }

    /**
     * Keeps one dialog. While the field is set, activities passed to later calls are ignored and
     * the first one stays in use.
     */
    public final void showLoading(Activity activity) {
        if (loadingDialog == null) {
            loadingDialog = new CpCommonLoadingDialog(activity, false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Does nothing unless the action came from the comment tab; result is 1 for success and 0 for
     * failure.
     */
    public final void reportCommentResult(boolean isFromCommentTab, int result) {
        if (!isFromCommentTab) {
            return;
        }
        // 1成功，0失败
        BdStatisticsService.getInstance().sendEvent("10564", "act_id", "10564", "replyResult", result);
    }

    /**
     * Same pattern as reportCommentResult, with a different statistics event id, for actions from
     * the reply tab.
     */
    public final void reportReplyResult(boolean isFromReplyTab, int result) {
        if (!isFromReplyTab) {
            return;
        }
        // 1成功，0失败
        BdStatisticsService.getInstance().sendEvent("10556", "act_id", "10556", "replyResult", result);
    }

    /**
     * Does nothing if no dialog was ever created or the dialog is already hidden.
     */
    public final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    // 删除评论弹窗
    public void showDeleteCommentDialog(Activity context, String threadId, String targetId,
                                        boolean isReply, int replyCount,
                                        final int uiType, final StateListener listener) {
        // The title depends on what is being deleted: one text for a reply, a warning for a
        // comment that still has replies (replyCount above 0), and a plain confirmation otherwise.
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog(context);
        commonAlertDialog.setCancelable(true);
        if (isReply) {
            commonAlertDialog.setTitle("确认删除此条回复吗？");
        } else {
            if (replyCount > 0) {
                commonAlertDialog.setTitle("删除评论后，评论下所有的回复都会被删除");
            } else {
                commonAlertDialog.setTitle("确认删除此条评论吗？");
            }
        }

        commonAlertDialog.setButtonText("取消", "确认");
        commonAlertDialog.setListener(new CommonAlertDialog.MsgDialogAllCallBack() {
            @Override
            public void onPositiveClick() {
                // The loading dialog appears before the request, and deleteComment dismisses it
                // only if a listener was given.
                showLoading(context);
                deleteComment(threadId, targetId, listener);
                // The statistics event is sent as soon as the user confirms, before the delete
                // result is known.
                BdStatisticsService.getInstance().sendEvent("10332",
                        "act_id", "10332",
                        "uiType", ContentTypes.getContentTypeName(uiType));
            }

            @Override
            public void onNegativeClick() {

            }
        });
        commonAlertDialog.show();
    }

    // 打开评论输入框（发起对评论的回复）
    public void openCommentInput(Activity activity, String hint,
                                 String commentId, String threadId, int position,
                                 final CommunityCommentPresenter.ReplyPostListener listener) {
        // Passes false for both tab flags, so replies posted this way report no statistics.
        openCommentInputDialog(activity, hint, commentId, threadId, position, false, false, listener);
    }

    public void openCommentInputDialog(Activity activity, String hint, final String commentId, final String threadId,
                                       int position, final boolean replyTabView, final boolean commentTabView,
                                       final CommunityCommentPresenter.ReplyPostListener listener) {
        if (activity == null) {
            return;
        }
        // A user who is not logged in sees the login dialog instead, and the listener is never
        // called.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().showLoginDialog(activity);
            return;
        }
        if (inputDialog == null) {
            inputDialog = new CommunityCommentInputDialog(activity);
        }

        // The callback is replaced on every open, so a reused dialog posts with the latest
        // commentId, threadId and listener.
        inputDialog.setActionCallback(new CommunityCommentInputDialog.ActionCallback() {
            @Override
            public void onSubmit(String reply, ReplyImageEntity entity) {
                inputDialog.hide();
                // The post and the refresh event start together; sendRefreshEvent does not wait
                // for the post result.
                postReplyWithImage(commentId, threadId, reply, entity, replyTabView, commentTabView, listener);
                sendRefreshEvent();
            }
        });
        inputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing the field makes the next open build a new dialog instead of reusing
                // this one.
                inputDialog = null;
            }
        });

        // A dialog that is already showing stays open without being shown again, even though its
        // callbacks were already replaced above.
        if (inputDialog.isShowing()) {
            return;
        }
        // Mode 1 is used here and mode 0 in openReplyInput; this is how the same dialog serves
        // both uses.
        inputDialog.showDialog(1, hint, null, threadId, position, false, null);
    }

    /**
     * Only the first image in the list is previewed. It goes to the settings manager wrapped in
     * JSON as a one-item imgList plus a from tag that names the source.
     */
    public void previewImage(Context context, List<String> imageList, boolean isComment) {
        if (imageList == null || imageList.isEmpty()) {
            return;
        }
        String imageStr = imageList.get(0);

        JSONObject obj = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        jsonArray.add(imageStr);
        obj.put("imgList", jsonArray);
        obj.put("from", isComment ? "CommunityComment" : "CommunityReply");

        ServiceRegistry.getInstance().getSettingsManager().previewImages(context, obj);
    }

    // 打开评论输入框（发布评论）
    public void openReplyInput(final Activity activity, final String threadId, final String hint, int position,
                               final CommentPostListener replyListener,
                               boolean isFromCircle,
                               CommunityCommentInputDialog.OnCircleCommentSendListener circleCommentSendListener,
                               String commentId,
                               final int likeCount) {
        if (activity == null) {
            return;
        }
        // Same login gate as openCommentInputDialog: the login dialog is shown and no input dialog
        // opens.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().showLoginDialog(activity);
            return;
        }
        if (inputDialog == null) {
            inputDialog = new CommunityCommentInputDialog(activity);
        }

        // The submit handler sends hint on as circleTitle, so the hint doubles as the cache key
        // for the comment drafts.
        inputDialog.setActionCallback(new CommunityCommentInputDialog.ActionCallback() {
            @Override
            public void onSubmit(String reply, ReplyImageEntity entity) {
                // The text is cleared before hiding, which the reply input path does not do.
                inputDialog.clearText();
                inputDialog.hide();

                postCommentWithImage(threadId, hint, reply, entity, 0,
                        likeCount, replyListener);
                sendRefreshEvent();
            }
        });

        // The circle listener is replaced only when a new one is given; a reused dialog otherwise
        // keeps the one set by an earlier open.
        if (circleCommentSendListener != null) {
            inputDialog.setOnCircleCommentSendListener(circleCommentSendListener);
        }

        inputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                inputDialog = null;
            }
        });

        // 如果用户已经打开了输入弹窗，但未发送，再次点击输入时要跳过
        if (inputDialog.isShowing()) {
            return;
        }
        // Comment mode (0) passes hint and commentId to the dialog, while reply mode passes
        // threadId instead.
        inputDialog.showDialog(0, null, hint, null, position,
                isFromCircle, commentId);
    }

    /**
     * Opens the user's profile through the host's URL handler, with a URL that asks for login
     * first.
     */
    public void openUserProfile(Activity activity, String uid) {
        String openUrl = "bdchengpian://chengpian/operation?type=1024&is_need_login=true&userId=" + uid;
        ProtocolManager.getInstance().getHostProvider().openUrl(activity, openUrl);
    }

    public interface OnCommentCountChangeListener {
        /**
         * isAdd with number tells how far to move the count; every notification in the shown code
         * uses true and 1.
         */
        void onCountChanged(boolean isAdd, int number);
    }

    /**
     * Null listeners are ignored. Duplicates are not checked, so a listener added twice is
     * notified twice.
     */
    public void addCommentCountListener(OnCommentCountChangeListener listener) {
        if (listener == null) {
            return;
        }
        if (countChangeListeners == null) {
            countChangeListeners = new ArrayList<OnCommentCountChangeListener>();
        }
        countChangeListeners.add(listener);
    }

    /**
     * Returns false for a null listener or when no list exists yet; callers can use it to avoid
     * adding the same listener twice.
     */
    public boolean containsCountChangeListener(OnCommentCountChangeListener listener) {
        if (listener != null && countChangeListeners != null && countChangeListeners.contains(listener)) {
            return true;
        }
        return false;
    }

    /**
     * Notifies listeners in the order they were added; does nothing when none are registered.
     */
    public void notifyCommentCountChanged(boolean isAdd, int number) {
        if (countChangeListeners == null || countChangeListeners.isEmpty()) {
            return;
        }
        for (OnCommentCountChangeListener listener : countChangeListeners) {
            listener.onCountChanged(isAdd, number);
        }
    }

    /**
     * Results are forwarded only while the dialog is showing, so a result that arrives after the
     * dialog closes is dropped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, String photoPath) {
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.onActivityResult(requestCode, resultCode, data, photoPath);
        }
    }

    /**
     * Only the first upload entry is passed on. Unlike onActivityResult, it is forwarded whenever
     * the dialog exists, even if it is not showing.
     */
    public void onUploadStatusChanged(List<UploadFileEntity> response) {
        if (response == null || response.isEmpty()) {
            return;
        }
        UploadFileEntity uploadFileEntity = response.get(0);
        if (inputDialog != null) {
            inputDialog.updateUploadStatus(uploadFileEntity);
        }
    }

    /**
     * Passes resume to the input dialog only while it is visible.
     */
    public void onResume() {
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.onResume();
        }
    }
    // 自己主动发布评论成功
    public void onCommentPosted(String threadId, CommunityCommentEntity data) {
        // Repeats the type-0 success steps of postCommentWithImage, keyed by threadId and without
        // a listener, and then also sends the refresh event.
        notifyCommentCountChanged(true, 1);

        WenkuToast.show("已发布");
        // 清空缓存
        ReaderCache.getInstance().putText(threadId, null);
        ReaderCache.getInstance().putReply(true, threadId, null);
        EventDispatcher.getInstance().sendEvent(
                new Event(349, data));
        sendRefreshEvent();
    }

    /**
     * Parses the response as generic JSON instead of an entity class. A non-zero code with a
     * message sends that message to onFailure, where it is shown as a toast.
     */
    public void deleteComment(final String threadId, String commentId, final StateListener listener) {
        DeleteCommentRequest commentRequest = new DeleteCommentRequest();
        HttpClientManager2.getInstance().getWithParams(commentRequest.getUrl(),
                commentRequest.buildParams(threadId, commentId),
                new StatusCallback() {
                    @Override
                    public void onSuccess(int actionCode, String res) {
                        try {
                            JSONObject response = JSON.parseObject(res);
                            JSONObject status = (JSONObject) response.get("status");
                            // A missing status object counts as failure in the same way as a
                            // non-zero code.
                            if (status == null || status.getIntValue("code") != 0) {
                                if (status != null && !TextUtils.isEmpty(status.getString("msg"))) {
                                    onFailure(actionCode, status.getString("msg"));
                                } else {
                                    onFailure(actionCode, "");
                                }
                                return;
                            }
                            // The success toast and dismissLoading run only when a listener was
                            // given; otherwise the loading dialog from showDeleteCommentDialog
                            // stays open.
                            if (listener != null) {
                                listener.onStateChanged(true);
                                dismissLoading();
                                WenkuToast.show("删除成功");
                            }
                        } catch (Exception e) {
                            LogUtils2.logError(e.getMessage());
                            onFailure(actionCode, "");
                        }
                    }

                    @Override
                    public void onFailure(int actionCode, String res) {
                        super.onFailure(actionCode, res);
                        // The server message is shown only when actionCode is 200 and a message
                        // exists. For example, a status code of 1 with a message shows that
                        // message, while a transport error or an empty message shows the generic
                        // retry toast.
                        if (actionCode == 200 && !TextUtils.isEmpty(res)) {
                            WenkuToast.show(res);
                        } else {
                            WenkuToast.show("删除失败，请稍后重试");
                        }
                        if (listener != null) {
                            listener.onStateChanged(false);
                            dismissLoading();
                        }
                    }
                });
    }

    /**
     * Uses the same status check as deleteComment, but it has no success toast and never touches
     * the loading dialog.
     */
    public void deleteReply(String threadId, String pid, String commentId, String extraId, final StateListener listener) {
        LikeCommentRequest request = new LikeCommentRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(),
                request.buildParams(threadId, pid, commentId, extraId),
                new StatusCallback() {
                    @Override
                    public void onSuccess(int actionCode, String res) {
                        try {
                            JSONObject response = JSON.parseObject(res);
                            JSONObject status = (JSONObject) response.get("status");
                            if (status == null || status.getIntValue("code") != 0) {
                                if (status != null && !TextUtils.isEmpty(status.getString("msg"))) {
                                    // The server message is shown here and onFailure then gets an
                                    // empty message, so no second toast appears.
                                    WenkuToast.show(status.getString("msg"));
                                }
                                onFailure(actionCode, "");
                                return;
                            }
                            if (listener != null) {
                                listener.onStateChanged(true);
                            }
                        } catch (Exception e) {
                            LogUtils2.logError(e.getMessage());
                            onFailure(actionCode, "");
                        }
                    }

                    @Override
                    public void onFailure(int actionCode, String res) {
                        super.onFailure(actionCode, res);
                        if (listener != null) {
                            // Reports failure to the listener and does nothing else; any feedback
                            // to the user has to come from the caller.
                            listener.onStateChanged(false);
                        }
                    }
                });
    }
}
