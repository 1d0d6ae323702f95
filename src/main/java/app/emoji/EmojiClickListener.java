/*
 * Forwards a click on an emoji cell to the adapter's notifyItemClick, passing along the emoji item
 * and view holder captured when the listener was built, plus the clicked view.
 */
package app.emoji;

import android.view.View;

import com.baidu.cpcommunity.comment.emoji.CommunityEmojiAdapter;

public final class EmojiClickListener implements View.OnClickListener {
    public final CommunityEmojiAdapter adapter;
    public final CommunityEmojiAdapter.EmojiItem item;
    public final CommunityEmojiAdapter.EmojiViewHolder holder;
    public EmojiClickListener(CommunityEmojiAdapter adapter, CommunityEmojiAdapter.EmojiItem item, CommunityEmojiAdapter.EmojiViewHolder holder){this.adapter=adapter;this.item=item;this.holder=holder;}
    @Override public final void onClick(View view) { adapter.notifyItemClick(item, holder, view); }
}
