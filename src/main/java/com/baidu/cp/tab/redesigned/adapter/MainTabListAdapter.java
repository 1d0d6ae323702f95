/*
 * Feeds a list of CommunityTabItem entries into a RecyclerView, using each item's getPosition()
 * value as the view type and letting MainTabListViewHolderFactory build the holder for that type
 * and the fromPage string. The items list is the single shared state: setData, addData, the header
 * insert and remove methods, removeItem and updateFollowState change it, and each change is paired
 * with the matching notify call. Optional leading entries (type 101 built from banners, 103 and
 * 104 headers) are detected only at index 0, while a type 105 hot-topic entry is placed at a slot
 * taken from its own data. Binding sets staggered-grid span, wires click and long-click callbacks,
 * and holds back outer clicks for entries whose holders handle their own.
 */
package com.baidu.cp.tab.redesigned.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.community.cache.CommunityCache;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixBannerEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;
import com.baidu.cp.tab.redesigned.holder.CommunityRecommendUsersViewHolder;
import com.baidu.cp.tab.redesigned.holder.MainTabListBannerViewHolder;
import com.baidu.cp.tab.redesigned.holder.MainTabListBaseViewHolder;
import com.baidu.cp.tab.redesigned.holder.MainTabListCpTagRankViewHolder;
import com.baidu.cp.tab.redesigned.holder.MainTabListFollowRecommendViewHolder;
import com.baidu.cp.tab.redesigned.holder.MainTabListFollowTopicsViewHolder;
import com.baidu.cp.tab.redesigned.holder.MainTabListHotTopicViewHolder;
import com.baidu.cp.tab.redesigned.holder.MainTabListViewHolderFactory;

import java.util.ArrayList;
import java.util.List;

public class MainTabListAdapter extends RecyclerView.Adapter<MainTabListBaseViewHolder> {
    /**
     * Values for fromPage, which is also handed to the holder factory; only FROM_MINE changes
     * binding, by turning on the guide view and long press.
     */
    public static final String FROM_USER_CENTER = "userCenter";
    public static final String FROM_MAIN = "main";
    public static final String FROM_MINE = "mine";

    /**
     * Handed to every follow-recommend holder on bind; stays null until setFollowRecommendListener
     * is called.
     */
    public CommunityRecommendUsersViewHolder.OnClickListener followRecommendListener;
    public String fromPage = FROM_MAIN;
    public Fragment fragment;
    public MainTabListViewHolderFactory viewHolderFactory = new MainTabListViewHolderFactory();
    /**
     * Backing list; getData returns this same reference, so any change made through it must be
     * followed by a notify call.
     */
    public List<CommunityTabItem> items = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, CommunityTabItem item);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position, CommunityTabItem item);
    }

    /**
     * fromPage keeps its FROM_MAIN default.
     */
    public MainTabListAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    public MainTabListAdapter(Fragment fragment, String fromPage) {
        this.fragment = fragment;
        this.fromPage = fromPage;
    }

    public void addAndNotifyItemInsert(CommunityTabItem item, int index) {
        // An index equal to the size is allowed and appends; a null item or an out-of-range index
        // is ignored without notifying.
        if (items == null || item == null || index < 0 || index > items.size()) {
            return;
        }
        items.add(index, item);
        notifyItemInserted(index);

        // Rebinds the shifted entries so their click listeners pick up their new positions; for
        // example, inserting at 1 into a size-3 list gives size 4 and rebinds range (2, 2), and
        // appending at the end needs no rebind.
        if (index < items.size() - 1) {
            notifyItemRangeChanged(index + 1, items.size() - index - 1);
        }
    }

    public void addData(List<CommunityTabItem> newItems) {
        if (newItems == null || newItems.isEmpty()) {
            return;
        }
        // The old size is where the new block starts; for example, 10 existing plus 5 new notifies
        // inserts at 10 through 14.
        int previousSize = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(previousSize, newItems.size());
    }

    /**
     * 将关注tab推荐用户model添加到list
     */
    public void addFollowTabRecommendUsersData(CommunityTabItem newItem, int index, boolean refresh) {
        // With refresh the list is replaced by the new item alone, keeping only a follow-topics
        // header found at index 0; without refresh the item is inserted at index.
        if (newItem == null || items == null) {
            return;
        }
        if (refresh) {
            //先看看是否有关注tab样式列表头
            boolean headerFlag = false;
            CommunityTabItem headerModel = null;
            // The size is read before clearing so the removal notice covers the old count.
            int listSize = items.size();
            if (listSize > 0 && hasFollowTopicsHeader()) {
                headerFlag = true;
                headerModel = items.get(0);
            }

            items.clear();
            if (listSize > 0) {
                notifyItemRangeRemoved(0, listSize);
            }

            // The header returns to slot 0 and the new item goes to slot 1, so two rows are
            // inserted; otherwise the new item alone becomes row 0.
            if (headerFlag && headerModel != null) {
                items.add(0, headerModel);
                items.add(1, newItem);
                notifyItemRangeInserted(0, 2);
            } else {
                items.add(0, newItem);
                notifyItemInserted(0);
            }
        } else {
            // Index 0 or an index past the end skips the neighbour check, and
            // addAndNotifyItemInsert then rejects out-of-range values itself.
            if (index >= 1 && index <= items.size()) {
                // 去掉连续的推荐用户tab推荐用户model
                CommunityTabItem old = items.get(index - 1);
                if (old != null && 102 == old.getPosition()) {
                    return;
                }
            }
            addAndNotifyItemInsert(newItem, index);
        }
    }

    public void clearData() {
        if (items == null) {
            return;
        }
        // A full reset with notifyDataSetChanged rather than a range removal.
        items.clear();
        notifyDataSetChanged();
    }

    @NonNull
    public boolean isEmpty() {
        return items.isEmpty();
    }

    public List<CommunityTabItem> getData() {
        return items;
    }

    @Override
    @NonNull
    public MainTabListBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewHolderFactory.createViewHolder(parent, viewType, fromPage);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions fall back to RecyclerView's default type of 0.
        if (position < 0 || position >= items.size()) {
            return super.getItemViewType(position);
        }
        // The view type is the item's own code, so the factory must handle every code the list may
        // contain, including 101 to 105.
        return items.get(position).getPosition();
    }

    @Override
    public void onBindViewHolder(@NonNull MainTabListBaseViewHolder holder,
                                 @SuppressLint("RecyclerView") final int position) {
        try {
            if (position < 0 || position > items.size()) {
                return;
            }
            // Span is touched only under a staggered grid; the three listed holder types stretch
            // across all columns, and every other holder is set back to one column because holders
            // are reused across positions.
            if (holder != null && holder.itemView != null &&
                    holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)
                        holder.itemView.getLayoutParams();
                if (holder instanceof MainTabListFollowRecommendViewHolder ||
                        holder instanceof MainTabListFollowTopicsViewHolder ||
                        holder instanceof MainTabListCpTagRankViewHolder) {
                    if (layoutParams != null) {
                        layoutParams.setFullSpan(true);
                        holder.itemView.setLayoutParams(layoutParams);
                    }
                } else {
                    if (layoutParams != null) {
                        layoutParams.setFullSpan(false);
                        holder.itemView.setLayoutParams(layoutParams);
                    }
                }
            }

            final CommunityTabItem communityItem = items.get(position);

            // The banner holder is given the fragment only when both the item code 101 and the
            // holder class match.
            if (communityItem.getPosition() == 101 &&
                    holder instanceof MainTabListBannerViewHolder) {
                ((MainTabListBannerViewHolder) holder).setFragment(fragment);
            }

            // 关注tab样式推荐用户model：位于列表首位（或紧跟关注列表头）时显示为空样式
            if (communityItem.getPosition() == 102 &&
                    holder instanceof MainTabListFollowRecommendViewHolder) {
                // For example, [103 header, 102] at position 1 shows the empty style, while
                // [content, 102] at position 1 does not.
                if (position == 0 || (position == 1 && hasFollowTopicsHeader())) {
                    ((MainTabListFollowRecommendViewHolder) holder).setEmpty(true);
                } else {
                    ((MainTabListFollowRecommendViewHolder) holder).setEmpty(false);
                }
                ((MainTabListFollowRecommendViewHolder) holder).setListener(followRecommendListener);
            }

            // The click listener reads items.get(position) at click time, not the item bound here,
            // so it reflects the list as it is then.
            holder.bindData(communityItem);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Bounds are checked again because the list can shrink between bind and click.
                    if (position >= 0 && position < items.size()) {
                        // 这些条目自己处理点击，不再下发到外面
                        if (items != null && (isFollowRecommendItem(items.get(position), holder) ||
                                isFollowTopicsItem(items.get(position), holder) ||
                                isCpTagRankItem(items.get(position), holder) ||
                                isHotTopicItem(items.get(position), holder))) {
                            return;
                        }
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position, items.get(position));
                        }
                    }
                }
            });

            // 长按功能仅在mine页面开启
            if (FROM_MINE.equals(fromPage)) {
                // Only row 0 shows the guide view; other rows hide it explicitly since a holder
                // may have shown it at row 0 before.
                if (position == 0) {
                    holder.updateGuideView(true);
                } else {
                    holder.updateGuideView(false);
                }
                // A long press hides the guide, forwards the event and returns true to consume it;
                // out of range it returns false so the press is not consumed.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (items != null && position >= 0 && position < items.size()) {
                            if (holder != null) {
                                holder.updateGuideView(false);
                            }
                            if (onItemLongClickListener != null) {
                                onItemLongClickListener.onItemLongClick(position, items.get(position));
                            }
                            return true;
                        }
                        return false;
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onViewRecycled(@NonNull MainTabListBaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Recycled holders are reset to one column so a full-span setting does not carry into a
        // pool; onBindViewHolder sets it again anyway.
        if (holder != null && holder.itemView != null &&
                holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)
                    holder.itemView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.setFullSpan(false);
                holder.itemView.setLayoutParams(layoutParams);
            }
        }
        holder.onRecycled();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<CommunityTabItem> newItems, List<CommunityMixBannerEntity> bannerItems) {
        // Passing null for the three extras means a leading 103 or 104 entry in the result is
        // stripped and no hot-topic entry is added.
        setData(newItems, bannerItems, null, null, null);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<CommunityTabItem> newItems,
                        List<CommunityMixBannerEntity> bannerItems,
                        CommunityTabItem followTopicsItem,
                        CommunityTabItem cpTagRankItem,
                        CommunityTabItem hotTopicItem) {
        // A null newItems leaves the list and the view untouched.
        if (newItems != null) {
            items.clear();
            items.addAll(newItems);

            // 头部填充bannerItems，否则去掉已有的banner头
            if (CommunityCache.getInstance().isLoaded()) {
                if (!items.isEmpty() && items.get(0).getPosition() == 101) {
                    items.remove(0);
                }
            } else {
                if (bannerItems != null && !bannerItems.isEmpty()) {
                    items.add(0, new CommunityTabItem(101, bannerItems));
                } else if (!items.isEmpty() && items.get(0).getPosition() == 101) {
                    items.remove(0);
                }
            }

            // Each step inserts or checks at index 0, so the final head order is 104, then 103,
            // then 101, then content; each removal looks only at whatever sits at index 0 at that
            // moment.
            if (followTopicsItem != null) {
                // 头部添加关注tab列表头
                items.add(0, followTopicsItem);
            } else if (!items.isEmpty() && items.get(0) != null &&
                    103 == items.get(0).getPosition()) {
                items.remove(0);
            }

            if (cpTagRankItem != null) {
                // 头部添加rank列表头
                items.add(0, cpTagRankItem);
            } else if (!items.isEmpty() && items.get(0) != null &&
                    104 == items.get(0).getPosition()) {
                items.remove(0);
            }

            // The hot-topic entry is placed last, so its slot counts the headers already added
            // above it; an entry whose hotTopic is null or not valid to show is not added.
            if (hotTopicItem != null && hotTopicItem.hotTopic != null && hotTopicItem.hotTopic.isValidToShow()) {
                int insertPosition = computeInsertPosition(hotTopicItem.hotTopic.position, items.size());
                items.add(insertPosition, hotTopicItem);
            }

            // One full refresh follows all of the header and banner changes.
            notifyDataSetChanged();
        }
    }

    public final int computeInsertPosition(int position, int listSize) {
        // Turns a 1-based slot into a 0-based index clamped to [0, listSize]; for example, slot 3
        // in a list of 10 gives 2, slot 0 gives 0, and slot 20 in a list of 5 gives 5 to append.
        int insertPosition = position - 1;
        if (insertPosition < 0) {
            return 0;
        }
        if (insertPosition > listSize) {
            return listSize;
        }
        return insertPosition;
    }

    public boolean hasFollowTopicsHeader() {
        if (items == null || items.isEmpty()) {
            return false;
        }
        // A 103 entry counts as the header only at index 0.
        return items.get(0) != null && 103 == items.get(0).getPosition();
    }

    public boolean hasCpTagRankHeader() {
        if (items == null || items.isEmpty()) {
            return false;
        }
        return items.get(0) != null && 104 == items.get(0).getPosition();
    }

    /*
     * 插入或替换关注tab列表头
     * */
    public void insertFollowTopicsHeader(CommunityTabItem item) {
        if (item == null || items == null) {
            return;
        }
        // An existing header is replaced in place with one change notice; otherwise the new header
        // is prepended and every later row is rebound for its shifted position.
        if (hasFollowTopicsHeader()) {
            items.set(0, item);
            notifyItemChanged(0);
        } else {
            items.add(0, item);
            notifyItemInserted(0);
            notifyItemRangeChanged(1, items.size() - 1);
        }
    }

    /*
     * 插入或替换cpRank列表头
     * */
    public void insertCpTagRankHeader(CommunityTabItem item) {
        if (item == null || items == null) {
            return;
        }
        // A rank header prepended while a 103 header sits at index 0 goes in front of it.
        if (hasCpTagRankHeader()) {
            items.set(0, item);
            notifyItemChanged(0);
        } else {
            items.add(0, item);
            notifyItemInserted(0);
            notifyItemRangeChanged(1, items.size() - 1);
        }
    }

    /**
     * 移除关注tab推荐关注列表头
     */
    public void removeFollowTopicsHeader() {
        if (items == null || items.isEmpty()) {
            return;
        }
        // Removal happens only when index 0 holds the header, and then all remaining rows are
        // rebound from 0 because each moved up one slot.
        if (hasFollowTopicsHeader()) {
            items.remove(0);
            notifyItemRemoved(0);
            notifyItemRangeChanged(0, items.size());
        }
    }

    /*
     * 移除cpRank列表头
     * */
    public void removeCpTagRankHeader() {
        if (items == null || items.isEmpty()) {
            return;
        }
        if (hasCpTagRankHeader()) {
            items.remove(0);
            notifyItemRemoved(0);
            notifyItemRangeChanged(0, items.size());
        }
    }

    public void removeItem(int index) {
        // For example, removing index 2 from 5 items leaves 4 and rebinds range (2, 2), the rows
        // that moved up.
        if (items == null || index < 0 || index >= items.size()) {
            return;
        }
        items.remove(index);
        // 先删除指定item
        notifyItemRemoved(index);
        // 再更新其他item
        notifyItemRangeChanged(index, items.size() - index);
    }

    public final boolean isFollowRecommendItem(CommunityTabItem communityTabItem, MainTabListBaseViewHolder holder) {
        // The item code and the holder class must both match; the click listener uses these four
        // checks to keep such clicks from reaching onItemClickListener.
        return communityTabItem != null &&
                communityTabItem.getPosition() == 102 &&
                holder instanceof MainTabListFollowRecommendViewHolder;
    }

    public final boolean isFollowTopicsItem(CommunityTabItem communityTabItem, MainTabListBaseViewHolder holder) {
        return communityTabItem != null &&
                communityTabItem.getPosition() == 103 &&
                holder instanceof MainTabListFollowTopicsViewHolder;
    }

    public final boolean isCpTagRankItem(CommunityTabItem communityTabItem, MainTabListBaseViewHolder holder) {
        return communityTabItem != null &&
                communityTabItem.getPosition() == 104 &&
                holder instanceof MainTabListCpTagRankViewHolder;
    }

    public final boolean isHotTopicItem(CommunityTabItem communityTabItem, MainTabListBaseViewHolder holder) {
        return communityTabItem != null &&
                communityTabItem.getPosition() == 105 &&
                holder instanceof MainTabListHotTopicViewHolder;
    }

    public void setFollowRecommendListener(CommunityRecommendUsersViewHolder.OnClickListener listener) {
        followRecommendListener = listener;
    }

    /**
     * The listener is read at click time, so setting it after binding still takes effect.
     */
    public void setOnItemClickListener(@NonNull OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(@NonNull OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    /*
     * 更新与newEntity相同nid的第一个条目的关注状态
     * */
    public void updateFollowState(CommunityMixItemEntity newEntity) {
        if (newEntity == null || items == null) {
            return;
        }
        // Entries with a null item or a null nid are skipped, only followStatus is copied, and a
        // single row is refreshed before returning.
        for (int i = 0; i < items.size(); i++) {
            CommunityTabItem item = items.get(i);
            if (item != null && item.getItem() != null &&
                    item.getItem().nid != null && item.getItem().nid.equals(newEntity.nid)) {
                item.getItem().followStatus = newEntity.followStatus;
                this.notifyItemChanged(i);
                return;
            }
        }
    }
}
