/*
 * Binds works entries to DocumentViewHolder rows. Each bind resets the cover overlay to loading
 * and starts a rounded cover load, whose CoverLoadCallback later hides the overlay or shows an
 * error. It then fills the type icon, title and new badge, and finally applies a status mask that
 * may hide those views again. The item list is changed only through setData, addData, removeItem
 * and updateItemTitle, and each is paired with the matching RecyclerView notify call. Each holder
 * owns a rotation animator that spins the status icon while status is 0. It is stopped for other
 * statuses and when the view is recycled. A long-press guide is shown on the first row once, gated
 * by a PrefsStore flag.
 */
package com.baidu.cpnewworks.adapter;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;
import com.baidu.cpnewworks.entity.WorksListEntity;
import com.baidu.cpnewworks.entity.WorksItemHolder;
import com.baidu.cpworks.R;

import app.util5.PrefsStore;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

/**
 * 我的作品RecyclerView适配器
 */
public class MyDocumentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared by binding, counting and all mutators. The three-argument constructor keeps the
     * caller's list object itself, so later setData, addData and removeItem calls change that same
     * list.
     */
    public List<WorksItemHolder> items = new ArrayList<>();
    public Context context;
    public OnItemClickListener itemClickListener;
    public NewMyWorksTagEntity.TagChildEntity tagEntity;


    public MyDocumentListAdapter(Context context, NewMyWorksTagEntity.TagChildEntity tagEntity) {
        this.context = context;
        this.tagEntity = tagEntity;
    }

    /**
     * Use when the caller already holds the list to display; no notify call is made here because
     * the adapter is not yet attached.
     */
    public MyDocumentListAdapter(Context context, NewMyWorksTagEntity.TagChildEntity tagEntity, List<WorksItemHolder> items) {
        this.context = context;
        this.tagEntity = tagEntity;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.item_my_document_list, parent, false);
        // Every view type gets the same DocumentViewHolder, even though getItemViewType returns
        // per-item indexes.
        return new DocumentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Any exception during binding is caught and dropped, so a failing row keeps whatever the
        // steps before the failure had already set.
        try {
            if (items == null || items.isEmpty() || position < 0 || position >= items.size()) {
                return;
            }
            WorksItemHolder item = items.get(position);
            // Entries that are null or hold another entity type are skipped, leaving the holder
            // with what it showed before.
            if (null == item || !(item.getWorksEntity() instanceof WorksListEntity.ListEntity)) {
                return;
            }
            WorksListEntity.ListEntity entity = (WorksListEntity.ListEntity) item.getWorksEntity();

            if (holder instanceof DocumentViewHolder) {
                DocumentViewHolder docHolder = (DocumentViewHolder) holder;
                // The overlay is reset to loading first because holders are recycled and may still
                // show another item's error. Statuses 0 and 2 and an empty cover address switch it
                // off again below, and CoverLoadCallback ends it when the image finishes.
                updateCoverLoading(DocumentViewHolder.getCoverLoading(docHolder), true);
                // 设置封面
                if (context != null && entity != null && !TextUtils.isEmpty(entity.coverUrlResize) && DocumentViewHolder.getCoverImage(docHolder) != null) {
                    // 动态调整封面高度
                    adjustCoverHeight(DocumentViewHolder.getCoverImage(docHolder), entity);
                    // Only the height is computed above; the cover stays visible even if the load
                    // later fails, with the overlay drawn over it.
                    DocumentViewHolder.getCoverImage(docHolder).setVisibility(View.VISIBLE);
                    // Types 1 and 4 round only the top two corners with radius 8, every other type
                    // rounds all four, matching the taller cover ratio used for 1 and 4 in
                    // adjustCoverHeight.
                    ImageLoaderProtocol.CornerType cornerType = (1 == entity.type || 4 == entity.type) ? ImageLoaderProtocol.CornerType.TOP : ImageLoaderProtocol.CornerType.ALL;
                    ProtocolManager.getInstance().getImageLoader().loadRoundedImage(DocumentViewHolder.getCoverImage(docHolder), entity.coverUrlResize, 8, cornerType, new CoverLoadCallback(this, docHolder, entity));
                } else {
                    // Without a cover address, context or image view the loading overlay is turned
                    // off and the drawable cleared, so a recycled holder does not keep the
                    // previous item's cover.
                    updateCoverLoading(DocumentViewHolder.getCoverLoading(docHolder), false);
                    if (DocumentViewHolder.getCoverImage(docHolder) != null) {
                        DocumentViewHolder.getCoverImage(docHolder).setImageDrawable(null);
                    }
                }

                // 设置类型图标
                if (context != null && entity != null && DocumentViewHolder.getTypeIcon(docHolder) != null) {
                    // The icon is shown only when the type maps to a non-empty extension and that
                    // extension yields a drawable; otherwise it is hidden so a reused holder drops
                    // its old icon.
                    String extensionName = FileTypeUtils.getExtensionName(entity.type);
                    if (!TextUtils.isEmpty(extensionName)) {
                        DocumentViewHolder.getTypeIcon(docHolder).setVisibility(View.VISIBLE);
                        Drawable documentIcon = FileTypeUtils.getDocumentIcon(extensionName, context);
                        if (documentIcon != null) {
                            DocumentViewHolder.getTypeIcon(docHolder).setImageDrawable(documentIcon);
                        } else {
                            DocumentViewHolder.getTypeIcon(docHolder).setVisibility(View.GONE);
                        }
                    } else {
                        DocumentViewHolder.getTypeIcon(docHolder).setVisibility(View.GONE);
                    }
                } else {
                    if (DocumentViewHolder.getTypeIcon(docHolder) != null) {
                        DocumentViewHolder.getTypeIcon(docHolder).setVisibility(View.GONE);
                    }
                }

                // 设置标题
                if (DocumentViewHolder.getTitleView(docHolder) != null && entity != null) {
                    // A null or empty title is written as an empty string rather than skipped, so
                    // the previous item's title never survives recycling.
                    DocumentViewHolder.getTitleView(docHolder).setVisibility(View.VISIBLE);
                    DocumentViewHolder.getTitleView(docHolder).setText(TextUtils.isEmpty(entity.title) ? "" : entity.title);
                    if (DocumentViewHolder.getBottomMask(docHolder) != null) {
                        DocumentViewHolder.getBottomMask(docHolder).setVisibility(View.VISIBLE);
                    }
                }

                // The badge shows only for status 1 items that have isModify equal to 0; the
                // status switch below can still hide it for other statuses.
                if (entity != null && entity.status == 1 && entity.isModify == 0) {
                    if (DocumentViewHolder.getNewBadge(docHolder) != null)
                        DocumentViewHolder.getNewBadge(docHolder).setVisibility(View.VISIBLE);
                } else {
                    if (DocumentViewHolder.getNewBadge(docHolder) != null)
                        DocumentViewHolder.getNewBadge(docHolder).setVisibility(View.GONE);
                }

                // 处理状态遮罩
                if (entity != null && DocumentViewHolder.getStatusMask(docHolder) != null) {
                    // The whole mask step is skipped when the icon or message view is missing,
                    // leaving the mask and any running rotation as they were.
                    if (DocumentViewHolder.getStatusIcon(docHolder) != null && DocumentViewHolder.getStatusMessage(docHolder) != null) {
                        switch (entity.status) {
                            case 1:
                                // 状态为1时不显示遮罩
                                DocumentViewHolder.getStatusMask(docHolder).setVisibility(View.GONE);
                                DocumentViewHolder.stopRotationFor(docHolder);
                                break;
                            case 0:
                                DocumentViewHolder.getStatusMask(docHolder).setVisibility(View.VISIBLE);
                                updateCoverLoading(DocumentViewHolder.getCoverLoading(docHolder), false);
                                if (DocumentViewHolder.getTypeIcon(docHolder) != null)
                                    DocumentViewHolder.getTypeIcon(docHolder).setVisibility(View.GONE);
                                if (DocumentViewHolder.getBottomMask(docHolder) != null)
                                    DocumentViewHolder.getBottomMask(docHolder).setVisibility(View.GONE);
                                if (DocumentViewHolder.getNewBadge(docHolder) != null)
                                    DocumentViewHolder.getNewBadge(docHolder).setVisibility(View.GONE);
                                // 设置加载图标和文案
                                DocumentViewHolder.getStatusIcon(docHolder).setImageResource(R.drawable.ic_item_status_loading_icon);
                                // Status 0 also turns off the cover overlay so the spinner on the
                                // mask is the only progress shown, then starts the icon rotation;
                                // starting again on rebind is ignored if it is already spinning.
                                DocumentViewHolder.getStatusMessage(docHolder).setText(R.string.work_item_status_message);
                                DocumentViewHolder.startRotationFor(docHolder);
                                break;
                            case 2:
                                DocumentViewHolder.getStatusMask(docHolder).setVisibility(View.VISIBLE);
                                updateCoverLoading(DocumentViewHolder.getCoverLoading(docHolder), false);
                                if (DocumentViewHolder.getTypeIcon(docHolder) != null)
                                    DocumentViewHolder.getTypeIcon(docHolder).setVisibility(View.GONE);
                                if (DocumentViewHolder.getBottomMask(docHolder) != null)
                                    DocumentViewHolder.getBottomMask(docHolder).setVisibility(View.GONE);
                                if (DocumentViewHolder.getNewBadge(docHolder) != null)
                                    DocumentViewHolder.getNewBadge(docHolder).setVisibility(View.GONE);
                                // 设置生成失败图标和文案
                                DocumentViewHolder.getStatusIcon(docHolder).setImageResource(R.drawable.ic_item_status_fail_icon);
                                // Status 2 uses the same hidden views as status 0 but stops the
                                // rotation, which also resets the icon angle to 0.
                                DocumentViewHolder.getStatusMessage(docHolder).setText(R.string.work_item_status_message_fail);
                                DocumentViewHolder.stopRotationFor(docHolder);
                                break;
                            default:
                                // 其他状态不显示遮罩
                                if (DocumentViewHolder.getTypeIcon(docHolder) != null)
                                    DocumentViewHolder.getTypeIcon(docHolder).setVisibility(View.GONE);
                                // Unknown statuses hide the icon, mask, badge and overlay extras
                                // but leave the cover overlay to CoverLoadCallback, unlike
                                // statuses 0 and 2.
                                if (DocumentViewHolder.getBottomMask(docHolder) != null)
                                    DocumentViewHolder.getBottomMask(docHolder).setVisibility(View.GONE);
                                if (DocumentViewHolder.getNewBadge(docHolder) != null)
                                    DocumentViewHolder.getNewBadge(docHolder).setVisibility(View.GONE);
                                DocumentViewHolder.getStatusMask(docHolder).setVisibility(View.GONE);
                                DocumentViewHolder.stopRotationFor(docHolder);
                                break;
                        }
                    }
                }

                // 设置点击事件
                if (docHolder.itemView != null) {
                    // Both listeners capture the entity and the bind-time position; removeItem
                    // re-notifies the rows after the removed one so these captured positions are
                    // refreshed.
                    docHolder.itemView.setOnClickListener(v -> handleItemClick(entity, position, docHolder, v));
                    docHolder.itemView.setOnLongClickListener(v -> handleItemLongClick(docHolder, entity, position, v));
                }

                // 处理引导显示：只在第一项时根据缓存显示，且显示后立即写入不再显示标记（仅写入一次）
                if (position == 0) {
                    // The flag is written false immediately after showing, so the guide appears
                    // once in total, not once per session; the delayed hide after 8000 ms runs on
                    // whatever item the holder shows by then, which is harmless because it only
                    // hides.
                    if (DocumentViewHolder.getGuideView(docHolder) != null) {
                        boolean firstTime = PrefsStore.getInstance().getBoolean("key_can_show_works_long_click_guide", true);
                        if (firstTime) {
                            DocumentViewHolder.getGuideView(docHolder).setVisibility(View.VISIBLE);
                            // 立即写入，表示不再显示（只写入一次）
                            PrefsStore.getInstance().commitBoolean("key_can_show_works_long_click_guide", false);
                            DocumentViewHolder.getGuideView(docHolder).postDelayed(() -> hideGuideView(docHolder), 8000);
                        }
                    }
                } else {
                    // Any other position hides the guide, so a holder that showed it on row 0 and
                    // is reused lower down does not keep it.
                    if (DocumentViewHolder.getGuideView(docHolder) != null)
                        DocumentViewHolder.getGuideView(docHolder).setVisibility(View.GONE);
                }
            }
        } catch (Exception exception) {

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions fall back to the default type; onCreateViewHolder ignores the
        // returned value anyway.
        if (position >= 0 && position < items.size()) {
            return items.get(position).getIndex();
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof DocumentViewHolder) {
            DocumentViewHolder docHolder = (DocumentViewHolder) holder;
            // Stops the status icon animator so an off-screen holder no longer updates its icon
            // every frame.
            docHolder.onViewRecycled();
        }
    }

    /**
     * Static so the delayed runnable in onBindViewHolder can call it; a null holder or guide view
     * makes it a no-op.
     */
    public static void hideGuideView(DocumentViewHolder docHolder) {
        if (docHolder != null && DocumentViewHolder.getGuideView(docHolder) != null) {
            DocumentViewHolder.getGuideView(docHolder).setVisibility(View.GONE);
        }
    }

    /**
     * Static entry points let CoverLoadCallback reach the private overlay methods; the adapter
     * argument must be non-null.
     */
    public static void dispatchCoverLoading(MyDocumentListAdapter adapter, ManTabCoverLoadingView loadingView, boolean showLoading) {
        adapter.updateCoverLoading(loadingView, showLoading);
    }

    public static void dispatchCoverError(MyDocumentListAdapter adapter, ManTabCoverLoadingView loadingView) {
        adapter.showCoverError(loadingView);
    }

    // 点击作品：回调点击并隐藏"新"标记
    public final void handleItemClick(WorksListEntity.ListEntity entity, int position, DocumentViewHolder docHolder, View view) {
        // The badge is hidden only when a listener is set, and only on the view: the entity is
        // unchanged, so a later rebind with status 1 and isModify 0 shows it again.
        OnItemClickListener listener = this.itemClickListener;
        if (listener != null) {
            listener.onItemClick(entity, position);
            if (DocumentViewHolder.getNewBadge(docHolder) != null && DocumentViewHolder.getNewBadge(docHolder).getVisibility() == View.VISIBLE) {
                DocumentViewHolder.getNewBadge(docHolder).setVisibility(View.GONE);
            }
        }
    }

    // 长按作品：隐藏长按引导并回调长按
    public final boolean handleItemLongClick(DocumentViewHolder docHolder, WorksListEntity.ListEntity entity, int position, View view) {
        // The guide is hidden before the listener runs, and true is always returned so the long
        // press is consumed and no click follows it.
        if (DocumentViewHolder.getGuideView(docHolder) != null && DocumentViewHolder.getGuideView(docHolder).getVisibility() == View.VISIBLE) {
            DocumentViewHolder.getGuideView(docHolder).setVisibility(View.GONE);
        }
        OnItemClickListener listener = this.itemClickListener;
        if (listener != null) {
            listener.onItemLongClick(entity, position);
        }
        return true;
    }

    /**
     * 更新封面loading显示状态
     *
     * @param loadingView loading容器
     * @param showLoading 是否正在加载
     */
    private void updateCoverLoading(ManTabCoverLoadingView loadingView, boolean showLoading) {
        // Showing sets the container visible, with the spinner on and the error view off; hiding
        // sets it gone and turns both off, so no error view lingers on a reused holder.
        if (loadingView != null) {
            loadingView.setVisibility(showLoading ? View.VISIBLE : View.GONE);
            if (!showLoading) {
                loadingView.showErrorView(false);
                loadingView.showLoadingView(false);
            } else {
                loadingView.showErrorView(false);
                loadingView.showLoadingView(true);
            }
        }
    }

    /**
     * 显示封面加载失败状态
     *
     * @param loadingView loading容器
     */
    private void showCoverError(ManTabCoverLoadingView loadingView) {
        // Makes the container visible even if it was gone, and swaps the spinner for the error
        // view.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showLoadingView(false);
            loadingView.showErrorView(true);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    // 替换列表数据
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<WorksItemHolder> items) {
        // A null list is ignored, while an empty list clears all rows; contents are copied into
        // the existing list object rather than replacing it.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @NonNull
    public List<WorksItemHolder> getData() {
        // Returns the live backing list, so callers that change it must issue their own notify
        // call.
        return items;
    }

    public void removeItem(int index) {
        // Rows after the removed one are re-bound so their click lambdas capture the shifted
        // positions; with 5 items, removing index 1 leaves 4 and notifies the range starting at 1
        // with count 3.
        if (index >= 0 && index < items.size()) {
            items.remove(index);
            notifyItemRemoved(index);
            notifyItemRangeChanged(index, items.size() - index);
        }
    }

    /**
     * Out-of-range indexes, null entries and non-ListEntity entries are ignored; the entity's
     * title is changed in place and the row re-bound.
     */
    public void updateItemTitle(int index, String newTitle) {
        if (index >= 0 && index < items.size()) {
            WorksItemHolder item = items.get(index);
            if (null == item) {
                return;
            }
            Object worksEntity = item.getWorksEntity();
            if (worksEntity instanceof WorksListEntity.ListEntity) {
                WorksListEntity.ListEntity listEntity = (WorksListEntity.ListEntity) worksEntity;
                listEntity.title = newTitle;
                notifyItemChanged(index);
            }
        }
    }

    // 追加数据
    public void addData(List<WorksItemHolder> items) {
        // New rows start where the old list ended: with 10 items, adding 5 notifies insertion at
        // 10 with count 5.
        if (items != null && !items.isEmpty()) {
            int startPosition = this.items.size();
            this.items.addAll(items);
            notifyItemRangeInserted(startPosition, items.size());
        }
    }

    /**
     * The null check is defensive despite the NonNull annotations; only the height is changed, and
     * the width stays whatever the layout gives.
     */
    public final void adjustCoverHeight(@NonNull ImageView coverImage, @NonNull WorksListEntity.ListEntity entity) {
        if (coverImage == null || entity == null) {
            return;
        }

        // 设置ImageView的ScaleType为CENTER_CROP，确保图片填充整个容器
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // 根据实体类型调整高度比例
        float heightRatio;
        // Types 3 and 6 get the shorter ratio, and all other types, including 1 and 4, share the
        // taller one.
        if (1 == entity.type || 4 == entity.type) {
            heightRatio = 0.84087104f;
        } else if (3 == entity.type || 6 == entity.type) {
            heightRatio = 0.5812395f;
        } else {
            heightRatio = 0.84087104f;
        }

        // 获取封面的实际宽度
        int parentWidth = coverImage.getWidth();
        // Before the first layout the view width is 0, so the two-column width from getCoverWidth
        // is used instead.
        if (parentWidth <= 0) {
            // 如果还没有布局完成，使用计算的宽度
            parentWidth = getCoverWidth();
        }

        // 根据宽高比计算高度
        int calculatedHeight = (int) (parentWidth * heightRatio);

        // 设置ImageView的实际高度
        if (coverImage.getLayoutParams() != null) {
            // The product is truncated toward zero: a width of 522 gives 438 for the taller ratio
            // and 303 for the shorter one; with no layout params the height is left unchanged.
            coverImage.getLayoutParams().height = calculatedHeight;
        }
    }

    /**
     * 动态计算封面宽度
     *
     * @return 封面宽度
     */
    public final int getCoverWidth() {
        // Screen width minus three gaps of 4dp (left, middle, right), halved for two columns: a
        // 1080 px screen where 4dp is 12 px gives (1080 - 36) / 2 = 522; a null context returns 0,
        // which makes the computed cover height 0.
        if (context == null) {
            return 0;
        }

        // 获取屏幕宽度
        int screenWidth = DeviceUtils2.getScreenWidth(context);

        // 计算item间间隔
        int itemSpacing = DeviceUtils2.dpToPxGlobal(4.0f);

        // 计算单个item宽度
        // 总间隔 = 左边距 + 中间间隔 + 右边距 = 3 * itemSpacing
        int totalSpacing = itemSpacing * 3;

        // 剩余宽度平均分配给两个item
        return (screenWidth - totalSpacing) / 2;
    }

    /**
     * Both callbacks receive the entity and the position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemLongClick(WorksListEntity.ListEntity entity, int position);

        void onItemClick(WorksListEntity.ListEntity entity, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public boolean isEmpty() {
        // A null list counts as empty, matching getItemCount.
        return items == null ? true : items.isEmpty();
    }

    /**
     * Looks up its views once at creation. Any of them may be null if the layout lacks the id,
     * which is why the adapter null-checks each one. Static getters and the rotation helpers let
     * the adapter reach holder state.
     */
    public static class DocumentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Non-null only while a rotation has been started and not yet stopped; stopRotation always
         * resets it to null.
         */
        public ValueAnimator rotateAnimator;
        public WKImageFilterView coverImage;
        public TextView newBadge;
        public ImageView typeIcon;
        public TextView titleView;
        public ManTabCoverLoadingView coverLoadingView;
        public View bottomMask;
        public ConstraintLayout statusMask;
        public ImageView statusIcon;
        public TextView statusMessage;
        public LongClickGuideView guideView;

        public DocumentViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_item_cover);
            newBadge = itemView.findViewById(R.id.tv_new);
            typeIcon = itemView.findViewById(R.id.iv_type_icon);
            titleView = itemView.findViewById(R.id.tv_item_title);
            coverLoadingView = itemView.findViewById(R.id.v_common_loading);
            bottomMask = itemView.findViewById(R.id.v_bottom_mask);
            statusMask = itemView.findViewById(R.id.cl_status_mask);
            statusIcon = itemView.findViewById(R.id.iv_status_icon);
            statusMessage = itemView.findViewById(R.id.tv_status_message);
            guideView = itemView.findViewById(R.id.cl_guide_view);
        }

        public static LongClickGuideView getGuideView(DocumentViewHolder holder) {
            return holder.guideView;
        }

        public static ConstraintLayout getStatusMask(DocumentViewHolder holder) {
            return holder.statusMask;
        }

        public static WKImageFilterView getCoverImage(DocumentViewHolder holder) {
            return holder.coverImage;
        }

        public static ImageView getStatusIcon(DocumentViewHolder holder) {
            return holder.statusIcon;
        }

        public static ImageView getTypeIcon(DocumentViewHolder holder) {
            return holder.typeIcon;
        }

        public static ManTabCoverLoadingView getCoverLoading(DocumentViewHolder holder) {
            return holder.coverLoadingView;
        }

        public static TextView getNewBadge(DocumentViewHolder holder) {
            return holder.newBadge;
        }

        public static TextView getStatusMessage(DocumentViewHolder holder) {
            return holder.statusMessage;
        }

        public static TextView getTitleView(DocumentViewHolder holder) {
            return holder.titleView;
        }

        public static View getBottomMask(DocumentViewHolder holder) {
            return holder.bottomMask;
        }

        public static void startRotationFor(DocumentViewHolder holder) {
            holder.startRotation();
        }

        public static void stopRotationFor(DocumentViewHolder holder) {
            holder.stopRotation();
        }

        // 启动旋转动画
        private void startRotation() {
            // 如果已经在运行，忽略重复启动
            if (rotateAnimator != null && rotateAnimator.isRunning()) {
                // Repeated starts while spinning are ignored, so rebinding a status 0 row does not
                // restart the spin from 0 degrees.
                return;
            }

            // Clears any animator that exists but is not running before a new one replaces it.
            stopRotation(); // 先停止之前的动画

            // 创建线性动画从0度到360度
            rotateAnimator = ValueAnimator.ofFloat(0f, 360f);
            rotateAnimator.setDuration(1000); // 1秒完成一圈
            rotateAnimator.setInterpolator(new LinearInterpolator()); // 线性插值器，动画平滑
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环
            rotateAnimator.setRepeatMode(ValueAnimator.RESTART); // 每次从头开始

            // Each frame writes the animated angle to the status icon through applyRotation.
            rotateAnimator.addUpdateListener(animation -> applyRotation(animation));

            rotateAnimator.start();
        }

        public void applyRotation(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            // A missing status icon makes each frame a no-op while the animator keeps running.
            if (statusIcon != null) {
                statusIcon.setRotation(value);
            }
        }

        // 停止旋转动画
        private void stopRotation() {
            // Only a running animator is cancelled, but the reference is always dropped and the
            // icon angle reset to 0, so a recycled holder never shows a tilted icon.
            if (rotateAnimator != null && rotateAnimator.isRunning()) {
                rotateAnimator.cancel();
            }
            rotateAnimator = null;
            if (statusIcon != null) {
                statusIcon.setRotation(0f);
            }
        }

        public void onViewRecycled() {
            // RecyclerView回收时停止动画
            stopRotation();
        }
    }
}
