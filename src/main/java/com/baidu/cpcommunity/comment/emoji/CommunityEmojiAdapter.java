/*
 * Backs a RecyclerView emoji panel with one flat list in which group-title rows and emoji cells
 * sit side by side. setItems replaces the list and refreshes it, and getItemViewType returns each
 * item's type, so onCreateViewHolder inflates the header layout for TYPE_HEADER and the
 * configurable layoutRes for anything else. Binding fills in the title or the icon. For emoji
 * cells it also attaches a click handler that calls notifyItemClick. That method scans back from
 * the cell's current position to the nearest header and hands the emoji and that title to the
 * registered listener.
 */
package com.baidu.cpcommunity.comment.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.cpcommunity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论区 Emoji 面板的适配器。
 *
 * 支持两种条目：分组标题与 Emoji 单元格。
 * RecyclerView 数据源：一维 List<EmojiItem>，分组标题与表情同处其中。
 */
public class CommunityEmojiAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values double as RecyclerView view types, because getItemViewType returns
     * EmojiItem.type directly.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_EMOJI  = 1;

    /** 单条数据项：要么是分组标题，要么是一个表情。 */
    public static class EmojiItem {
        public int type;
        public String text;             // type==TYPE_HEADER 时为分组名
        public EmojiRepository.Emoji emoji; // type==TYPE_EMOJI 时非空

        public EmojiItem(int type, String text, EmojiRepository.Emoji emoji) {
            this.type = type;
            this.text = text;
            this.emoji = emoji;
        }

        public static EmojiItem ofHeader(String title) {
            return new EmojiItem(TYPE_HEADER, title, null);
        }

        public static EmojiItem ofEmoji(EmojiRepository.Emoji emoji) {
            return new EmojiItem(TYPE_EMOJI, null, emoji);
        }
    }

    /** Emoji 点击回调：emoji 本体 + 所属分组。 */
    public interface OnEmojiClickListener {
        void onEmojiClick(EmojiRepository.Emoji emoji, String groupTitle);
    }

    public Context context;
    public int layoutRes;
    /**
     * The adapter owns this list: setItems copies the entries into it rather than keeping the
     * caller's list.
     */
    public List<EmojiItem> items = new ArrayList<>();

    /**
     * May stay null, in which case notifyItemClick ignores clicks.
     */
    public OnEmojiClickListener clickListener;

    public CommunityEmojiAdapter(Context context) {
        // Default cell layout; a layout passed to the other constructor needs an iv_emoji view,
        // since EmojiViewHolder binds its icon from it.
        this(context, R.layout.item_community_emoji);
    }

    public CommunityEmojiAdapter(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public void setItems(List<EmojiItem> list) {
        // Clearing first means a null argument empties the panel, and notifyDataSetChanged rebinds
        // every row because no diff is computed.
        items.clear();
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnEmojiClickListener(OnEmojiClickListener l) {
        this.clickListener = l;
    }

    public EmojiItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Any view type other than TYPE_HEADER falls through to the emoji cell layout.
        if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.item_community_emoji_header, parent, false);
            return new HeaderViewHolder(view);
        }
        View view = inflater.inflate(layoutRes, parent, false);
        return new EmojiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EmojiItem item = items.get(position);
        // Dispatch is on the holder class, and an emoji row whose emoji is null is left unbound.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder h = (HeaderViewHolder) holder;
            h.titleView.setText(item.text);
        } else if (holder instanceof EmojiViewHolder) {
            EmojiRepository.Emoji emoji = item.emoji;
            if (emoji != null) {
                EmojiViewHolder h = (EmojiViewHolder) holder;
                h.iconView.setImageResource(emoji.drawableRes);
                // The group title is looked up from the holder's position at click time rather
                // than from the position captured during binding.
                h.itemView.setOnClickListener(v -> notifyItemClick(item, h, v));
            }
        }
    }

    /**
     * 向上回溯，找到当前位置最近的一个分组标题文字。
     */
    public final String findGroupTitle(int position) {
        // Out-of-range positions yield null, including RecyclerView's NO_POSITION of -1 for a
        // detached holder.
        if (position < 0 || position >= items.size()) return null;
        // The scan starts at position itself, so a header returns its own text. For [header A,
        // emoji, header B, emoji, emoji], position 4 walks back to index 3 and returns B, while an
        // emoji before any header gets null.
        for (int i = position; i >= 0; i--) {
            EmojiItem it = items.get(i);
            if (it.type == TYPE_HEADER) return it.text;
        }
        return null;
    }

    /** 表情被点击时调用，回调给外部监听器。 */
    public final void notifyItemClick(EmojiItem item, EmojiViewHolder h, View v) {
        if (clickListener != null) {
            clickListener.onEmojiClick(item.emoji, findGroupTitle(h.getAdapterPosition()));
        }
    }

    /** 分组标题的 ViewHolder。 */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public WKTextView titleView;
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_emoji_header);
        }
    }

    /** Emoji 单元格 ViewHolder。 */
    public static class EmojiViewHolder extends RecyclerView.ViewHolder {
        public WKImageView iconView;
        public EmojiViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_emoji);
        }
    }
}
