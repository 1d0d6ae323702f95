/*
 * Bottom action bar for a community post detail page, with like, comment and a context-dependent
 * "same" or activity button. It inflates one layout holding two button sets, and a config flag
 * read at construction picks which set is shown. bindData attaches the post entity, like API and
 * comment presenter; until then item is null and most methods do nothing. A like tap goes through
 * likeApi to LikeCallback or CancelLikeCallback, which update the entity and call
 * refreshPraiseState(true); that redraws both praise buttons, re-runs initSameView and posts an
 * event. Comment counts follow deltas from the presenter, and button taps are forwarded to
 * OnBtnClickListener and logged to the statistics service.
 */
package com.baidu.cpcommunity.comment.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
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
import app.account.ServiceRegistry;
import app.callback.CommunityActions;
import contentreport.ContentTypes;
import stats2.ProtocolManager;

import java.util.List;
import java.util.Random;

public class CommunityDetailPageBottomBar extends FrameLayout implements View.OnClickListener {

    /**
     * Set by bindData and sent as the "from" field in like and same-button statistics events;
     * stays empty until the bar is bound.
     */
    public String fromPage = "";

    /**
     * Every method has an empty default, so a host overrides only the callbacks it needs.
     * onCommentBarClick receives 4 from either comment-count button and 3 from the new-style input
     * bar.
     */
    public interface OnBtnClickListener {
        default void onMakeSame() {
        }

        default void onSameRequest() {
        }

        default void onSameAlreadyRequested() {
        }

        default void onPublicFormula() {
        }

        default void onCommentBarClick(int from) {
        }
    }

    public WKTextView commentBtn, praiseBtn;
    public TextView sameBtn;
    /**
     * Stays null until bindData. The same-button and activity click handlers read it without a
     * check, but those handlers are only attached after bindSameButton or bindActivityButton has
     * confirmed it is non-null.
     */
    public CommunityMixItemEntity item;
    public CommunityActions likeApi;
    public CommunityCommentPresenter commentPresenter;
    /**
     * Created once and then reused, so registerCommentCountListener can ask the presenter whether
     * this exact instance is already registered.
     */
    public CommunityCommentPresenter.OnCommentCountChangeListener commentCountListener;
    public OnBtnClickListener clickListener;
    /**
     * Created lazily by showCommentInputDialog; stays null until the first call.
     */
    public CommunityCommentInputDialog commentInputDialog;
    /**
     * When false, initSameView can still show the activity button but leaves the same-button views
     * as they are.
     */
    public boolean hasSameEntry;
    public TextView commentInputBar;
    public WKTextView praiseBtnNew;
    public WKTextView commentBtnNew;
    //新 同款 icon
    public TextView sameBtnNew;
    //new 同款角标
    public TextView sameBadgeNew;
    /**
     * Copied from WKConfig in initView and never reread, so one bar keeps one button set for its
     * whole life.
     */
    public boolean newUi;

    public CommunityDetailPageBottomBar(@NonNull Context context) {
        this(context, null);
    }

    public CommunityDetailPageBottomBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityDetailPageBottomBar(@NonNull Context context, @Nullable AttributeSet attrs,
                                        int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CommunityDetailPageBottomBar(@NonNull Context context,
                                        @Nullable AttributeSet attrs, int defStyleAttr,
                                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Runs before bindData can be called. The initSameView call inside initView therefore
        // returns at once, because item is still null.
        initView(context);
    }


    /**
     * Overwrites the stored count, whereas adjustCommentCount applies a delta. It is ignored while
     * no item is bound.
     */
    public void updateCommentCount(int commentCount) {
        if (item != null) {
            item.commentMount = commentCount;
            updateCommentCountText(commentCount);
        }
    }

    public void updateCommentCount() {
        if (item != null) {
            updateCommentCount(item.commentMount);
        }
    }

    /**
     * Order matters here. The count listener is registered first, then the praise state is drawn
     * with false so no change event is posted, and that call also runs initSameView with the new
     * hasSameEntry. The comment text is written last. Calling this again with the same presenter
     * does not add a second listener.
     */
    public void bindData(CommunityMixItemEntity item, CommunityActions likeApi,
                         CommunityCommentPresenter commentPresenter, boolean hasSameEntry, String fromPage) {
        this.item = item;
        this.likeApi = likeApi;
        this.commentPresenter = commentPresenter;
        this.hasSameEntry = hasSameEntry;
        this.fromPage = fromPage;
        registerCommentCountListener();
        refreshPraiseState(false);
        updateCommentCount();
    }

    /**
     * 隐藏同款按钮
     */
    public void hideSameBtnView() {
        if (sameBtn != null) {
            sameBtn.setVisibility(GONE);
        }

        if (sameBtnNew != null) {
            sameBtnNew.setVisibility(GONE);
        }

        if (sameBadgeNew != null) {
            sameBadgeNew.setVisibility(GONE);
        }
    }

    /**
     * The login dialog is shown only when the user is logged out and the context is an Activity.
     * With any other context, the request proceeds without the login check.
     */
    public final void toggleLike() {
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin() && getContext() instanceof Activity) {
            ServiceRegistry.getInstance().getShelfManager().showLoginDialog((Activity) getContext());
            return;
        }

        if (likeApi != null && item != null) {
            // A liked item sends "2" with CancelLikeCallback; otherwise "1" is sent with
            // LikeCallback. Local state changes only when the callback reports success, so nothing
            // updates before the response.
            if (item.isLike) {
                likeApi.likePost("2", item.nid, new CancelLikeCallback(CommunityDetailPageBottomBar.this));
            } else {
                likeApi.likePost("1", item.nid, new LikeCallback(CommunityDetailPageBottomBar.this));
            }
        }
    }

    /**
     * The activity entry takes priority over any same state. For types 5 and 7, own posts that
     * cannot make same get state 4. Other posts get 3 if isRequested is set and 2 if not. Whenever
     * canMakeSame holds, a skillRouter gives 1 and its absence gives 0, which bindSameButton
     * routes to its default branch and hides. Any other type hides the buttons. Example: type 7,
     * not own, canMakeSame false, isRequested true leads to state 3.
     */
    public void initSameView() {
        if (item == null || sameBtn == null) {
            return;
        }

        if (item.isActivity && !TextUtils.isEmpty(item.activityJumpUrl)) {
            bindActivityButton();
            return;
        }

        if (!hasSameEntry) {
            return;
        }

        switch (item.type) {
            case (5):
            case (7):
                if (item.isOwn) {
                    if (item.canMakeSame) {
                        if (!TextUtils.isEmpty(item.skillRouter)) {
                            bindSameButton(1);
                        } else {
                            bindSameButton(0);
                        }
                    } else {
                        bindSameButton(4);
                    }
                } else {
                    if (item.canMakeSame) {
                        if (!TextUtils.isEmpty(item.skillRouter)) {
                            bindSameButton(1);
                        } else {
                            bindSameButton(0);
                        }
                    } else {
                        if (item.isRequested) {
                            bindSameButton(3);
                        } else {
                            bindSameButton(2);
                        }
                    }
                }

                break;
            default:
                hideSameBtnView();
                break;
        }
    }

    /**
     * Shows the join label on whichever button set newUi selects and hides the other set and the
     * badge. The exposure event is sent only if a button actually ended up visible, so with newUi
     * true and no sameBtnNew in the layout, nothing is logged.
     */
    public final void bindActivityButton() {
        if (item == null) {
            return;
        }
        final View.OnClickListener joinListener = this::onActivityEntryClick;
        if (newUi) {
            if (sameBtnNew != null) {
                sameBtnNew.setVisibility(VISIBLE);
                sameBtnNew.setAlpha(1);
                sameBtnNew.setText("参与活动");
                sameBtnNew.setOnClickListener(joinListener);
            }

            if (sameBadgeNew != null) {
                sameBadgeNew.setVisibility(GONE);
            }

            if (sameBtn != null) {
                sameBtn.setVisibility(GONE);
            }
        } else {
            if (sameBtnNew != null) {
                sameBtnNew.setVisibility(GONE);
            }

            if (sameBadgeNew != null) {
                sameBadgeNew.setVisibility(GONE);
            }

            if (sameBtn != null) {
                sameBtn.setVisibility(VISIBLE);
                sameBtn.setAlpha(1);
                sameBtn.setBackgroundResource(R.drawable.ic_community_same_btn);
                sameBtn.setText("参与活动");
                sameBtn.setOnClickListener(joinListener);
            }
        }


        if ((sameBtn != null && sameBtn.getVisibility() == VISIBLE) ||
                (sameBtnNew != null && sameBtnNew.getVisibility() == VISIBLE)) {
            //参与活动入口展示埋点
            BdStatisticsService.getInstance().sendEvent("10650", "act_id", "10650", "name", item.activityId);
        }
    }


    /**
     * Returns early with no presenter. The lambda forwards each add or remove delta to
     * adjustCommentCount. The contains check keeps repeated bindData calls from registering the
     * same listener twice.
     */
    public final void registerCommentCountListener() {
        if (commentPresenter == null) {
            return;
        }

        if (commentCountListener == null) {
            commentCountListener = (isAdd, change) -> adjustCommentCount(isAdd, change);
        }

        if (!commentPresenter.containsCountChangeListener(commentCountListener)) {
            commentPresenter.addCommentCountListener(commentCountListener);
        }
    }

    /**
     * Types 1 to 4 each select a label, click handler and state string; any other type hides the
     * buttons and returns before logging. hasSameHot is true only when sameHot is non-empty and
     * not "0". resId matters only in the old layout. Type 3 is drawn at half opacity and always
     * uses the hot icon.
     */
    public final void bindSameButton(int type) {
        if (item == null) {
            return;
        }

        boolean hasSameHot = !TextUtils.isEmpty(item.sameHot) && !"0".equals(item.sameHot);
        View.OnClickListener listener;
        String text = null;
        float alpha = 1f;
        int resId = 0;
        String state = null;

        switch (type) {
            case (1):
                //做同款
                resId = hasSameHot ? R.drawable.ic_community_same_btn : R.drawable.ic_community_same_btn_no_hot;
                listener = this::onMakeSameClick;
                text = "做同款";
                state = "1";
                break;
            case (2):
                //求同款
                resId = hasSameHot ? R.drawable.ic_community_same_btn : R.drawable.ic_community_same_btn_no_hot;
                listener = this::onSameRequestClick;
                text = "求同款";
                state = "2";
                break;
            case (3):
                //已求同款
                alpha = 0.5f;
                //提换icon
                resId = R.drawable.ic_community_same_btn;
                listener = this::onSameAlreadyRequestedClick;
                text = "已求同款";
                state = "3";
                break;
            case (4):
                //公开配方
                resId = hasSameHot ? R.drawable.ic_community_same_btn : R.drawable.ic_community_same_btn_no_hot;
                listener = this::onPublicFormulaClick;
                text = "公开配方";
                state = "4";
                break;
            default:
                hideSameBtnView();
                return;
        }

        // The new layout shows the count in a separate badge that shares the button's listener.
        // The old layout appends it to the label, so "做同款" with sameHot "12" becomes "做同款 12".
        if (newUi) {
            if (sameBtnNew != null) {
                sameBtnNew.setVisibility(VISIBLE);
                sameBtnNew.setAlpha(alpha);
                sameBtnNew.setText(text);
                sameBtnNew.setOnClickListener(listener);
                if (sameBadgeNew != null) {
                    if (hasSameHot) {
                        sameBadgeNew.setVisibility(VISIBLE);
                        sameBadgeNew.setText(item.sameHot);
                        sameBadgeNew.setOnClickListener(listener);
                    } else {
                        sameBadgeNew.setVisibility(GONE);
                    }
                }

                if (sameBtn != null) {
                    sameBtn.setVisibility(GONE);
                }
            }
        } else {
            if (sameBtnNew != null) {
                sameBtnNew.setVisibility(GONE);
            }

            if (sameBadgeNew != null) {
                sameBadgeNew.setVisibility(GONE);
            }

            if (sameBtn != null) {
                sameBtn.setVisibility(VISIBLE);
                sameBtn.setAlpha(alpha);
                sameBtn.setBackgroundResource(resId);

                if (hasSameHot) {
                    text = String.format("%s %s", text, item.sameHot);
                }

                sameBtn.setText(text);
                sameBtn.setOnClickListener(listener);
            }
        }


        if ((sameBtn != null && sameBtn.getVisibility() == VISIBLE) ||
                (sameBtnNew != null && sameBtnNew.getVisibility() == VISIBLE)) {
            // The source field is "1" for type 5 and "2" for any other type, which in practice
            // means type 7.
            BdStatisticsService.getInstance().sendEvent("10417", "act_id", "10417", "nid", item.nid, "from", fromPage, "sameHot", item.sameHot, "state", state, "source", item.type == 5 ? "1" : "2");
        }
    }

    /**
     * newUi must be read before updateViewVisibility, which depends on it. The five click
     * listeners are set without null checks, so the inflated layout has to contain all five of
     * those views.
     */
    public final void initView(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_community_detail_page_bottom_bar, this);

        commentBtn = findViewById(R.id.tv_bottom_bar_comment);
        praiseBtn = findViewById(R.id.tv_bottom_bar_praise);
        sameBtn = findViewById(R.id.tv_same);
        commentInputBar = findViewById(R.id.tv_comment_input_bar_new);
        praiseBtnNew = findViewById(R.id.tv_bottom_bar_praise_new);
        commentBtnNew = findViewById(R.id.tv_bottom_bar_comment_new);
        sameBtnNew = findViewById(R.id.tv_same_new);
        sameBadgeNew = findViewById(R.id.tv_same_badge_new);
        newUi = WKConfig.getInstance().initFlag;
        updateViewVisibility();
        commentBtn.setOnClickListener(this);
        praiseBtn.setOnClickListener(this);
        commentBtnNew.setOnClickListener(this);
        praiseBtnNew.setOnClickListener(this);
        commentInputBar.setOnClickListener(this);
        initSameView();
    }

    /**
     * The double-tap guard runs first, so a repeated tap neither logs nor opens the link twice.
     * The click event is logged even when the context is not an Activity and the link is not
     * opened.
     */
    public final void onActivityEntryClick(View v) {
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }

        BdStatisticsService.getInstance().sendEvent("10651", "act_id", "10651", "name", item.activityId);

        if (getContext() instanceof Activity) {
            ServiceRegistry.getInstance().getShelfManager().openUrl(((Activity) getContext()), item.activityJumpUrl);
        }
    }

    /**
     * 更新评论数，走正常的增加或减操作
     */
    public final void adjustCommentCount(boolean isAdd, int change) {
        if (item == null) {
            return;
        }

        if (isAdd) {
            item.commentMount = item.commentMount + change;
        } else {
            item.commentMount = item.commentMount - change;
        }

        updateCommentCountText(item.commentMount);
    }

    /**
     * showCommentInputDialog runs first so the dialog exists and is showing before the result is
     * forwarded. After that call the field is always set.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, String bts) {
        showCommentInputDialog();
        if (commentInputDialog != null) {
            commentInputDialog.onActivityResult(requestCode, resultCode, data, bts);
        }
    }

    @Override
    public void onClick(View v) {
        // Old and new buttons share this handler, so taps are dispatched by view id. Praise taps
        // are guarded against double taps; comment taps are not.
        int viewId = v.getId();

        if (viewId == R.id.tv_bottom_bar_comment || viewId == R.id.tv_bottom_bar_comment_new) {
            if (clickListener != null) {
                clickListener.onCommentBarClick(4);
            }

            if (item != null) {
                BdStatisticsService.getInstance().sendEvent("10322", "act_id", "10322", "uiType", ContentTypes.getContentTypeName(item.uiType), "nid", item.nid);
            }
        } else if (viewId == R.id.tv_bottom_bar_praise || viewId == R.id.tv_bottom_bar_praise_new) {
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }

            toggleLike();
            if (item != null) {
                // Logged right after toggleLike returns, with the likeMount that item holds at
                // that moment.
                BdStatisticsService.getInstance().sendEvent("10319", "act_id", "10319", "uiType", ContentTypes.getContentTypeName(item.uiType), "likeMount", item.likeMount, "from", fromPage, "nid", item.nid);
            }
        } else if (viewId == R.id.tv_comment_input_bar_new) {
            BdStatisticsService.getInstance().trackAction("10638");
            if (clickListener != null) {
                clickListener.onCommentBarClick(3);
            }
        }
    }

    /**
     * All four same-button handlers follow this pattern: a double-tap guard, then the host
     * callback, then event 10418 with the same state string bindSameButton logged for that type.
     */
    public final void onMakeSameClick(View v) {
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }

        if (clickListener != null) {
            clickListener.onMakeSame();
        }
        BdStatisticsService.getInstance().sendEvent("10418", "act_id", "10418", "nid", item.nid, "from", fromPage, "sameHot", item.sameHot, "state", "1", "source", item.type == 5 ? "1" : "2");
    }

    public final void onSameRequestClick(View v) {
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }

        if (clickListener != null) {
            clickListener.onSameRequest();
        }
        BdStatisticsService.getInstance().sendEvent("10418", "act_id", "10418", "nid", item.nid, "from", fromPage, "sameHot", item.sameHot, "state", "2", "source", item.type == 5 ? "1" : "2");
    }

    public final void onSameAlreadyRequestedClick(View v) {
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }

        if (clickListener != null) {
            clickListener.onSameAlreadyRequested();
        }
        BdStatisticsService.getInstance().sendEvent("10418", "act_id", "10418", "nid", item.nid, "from", fromPage, "sameHot", item.sameHot, "state", "3", "source", item.type == 5 ? "1" : "2");
    }

    public final void onPublicFormulaClick(View v) {
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }

        if (clickListener != null) {
            clickListener.onPublicFormula();
        }

        BdStatisticsService.getInstance().sendEvent("10418", "act_id", "10418", "nid", item.nid, "from", fromPage, "sameHot", item.sameHot, "state", "4", "source", item.type == 5 ? "1" : "2");
    }


    public void setOnBtnClickListener(OnBtnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * A new Random picks a hint uniformly from the string array on each call. An empty array falls
     * back to the single default hint.
     */
    public final void setRandomCommentHint() {
        if (commentInputBar == null) {
            return;
        }

        String[] hintList = getResources()
                .getStringArray(R.array.community_detail_bottom_bar_comment_hint_array);
        if (hintList != null && hintList.length > 0) {
            String hint = hintList[new Random().nextInt(hintList.length)];
            commentInputBar.setText(hint);
        } else {
            commentInputBar.setText(R.string.community_detail_bottom_bar_comment_hint_default);
        }
    }

    /**
     * A zero count shows the label resource instead of "0"; any other count goes through
     * formatWan. Icon and text colour follow isLike. Every call also re-runs initSameView, so the
     * same button is redrawn after each like change.
     */
    public final void refreshPraiseState(boolean isRefresh) {
        if (item == null) {
            return;
        }

        String text = "";
        if (item.likeMount == 0) {
            text = getResources().getString(R.string.community_detail_bottom_bar_praise_btn_text);
        } else {
            text = StringFormatUtils.formatWan(item.likeMount);
        }

        int icon = item.isLike ? R.drawable.ic_comment_bottom_bar_praise :
                R.drawable.ic_comment_bottom_bar_praise_gray;

        int textColor = item.isLike ? com.baidu.chengpian.uniformcomponent.R.color.color_ff7733 :
                com.baidu.chengpian.uniformcomponent.R.color.color_1f1f1f;

        applyPraiseButton(praiseBtn, text, icon, textColor);
        applyPraiseButton(praiseBtnNew, text, icon, textColor);

        //刷新同款
        initSameView();

        // Only the like callbacks pass true. They post event 344 with nid, isLike as "1" or "0",
        // and the updated likeMount.
        if (isRefresh) {
            JSONObject object = new JSONObject();
            object.put("nid", item.nid);
            object.put("isLike", item.isLike ? "1" :"0");
            object.put("likeMount", item.likeMount);
            CommonStatusChangeEntity entity = new CommonStatusChangeEntity("CPCommunityContentDidChangeDetailLikeNotification", object);
            EventDispatcher.getInstance().sendEvent(new Event(
                    344,
                    entity));
        }
    }

    /**
     * Only the first entity in the list is forwarded, and it is dropped if the input dialog has
     * not been created yet.
     */
    public void uploadFileStatusChanged(List<UploadFileEntity> fileEntities) {
        if (fileEntities != null && !fileEntities.isEmpty()) {
            UploadFileEntity fileEntity = fileEntities.get(0);
            if (commentInputDialog != null) {
                commentInputDialog.updateUploadStatus(fileEntity);
            }
        }
    }


    /**
     * The isShowing check prevents show from being called on a dialog that is already open.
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
     * The old pair and the new trio are mutually exclusive. Each group is toggled only when all of
     * its views exist, and the random hint is set only for the new layout.
     */
    public final void updateViewVisibility() {
        int beforeVisible = newUi ? GONE : VISIBLE;
        int afterVisible = newUi ? VISIBLE : GONE;

        if (praiseBtn != null && commentBtn != null) {
            praiseBtn.setVisibility(beforeVisible);
            commentBtn.setVisibility(beforeVisible);
        }

        if (commentInputBar != null && praiseBtnNew != null && commentBtnNew != null) {
            commentInputBar.setVisibility(afterVisible);
            praiseBtnNew.setVisibility(afterVisible);
            commentBtnNew.setVisibility(afterVisible);
        }


        if (newUi) {
            setRandomCommentHint();
        }
    }

    /**
     * Both button sets are updated whichever one is visible. A zero count shows the label resource
     * instead of a number.
     */
    public final void updateCommentCountText(int commentMount) {
        if (commentMount == 0) {
            int id = R.string.community_detail_bottom_bar_comment_btn_text;
            if (commentBtn != null) {
                commentBtn.setText(id);
            }

            if (commentBtnNew != null) {
                commentBtnNew.setText(id);
            }
        } else {
            String text = StringFormatUtils.formatWan(commentMount);
            if (commentBtn != null) {
                commentBtn.setText(text);
            }

            if (commentBtnNew != null) {
                commentBtnNew.setText(text);
            }
        }
    }

    /**
     * The icon is placed as the top compound drawable. textColor is a colour resource id, resolved
     * here through getResources().
     */
    public final void applyPraiseButton(WKTextView praiseButton, String text, int icon, int textColor) {
        if (praiseButton == null) {
            return;
        }

        praiseButton.setText(text);
        praiseButton.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        praiseButton.setTextColor(getResources().getColor(textColor));
    }
}
