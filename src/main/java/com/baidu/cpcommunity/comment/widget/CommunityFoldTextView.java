/*
 * Shows a note's text in a line-limited text view, turns the first occurrence of each configured
 * link phrase into a colored clickable span, and switches between one expand control and two
 * alternative fold controls. bindData sets the text and registers a max-lines callback. When the
 * text overflows, posted runnables reveal the expand control and then mark the links that lie
 * within the visible lines as expanded. When the text fits, every link is marked at once. Marked
 * keys are added to the caller's expandedTexts list, so a later bind with the same list starts
 * those links as expanded and does not report them again.
 */
package com.baidu.cpcommunity.comment.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpMaxLinesTextView;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpcommunity.R;
import app.account.ServiceRegistry;
import app.util5.ActivityStackManager;

import java.util.ArrayList;
import java.util.List;

public class CommunityFoldTextView extends FrameLayout implements View.OnClickListener {
    private CpMaxLinesTextView contentView;
    private WKTextView expandView;
    private WKTextView foldView1;
    private WKTextView foldView2;
    private OnTextViewExpandListener expandListener;
    private String noteId;
    /**
     * Set after the first fold-state event and never cleared, not even by bindData, so later
     * bindings of the same instance send no further fold-state event.
     */
    private boolean foldReported;

    /**
     * One entry per matched link phrase of the current binding; cleared at the start of every
     * bindData.
     */
    private List<FoldItem> linkItems = new ArrayList<>();
    /**
     * Caller-owned list of FoldItem keys that markLinkExpanded mutates in place; it may be null,
     * and then expansion state lives only in linkItems.
     */
    private List<String> expandedTexts;

    /**
     * Shared by the ForegroundColorSpan and by ContentLinkSpan.updateDrawState, so both paint
     * links in the same color.
     */
    private static int foldColor = Color.parseColor("#FF7733");

    public CommunityFoldTextView(@NonNull Context context) {
        this(context, null);
    }

    public CommunityFoldTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityFoldTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CommunityFoldTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Inflates the layout into this FrameLayout and routes clicks from the expand view and both
     * fold views to this class's onClick.
     */
    private void initViews(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_community_fold_text, this);
        contentView = (CpMaxLinesTextView) findViewById(R.id.tv_text_content);
        expandView = (WKTextView) findViewById(R.id.tv_expand);
        foldView1 = (WKTextView) findViewById(R.id.tv_fold1);
        foldView2 = (WKTextView) findViewById(R.id.tv_fold2);

        expandView.setOnClickListener(this);
        foldView1.setOnClickListener(this);
        foldView2.setOnClickListener(this);

    }

    public void bindData(String content, String noteId) {
        bindData(content, noteId, null, null);
    }

    /**
     * content must be non-null whenever links are given, because indexOf is called on it; items
     * with empty text or text not found in content are skipped.
     */
    public void bindData(String content, String noteId,
                         List<CommunityMixItemEntity.ContentLinkItem> contentLinkItems,
                         List<String> expandedTexts) {
        this.noteId = noteId;
        this.expandedTexts = expandedTexts;
        this.linkItems.clear();
        SpannableStringBuilder builder = null;
        if (contentLinkItems != null && !contentLinkItems.isEmpty()) {
            for (CommunityMixItemEntity.ContentLinkItem item : contentLinkItems) {
                if (TextUtils.isEmpty(item.text)) {
                    continue;
                }
                // indexOf spans only the first occurrence: for content "see A and A" and item text
                // "A", only offsets 4 to 5 are spanned and recorded.
                int index = content.indexOf(item.text);
                if (index < 0) {
                    continue;
                }
                // Created lazily, so when no phrase matches, the plain string is set and the
                // movement method is removed.
                if (builder == null) {
                    builder = new SpannableStringBuilder(content);
                }
                int end = index + item.text.length();
                builder.setSpan(new ForegroundColorSpan(foldColor), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ContentLinkSpan(item.url, this.noteId, item.text), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Key is the text plus its exclusive end offset, so "A" ending at 5 gives "A_5",
                // and the same phrase elsewhere would get a different key.
                FoldItem foldItem = new FoldItem(item.text, end);
                foldItem.setExpanded(this.expandedTexts != null && this.expandedTexts.contains(foldItem.getKey()));
                linkItems.add(foldItem);
            }
        }
        if (builder != null) {
            contentView.setText(builder);
            // Without LinkMovementMethod, taps on ContentLinkSpan would not reach its onClick.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            contentView.setText(content);
            contentView.setMovementMethod(null);
        }
        // Registered after setText; this callback drives the expand control's visibility and which
        // links count as seen.
        contentView.setOnMaxLinesReachedListener(isReached -> onMaxLinesReached(isReached));
    }

    /**
     * isReached true means the text is cut at the line limit. The visible-link check is posted so
     * it runs after the layout reflects that limit; otherwise the whole text is visible and every
     * link is marked.
     */
    private void onMaxLinesReached(boolean isReached) {
        LogUtils2.debug("----2020----isReached:" + isReached);
        if (isReached) {
            expandView.post(new ShowExpandRunnable(this));
            // Passing false sends folded "1"; passing true in the other branch sends "0".
            reportFoldOnce(false);
            contentView.post(new CheckLinesRunnable(this));
        } else {
            expandView.setVisibility(GONE);
            reportFoldOnce(true);
            expandAllLinks();
        }
    }

    /**
     * Static nested runnable that holds the view through an explicit owner field instead of an
     * implicit outer reference.
     */
    public static class ShowExpandRunnable implements Runnable {
        private final CommunityFoldTextView owner;

        ShowExpandRunnable(CommunityFoldTextView owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.expandView.setVisibility(VISIBLE);
        }
    }

    public static class CheckLinesRunnable implements  Runnable {
        private final CommunityFoldTextView owner;

        CheckLinesRunnable(CommunityFoldTextView owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.refreshVisibleLinks();
        }
    }

    /**
     * position is the exclusive end offset of the phrase in content; refreshVisibleLinks compares
     * it with the last visible character offset.
     */
    private static class FoldItem {
        private final String text;
        private final int position;
        private boolean expanded;
        private final String key;

        private FoldItem(String text, int position) {
            this.text = text;
            this.position = position;
            this.key = text + "_" + position;
        }

        public int getPosition() {
            return position;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public String getKey() {
            return key;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * A click always sends the click event first, even with an empty url, and then opens the url
     * only when an activity can be resolved from the view's context.
     */
    private static class ContentLinkSpan extends ClickableSpan {
        private String url;
        private String noteId;
        private String text;

        private ContentLinkSpan(String url, String noteId, String text) {
            this.url = url;
            this.noteId = noteId;
            this.text = text;
        }

        private void reportSpanClick() {
            BdStatisticsService.getInstance()
                    .sendEvent("10579",
                            "act_id", "10579",
                            "nid", noteId,
                            "text", text);
        }

        @Override
        public void onClick(@NonNull View widget) {
            reportSpanClick();
            if (TextUtils.isEmpty(url)) {
                return;
            }

            Context context = widget.getContext();
            Activity activity = ActivityStackManager.getInstance().getActivityFromContext(context);
            // A finishing or destroyed activity is not asked to open the url.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }

            ServiceRegistry.getInstance().getShelfManager().openUrl(activity, url);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Removes the underline and forces the link color when the span draws.
            super.updateDrawState(ds);

            ds.setUnderlineText(false);
            ds.setColor(foldColor);
        }
    }

    /**
     * Sends the exposure event on every call; callers skip items that are already expanded, so
     * each item is reported at most once per binding.
     */
    private void markLinkExpanded(FoldItem item) {
        reportExpandedText(item.getText());
        item.setExpanded(true);
        // The contains check stops duplicate keys when the caller's list already holds this one.
        if (this.expandedTexts != null && !this.expandedTexts.contains(item.getKey())) {

            this.expandedTexts.add(item.getKey());
        }
    }

    private void reportExpandClick(boolean isExpand) {
        BdStatisticsService.getInstance()
                .sendEvent("10344",
                        "act_id", "10344",
                        "nid", noteId,
                        "expand", isExpand ? "1" : "0");
    }

    /**
     * The folded value is the inverse of the argument, and only the first call per instance sends
     * anything.
     */
    private void reportFoldOnce(boolean isExpanded) {
        if (foldReported) {
            return;
        }

        BdStatisticsService.getInstance()
                .sendEvent("10343",
                        "act_id", "10343",
                        "nid", noteId,
                        "folded", isExpanded ? "0" : "1");
        foldReported = true;
    }

    private void reportExpandedText(String text) {
        BdStatisticsService.getInstance()
                .sendEvent("10578",
                        "act_id", "10578",
                        "nid", noteId,
                        "text", text);
    }

    private void expandAllLinks() {
        for (FoldItem item : linkItems) {
            if (item.isExpanded()) {
                continue;
            }
            markLinkExpanded(item);
        }
    }

    /**
     * Expanding lifts the line limit and posts UpdateFoldStateRunnable so it measures after
     * relayout. Folding restores a 20-line limit, hides both fold views, shows the expand view and
     * notifies the listener at once.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_expand) {
            reportExpandClick(true);
            contentView.setMaxLines(Integer.MAX_VALUE);
            contentView.post(new UpdateFoldStateRunnable(this));
            expandView.setVisibility(GONE);
        } else if (id == R.id.tv_fold1 || id == R.id.tv_fold2) {
            reportExpandClick(false);
            contentView.setMaxLines(20);
            foldView1.setVisibility(GONE);
            foldView2.setVisibility(GONE);
            expandView.setVisibility(VISIBLE);
            if (expandListener != null) {
                expandListener.onExpandChanged(false);
            }
        }
    }

    /**
     * Picks one of the two fold views from the width left on the last line, then notifies the
     * listener with true.
     */
    public static class UpdateFoldStateRunnable implements Runnable {
        private final CommunityFoldTextView owner;

        UpdateFoldStateRunnable(CommunityFoldTextView owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            CpMaxLinesTextView.LastLineInfo lineCheckResult = owner.contentView.checkLastLine();
            LogUtils2.debug("----2020----lineCheckResult:" + lineCheckResult.toString());
            // If dpToPxGlobal(40) returns 120, a last line with 150 px free shows foldView1, and
            // one with 100 px free shows foldView2.
            if (lineCheckResult.remainingWidthPx > DeviceUtils2.dpToPxGlobal(40.0F)) {
                owner.foldView1.setVisibility(VISIBLE);
                owner.foldView2.setVisibility(GONE);
            } else {
                owner.foldView1.setVisibility(GONE);
                owner.foldView2.setVisibility(VISIBLE);
            }
            if (owner.expandListener != null) {
                owner.expandListener.onExpandChanged(true);
            }
        }
    }

    /**
     * Does nothing until a layout with lines exists. Otherwise it marks every unexpanded link that
     * ends within the visible text.
     */
    private void refreshVisibleLinks() {
        Layout layout = contentView.getLayout();
        if (layout == null || layout.getLineCount() <= 0) {
            return;
        }

        // With a max of 20 lines and 35 laid-out lines, index 19 is used; with 8 laid-out lines,
        // index 7.
        int lastVisibleLineIndex = Math.min(contentView.getMaxLines() - 1, layout.getLineCount() - 1);
        int visibleEnd = layout.getLineVisibleEnd(lastVisibleLineIndex);
        for (FoldItem item : linkItems) {
            if (item.isExpanded()) {
                continue;
            }
            // position is exclusive, so a phrase whose last character is the last visible one
            // still counts as seen.
            if (item.getPosition() <= visibleEnd) {
                markLinkExpanded(item);
            }
        }
    }

    /**
     * The listener gets true after an expand has been laid out and false right away on fold.
     */
    public void setOnTextViewExpandListener(OnTextViewExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    public interface OnTextViewExpandListener {
        void onExpandChanged(boolean isExpand);
    }
}
