/*
 * Binds a list of work items to cards that show a cover image, a status mask, a "new" tag, an
 * image-count badge and a one-time long-press guide. Each bind unwraps the item's ListEntity,
 * shows a loading spinner and asks the shared image loader for the cover through
 * CoverLoadCallback. It then sets the overlays from the entity's status and fields and attaches
 * click and long-click listener objects. Static wrappers let those listener and callback classes
 * reach the adapter's handlers and private loading helpers. Each holder owns a rotation animator
 * that starts for status 0 and stops on other statuses and on recycling.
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

import java.util.ArrayList;
import java.util.List;

import app.works.listener.GuideHideTask;
import app.works.listener.ItemClickListener;
import app.works.listener.NieTuAnimationUpdateListener;
import app.works.listener.NieTuItemLongClickListener;

import stats2.ProtocolManager;

import app.util5.PrefsStore;

public class MyNieTuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // ========== 属性 ==========
    public Context context;
    /**
     * The second constructor replaces this list with the caller's own list, so later addData,
     * removeItem and setData calls change that shared list directly.
     */
    public List<WorksItemHolder> items = new ArrayList<>();
    public NewMyWorksTagEntity.TagChildEntity tagEntity;
    /**
     * When no listener is set, taps do nothing at all, including hiding the "new" tag; long
     * presses still hide the guide.
     */
    public OnItemClickListener itemClickListener;

    // ========== 构造方法 ==========
    public MyNieTuListAdapter(Context context, NewMyWorksTagEntity.TagChildEntity tagEntity) {
        this.context = context;
        this.tagEntity = tagEntity;
    }

    public MyNieTuListAdapter(Context context, NewMyWorksTagEntity.TagChildEntity tagEntity, List<WorksItemHolder> items) {
        this.context = context;
        this.tagEntity = tagEntity;
        this.items = items;
    }

    /**
     * 功能：添加数据
     */
    public void addData(List<WorksItemHolder> newItems) {
        // Null or empty input does nothing. New items are appended at the end: with 5 items and 3
        // new ones, positions 5 to 7 are reported as inserted.
        if (newItems != null && !newItems.isEmpty()) {
            int startPosition = items.size();
            items.addAll(newItems);
            notifyItemRangeInserted(startPosition, newItems.size());
        }
    }

    /**
     * 处理item点击事件
     */
    public final void handleItemClick(WorksListEntity.ListEntity data, int position, NieTuViewHolder holder, View view) {
        // Hiding the tag only changes this holder's view; a later rebind shows it again while the
        // entity still has status 1 and isModify 0.
        if (itemClickListener != null) {
            // 通知外部处理点击
            itemClickListener.onItemClick(data, position);

            // 点击后隐藏“新”标记
            if (holder.newTagText != null && holder.newTagText.getVisibility() == View.VISIBLE) {
                holder.newTagText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 处理item长按事件
     */
    public final boolean handleItemLongClick(NieTuViewHolder holder, WorksListEntity.ListEntity data, int position, View view) {
        // 首先处理引导视图的显示/隐藏
        if (holder.guideView != null && holder.guideView.getVisibility() == View.VISIBLE) {
            // 如果引导已显示，长按时隐藏引导
            holder.guideView.setVisibility(View.GONE);
        }

        // 通知外部处理长按
        if (itemClickListener != null) {
            // The guide above is hidden whether or not a listener exists. Returning true consumes
            // the long press, so Android does not also deliver a click for it.
            itemClickListener.onItemLongClick(data, position);
        }

        // 返回true表示已处理长按事件
        return true;
    }

    // 以下静态方法供外部监听器和回调调用

    public static void dismissGuide(NieTuViewHolder holder) {
        hideGuide(holder);
    }

    /**
     * Static entry point for an outside click listener to reach the handler.
     */
    public static void dispatchItemClick(MyNieTuListAdapter adapter, WorksListEntity.ListEntity entity,
                                         int position, NieTuViewHolder holder, View itemView) {
        adapter.handleItemClick(entity, position, holder, itemView);
    }

    public static boolean dispatchItemLongClick(MyNieTuListAdapter adapter, NieTuViewHolder holder,
                                                WorksListEntity.ListEntity entity, int position, View itemView) {
        return adapter.handleItemLongClick(holder, entity, position, itemView);
    }

    /**
     * Static entry points for image-load callbacks to switch the card's loading view between its
     * spinner and error states.
     */
    public static void showErrorState(MyNieTuListAdapter adapter, ManTabCoverLoadingView loadingView) {
        adapter.showError(loadingView);
    }

    public static void showLoadingState(MyNieTuListAdapter adapter, ManTabCoverLoadingView loadingView, boolean visible) {
        adapter.showLoading(loadingView, visible);
    }

    @NonNull
    public List<WorksItemHolder> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        // Guards against a null list passed to the second constructor.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the holder's index. Out-of-range positions fall back to the default
        // type. onCreateViewHolder ignores the type, so types only split the recycled pools.
        if (position >= 0 && position < items.size()) {
            return items.get(position).getIndex();
        }
        return super.getItemViewType(position);
    }

    public boolean isEmpty() {
        return items == null || items.isEmpty();
    }

    /**
     * 绑定视图持有者
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Any exception during binding is swallowed, which can leave a holder only partly updated.
        try {
            // A bad position or an item that is not a ListEntity returns before any view is
            // changed, so the recycled holder keeps whatever it last showed.
            if (items == null || items.isEmpty() || position < 0 || position >= items.size()) {
                return;
            }
            WorksItemHolder itemHolder = items.get(position);
            if (itemHolder == null || !(itemHolder.getWorksEntity() instanceof WorksListEntity.ListEntity)) {
                return;
            }
            WorksListEntity.ListEntity entity = (WorksListEntity.ListEntity) itemHolder.getWorksEntity();
            if (holder instanceof NieTuViewHolder) {
                NieTuViewHolder nieTuHolder = (NieTuViewHolder) holder;
                // The spinner is shown before the cover request; CoverLoadCallback hides it or
                // switches to the error view. With an empty coverUrlResize no request is made, so
                // the spinner is hidden and the recycled cover cleared at once.
                showLoading(nieTuHolder.loadingView, true);
                // Without a context the spinner shown above stays visible and no cover is
                // requested.
                if (context != null && entity != null) {
                    if (!TextUtils.isEmpty(entity.coverUrlResize) && nieTuHolder.coverImage != null) {
                        nieTuHolder.coverImage.setVisibility(View.VISIBLE);
                        // The cover is drawn rounded on all corners; the callback gets the holder
                        // and entity so it can end the spinner or show the error state.
                        ProtocolManager.getInstance().getImageLoader().displayRoundImage(nieTuHolder.coverImage, entity.coverUrlResize, 8, ImageLoaderProtocol.CornerType.ALL, new CoverLoadCallback(this, nieTuHolder, entity));
                    } else {
                        showLoading(nieTuHolder.loadingView, false);
                        if (nieTuHolder.coverImage != null) {
                            nieTuHolder.coverImage.setImageDrawable(null);
                        }
                    }
                }
                // The "new" tag is shown only for finished works (status 1) that have not been
                // modified. It is explicitly hidden otherwise so that recycled holders do not keep
                // it.
                if (entity != null && entity.status == 1 && entity.isModify == 0) {
                    if (nieTuHolder.newTagText != null) {
                        nieTuHolder.newTagText.setVisibility(View.VISIBLE);
                    }
                } else if (nieTuHolder.newTagText != null) {
                    nieTuHolder.newTagText.setVisibility(View.GONE);
                }
                // The count badge appears only for items whose index is 32 and that have a
                // positive finishedTaskNum; for example, 4 finished tasks show "4".
                if (entity != null && entity.finishedTaskNum > 0 && 32 == itemHolder.getIndex()
                        && nieTuHolder.imageFrameContainer != null && nieTuHolder.imagesCountText != null) {
                    nieTuHolder.imageFrameContainer.setVisibility(View.VISIBLE);
                    nieTuHolder.imagesCountText.setText(String.valueOf(entity.finishedTaskNum));
                } else if (nieTuHolder.imageFrameContainer != null) {
                    nieTuHolder.imageFrameContainer.setVisibility(View.GONE);
                }
                // The status block runs after the tag and badge steps and overrides them for
                // unfinished works. The mask is handled only when its three views all exist.
                // Status 1 hides the mask. Status 0 shows a spinning icon. Status 2 shows a static
                // failure icon. Any other status hides the mask, yet the badge and tag stay
                // hidden.
                if (entity != null) {
                    if (nieTuHolder.statusMask != null && nieTuHolder.statusIcon != null && nieTuHolder.statusMessageText != null) {
                        int status = entity.status;
                        if (status == 1) {
                            nieTuHolder.statusMask.setVisibility(View.GONE);
                            nieTuHolder.stopRotateAnimation();
                        } else {
                            nieTuHolder.statusMask.setVisibility(View.VISIBLE);
                            if (nieTuHolder.imageFrameContainer != null) {
                                nieTuHolder.imageFrameContainer.setVisibility(View.GONE);
                            }
                            if (nieTuHolder.newTagText != null) {
                                nieTuHolder.newTagText.setVisibility(View.GONE);
                            }
                            if (status == 0) {
                                // The mask covers the card, so the cover spinner is turned off
                                // here even if a cover request is still running.
                                showLoading(nieTuHolder.loadingView, false);
                                nieTuHolder.statusIcon.setImageResource(R.drawable.ic_item_status_loading_icon);
                                nieTuHolder.statusMessageText.setText(R.string.work_item_status_message);
                                nieTuHolder.startRotateAnimation();
                            } else if (status == 2) {
                                showLoading(nieTuHolder.loadingView, false);
                                nieTuHolder.statusIcon.setImageResource(R.drawable.ic_item_status_fail_icon);
                                nieTuHolder.statusMessageText.setText(R.string.work_item_status_message_fail);
                                nieTuHolder.stopRotateAnimation();
                            } else {
                                nieTuHolder.statusMask.setVisibility(View.GONE);
                                nieTuHolder.stopRotateAnimation();
                            }
                        }
                    }
                }
                if (nieTuHolder.itemView != null) {
                    // New listeners are made on each bind and capture the bound position.
                    // removeItem rebinds the shifted items so that this position stays current.
                    nieTuHolder.itemView.setOnClickListener(new ItemClickListener(this, entity, position, nieTuHolder));
                    nieTuHolder.itemView.setOnLongClickListener(new NieTuItemLongClickListener(this, nieTuHolder, entity, position));
                }
                // Only the first card can show the guide. The preference flag defaults to true and
                // is set to false once the guide is shown, so it appears at most once per stored
                // preference. GuideHideTask is posted to run on the guide view 8000 ms later.
                // Other positions hide the guide so recycled holders do not carry it.
                if (position == 0) {
                    if (nieTuHolder.guideView != null) {

                        //显示长按教程
                        if (PrefsStore.getInstance().getBoolean("key_can_show_works_long_click_guide", true)) {
                            nieTuHolder.guideView.setVisibility(View.VISIBLE);
                            PrefsStore.getInstance().commitBoolean("key_can_show_works_long_click_guide", false);
                            nieTuHolder.guideView.postDelayed(new GuideHideTask(nieTuHolder), 8000);
                        }
                    }
                } else if (nieTuHolder.guideView != null) {
                    nieTuHolder.guideView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 创建视图持有者
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same layout with the adapter's context.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_nie_tu_list, parent, false);
        return new NieTuViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Stopping the animator here keeps a running rotation from driving the icon of a holder
        // that is being reused for another item.
        super.onViewRecycled(holder);
        // 确保在回收ViewHolder时停止动画
        if (holder instanceof NieTuViewHolder) {
            ((NieTuViewHolder) holder).onViewRecycled();
        }
    }

    /**
     * 根据位置移除项目
     * 功能：移除指定位置的项目并通知视图更新
     *
     * @param position 要移除的项目位置
     */
    public void removeItem(int position) {

        // 检查位置是否有效
        if (position >= 0 && position < items.size()) {

            // 移除项目
            items.remove(position);

            // 通知视图更新
            notifyItemRemoved(position);
            // Items after the removed one shift down and need rebinding so that their captured
            // positions match. With 5 items and removal at 1, positions 1 to 3 of the 4 remaining
            // items are reported as changed.
            notifyItemRangeChanged(position, items.size() - position);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<WorksItemHolder> newItems) {
        // Null leaves the current data untouched. Otherwise the contents are replaced in place, so
        // a list shared through the constructor is cleared too.
        if (newItems != null) {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Makes the view visible with only the error state showing.
     */
    private void showError(ManTabCoverLoadingView loadingView) {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showLoadingView(false);
            loadingView.showErrorView(true);
        }
    }

    /**
     * Passing false hides the whole loading view. Either way the error state is turned off, so a
     * recycled error view does not linger.
     */
    private void showLoading(ManTabCoverLoadingView loadingView, boolean visible) {
        if (loadingView != null) {
            loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
            loadingView.showErrorView(false);
            loadingView.showLoadingView(visible);
        }
    }

    /**
     * Null-safe, so it can run after the holder's guide view is missing or the holder is gone.
     */
    public static void hideGuide(NieTuViewHolder holder) {

        //隐藏长按教程
        if (holder != null && holder.guideView != null) {
            holder.guideView.setVisibility(View.GONE);
        }
    }

    /**
     * item点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(WorksListEntity.ListEntity data, int position);

        /**
         * item长按事件
         */
        void onItemLongClick(WorksListEntity.ListEntity data, int position);
    }

    /**
     * Views are looked up once per holder. Any of them can be null if the layout lacks the id,
     * which is why binding checks each one before use.
     */
    public static class NieTuViewHolder extends RecyclerView.ViewHolder {
        // 封面图片
        public WKImageFilterView coverImage;

        // 状态相关视图
        public ConstraintLayout statusMask;

        public ImageView statusIcon;

        public TextView statusMessageText;
        public ConstraintLayout imageFrameContainer;

        public TextView newTagText;
        public TextView imagesCountText;
        public ManTabCoverLoadingView loadingView;

        // 引导
        public LongClickGuideView guideView;

        /**
         * Non-null only while a rotation has been started and not yet stopped.
         */
        public ValueAnimator rotateAnimator;

        public NieTuViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_item_cover);
            imageFrameContainer = itemView.findViewById(R.id.cl_image_frame_container);
            imagesCountText = itemView.findViewById(R.id.tv_images_count);
            newTagText = itemView.findViewById(R.id.tv_new);
            loadingView = itemView.findViewById(R.id.v_common_loading);
            statusMask = itemView.findViewById(R.id.cl_status_mask);
            statusIcon = itemView.findViewById(R.id.iv_status_icon);
            statusMessageText = itemView.findViewById(R.id.tv_status_message);
            guideView = itemView.findViewById(R.id.cl_guide_view);
        }

        /**
         * 供动画更新监听调用
         */
        public static void updateRotation(NieTuViewHolder holder, ValueAnimator animation) {
            // Static entry point so an outside animation update listener can reach the private
            // rotation step.
            holder.applyRotation(animation);
        }

        /**
         * The early return matters when a status-0 item is rebound into the same holder. Without
         * it, the icon would jump back to 0 degrees on every bind.
         */
        private void startRotateAnimation() {
            // 如果动画已经在运行，则不重新开始
            if (rotateAnimator != null && rotateAnimator.isRunning()) {
                return;
            }

            // 创建并启动旋转动画
            stopRotateAnimation();
            // Turns the icon from 0 to 360 degrees linearly every 1000 ms and restarts forever.
            // For example, 250 ms into a turn the icon is at 90 degrees.
            rotateAnimator = ValueAnimator.ofFloat(0f, 360f);
            rotateAnimator.setDuration(1000); // 1秒一圈
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
            rotateAnimator.addUpdateListener(new NieTuAnimationUpdateListener(this));
            rotateAnimator.start();
        }

        /**
         * The animator is dropped even when it is not running, and the icon is reset to 0 degrees
         * so that a reused holder shows it upright.
         */
        private void stopRotateAnimation() {
            if (rotateAnimator != null && rotateAnimator.isRunning()) {
                rotateAnimator.cancel();
            }
            rotateAnimator = null;
            // 清除视图的旋转
            if (statusIcon != null) {
                statusIcon.setRotation(0);
            }
        }

        /**
         * 当ViewHolder被回收时调用，确保停止动画
         */
        public void onViewRecycled() {
            stopRotateAnimation();
        }

        private void applyRotation(ValueAnimator animation) {
            // 设置动画值并更新UI
            float rotation = (float) animation.getAnimatedValue();
            if (statusIcon != null) {
                statusIcon.setRotation(rotation);
            }
        }
    }
}
