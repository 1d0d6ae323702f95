/*
 * Binds one comment row of a community comment list and manages the nested reply list shown under
 * it. bindData fills in the author, content, like count, image, time and area, and builds a new
 * reply adapter on every bind. The adapter is seeded either from the entity's cached
 * localReplyList or from the first two server replies. Reply paging runs from a footer click
 * through loadMoreReplies and presenter.loadReplies to handleReplyResponse, guarded by the footer
 * status and by the identity of the reply adapter. The nested listener and callback classes hold
 * the holder and entity and write results back into the entity (likeCount, isUped, replyCount,
 * localReplyList, startNo, isLoadedMore), so a later bind of the same entity shows the same state.
 */
package com.baidu.cpcommunity.comment.holder;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.CircleImageView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.base.view.widget.WenkuBottomListDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageFilterView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityTagV2Entity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.comment.adapter.CommunityCommentListAdapter;
import com.baidu.cpcommunity.comment.adapter.CommunityReplyListAdapter;
import com.baidu.cpcommunity.comment.emoji.EmojiSpanHelper;
import com.baidu.cpcommunity.comment.entity.CommunityCommentEntity;
import com.baidu.cpcommunity.comment.entity.CommunityReplyEntity;
import com.baidu.cpcommunity.comment.entity.CommunityReplyListResponse;
import com.baidu.cpcommunity.comment.entity.ReplyImageEntity;
import com.baidu.cpcommunity.comment.presenter.CommunityCommentPresenter;
import com.baidu.cpcommunity.comment.widget.CommunityReplyFooterView;

import component.toolkit.utils.toast.WenkuToast;

import app.account.ServiceRegistry;
import app.callback.CommunityActions;
import app.tab2.StateListener;
import app.image.ImageLoader2;

import app.util5.ActivityStackManager;

import contentreport.ContentTypes;

import reader.prefs.ReaderCache;

import stats2.ProtocolManager;
import stats2.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the row's views plus the context every callback needs: the presenter, the thread id, the
 * owning comment adapter and the uiType and from values used in stats events.
 */
public class CommunityCommentViewHolder extends RecyclerView.ViewHolder {
    /**
     * Used both as the page size passed to loadReplies and as the step startNo advances after each
     * successful page, so with 20 the requests start at startNo, startNo + 20, startNo + 40 and so
     * on.
     */
    public static final int REPLY_LIST_PAGE_OFFSET = 20;
    /**
     * Tag color, applied as a ForegroundColorSpan in bindData and again as the paint color in
     * TagClickSpan.updateDrawState.
     */
    public static int highlightColor = Color.parseColor("#FF7733");

    /**
     * Receives tag-page and report-dialog requests; each use checks it for null first.
     */
    public CommunityActions listener;
    public CircleImageView avatarView;
    public ImageView avatarFrameView;
    public WKTextView nameView;
    public WKImageView userLabelView;
    public WKTextView praiseView;
    public WKTextView contentView;
    public WKImageFilterView picView;
    public WKTextView timeView;
    public WKTextView locationView;
    public WKTextView replyView;
    public IRecyclerView replyListView;
    public CommunityCommentPresenter presenter;
    public String threadId;
    /**
     * Owning list adapter; DeleteResultCallback removes this row from it and adds a placeholder
     * entry when the list becomes empty.
     */
    public CommunityCommentListAdapter commentAdapter;
    /**
     * Replaced with a new instance on every bindData, which loadMoreReplies relies on to detect
     * responses that belong to an earlier binding.
     */
    public CommunityReplyListAdapter replyAdapter;
    public int uiType;
    public String from;


    /**
     * May be null when the view's context cannot be resolved to an activity; the profile, preview,
     * login, tag, delete and report paths check it before use.
     */
    public Activity activity;

    public CommunityCommentViewHolder(@NonNull View view, CommunityActions listener, CommunityCommentPresenter presenter, String threadId, CommunityCommentListAdapter commentAdapter,
                                      int uiType, String from) {
        super(view);
        activity = ActivityStackManager.getInstance().getActivityFromContext(view.getContext());
        this.presenter = presenter;
        this.listener = listener;
        this.threadId = threadId;
        this.commentAdapter = commentAdapter;
        this.uiType = uiType;
        this.from = from;
        avatarView = view.findViewById(R.id.iv_user_avatar);
        avatarFrameView = view.findViewById(R.id.iv_avatar_frame);
        nameView = view.findViewById(R.id.tv_user_name);
        userLabelView = view.findViewById(R.id.iv_user_label);
        praiseView = view.findViewById(R.id.tv_comment_praise);
        contentView = view.findViewById(R.id.tv_comment_content);
        picView = view.findViewById(R.id.iv_comment_pic);
        timeView = view.findViewById(R.id.tv_comment_time);
        locationView = view.findViewById(R.id.tv_comment_location);
        replyView = view.findViewById(R.id.tv_comment_reply);
        replyListView = view.findViewById(R.id.recycler_reply_list);
        // Replies are laid out as a plain vertical list inside the comment row.
        replyListView.setLayoutManager(new LinearLayoutManager(view.getContext()));

        // 默认无下拉圈圈
        replyListView.setLoadMoreEnabled(false);
        // More replies are fetched only when the footer is clicked, so the list's own load-more
        // and pull-to-refresh triggers stay off.
        replyListView.setRefreshEnabled(false);
    }

    /**
     * Called for each bind, including rebinds of a recycled holder, so every view whose state
     * varies by entity is set or reset explicitly. A null entity leaves the views as they were.
     */
    public void bindData(CommunityCommentEntity entity, int position) {
        if (entity == null) {
            return;
        }

        nameView.setText(entity.uname);
        userLabelView.setVisibility(entity.isPostUser ? View.VISIBLE : View.GONE);
        // The default avatar drawable is shown as a placeholder until the URL loads.
        ImageLoader2.getInstance().loadUrlWithPlaceholder(itemView.getContext(), entity.avatar, R.drawable.ic_default_user_avatar, avatarView);

        if (avatarFrameView != null) {
            // Without a frame URL the frame is hidden right away; with one, its visibility is left
            // as is until AvatarLoadCallback reports success or error.
            if (entity.avatarFrame == null || TextUtils.isEmpty(entity.avatarFrame.imageUrl)) {
                avatarFrameView.setVisibility(View.GONE);
            } else {
                ProtocolManager.getInstance().getImageLoader().loadImage(avatarFrameView, entity.avatarFrame.imageUrl,
                        new AvatarLoadCallback(this));
            }
        }

        // A null content becomes an empty string, so both the regex and the emoji builder always
        // get non-null text.
        String rawContent = entity.content == null ? "" : entity.content;
        // Emoji are drawn at 1.2 times the text size, for example a 40px text size gives 48px
        // emoji.
        int emojiTextSize = (int) (contentView.getTextSize() * 1.2f);
        int emojiIntrinsicSize = EmojiSpanHelper.getEmojiSize(itemView.getContext());
        // The content is scanned for the two clickable tags only while ReaderCache's isDirty flag
        // is set; otherwise it is rendered as plain emoji text.
        if (ReaderCache.getInstance().isDirty) {
            // 上墙通知中的两个话题标签高亮并可点击
            Pattern pattern = Pattern.compile("恭喜上墙！本作品广受(#.+?) 同担喜爱，被选上(#.+?) 痛墙。");
            Matcher matcher = pattern.matcher(rawContent);
            if (matcher != null && matcher.find()) {
                SpannableStringBuilder builder = new SpannableStringBuilder(rawContent);
                // The pattern has exactly two groups, and both get the same pair of spans.
                for (int i = 1; i <= 2; i++) {
                    int start = matcher.start(i);
                    int end = matcher.end(i);
                    String tagName = matcher.group(i);
                    String tagContext;
                    // Drops the leading '#', so the group "#abc" yields the tag context "abc".
                    if (tagName != null && tagName.length() > 1) {
                        tagContext = tagName.substring(1);
                    } else {
                        tagContext = "";
                    }
                    builder.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The click span covers the same range as the color span, so only the
                    // highlighted text reacts to taps.
                    builder.setSpan(new TagClickSpan(this, tagContext), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Emoji spans are added onto the same builder after the tag spans, so both kinds
                // appear in the final text.
                EmojiSpanHelper.addEmojiSpans(itemView.getContext(), builder, emojiTextSize, emojiIntrinsicSize);
                contentView.setText(builder);
                // The custom movement method delivers taps to the tag spans; on plain text it lets
                // presses through to the row's own listeners.
                contentView.setMovementMethod(new SpanLinkMovementMethod(this));
                // This is set after setMovementMethod because setting a movement method makes a
                // TextView clickable and long-clickable again, which would swallow the row's click
                // and long-press.
                contentView.setClickable(false);
                contentView.setLongClickable(false);
                // Hides the selection background that LinkMovementMethod would otherwise draw over
                // a tapped span.
                contentView.setHighlightColor(Color.TRANSPARENT);
            } else {
                contentView.setText(EmojiSpanHelper.buildEmojiText(itemView.getContext(), rawContent, emojiTextSize, emojiIntrinsicSize));
                // The movement method is cleared so a recycled view does not keep span handling
                // from an earlier bind.
                contentView.setMovementMethod(null);
            }
        } else {
            contentView.setText(EmojiSpanHelper.buildEmojiText(itemView.getContext(), rawContent, emojiTextSize, emojiIntrinsicSize));
            contentView.setMovementMethod(null);
        }
        // Visibility is reset here because a previous bind may have hidden the content view below.
        contentView.setVisibility(View.VISIBLE);

        refreshPraiseView(entity);

        if (entity.image != null && entity.image.thumb != null && !TextUtils.isEmpty(entity.image.thumb.url)) {
            picView.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().loadUrlWithPlaceholder(itemView.getContext(), entity.image.thumb.url,
                    com.baidu.chengpian.uniformcomponent.R.drawable.default_img_bg, picView);
            // This checks entity.content, not rawContent, so both null and empty content hide the
            // text when an image is present.
            if (TextUtils.isEmpty(entity.content)) {
                contentView.setVisibility(View.GONE);
            }
        } else {
            picView.setVisibility(View.GONE);
        }

        timeView.setText(TimeUtils.getTimeAgo(entity.createTime));
        locationView.setText(entity.area);

        // A new adapter is created per bind, so replies from the previously bound comment never
        // carry over.
        replyAdapter = new CommunityReplyListAdapter(itemView.getContext(), null, listener, presenter, threadId, entity, uiType, from);
        replyListView.setIAdapter(replyAdapter);

        if (entity.replyCount > 0) {
            replyListView.setVisibility(View.VISIBLE);
            CommunityReplyFooterView footerView = null;
            // The footer created on an earlier bind is reused if the list still holds one.
            if (replyListView.getLoadMoreFooterView() instanceof CommunityReplyFooterView) {
                footerView = (CommunityReplyFooterView) replyListView.getLoadMoreFooterView();
            }

            int localCount = entity.localReplyList != null ? entity.localReplyList.size() : 0;
            // A footer is needed only when there are more than two replies and not all of them are
            // held locally; for example, replyCount 7 with 2 local replies needs one, while
            // replyCount 3 with 3 local replies does not.
            if (entity.replyCount > 2 && entity.replyCount > localCount) {
                if (footerView == null) {
                    footerView = new CommunityReplyFooterView(itemView.getContext());
                    replyListView.setLoadMoreFooterView(footerView);
                }
                // After a page has loaded, the footer stays as a generic "more" link until the
                // server reports the list is over.
                if (entity.isLoadedMore) {
                    if (!entity.isReplyListOver) {
                        footerView.setVisibility(View.VISIBLE);
                        footerView.setMoreReplyText("展开更多评论");
                        footerView.refreshLayoutMargin(false);
                        footerView.setFooterStatus(1);
                    } else {
                        footerView.setVisibility(View.GONE);
                    }
                } else {
                    footerView.setVisibility(View.VISIBLE);
                    // Before any paging, the footer shows how many replies are hidden beyond the
                    // two previews; for example, replyCount 7 gives "展开5条评论".
                    footerView.setMoreReplyText(String.format("展开%s条评论", entity.replyCount - 2));
                    footerView.refreshLayoutMargin(true);
                    footerView.setFooterStatus(1);
                }
            } else {
                if (footerView != null) {
                    footerView.setVisibility(View.GONE);
                }
            }

            // The click handler is attached only to a visible footer, and the footer is copied
            // into a final local so the lambda can capture it.
            if (footerView != null && footerView.getVisibility() == View.VISIBLE) {
                CommunityReplyFooterView clickedFooterView = footerView;
                footerView.setOnClickListener(view -> loadMoreReplies(clickedFooterView, entity, view));
            }

            // Cached local replies take precedence, so replies loaded by paging or posted from
            // this row survive a rebind.
            if (localCount > 0) {
                replyAdapter.setData(entity.localReplyList);
            } else {
                if (entity.replyList != null && !entity.replyList.isEmpty()) {
                    int endIndex = entity.replyList.size();
                    // Trims the server list down to its first two entries by removing from the
                    // end; a list of 5 loses indexes 4, 3 and 2.
                    while (endIndex > 2) {
                        endIndex--;
                        entity.replyList.remove(endIndex);
                    }
                    replyAdapter.addData(entity.replyList);
                    // Clearing replyList and storing the adapter's data in localReplyList means
                    // every later bind takes the cached branch above.
                    entity.replyList = null;
                } else {
                    replyAdapter.setData(null);
                }
                entity.localReplyList = replyAdapter.getData();
            }
        } else {
            replyListView.setVisibility(View.GONE);
        }

        // The listeners are rebuilt on every bind so each one captures the entity and adapter
        // position of the current binding.
        praiseView.setOnClickListener(new PraiseClickListener(this, entity, position));
        picView.setOnClickListener(new ImageClickListener(this, entity));
        nameView.setOnClickListener(view -> onNameClick(entity, view));
        avatarView.setOnClickListener(view -> onAvatarClick(entity, view));

        // A long press on the row opens the delete or report menu, and a tap opens the reply
        // input.
        itemView.setOnLongClickListener(new CommentLongClickListener(this, position, entity));
        itemView.setOnClickListener(new ReplyClickListener(this, entity));
    }

    /**
     * Builds a bare entity with itemType 3 and the given coverType; DeleteResultCallback adds one
     * with coverType 0 when the comment list becomes empty.
     */
    public final CommunityCommentEntity createEntity(int coverType) {
        CommunityCommentEntity entity = new CommunityCommentEntity();
        entity.coverType = coverType;
        entity.itemType = 3;
        return entity;
    }

    public final void likeComment(CommunityCommentEntity entity, int position) {
        if (entity == null) {
            return;
        }
        // The event is sent before the login check, so taps by logged-out users are counted too.
        BdStatisticsService.getInstance().sendEvent("10328",
                "act_id", "10328",
                "uiType", ContentTypes.getContentTypeName(uiType),
                "from", from,
                "authorId", entity.userId);
        // A logged-out user with an available activity sees the login dialog, and no request is
        // made.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin() && activity != null) {
            ServiceRegistry.getInstance().getShelfManager().showLoginDialog(activity);
            return;
        }
        if (presenter != null) {
            // An already-liked comment sends "2" with UnlikeResultCallback, and any other comment
            // sends "1" with LikeResultCallback. The count and icon change only when the callback
            // reports success.
            if (entity.isCommentUped()) {
                presenter.deleteReply("2", entity.threadId, threadId, entity.replyId, new UnlikeResultCallback(this, entity));
            } else {
                presenter.deleteReply("1", entity.threadId, threadId, entity.replyId, new LikeResultCallback(this, entity));
            }
        }
    }

    public final void openProfile(String userId) {
        if (presenter != null && activity != null) {
            presenter.openUserProfile(activity, userId);
        }
    }

    /**
     * Shows the avatar frame only when its image loads, and hides it when loading fails.
     */
    public static class AvatarLoadCallback extends ResultCallback {
        public final CommunityCommentViewHolder holder;

        public AvatarLoadCallback(CommunityCommentViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onError(int action, Object args) {
            if (holder.avatarFrameView != null) {
                holder.avatarFrameView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onSuccess(int action, Object args) {
            if (holder.avatarFrameView != null) {
                holder.avatarFrameView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clickable tag span that opens the tag page by tag context, with a fixed tag id of "0".
     */
    public static class TagClickSpan extends ClickableSpan {
        public final String tagContext;
        public final CommunityCommentViewHolder holder;

        public TagClickSpan(CommunityCommentViewHolder holder, String tagContext) {
            this.holder = holder;
            this.tagContext = tagContext;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Clicks are ignored once the activity is finishing or destroyed.
            if (holder.activity != null && !holder.activity.isFinishing() && !holder.activity.isDestroyed()) {
                CommunityTagV2Entity entity = new CommunityTagV2Entity();
                entity.tagId = "0";
                entity.tagContext = tagContext;
                if (holder.listener != null) {
                    holder.listener.openTagPage(holder.activity, entity, true, "postDetail");
                }
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // The span is drawn without the default link underline and uses the highlight color
            // instead of the default link color.
            ds.setUnderlineText(false);
            ds.setColor(highlightColor);
        }
    }

    /**
     * A LinkMovementMethod that handles a press or release only when it lands on a clickable span.
     */
    public static class SpanLinkMovementMethod extends LinkMovementMethod {
        public final CommunityCommentViewHolder holder;

        public SpanLinkMovementMethod(CommunityCommentViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public boolean onTouchEvent(TextView widget, android.text.Spannable buffer, android.view.MotionEvent event) {
            if (widget == null || buffer == null || event == null) {
                return false;
            }
            android.text.Layout layout = widget.getLayout();
            if (layout == null) {
                return super.onTouchEvent(widget, buffer, event);
            }
            // Converts the touch point into layout coordinates by removing the text padding and
            // adding the scroll offset, so the lookup below finds the character actually under the
            // finger.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            // A zero-length range at the touched offset returns every ClickableSpan that covers
            // that character.
            android.text.style.ClickableSpan[] spans = buffer.getSpans(offset, offset, android.text.style.ClickableSpan.class);
            boolean hasSpan = spans != null && spans.length > 0;

            int action = event.getAction();
            // A press or release off any span returns false so the TextView does not consume it.
            // Other actions still go to the parent method, so a gesture that began on a span can
            // finish normally.
            if (action == android.view.MotionEvent.ACTION_DOWN || action == android.view.MotionEvent.ACTION_UP) {
                if (hasSpan) {
                    return super.onTouchEvent(widget, buffer, event);
                }
                return false;
            }
            return super.onTouchEvent(widget, buffer, event);
        }
    }

    /**
     * Forwards praise taps to likeComment with the entity and position captured at bind time.
     */
    public static class PraiseClickListener implements View.OnClickListener {
        public final CommunityCommentViewHolder holder;
        public final CommunityCommentEntity entity;
        public final int position;

        public PraiseClickListener(CommunityCommentViewHolder holder, CommunityCommentEntity entity, int position) {
            this.holder = holder;
            this.entity = entity;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // A rapid second tap is dropped, so one double tap cannot send a like and an unlike
            // request back to back.
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }
            holder.likeComment(entity, position);
        }
    }

    /**
     * Opens a full-screen preview of the comment image.
     */
    public static class ImageClickListener implements View.OnClickListener {
        public final CommunityCommentViewHolder holder;
        public final CommunityCommentEntity entity;

        public ImageClickListener(CommunityCommentViewHolder holder, CommunityCommentEntity entity) {
            this.holder = holder;
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            if (holder.presenter == null || holder.activity == null) {
                return;
            }
            // The row shows the thumb URL, but the preview uses the large URL; without a large URL
            // nothing happens and no event is sent.
            if (entity.image != null && entity.image.large != null && !TextUtils.isEmpty(entity.image.large.url)) {
                java.util.ArrayList<String> previewList = new java.util.ArrayList<>();
                previewList.add(entity.image.large.url);
                holder.presenter.previewImage(holder.activity, previewList, true);

                BdStatisticsService.getInstance().sendEvent("10412",
                        "act_id", "10412");
            }
        }
    }

    /**
     * Opens a bottom menu whose entries depend on whether the viewer may delete the comment.
     */
    public static class CommentLongClickListener implements View.OnLongClickListener {
        public final CommunityCommentViewHolder holder;
        public final int position;
        public final CommunityCommentEntity entity;

        public CommentLongClickListener(CommunityCommentViewHolder holder, int position, CommunityCommentEntity entity) {
            this.holder = holder;
            this.position = position;
            this.entity = entity;
        }

        @Override
        public boolean onLongClick(View v) {
            LogUtils2.log("----2020---" + "onLongClick：" + position);
            WenkuBottomListDialog dialog = new WenkuBottomListDialog(holder.activity);
            boolean isDelAction = false;
            int menuResId;
            // The delete menu is offered to the comment's author or whenever WKConfig's
            // expandedFlag is set; everyone else gets the report menu. The 10331 event is sent
            // only for the delete menu.
            if (entity.isAuthor || WKConfig.getInstance().expandedFlag) {
                isDelAction = true;
                menuResId = R.array.community_comment_list_item_delete;
                BdStatisticsService.getInstance().sendEvent("10331",
                        "act_id", "10331",
                        "uiType", ContentTypes.getContentTypeName(holder.uiType));
            } else {
                menuResId = R.array.community_comment_list_item_report;
            }
            dialog.setItems(menuResId, new MenuItemClickListener(this, isDelAction, dialog));
            dialog.show();
            // Returning true consumes the long press, so ReplyClickListener does not also fire.
            return true;
        }
    }

    /**
     * Runs the menu choice made from the long-press dialog.
     */
    public static class MenuItemClickListener implements android.widget.AdapterView.OnItemClickListener {
        public final CommentLongClickListener longClickListener;
        public final boolean isDelAction;
        public final WenkuBottomListDialog dialog;

        public MenuItemClickListener(CommentLongClickListener longClickListener, boolean isDelAction, WenkuBottomListDialog dialog) {
            this.longClickListener = longClickListener;
            this.isDelAction = isDelAction;
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
            // Only the first entry triggers an action, delete or report depending on isDelAction;
            // any other entry only closes the dialog.
            if (position == 0) {
                if (isDelAction) {
                    CommunityCommentPresenter presenter = longClickListener.holder.presenter;
                    if (presenter != null && longClickListener.holder.activity != null) {
                        presenter.showDeleteCommentDialog(longClickListener.holder.activity, 
                                longClickListener.entity.threadId, 
                                longClickListener.entity.replyId, 
                                false, 
                                longClickListener.entity.replyCount, 
                                longClickListener.holder.uiType, 
                                new DeleteResultCallback(this));
                    }
                } else {
                    if (longClickListener.holder.listener != null && longClickListener.holder.activity != null) {
                        longClickListener.holder.listener.showReportDialog(longClickListener.holder.activity);
                    }
                }
            }
            // The dialog is dismissed whatever entry was chosen.
            dialog.dismiss();
        }
    }

    /**
     * After a confirmed delete, removes the row from the comment list and reports the new count to
     * the presenter.
     */
    public static class DeleteResultCallback implements StateListener {
        public final MenuItemClickListener menuListener;

        public DeleteResultCallback(MenuItemClickListener menuListener) {
            this.menuListener = menuListener;
        }

        @Override
        public void onStateChanged(boolean success) {
            if (success) {
                if (menuListener.longClickListener.holder.commentAdapter != null) {
                    // Removes the item at the position captured when the long-press listener was
                    // bound.
                    menuListener.longClickListener.holder.commentAdapter.removeAndNotifyItemDel(menuListener.longClickListener.position);
                    // When the last comment is removed, a placeholder entity from createEntity(0)
                    // is added in its place.
                    if (menuListener.longClickListener.holder.commentAdapter.isCommentListEmpty()) {
                        menuListener.longClickListener.holder.commentAdapter.add(menuListener.longClickListener.holder.createEntity(0));
                    }
                    CommunityCommentPresenter presenter = menuListener.longClickListener.holder.presenter;
                    // Passes the deleted comment's replyCount plus one; a comment with 3 replies
                    // passes 4.
                    presenter.notifyCommentCountChanged(false, menuListener.longClickListener.entity.replyCount + 1);
                }
            }
        }
    }

    /**
     * Opens the reply input aimed at this comment, passing its author name, thread id and reply
     * id.
     */
    public static class ReplyClickListener implements View.OnClickListener {
        public final CommunityCommentViewHolder holder;
        public final CommunityCommentEntity entity;

        public ReplyClickListener(CommunityCommentViewHolder holder, CommunityCommentEntity entity) {
            this.holder = holder;
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            if (holder.presenter == null || holder.activity == null) {
                return;
            }
            BdStatisticsService.getInstance().sendEvent("10329",
                    "act_id", "10329",
                    "uiType", ContentTypes.getContentTypeName(holder.uiType),
                    "authorId", entity.userId);
            holder.presenter.openCommentInput(holder.activity, entity.uname, entity.threadId, entity.replyId, holder.uiType, new ReplyPostCallback(this));
        }
    }

    /**
     * Receives the outcome of a posted reply and updates the row and the entity.
     */
    public static class ReplyPostCallback implements CommunityCommentPresenter.ReplyPostListener {
        public final ReplyClickListener replyClickListener;

        public ReplyPostCallback(ReplyClickListener replyClickListener) {
            this.replyClickListener = replyClickListener;
        }

        @Override
        public void onResult(boolean success, CommunityReplyEntity reply, ReplyImageEntity image) {
            // These defaults ("" and 0) are what the stats events report when the reply carries no
            // image.
            String picPath = "";
            int picFrom = 0;
            if (image != null) {
                picPath = image.picUrl;
                picFrom = image.fromType;
            }
            if (success && reply != null) {
                // The reply list may have been hidden because replyCount was 0, so it is shown
                // before the insert.
                if (replyClickListener.holder.replyListView.getVisibility() != View.VISIBLE) {
                    replyClickListener.holder.replyListView.setVisibility(View.VISIBLE);
                }
                if (replyClickListener.holder.replyAdapter != null) {
                    // New replies go to index 0, above the existing replies.
                    replyClickListener.holder.replyAdapter.addAndNotifyItemInsert(0, reply);
                }
                // The count and the cached localReplyList are updated together, so a later bind
                // shows the new reply and computes the footer from the new count.
                replyClickListener.entity.replyCount++;
                if (replyClickListener.holder.replyAdapter != null) {
                    replyClickListener.entity.localReplyList = replyClickListener.holder.replyAdapter.getData();
                }
                // On success the event includes the reply's comment count and whether its content
                // contains emoji; the failure event below omits both.
                BdStatisticsService.getInstance().sendEvent("10325",
                        "act_id", "10325",
                        "uiType", ContentTypes.getContentTypeName(replyClickListener.holder.uiType),
                        "picFrom", picFrom,
                        "picPath", picPath,
                        "commentCount", reply.commentCount,
                        "comType", 3,
                        "from", replyClickListener.holder.from,
                        "nid", replyClickListener.holder.threadId,
                        "includeEmoji", EmojiSpanHelper.containsEmoji(replyClickListener.holder.itemView.getContext(), reply.content) ? "1" : "0");
            } else {
                BdStatisticsService.getInstance().sendEvent("10326",
                        "act_id", "10326",
                        "uiType", ContentTypes.getContentTypeName(replyClickListener.holder.uiType),
                        "picFrom", picFrom,
                        "picPath", picPath,
                        "comType", 3,
                        "from", replyClickListener.holder.from,
                        "nid", replyClickListener.holder.threadId);
            }
        }
    }

    /**
     * On a successful unlike, the count drops by one and isUped becomes "0"; for example, 10
     * becomes 9.
     */
    public static class UnlikeResultCallback implements StateListener {
        public final CommunityCommentViewHolder holder;
        public final CommunityCommentEntity entity;

        public UnlikeResultCallback(CommunityCommentViewHolder holder, CommunityCommentEntity entity) {
            this.holder = holder;
            this.entity = entity;
        }

        @Override
        public void onStateChanged(boolean success) {
            if (success) {
                entity.likeCount--;
                entity.isUped = "0";
                holder.refreshPraiseView(entity);
            }
        }
    }

    /**
     * On a successful like, the count rises by one and isUped becomes "1"; for example, 9 becomes
     * 10. The praise view is then redrawn from the entity.
     */
    public static class LikeResultCallback implements StateListener {
        public final CommunityCommentViewHolder holder;
        public final CommunityCommentEntity entity;

        public LikeResultCallback(CommunityCommentViewHolder holder, CommunityCommentEntity entity) {
            this.holder = holder;
            this.entity = entity;
        }

        @Override
        public void onStateChanged(boolean success) {
            if (success) {
                entity.likeCount++;
                entity.isUped = "1";
                holder.refreshPraiseView(entity);
            }
        }
    }
    /**
     * 处理评论回复列表的分页响应数据
     */
    public final void handleReplyResponse(CommunityCommentEntity comment, CommunityReplyFooterView footerView, boolean success, CommunityReplyListResponse.DataBean data) {
        if (success) {
            // Setting isLoadedMore changes how bindData later labels the footer, from a
            // hidden-reply count to the generic "more" text.
            comment.isLoadedMore = true;
            comment.isReplyListOver = data.isOver;
            // An exhausted list hides the footer. Otherwise the footer returns to status 1, so it
            // can be tapped for the next page.
            if (data.isOver) {
                footerView.setVisibility(View.GONE);
            } else {
                footerView.setMoreReplyText("展开更多评论");
                footerView.refreshLayoutMargin(false);
                footerView.setFooterStatus(1);
            }
            if (data.list != null) {
                // Replies without an id or already held by the adapter are skipped; this drops,
                // for example, a reply posted from this row that now also arrives in a server
                // page.
                List<CommunityReplyEntity> newReplies = new ArrayList<>();
                for (CommunityReplyEntity reply : data.list) {
                    if (reply != null && !TextUtils.isEmpty(reply.replyId) && !replyAdapter.isContains(reply.replyId)) {
                        newReplies.add(reply);
                    }
                }
                replyAdapter.addData(newReplies);
                comment.localReplyList = replyAdapter.getData();
                // startNo advances only when a list came back. A failure leaves it unchanged, so
                // the next tap requests the same page again.
                comment.startNo += REPLY_LIST_PAGE_OFFSET;
            }
        } else {
            WenkuToast.show("网络异常，请稍后重试");
            // Failure shows a toast and resets the footer to status 1, so the user can retry.
            footerView.setFooterStatus(1);
        }
    }

    /**
     * 加载更多回复评论
     */
    public final void loadMoreReplies(CommunityReplyFooterView footerView, CommunityCommentEntity comment, View view) {
        // Status 1 is the only state that starts a request, and it is switched to 2 at once. A
        // second tap during the request is therefore ignored until handleReplyResponse sets status
        // 1 again.
        if (footerView.getFooterStatus() == 1) {
            footerView.setFooterStatus(2);
            if (presenter != null) {
                // Captures the adapter current at request time, so the callback can compare it
                // with the adapter the holder has when the response arrives.
                CommunityReplyListAdapter requestAdapter = replyAdapter;
                presenter.loadReplies(comment.threadId, comment.replyId, comment.startNo, REPLY_LIST_PAGE_OFFSET,
                        (success, data) -> {
                            // A holder rebound to another comment has a new reply adapter, so the
                            // response no longer matches what it shows.
                            if (requestAdapter == replyAdapter) {
                                handleReplyResponse(comment, footerView, success, data);
                            }
                        });
            }
        }
    }

    /**
     * Tapping the name opens the profile without sending a stats event, unlike the avatar tap
     * below.
     */
    public final void onNameClick(CommunityCommentEntity entity, View view) {
        openProfile(entity.userId);
    }

    public final void onAvatarClick(CommunityCommentEntity entity, View view) {
        openProfile(entity.userId);

        BdStatisticsService.getInstance().sendEvent("10330",
                "act_id", "10330",
                "uiType", ContentTypes.getContentTypeName(uiType),
                "authorId", entity.userId);
    }

    /**
     * Sets the like count text and picks the icon and text color from isCommentUped(): orange with
     * the filled icon when liked, gray otherwise.
     */
    public final void refreshPraiseView(CommunityCommentEntity entity) {
        if (entity == null) {
            return;
        }
        // The count is formatted by StringFormatUtils.formatWan rather than shown as a raw
        // integer.
        praiseView.setText(StringFormatUtils.formatWan(entity.likeCount));
        if (entity.isCommentUped()) {
            praiseView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_comment_praise, 0, 0, 0);
            praiseView.setTextColor(contentView.getContext().getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_ff7733));
        } else {
            praiseView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_comment_praise_gray, 0, 0, 0);
            praiseView.setTextColor(contentView.getContext().getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_b2b2b2));
        }
    }
}
