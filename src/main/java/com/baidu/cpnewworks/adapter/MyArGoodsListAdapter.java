/*
 * Binds a list of work items to grid rows, each showing a rounded cover image, an optional corner
 * icon, a title, a "new" tag and a status overlay. The data flows from the items list through
 * onBindViewHolder into a ArGoodsViewHolder. Image loads run asynchronously and report back
 * through callback objects, which toggle the row's loading, error or stroke views, using the
 * static dispatch helpers for the loading and error views. The data-changing methods (setData,
 * addData, updateItemTitle, removeItem) change items and then send the matching RecyclerView
 * notification so rows rebind. The holder owns a per-row rotation animator that binding starts and
 * stops and that recycling always stops.
 */
package com.baidu.cpnewworks.adapter;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageFilterView;
import com.baidu.chengpian.uniformcomponent.model.NewMyWorksTagEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.LongClickGuideView;
import com.baidu.chengpian.uniformcomponent.ui.widget.ManTabCoverLoadingView;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;
import com.baidu.cpnewworks.entity.WorksItemHolder;
import com.baidu.cpnewworks.entity.WorksListEntity;
import com.baidu.cpworks.R;

import app.util5.PrefsStore;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

/**
 * My AR goods list adapter
 */
public class MyArGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public NewMyWorksTagEntity.TagChildEntity tagEntity;
    /**
     * Backing list shared by every read and write in the adapter; with the three-argument
     * constructor it is the caller's list itself, so setData and addData also change that list.
     */
    public List<WorksItemHolder> items;

    public MyArGoodsListAdapter(Context context,
                                NewMyWorksTagEntity.TagChildEntity tagEntity) {
        this.items = new ArrayList<>();
        this.context = context;
        this.tagEntity = tagEntity;
    }

    public MyArGoodsListAdapter(Context context,
                                NewMyWorksTagEntity.TagChildEntity tagEntity,
                                List<WorksItemHolder> cameraWorkListEntities) {
        List<WorksItemHolder> items = new ArrayList<>();
        this.context = context;
        this.tagEntity = tagEntity;
        // The passed list is kept as is, not copied, and may be null; getItemCount and isEmpty
        // treat null as empty.
        this.items = cameraWorkListEntities;
    }

    /**
     * on create item view holder callback
     *
     * @param parent   parent view
     * @param viewType item view type
     * @return item view holder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // viewType is ignored, so every row uses the same layout whatever getItemViewType
        // returned.
        return new ArGoodsViewHolder(inflater.inflate(R.layout.item_my_ar_goods_list, parent, false));
    }

    /**
     * on view recycled, stops the running status animation
     *
     * @param holder view holder
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ArGoodsViewHolder) {
            ArGoodsViewHolder arHolder = (ArGoodsViewHolder) holder;
            // Stopping the animator here keeps a recycled row from spinning its status icon while
            // it waits to be rebound to another item.
            arHolder.onViewRecycled();
        }
    }

    /**
     * get item count
     *
     * @return item count, 0 when data is null
     */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * get item view type for different layouts
     *
     * @param position item position
     * @return item view type
     */
    @Override
    public int getItemViewType(int position) {
        if (position >= 0 && position < items.size()) {
            WorksItemHolder itemHolder = items.get(position);
            // The view type is the item's own index value, used by RecyclerView only to pick a
            // recycling pool, since every type inflates the same layout.
            return itemHolder.getIndex();
        }
        return super.getItemViewType(position);
    }

    /**
     * check whether data list is empty
     *
     * @return true when data empty or null
     */
    public boolean isEmpty() {
        return items == null || items.isEmpty();
    }

    /**
     * bind view holder data and handle click events
     *
     * @param holder   view holder
     * @param position item position
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            // Any invalid position or empty list leaves the row as it was last bound; the
            // surrounding catch also swallows any exception thrown during binding, leaving the row
            // partly updated.
            if (items == null || items.isEmpty() || position < 0 || position >= items.size()) {
                return;
            }
            WorksItemHolder holderItem = items.get(position);
            if (holderItem == null || !(holderItem.getWorksEntity() instanceof WorksListEntity.ListEntity)) {
                return;
            }
            WorksListEntity.ListEntity data = (WorksListEntity.ListEntity) holderItem.getWorksEntity();
            if (holder instanceof ArGoodsViewHolder) {
                ArGoodsViewHolder arHolder = (ArGoodsViewHolder) holder;
                // The loading view shows while the cover loads. CoverLoadCallback later hides it
                // or swaps it for the error view; without a cover address it is hidden here.
                showLoading(arHolder.loadingView, true);
                // Load work cover image
                if (context != null && data != null && !TextUtils.isEmpty(data.coverUrlResize) && arHolder.coverImage != null) {
                    arHolder.coverImage.setVisibility(View.VISIBLE);
                    ProtocolManager.getInstance().getImageLoader().loadRoundedImage(arHolder.coverImage, data.coverUrlResize, 8, ImageLoaderProtocol.CornerType.ALL, new CoverLoadCallback(this, arHolder, data));
                } else {
                    showLoading(arHolder.loadingView, false);
                }
                // Load cover icon
                if (context != null && data != null && !TextUtils.isEmpty(data.coverIcon) && arHolder.coverIcon != null && arHolder.coverIconContainer != null) {
                    arHolder.coverIconContainer.setVisibility(View.VISIBLE);
                    ProtocolManager.getInstance().getImageLoader().loadRoundedIcon(arHolder.coverIcon, data.coverIcon, 11, ImageLoaderProtocol.CornerType.ALL, new CoverIconLoadCallback(this, arHolder));
                } else if (arHolder.coverIconContainer != null) {
                    arHolder.coverIconContainer.setVisibility(View.GONE);
                }
                // bind title text
                if (arHolder.itemTitle != null && data != null) {
                    arHolder.itemTitle.setVisibility(View.VISIBLE);
                    // A null or empty title becomes "", so a recycled row never keeps the previous
                    // item's title.
                    String title = TextUtils.isEmpty(data.title) ? "" : data.title;
                    arHolder.itemTitle.setText(title);
                    if (arHolder.bottomMask != null) {
                        arHolder.bottomMask.setVisibility(View.VISIBLE);
                    }
                }
                // New tag
                if (data != null && data.status == 1 && data.isModify == 0) {
                    if (arHolder.newTag != null) {
                        arHolder.newTag.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (arHolder.newTag != null) {
                        arHolder.newTag.setVisibility(View.GONE);
                    }
                }
                // show status mask
                if (data != null && arHolder.statusMask != null && arHolder.statusIcon != null && arHolder.statusMessage != null) {
                    int statusValue = data.status;
                    if (statusValue == 1) {
                        arHolder.statusMask.setVisibility(View.GONE);
                        arHolder.stopRotateAnimation();
                    } else {
                        arHolder.statusMask.setVisibility(View.VISIBLE);
                        if (arHolder.coverIconContainer != null) {
                            arHolder.coverIconContainer.setVisibility(View.GONE);
                        }
                        if (arHolder.itemTitle != null) {
                            arHolder.itemTitle.setVisibility(View.GONE);
                        }
                        if (arHolder.bottomMask != null) {
                            arHolder.bottomMask.setVisibility(View.GONE);
                        }
                        if (arHolder.newTag != null) {
                            arHolder.newTag.setVisibility(View.GONE);
                        }
                        if (statusValue == 0) {
                            // The overlay replaces the cover loading view, so that view is hidden
                            // even if the cover load that just started has not finished.
                            showLoading(arHolder.loadingView, false);
                            arHolder.statusIcon.setImageResource(R.drawable.ic_item_status_loading_icon);
                            arHolder.statusMessage.setText(R.string.work_item_status_message);
                            arHolder.startRotateAnimation();
                        } else if (statusValue == 2) {
                            showLoading(arHolder.loadingView, false);
                            arHolder.statusIcon.setImageResource(R.drawable.ic_item_status_fail_icon);
                            arHolder.statusMessage.setText(R.string.work_item_status_message_fail);
                            arHolder.stopRotateAnimation();
                        } else {
                            arHolder.statusMask.setVisibility(View.GONE);
                            arHolder.stopRotateAnimation();
                        }
                    }
                }
                // bind click listeners
                if (arHolder.itemView != null) {
                    // Both lambdas capture position at bind time, so after a removal the later
                    // rows must be rebound (see removeItem) or they would report stale positions.
                    arHolder.itemView.setOnClickListener(v -> handleItemClick(data, position, arHolder, v));
                    arHolder.itemView.setOnLongClickListener(v -> handleItemLongClick(arHolder, data, position, v));
                }
                // show long click guide on first item
                if (position == 0) {
                    // The guide is shown at most once per install: the stored flag defaults to
                    // true and is set to false as soon as the guide appears. It is then hidden
                    // after 8000 ms, or earlier by a long click.
                    if (arHolder.longClickGuide != null && PrefsStore.getInstance().getBoolean("key_can_show_works_long_click_guide", true)) {
                        arHolder.longClickGuide.setVisibility(View.VISIBLE);
                        PrefsStore.getInstance().commitBoolean("key_can_show_works_long_click_guide", false);
                        arHolder.longClickGuide.postDelayed(() -> hideLongClickGuide(arHolder), 8000);
                    }
                } else {
                    // Hiding the guide on every other position keeps a recycled first-row view
                    // from carrying the guide into another position.
                    if (arHolder.longClickGuide != null) {
                        arHolder.longClickGuide.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * item click handler, notifies the listener and hides the new tag
     */
    public final void handleItemClick(WorksListEntity.ListEntity entity, int position, ArGoodsViewHolder holder, View view) {
        // The new tag is cleared only when a listener exists, so without a listener a click
        // changes nothing on screen; the entity's status and isModify are left as they are, so a
        // later rebind shows the tag again.
        OnItemClickListener listener = this.itemClickListener;
        if (listener != null) {
            listener.onItemClick(entity, position);
            if (holder.newTag != null && holder.newTag.getVisibility() == View.VISIBLE) {
                holder.newTag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * item long click handler, hides the long click guide and notifies the listener
     */
    public final boolean handleItemLongClick(ArGoodsViewHolder holder, WorksListEntity.ListEntity entity, int position, View view) {
        if (holder.longClickGuide != null && holder.longClickGuide.getVisibility() == View.VISIBLE) {
            holder.longClickGuide.setVisibility(View.GONE);
        }
        OnItemClickListener listener = this.itemClickListener;
        if (listener != null) {
            listener.onItemLongClick(entity, position);
        }
        // Returning true consumes the long press, so the ordinary click listener does not also
        // fire for the same gesture.
        return true;
    }

    @NonNull
    public List<WorksItemHolder> getData() {
        return items;
    }

    /**
     * set new data to replace list
     *
     * @param data data list
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<WorksItemHolder> data) {
        // A null list is ignored and leaves the current items in place; an empty list clears all
        // rows.
        if (data != null) {
            // The copy is taken before clearing, because if data is the same list object as items,
            // clearing first would also empty data and addAll would add nothing.
            List<WorksItemHolder> copy = new ArrayList<>(data);
            this.items.clear();
            this.items.addAll(copy);
            notifyDataSetChanged();
        }
    }

    /**
     * add more data to list
     *
     * @param data data list
     */
    public void addData(List<WorksItemHolder> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // The insert range starts at the old size: with 10 rows and 5 new items, rows 10 to 14 are
        // reported as inserted.
        int startPosition = items.size();
        items.addAll(data);
        notifyItemRangeInserted(startPosition, data.size());
    }

    /**
     * update item title by position and notify change
     *
     * @param position item position
     * @param newTitle new title text
     */
    public void updateItemTitle(int position, String newTitle) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        WorksItemHolder holderItem = items.get(position);
        if (holderItem == null) {
            return;
        }
        Object itemData = holderItem.getWorksEntity();
        if (itemData instanceof WorksListEntity.ListEntity) {
            WorksListEntity.ListEntity worksEntity = (WorksListEntity.ListEntity) itemData;
            // The title is changed in place on the shared entity, so every holder of that entity
            // sees it; notifyItemChanged then rebinds just that row.
            worksEntity.title = newTitle;
            notifyItemChanged(position);
        }
    }

    /**
     * remove item by position
     *
     * @param position item position
     */
    public void removeItem(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.remove(position);
        // notify update for removed item and range changed from position
        notifyItemRemoved(position);
        // The range rebind refreshes the position captured by the click lambdas. With 5 items and
        // position 1 removed, 4 remain and rows 1 to 3 (count 3) are rebound.
        notifyItemRangeChanged(position, items.size() - position);
    }

    /**
     * hide item long click guide
     *
     * @param layout ar goods view holder
     */
    public static void hideLongClickGuide(ArGoodsViewHolder layout) {
        // Safe to call from the delayed 8000 ms task even after the holder is rebound, since it
        // only hides the guide view.
        if (layout != null && layout.longClickGuide != null) {
            layout.longClickGuide.setVisibility(View.GONE);
        }
    }

    /**
     * lets the image load callbacks toggle the loading view
     */
    public static void dispatchShowLoading(MyArGoodsListAdapter adapter, ManTabCoverLoadingView coverLoadingView, boolean status) {
        // Static entry point so callback objects can reach the private showLoading; a null adapter
        // throws here.
        adapter.showLoading(coverLoadingView, status);
    }

    /**
     * lets the image load callbacks show the error view
     */
    public static void dispatchShowError(MyArGoodsListAdapter adapter, ManTabCoverLoadingView coverLoadingView) {
        adapter.showError(coverLoadingView);
    }

    private void showLoading(ManTabCoverLoadingView coverLoadingView, boolean status) {
        if (coverLoadingView != null) {
            // Passing false hides the whole view, and true shows it with only the loading part
            // visible; the error part is always turned off.
            coverLoadingView.setVisibility(status ? View.VISIBLE : View.GONE);
            coverLoadingView.showErrorView(false);
            coverLoadingView.showLoadingView(status);
        }
    }

    private void showError(ManTabCoverLoadingView coverLoadingView) {
        if (coverLoadingView != null) {
            // The view is forced visible here, because showLoading(false) may have hidden it
            // earlier.
            coverLoadingView.setVisibility(View.VISIBLE);
            coverLoadingView.showLoadingView(false);
            coverLoadingView.showErrorView(true);
        }
    }

    /**
     * set on item click listener
     *
     * @param listener on item click listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Only one listener is kept; a new call replaces the previous one, and null turns off
        // click and long click callbacks while the views still react.
        this.itemClickListener = listener;
    }

    /**
     * item click listener
     */
    public OnItemClickListener itemClickListener;

    /**
     * on item click listener interface definition
     */
    public interface OnItemClickListener {
        void onItemClick(WorksListEntity.ListEntity entity, int position);

        void onItemLongClick(WorksListEntity.ListEntity entity, int position);
    }

    /**
     * ar goods view holder definition
     */
    public static class ArGoodsViewHolder extends RecyclerView.ViewHolder {
        public WKImageFilterView coverImage;
        public TextView newTag;
        public FrameLayout coverIconContainer;
        public WKImageFilterView coverIcon;
        public View coverIconStroke;
        public TextView itemTitle;
        public View bottomMask;
        public ConstraintLayout statusMask;
        public ImageView statusIcon;
        public TextView statusMessage;
        public ManTabCoverLoadingView loadingView;
        /**
         * Never found in the layout; it is created by startRotateAnimation and set back to null by
         * stopRotateAnimation, so null means no spin is running.
         */
        public ValueAnimator rotateAnimator;
        public LongClickGuideView longClickGuide;

        /**
         * @param itemView the item view
         */
        public ArGoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            // Any of these lookups may return null if the id is missing from the layout, which is
            // why binding checks each field before use.
            coverImage = itemView.findViewById(R.id.iv_item_cover);
            newTag = itemView.findViewById(R.id.tv_new);
            coverIconContainer = itemView.findViewById(R.id.fl_cover_icon_container);
            coverIcon = itemView.findViewById(R.id.iv_cover_icon);
            coverIconStroke = itemView.findViewById(R.id.v_cover_icon_stroke);
            itemTitle = itemView.findViewById(R.id.tv_item_title);
            bottomMask = itemView.findViewById(R.id.v_bottom_mask);
            loadingView = itemView.findViewById(R.id.v_common_loading);
            statusMask = itemView.findViewById(R.id.cl_status_mask);
            statusIcon = itemView.findViewById(R.id.iv_status_icon);
            statusMessage = itemView.findViewById(R.id.tv_status_message);
            longClickGuide = itemView.findViewById(R.id.cl_guide_view);
        }

        public static ManTabCoverLoadingView getLoadingView(ArGoodsViewHolder holder) {
            return holder.loadingView;
        }

        public static View getCoverIconStroke(ArGoodsViewHolder holder) {
            return holder.coverIconStroke;
        }

        /**
         * on view recycled handler
         */
        public void onViewRecycled() {
            stopRotateAnimation();
        }

        /**
         * set status rotation
         *
         * @param animation value animator
         */
        public final void setStatusRotation(ValueAnimator animation) {
            // The animator is built with ofFloat, so the animated value is a Float in the range 0
            // to 360 degrees.
            float rotation = (float) animation.getAnimatedValue();
            if (statusIcon != null) {
                statusIcon.setRotation(rotation);
            }
        }

        /**
         * start rotate animation
         */
        public final void startRotateAnimation() {
            // An animator that is already running is kept, so rebinding a row that still has
            // status 0 does not restart the spin from 0 degrees.
            if (rotateAnimator != null && rotateAnimator.isRunning()) {
                return;
            }
            stopRotateAnimation();
            // One full turn per 1000 ms at a constant speed, repeated forever from 0 until
            // stopRotateAnimation cancels it.
            rotateAnimator = ValueAnimator.ofFloat(0f, 360f);
            rotateAnimator.setDuration(1000);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
            rotateAnimator.addUpdateListener(animation -> setStatusRotation(animation));
            rotateAnimator.start();
        }

        /**
         * stop rotate animation
         */
        public final void stopRotateAnimation() {
            if (rotateAnimator != null && rotateAnimator.isRunning()) {
                // After cancel the animator is dropped, and the icon rotation is reset to 0, so a
                // failed or finished status icon is never drawn tilted at the angle where the spin
                // stopped.
                rotateAnimator.cancel();
            }
            rotateAnimator = null;
            if (statusIcon != null) {
                statusIcon.setRotation(0f);
            }
        }
    }
}
