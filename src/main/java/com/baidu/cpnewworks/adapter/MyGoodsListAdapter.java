/*
 * Backs a RecyclerView of works cover cards: each row reads a WorksItemHolder from goodsList, and
 * onBindViewHolder loads its cover through ImageLoader2, sets the new tag and wires click and
 * long-click handlers. The cover loads asynchronously, and CoverLoadCallback later hides the row's
 * loading view or switches it to an error state, depending on the entity's status.
 * dispatchItemClick and dispatchItemLongClick hide the new tag or the guide layer and forward to
 * the OnItemClickListener. The first row can show a long-press guide, controlled by a flag in
 * PrefsStore. addData, removeItem and setData change goodsList and send the matching RecyclerView
 * notifications.
 */
package com.baidu.cpnewworks.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import stats2.ResultCallback;

import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageFilterView;
import com.baidu.chengpian.uniformcomponent.model.NewMyWorksTagEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.LongClickGuideView;
import com.baidu.chengpian.uniformcomponent.ui.widget.ManTabCoverLoadingView;
import com.baidu.cpnewworks.entity.WorksItemHolder;
import com.baidu.cpnewworks.entity.WorksListEntity;
import com.baidu.cpworks.R;

import app.image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

import app.util5.PrefsStore;

/**
 * MyGoodsListAdapter：我的作品列表
 */
public class MyGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Every position-based method reads this list. The three-argument constructor replaces it with
     * the caller's list, so later addData, removeItem and setData change that list in place.
     */
    public List<WorksItemHolder> goodsList = new ArrayList<>();
    /**
     * May stay null; both dispatch methods then skip the callback.
     */
    public OnItemClickListener onItemClickListener;
    public NewMyWorksTagEntity.TagChildEntity tagEntity;

    /**
     * Starts with an empty list, so rows appear only after addData or setData.
     */
    public MyGoodsListAdapter(Context context, NewMyWorksTagEntity.TagChildEntity tagEntity) {
        this.context = context;
        this.tagEntity = tagEntity;
    }

    public MyGoodsListAdapter(Context context, NewMyWorksTagEntity.TagChildEntity tagEntity,
                              List<WorksItemHolder> goodsList) {
        this.context = context;
        this.tagEntity = tagEntity;
        this.goodsList = goodsList;
    }

    /**
     * 添加数据
     * @param dataList 数据列表
     */
    public void addData(List<WorksItemHolder> dataList) {
        // Null or empty input returns without notifying, so no zero-length insertion is reported.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        // The old size is the first new position: with 10 rows and 5 added,
        // notifyItemRangeInserted(10, 5) announces positions 10 to 14 without rebinding existing
        // rows.
        int start = goodsList.size();
        goodsList.addAll(dataList);
        notifyItemRangeInserted(start, dataList.size());
    }

    public final void dispatchItemClick(WorksListEntity.ListEntity entity, int position, MyGoodsListAdapter.GoodsViewHolder holder, View view) {
        // The new tag is hidden only when a listener is set, and only on screen; the next bind
        // sets it again from status and isModify.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(entity, position);
            if (holder.newTagView != null) {
                if (holder.newTagView.getVisibility() == View.VISIBLE) {
                    holder.newTagView.setVisibility(View.GONE);
                }
            }
        }
    }

    public final boolean dispatchItemLongClick(MyGoodsListAdapter.GoodsViewHolder holder, WorksListEntity.ListEntity entity, int position, View view) {
        // The guide is dismissed even when no listener is set. Returning true consumes the long
        // press, so no click follows it.
        if (holder.guideView != null && holder.guideView.getVisibility() == View.VISIBLE) {
            holder.guideView.setVisibility(View.GONE);
        }
        if (onItemClickListener != null) {
            onItemClickListener.onItemLongClick(entity, position);
        }
        return true;
    }

    /**
     * Static so the delayed runnable in onBindViewHolder can call it; it tolerates a null holder
     * and hides the guide whatever its current state.
     */
    public static void hideGuide(MyGoodsListAdapter.GoodsViewHolder holder) {
        if (holder != null && holder.guideView != null) {
            holder.guideView.setVisibility(View.GONE);
        }
    }

    @NonNull
    public List<WorksItemHolder> getData() {
        return goodsList;
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= 0 && position < goodsList.size()) {
            return goodsList.get(position).getIndex();
        }
        return super.getItemViewType(position);
    }

    public boolean isEmpty() {
        if (goodsList == null) {
            return true;
        }
        return goodsList.isEmpty();
    }

    /**
     * 展示错误
     */
    private void showErrorState(ManTabCoverLoadingView loadingView) {
        // The error state keeps the view visible with the spinner off and the error view on.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showLoadingView(false);
            loadingView.showErrorView(true);
        }
    }

    /**
     * 展示加载状态
     */
    private void showLoadingState(ManTabCoverLoadingView loadingView, boolean isLoading) {
        // With isLoading false the whole view is hidden. The error view is turned off in both
        // cases, so an error from an earlier bind does not carry over to a recycled row.
        if (loadingView != null) {
            loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            loadingView.showErrorView(false);
            loadingView.showLoadingView(isLoading);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Any exception during binding is caught and dropped, leaving the row as it was when the
        // exception was thrown.
        try {
            // 获取当前位置对应的数据
            if (goodsList == null || goodsList.isEmpty() || position < 0 || position >= goodsList.size()) {
                // Empty data or an out-of-range position leaves the recycled row untouched.
                return;
            }
            WorksItemHolder itemHolder = goodsList.get(position);
            // Rows whose entity is not a ListEntity are skipped, so only that entity type is
            // drawn.
            if (itemHolder == null || !(itemHolder.getWorksEntity() instanceof WorksListEntity.ListEntity)) {
                return;
            }
            WorksListEntity.ListEntity entity = (WorksListEntity.ListEntity) itemHolder.getWorksEntity();

            if (holder instanceof GoodsViewHolder) {
                // 处理加载中的显示
                GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
                // Every bind shows the loading view again. CoverLoadCallback hides it or switches
                // it to the error state; without a cover address it is hidden here.
                showLoadingState(goodsViewHolder.loadingView, true);
                // 设置封面
                if (context != null && entity != null && !TextUtils.isEmpty(entity.coverUrlResize)) {
                    if (goodsViewHolder.coverImage != null) {
                        goodsViewHolder.coverImage.setVisibility(View.VISIBLE);
                        // The callback keeps this holder and entity and later moves the holder's
                        // loading view out of the loading state.
                        ImageLoader2.getInstance().loadUrlWithListener(context, entity.coverUrlResize,
                                goodsViewHolder.coverImage, new CoverLoadCallback(goodsViewHolder, entity));

                    }
                } else {
                    // Without a context, entity or cover address, the loading view is hidden and
                    // the cover cleared, so a recycled row does not keep an earlier image.
                    showLoadingState(goodsViewHolder.loadingView, false);
                    if (goodsViewHolder.coverImage != null) {
                        goodsViewHolder.coverImage.setImageDrawable(null);
                    }
                }
                // 是否展示 new 标签
                if (entity != null && entity.status == 1 && entity.isModify == 0) {
                    // status 为 1 且未修改时展示 new 标签
                    if (goodsViewHolder.newTagView != null) {
                        // Example: status 1 with isModify 0 shows the tag; status 1 with isModify
                        // 1, or any other status, hides it.
                        goodsViewHolder.newTagView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (goodsViewHolder.newTagView != null) {
                        goodsViewHolder.newTagView.setVisibility(View.GONE);
                    }
                }

                if (goodsViewHolder.itemView != null) {
                    // Listeners are replaced on every bind and capture this bind's entity and
                    // position, so a stale position lasts only until the row is rebound.
                    goodsViewHolder.itemView.setOnClickListener(
                            view -> dispatchItemClick(entity, position, goodsViewHolder, view));
                    goodsViewHolder.itemView.setOnLongClickListener(
                            view -> dispatchItemLongClick(goodsViewHolder, entity, position, view));
                }

                //长按引导层
                if (0 == position) {
                    // Only position 0 can show the guide. The flag defaults to true, so the first
                    // bind of row 0 shows it and the commit below stops later binds from showing
                    // it.
                    if (goodsViewHolder.guideView != null
                            && PrefsStore.getInstance().getBoolean("key_can_show_works_long_click_guide", true)) {
                        goodsViewHolder.guideView.setVisibility(View.VISIBLE);
                        // 记录引导已展示，只展示一次
                        PrefsStore.getInstance().commitBoolean("key_can_show_works_long_click_guide", false);

                        // After 8000 ms the guide is hidden, unless a long press has already
                        // hidden it.
                        goodsViewHolder.guideView.postDelayed(() -> hideGuide(goodsViewHolder), 8000);
                    }
                } else {
                    // Other rows hide the guide because a holder recycled from row 0 may still
                    // show it.
                    if (goodsViewHolder.guideView != null) {
                        goodsViewHolder.guideView.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            // 发生异常，不做任何处理
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 加载列表项布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_goods_list, parent, false);
        // The same holder type is built for every viewType.
        return new GoodsViewHolder(view);
    }

    /**
     * 从列表中移除指定的item项
     */
    public void removeItem(int pos) {
        // Example: with 5 rows and pos 2, the list shrinks to 4, notifyItemRemoved(2) animates the
        // removal and notifyItemRangeChanged(2, 2) rebinds rows 2 and 3, so their click handlers
        // capture their new positions. Invalid positions are ignored.
        if (pos >= 0 && pos < goodsList.size()) {
            goodsList.remove(pos);
            notifyItemRemoved(pos);
            // 刷新position
            notifyItemRangeChanged(pos, goodsList.size() - pos);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<WorksItemHolder> data) {
        // Null input is ignored. Otherwise the contents are copied into goodsList, keeping the
        // same list object, and the whole list is rebound.
        if (data != null) {
            goodsList.clear();
            goodsList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    // 作品点击事件回调
    public interface OnItemClickListener {
        /**
         * Receives the entity and the position captured when the row was last bound.
         */
        void onItemClick(WorksListEntity.ListEntity item, int position);

        void onItemLongClick(WorksListEntity.ListEntity item, int position);
    }

    // 列表项 ViewHolder
    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        public TextView newTagView;
        public WKImageFilterView coverImage;
        public ManTabCoverLoadingView loadingView;
        public LongClickGuideView guideView;

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            // 作品封面
            coverImage = itemView.findViewById(R.id.iv_item_cover);
            // findViewById returns null when the layout lacks an id, and every use of these fields
            // checks for null.
            newTagView = itemView.findViewById(R.id.tv_new);
            loadingView = itemView.findViewById(R.id.v_common_loading);
            guideView = itemView.findViewById(R.id.cl_guide_view);
        }
    }

    /**
     * 图片加载回调
     */
    private class CoverLoadCallback extends ResultCallback {
        /**
         * Holder and entity are fixed at bind time, so a late result still updates this holder.
         */
        private final GoodsViewHolder holder;
        private final WorksListEntity.ListEntity entity;

        public CoverLoadCallback(GoodsViewHolder holder, WorksListEntity.ListEntity entity) {
            this.holder = holder;
            this.entity = entity;
        }

        @Override
        public void onError(int eType, Object data) {
            GoodsViewHolder holder = this.holder;
            if (holder == null) {
                return;
            }
            WorksListEntity.ListEntity entity = this.entity;
            // Example: a failed load with status 1 shows the error view, while any other status,
            // or a null entity, only hides the loading view.
            if (entity != null && entity.status == 1) {
                // status 为 1 时展示加载失败的提示
                showErrorState(holder.loadingView);
            } else {
                // 其余情况不展示加载失败的提示
                showLoadingState(holder.loadingView, false);
            }
        }

        @Override
        public void onSuccess(int eType, Object data) {
            GoodsViewHolder holder = this.holder;
            if (holder == null) {
                return;
            }
            // On success the loading view is hidden and its error view turned off.
            showLoadingState(holder.loadingView, false);
        }
    }
}
