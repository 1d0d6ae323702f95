/*
 * Shows report templates as cover images with a checked overlay and tracks the selected row by
 * index. Selection changes at once: a tap or doSelectTemplateItem stores the old index in
 * pendingPosition, then flips the checked flags on the beans and on any visible holders. The
 * caller later reports the outcome through onChangeTemplateResult, which swaps the two back on
 * failure. Because the checked flag lives on each bean, binding also restores checkedPosition from
 * whichever bean is checked. templatePreview selects the smaller check-icon size and only affects
 * rows bound after it is set.
 */
package com.baidu.datalib.docedit.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader2;

import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.entity.ResearchReportEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板列表
 */
public class DocEditSelectTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list; setData replaces its contents, never the reference.
     */
    public List<ResearchReportEntity.ItemBean> items = new ArrayList<>();
    /**
     * This is the index that was checked before the latest selection, kept so a failed change can
     * be undone. It is -1 when there is none.
     */
    public int pendingPosition = -1;
    /**
     * -1 means nothing is checked. setItemChecked does nothing for -1 or any out-of-range index.
     */
    public int checkedPosition = -1;
    public boolean templatePreview = false;
    public OnItemClickListener listener;
    /**
     * The RecyclerView is needed to find the on-screen holder for a position, so the checked state
     * can be shown without a full rebind.
     */
    public RecyclerView recyclerView;

    public DocEditSelectTemplateAdapter(RecyclerView recyclerView, OnItemClickListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doc_edit_template, parent, false);
        return new TemplateViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<ResearchReportEntity.ItemBean> data) {
        // Null or empty data is ignored and the old rows stay, so the list cannot be cleared
        // through this method.
        if (data != null && data.size() > 0) {
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TemplateViewHolder) {
            TemplateViewHolder viewHolder = (TemplateViewHolder) holder;
            ResearchReportEntity.ItemBean bean = items.get(position);
            viewHolder.bindData(templatePreview, bean);
            if (bean.checked) {
                // Each bind of a checked bean overwrites checkedPosition with its row. A selection
                // that arrives with the data is therefore picked up only once that row has been
                // bound.
                checkedPosition = holder.getAdapterPosition();
            }
            viewHolder.itemView.setOnClickListener(new TemplateClickListener(holder, bean));
        }
    }

    public void doSelectTemplateItem(ResearchReportEntity.ItemBean bean){
        if (bean != null && !TextUtils.isEmpty(bean.themeId)){
            // indexOf uses ItemBean.equals, which is identity unless the class overrides it. A
            // bean that is not found gives -1 and changes nothing.
            int index = items.indexOf(bean);
            if (index != -1){
                // 把当前选中的模板取消选中
                pendingPosition = checkedPosition;
                setItemChecked(pendingPosition, false);
                // 选中传入的模板
                checkedPosition = index;
                setItemChecked(checkedPosition, true);
                recyclerView.scrollToPosition(checkedPosition);
            }
        }
    }

    public void setTemplatePreview(boolean templatePreview) {
        this.templatePreview = templatePreview;
    }

    public final void setItemChecked(int position, boolean checked){
        try {
            if (position >= 0 && position < items.size()) {
                ResearchReportEntity.ItemBean itemBean = items.get(position);
                itemBean.checked = checked;
                // A holder is found only for rows currently laid out. Otherwise notifyItemChanged
                // makes the next bind read the updated bean.checked.
                TemplateViewHolder holder = (TemplateViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
                if (holder != null) {
                    holder.setChecked(checked);
                } else {
                    notifyItemChanged(position);
                }
            }
        } catch (Exception ignore){

        }
    }

    private class TemplateClickListener implements View.OnClickListener {
        private final RecyclerView.ViewHolder holder;
        private final ResearchReportEntity.ItemBean bean;

        public TemplateClickListener(RecyclerView.ViewHolder holder, ResearchReportEntity.ItemBean bean) {
            this.holder = holder;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // 防抖动
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                // Tapping the row that is already checked does nothing and does not call the
                // listener.
                if (adapterPosition == checkedPosition){
                    return;
                }
                pendingPosition = checkedPosition;
                setItemChecked(pendingPosition, false);
                checkedPosition = adapterPosition;
                setItemChecked(checkedPosition, true);
                // The listener receives the bean captured at bind time, while the checked state
                // was set using the row's current position.
                listener.onItemClick(bean);
            }
        }
    }

    public static class TemplateViewHolder extends RecyclerView.ViewHolder {
        public WKImageView coverImage;
        public WKImageView checkedIcon;
        public ConstraintLayout checkedCoverLayout;
        /**
         * This is set on each bind before setChecked, so the icon size follows the adapter's
         * preview mode.
         */
        public boolean preview;

        public TemplateViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_cover);
            checkedCoverLayout = itemView.findViewById(R.id.cl_checked_cover);
            checkedIcon = itemView.findViewById(R.id.iv_checked);
        }

        public void bindData(boolean preview, @NonNull ResearchReportEntity.ItemBean bean) {
            this.preview = preview;
            setChecked(bean.checked);
            List<String> previewImgUrls = bean.previewImgUrls;
            if (previewImgUrls != null && previewImgUrls.size() > 0) {
                // Only the first preview URL is loaded. A null or empty list leaves the recycled
                // cover image as it was.
                String previewImgUrl = bean.previewImgUrls.get(0);
                ImageLoader2.getInstance().loadRoundedWithTransform(itemView.getContext(),
                        previewImgUrl,
                        null,
                        coverImage,
                        8);
            }
        }

        public void setChecked(boolean checked) {
            try {
                checkedCoverLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
                ViewGroup.LayoutParams layoutParams = checkedIcon.getLayoutParams();
                // The icon is an 18 dp square in preview mode and 22 dp otherwise, converted to
                // pixels.
                layoutParams.width = preview ? DeviceUtils2.dpToPxGlobal(18f) : DeviceUtils2.dpToPxGlobal(22f);
                layoutParams.height = preview ? DeviceUtils2.dpToPxGlobal(18f) : DeviceUtils2.dpToPxGlobal(22f);
                checkedIcon.setLayoutParams(layoutParams);
            } catch (Exception ignore) {

            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ResearchReportEntity.ItemBean bean);
    }

    public void onChangeTemplateResult(boolean result) {
        // On success, the new selection stays and pendingPosition keeps the old index until the
        // next selection overwrites it.
        if (!result) {
            // 失败,把之前选中的模板选中
            setItemChecked(checkedPosition, false);
            setItemChecked(pendingPosition, true);
            // 恢复选择的索引
            checkedPosition = pendingPosition;
            pendingPosition = -1;
        }
    }
}
