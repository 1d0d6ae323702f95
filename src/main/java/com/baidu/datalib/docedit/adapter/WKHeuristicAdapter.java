/*
 * Lists recommended documents as cards in either a horizontal or a vertical layout, chosen by the
 * orientation field. The orientation picks the layout inflated in onCreateViewHolder and is also
 * returned as the view type. Because of this, changing it makes the list inflate holders of the
 * new layout instead of reusing old ones. Horizontal cards also show a position label such as 3/5,
 * and the last card gets an end margin. Each bind attaches a click listener that reports the item
 * and its current position to the registered listener.
 */
package com.baidu.datalib.docedit.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.GlideRoundedCornersTransformation;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageFilterView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.bean.DocShopRecommendEntity;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.datalib.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 编辑页-推荐文档列表
 */
public class WKHeuristicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public OnItemClickListener listener;
    public List<DocShopRecommendEntity.RecommItem> recommItems = new ArrayList<>();

    /**
     * Expected to hold RecyclerView.HORIZONTAL or VERTICAL. Any value other than HORIZONTAL gets
     * the vertical layout and binding.
     */
    public int orientation;
    public WKHeuristicAdapter() {

    }

    @Override
    public int getItemCount() {
        return recommItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the orientation as the view type keeps holders of one layout from being reused for
        // the other after setOrientation.
        return orientation;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeuristicViewHolder) {
            HeuristicViewHolder heuristicHolder = (HeuristicViewHolder) holder;
            DocShopRecommendEntity.RecommItem recommItem = recommItems.get(position);
            // Only the horizontal layout gets the position label and the end margin; the vertical
            // binding hides the label.
            if (orientation == RecyclerView.HORIZONTAL) {
                heuristicHolder.bindData(recommItem, position, recommItems.size());
            } else {
                heuristicHolder.bindData(recommItem);
            }
            heuristicHolder.itemView.setOnClickListener(new HeuristicClickListener(this, heuristicHolder, recommItem));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not read here and the field decides instead. The two agree because
        // getItemViewType returns the same value.
        int layoutResId = orientation == RecyclerView.HORIZONTAL
                ? R.layout.item_doc_edit_heuristic_hor
                : R.layout.item_doc_edit_heuristic_ver;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new HeuristicViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<DocShopRecommendEntity.RecommItem> recommItems) {
        // Null leaves the current cards in place. Otherwise the contents are replaced in place and
        // every card is rebound.
        if (null != recommItems) {
            this.recommItems.clear();
            this.recommItems.addAll(recommItems);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(@NonNull OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public static class HeuristicViewHolder extends RecyclerView.ViewHolder {

        public WKImageFilterView thumb;
        public LinearLayout pptCoverContainer;
        public WKImageView pptCoverTop;
        public WKImageView pptCoverBottom;

        public WKImageView typeIcon;
        public WKTextView title;
        public WKTextView score;
        public WKTextView viewCount;

        /**
         * Position label view. findViewById returns null when the inflated layout has no such id,
         * which is why every use checks for null.
         */
        public WKTextView position;

        public HeuristicViewHolder(@NonNull View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.wif_thumb);

            pptCoverContainer = itemView.findViewById(R.id.ppt_cover_container);
            pptCoverTop = itemView.findViewById(R.id.wiv_ppt_cover_top);
            pptCoverBottom = itemView.findViewById(R.id.wiv_ppt_cover_bottom);

            typeIcon = itemView.findViewById(R.id.wiv_type_icon);
            title = itemView.findViewById(R.id.wtv_title);
            score = itemView.findViewById(R.id.wtv_score);
            viewCount = itemView.findViewById(R.id.wtv_view);

            position = itemView.findViewById(R.id.wtv_pos);
        }

        /**
         * Sets the cover, title, type icon, score and view count in that order inside one try
         * block. If a step throws, such as parseInt on a non-numeric view count, the steps after
         * it are skipped.
         */
        public void bindData(DocShopRecommendEntity.RecommItem recommItem) {
            try {
                bindCover(recommItem);

                if (!TextUtils.isEmpty(recommItem.title)) {
                    title.setText(recommItem.title);
                }

                typeIcon.setImageDrawable(FileTypeUtils.getDocTypeDrawable(String.valueOf(recommItem.type)));
                score.setText(String.format(Locale.getDefault(), "%s分", recommItem.score));
                // The view count string is parsed to an int and shortened by the shared formatter
                // before the suffix is added.
                viewCount.setText(String.format("%s阅读",
                        StringFormatUtils.formatCountTrimmed(Integer.parseInt(recommItem.viewCount))));
                if (position != null) {
                    position.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }

        /**
         * Here this.position is the label view and position is the adapter index. The common
         * binding runs first, then a one-based counter is shown: position 2 of 5 shows 3/5. The
         * end margin is 9dp for the last card and 0 for the others. It is set on every bind, so a
         * recycled holder drops any margin it had before.
         */
        public void bindData(DocShopRecommendEntity.RecommItem recommItem, int position, int size) {
            this.bindData(recommItem);
            if (this.position != null) {
                this.position.setVisibility(View.VISIBLE);
                this.position.setText(String.format(Locale.getDefault(), "%d/%d", (position + 1), size));
            }
            // The cast expects the parent to supply margin layout params; if it does not, the
            // margin step is skipped.
            try {
                ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams())
                        .setMarginEnd(position == size - 1 ? DeviceUtils2.dpToPxGlobal(9.0F) : 0);
            } catch (Exception e) {
            }
        }

        /**
         * A PPT with at least two page URLs shows two stacked images: the first has rounded top
         * corners and the second has rounded bottom corners. Any other item shows one thumbnail
         * with all corners rounded, or a default background when the cover URL is empty. Every
         * branch sets the visibility of both views, because a recycled holder may have shown the
         * other form.
         */
        public final void bindCover(@NonNull DocShopRecommendEntity.RecommItem recommItem) {
            if (FileTypeUtils.isPpt(String.valueOf(recommItem.type))) {
                // A PPT with one page URL or none falls back to the single-cover path below.
                if (recommItem.pptUrls != null && recommItem.pptUrls.size() > 1) {
                    thumb.setVisibility(View.GONE);
                    pptCoverContainer.setVisibility(View.VISIBLE);

                    // Images are center-cropped first, then rounded with an 8dp radius and a
                    // margin of 0.
                    Glide.with(itemView.getContext()).load(recommItem.pptUrls.get(0))
                            .transform(new CenterCrop(), new GlideRoundedCornersTransformation(itemView.getContext(),
                                    DeviceUtils2.dpToPxGlobal(8.0F), 0,
                                    GlideRoundedCornersTransformation.CornerType.TOP))
                            .into(pptCoverTop);

                    Glide.with(itemView.getContext()).load(recommItem.pptUrls.get(1))
                            .transform(new CenterCrop(), new GlideRoundedCornersTransformation(itemView.getContext(),
                                    DeviceUtils2.dpToPxGlobal(8.0F), 0,
                                    GlideRoundedCornersTransformation.CornerType.BOTTOM))
                            .into(pptCoverBottom);
                } else {
                    pptCoverContainer.setVisibility(View.GONE);
                    thumb.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(recommItem.cover)) {
                        Glide.with(itemView.getContext()).load(recommItem.cover)
                                .transform(new CenterCrop(), new GlideRoundedCornersTransformation(itemView.getContext(),
                                        DeviceUtils2.dpToPxGlobal(8.0F), 0,
                                        GlideRoundedCornersTransformation.CornerType.ALL))
                                .into(thumb);
                    } else {
                        thumb.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.course_default_bg);
                    }
                }
            } else {
                pptCoverContainer.setVisibility(View.GONE);
                thumb.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(recommItem.cover)) {
                    Glide.with(itemView.getContext()).load(recommItem.cover)
                            .transform(new CenterCrop(), new GlideRoundedCornersTransformation(itemView.getContext(),
                                    DeviceUtils2.dpToPxGlobal(8.0F), 0,
                                    GlideRoundedCornersTransformation.CornerType.ALL))
                            .into(thumb);
                } else {
                    thumb.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.course_default_bg);
                }
            }

        }
    }

    /**
     * Receives the tapped item and its adapter position as read at click time.
     */
    public interface OnItemClickListener {

        void onItemClick(DocShopRecommendEntity.RecommItem item, int index);
    }
}
