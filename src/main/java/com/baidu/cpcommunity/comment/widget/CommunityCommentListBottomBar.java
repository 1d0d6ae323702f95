/*
 * Bottom bar under a community post's comment list, showing comment and like counts plus input and
 * add-picture buttons. bindData stores the post entity, the action interface and the presenter,
 * then registers a count listener and paints the like state. Until bindData runs, count and like
 * updates return early because entity is null. Taps reach onClick, which forwards comment, input
 * and picture taps to the OnBtnClickListener, toggles the like itself, and logs statistics events.
 * Counts are changed in place on the shared entity and the labels are redrawn from it, while a
 * lazily created input dialog receives activity results and upload status.
 */
package com.baidu.cpcommunity.comment.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.sso.multiupload.UploadFileEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.CommonStatusChangeEntity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.comment.presenter.CommunityCommentPresenter;
import app.callback.CommunityActions;
import app.tab2.StateListener;
import app.account.ServiceRegistry;
import stats2.ProtocolManager;
import contentreport.ContentTypes;

import java.util.List;

public class CommunityCommentListBottomBar extends FrameLayout implements View.OnClickListener {
    /**
     * Post whose counts and like flag this bar both displays and changes in place; stays null
     * until bindData.
     */
    public CommunityMixItemEntity entity;
    /**
     * Sends the like requests; toggleLike does nothing while it is null.
     */
    public CommunityActions interactor;

    /**
     * Callbacks for taps the bar does not handle itself; onCommentClick has an empty default, so
     * implementers may leave it out.
     */
    public interface OnBtnClickListener {
        void onInputClick();

        void onAddPicClick();

        default void onCommentClick() {
        }
    }

    public WKTextView commentBtn;
    public WKTextView praiseBtn;
    public WKTextView inputBtn;
    public ImageView addPicBtn;
    public OnBtnClickListener btnClickListener;
    public CommunityCommentPresenter presenter;
    /**
     * Created on the first showCommentInputDialog call and reused afterwards; until then, upload
     * status updates are dropped.
     */
    public CommunityCommentInputDialog commentInputDialog;

    /**
     * Origin tag set by bindData and sent with the like statistics event.
     */
    public String source = "";

    public CommunityCommentListBottomBar(@NonNull Context context) {
        this(context, null);
    }

    public CommunityCommentListBottomBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityCommentListBottomBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every constructor chains here, so initViews runs exactly once on each creation path, before
     * any data is bound.
     */
    public CommunityCommentListBottomBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Must run before counts or likes can change, since those methods return early on a null
     * entity. Each call creates a new count listener and hands it to the presenter.
     */
    public void bindData(CommunityMixItemEntity item, CommunityActions interactor, CommunityCommentPresenter presenter, String from) {
        this.entity = item;
        this.interactor = interactor;
        this.presenter = presenter;
        this.source = from;

        fetchCommentCount();
        // Passing false paints the initial state without broadcasting a like-change event.
        refreshLikeState(false);
    }


    /**
     * Logged-out users inside an Activity get the login dialog and no request is sent. Otherwise
     * the entity changes only when the callback reports success, so a failed request leaves the
     * counts as they were. Example: liked with likeMount 5, a successful request sets isLike false
     * and likeMount to 4, then redraws with fromUser true.
     */
    public final void toggleLike() {
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin() && getContext() instanceof Activity) {
            ServiceRegistry.getInstance().getShelfManager().showLoginDialog((Activity) getContext());
            return;
        }
        if (interactor == null || entity == null) {
            return;
        }
        // "2" cancels the like, "1" adds it
        if (entity.isLike) {
            interactor.likePost("2", entity.nid, new StateListener() {
                @Override
                public void onStateChanged(boolean state) {
                    if (state) {
                        entity.isLike = false;
                        entity.likeMount -= 1;
                        refreshLikeState(true);
                    }
                }
            });
        } else {
            interactor.likePost("1", entity.nid, new StateListener() {
                @Override
                public void onStateChanged(boolean state) {
                    if (state) {
                        entity.isLike = true;
                        entity.likeMount += 1;
                        refreshLikeState(true);
                    }
                }
            });
        }
    }

    /**
     * Gives the presenter a listener that passes its count deltas to changeCommentCount; skipped
     * when no presenter is bound.
     */
    public final void fetchCommentCount() {
        if (presenter != null) {
            presenter.addCommentCountListener(new CommentListBottomBarCountListener(this));
        }
    }


    /**
     * Inflates the layout with this bar as parent, so the buttons become its children, and routes
     * all four taps to onClick.
     */
    public final void initViews(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_community_comment_list_bottom_bar, this);
        commentBtn = findViewById(R.id.tv_bottom_bar_comment);
        praiseBtn = findViewById(R.id.tv_bottom_bar_praise);
        inputBtn = findViewById(R.id.tv_bottom_bar_input);
        addPicBtn = findViewById(R.id.iv_add_pic);

        commentBtn.setOnClickListener(this);
        praiseBtn.setOnClickListener(this);
        inputBtn.setOnClickListener(this);
        addPicBtn.setOnClickListener(this);
    }

    /**
     * Applies a delta to the stored comment count. Example: commentMount 3 with isAdd false and
     * count 1 gives 2, shown through formatWan; a result of 0 shows the plain comment label
     * instead of a number.
     */
    public final void changeCommentCount(boolean isAdd, int count) {
        if (entity == null) {
            return;
        }

        if (isAdd) {
            entity.commentMount += count;
        } else {
            entity.commentMount -= count;
        }

        if (entity.commentMount == 0) {
            commentBtn.setText("评论");
        } else {
            commentBtn.setText(StringFormatUtils.formatWan(entity.commentMount));
        }
    }

    /**
     * Redraws the praise label and icon from the entity, using the highlighted drawable when liked
     * and the gray one otherwise. Only when fromUser is true is the nid, the like flag as "1" or
     * "0" and the count dispatched as an event; bindData passes false.
     */
    public final void refreshLikeState(boolean fromUser) {
        if (entity == null) {
            return;
        }

        if (entity.likeMount == 0) {
            praiseBtn.setText("点赞");
        } else {
            praiseBtn.setText(StringFormatUtils.formatWan(entity.likeMount));
        }

        if (entity.isLike) {
            praiseBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_comment_bottom_bar_praise, 0, 0);
        } else {
            praiseBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_comment_bottom_bar_praise_gray, 0, 0);
        }

        if (fromUser) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("nid", entity.nid);
            jsonObject.put("isLike", entity.isLike ? "1" : "0");
            jsonObject.put("likeMount", entity.likeMount);
            CommonStatusChangeEntity info = new CommonStatusChangeEntity("CPCommunityContentDidChangeDetailLikeNotification", jsonObject);
            EventDispatcher.getInstance().sendEvent(new Event(344, info));
        }
    }

    /**
     * The isShowing check keeps a repeated call from showing an already visible dialog again.
     */
    public final void showCommentInputDialog() {
        if (commentInputDialog == null) {
            commentInputDialog = new CommunityCommentInputDialog(getContext());
        }

        if (commentInputDialog.isShowing()) {
            return;
        }

        commentInputDialog.show();
    }

    /**
     * showCommentInputDialog always leaves commentInputDialog set, so the dialog is visible and
     * always receives the result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, String authority) {
        showCommentInputDialog();
        if (commentInputDialog != null) {
            commentInputDialog.onActivityResult(requestCode, resultCode, data, authority);
        }
    }

    @Override
    public void onClick(View v) {
        // Comment and input taps are forwarded to the listener, then logged only when an entity is
        // bound.
        int viewId = v.getId();
        if (viewId == R.id.tv_bottom_bar_comment) {
            if (btnClickListener != null) {
                btnClickListener.onCommentClick();
            }
            if (entity != null)
                BdStatisticsService.getInstance().sendEvent("10322", "act_id", "10322", "uiType", ContentTypes.getContentTypeName(entity.uiType), "nid", entity.nid);
        } else if (viewId == R.id.tv_bottom_bar_praise) {
            // Rapid repeated taps are ignored, so a double tap cannot send two like requests.
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }
            toggleLike();
            // Logged right after toggleLike, with the source tag from bindData.
            if (entity != null)

                BdStatisticsService.getInstance().sendEvent("10319", "act_id", "10319", "uiType", ContentTypes.getContentTypeName(entity.uiType), "likeMount", entity.likeMount, "from", source, "nid", entity.nid);

        } else if (viewId == R.id.tv_bottom_bar_input) {
            if (btnClickListener != null) {
                btnClickListener.onInputClick();
            }
            if (entity != null)
                BdStatisticsService.getInstance().sendEvent("10321", "act_id", "10321", "uiType", ContentTypes.getContentTypeName(entity.uiType), "nid", entity.nid);

        } else if (viewId == R.id.iv_add_pic) {
            // The picture tap is only forwarded and sends no statistics event.
            if (btnClickListener != null) {
                btnClickListener.onAddPicClick();
            }
        }
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.btnClickListener = listener;
    }


    public void showCommentBtn(boolean show) {
        commentBtn.setVisibility(show ? VISIBLE : GONE);
    }

    public void showPraiseBtn(boolean show) {
        praiseBtn.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Sets an absolute count, unlike the delta applied by changeCommentCount; the label rule is
     * the same, with 0 shown as the plain comment label.
     */
    public void updateCommentCount(int count) {
        if (entity == null) {
            return;
        }
        entity.commentMount = count;
        if (count == 0) {
            commentBtn.setText("评论");
        } else {
            commentBtn.setText(StringFormatUtils.formatWan(count));
        }
    }

    /**
     * Only the first entry in the list is forwarded, and the update is dropped if the dialog was
     * never created.
     */
    public void uploadFileStatusChanged(List<UploadFileEntity> entityList) {
        if (entityList != null && !entityList.isEmpty()) {
            UploadFileEntity entity = entityList.get(0);
            if (commentInputDialog != null) {
                commentInputDialog.updateUploadStatus(entity);
            }
        }
    }

    /**
     * Static nested class holding an explicit reference to the bar; it passes each presenter count
     * change on to changeCommentCount.
     */
    private static final class CommentListBottomBarCountListener implements CommunityCommentPresenter.OnCommentCountChangeListener {

        private final CommunityCommentListBottomBar bottomBar;

        private CommentListBottomBarCountListener(CommunityCommentListBottomBar listBottomBar) {
            this.bottomBar = listBottomBar;
        }

        @Override
        public void onCountChanged(boolean isAdd, int count) {
            bottomBar.changeCommentCount(isAdd, count);
        }
    }
}
