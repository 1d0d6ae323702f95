/*
 * A RecyclerView adapter that shows a list of WenkuBook rows, each bound to a DocViewHolder built
 * from one row layout. The source value fixed at construction is read back by ItemClickListener to
 * choose the statistics event for a tap. setData copies a new list into items and redraws every
 * row. onBindViewHolder binds the row through bindData and attaches a fresh ItemClickListener.
 * Covers follow the same rule as LowViewRetentionItemView: PPT books with at least two page URLs
 * show two stacked pages, and other books show one thumbnail.
 */
package com.baidu.chengpian.bdreader.lowviewretention;

import android.graphics.drawable.Drawable;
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
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.baidu.chengpian.uniformcomponent.utils.NumberFormatUtils;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.ArrayList;
import java.util.List;

import imageloader.ImageLoader;

public class LowViewRetentionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list, and setData refills this same instance, so the adapter holds a copy
     * of the caller's elements rather than the caller's list.
     */
    public List<WenkuBook> items = new ArrayList<>();
    public int source;


    public LowViewRetentionListAdapter(int source) {
        this.source = source;
    }

    /**
     * Package-private accessor read by ItemClickListener on each tap.
     */
    int getSource() {
        return source;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself. There
        // is a single view type, so viewType is not read.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.retention_recommend_item_doc, parent, false);
        return new DocViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (items == null) return;
        final WenkuBook book = items.get(position);
        // A null book at a position leaves the recycled row showing whatever it was last bound to,
        // along with its old click listener.
        if (book == null) return;
        if(holder instanceof DocViewHolder){
            DocViewHolder docViewHolder = (DocViewHolder)holder;
            docViewHolder.bindData(book);
            // A new listener per bind captures this row's book. Passing the holder lets the click
            // check whether the row still has an adapter position.
            docViewHolder.itemView.setOnClickListener(new ItemClickListener(this, holder, book, docViewHolder));
        }

    }

    /**
     * A null list is ignored and the old rows stay. For example, setData with three books after
     * five clears the five and adds the three, and getItemCount then returns 3.
     */
    public void setData(List<WenkuBook> list) {
        if(list != null && items != null){
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Static, so it holds no reference to the adapter; the adapter reaches ItemClickListener
     * separately.
     */
    static class DocViewHolder extends RecyclerView.ViewHolder {
        public WKImageFilterView thumb;
        public WKImageView typeIcon;
        public WKTextView title;
        public WKTextView viewCount;
        public WKTextView collectCount;
        public LinearLayout pptLayout;
        public WKImageView pptTop;
        public WKImageView pptBottom;

        public DocViewHolder(@NonNull View view) {
            super(view);
            thumb = view.findViewById(R.id.img_thumb);
            typeIcon = view.findViewById(R.id.type_icon);
            title = view.findViewById(R.id.tv_title);
            viewCount = view.findViewById(R.id.tv_view_count);
            collectCount = view.findViewById(R.id.tv_collect_count);
            pptLayout = view.findViewById(R.id.cover_ppt_layout);
            pptTop = view.findViewById(R.id.cover_ppt_top);
            pptBottom = view.findViewById(R.id.cover_ppt_bottom);
        }

        public void bindData(@NonNull WenkuBook book) {
            try {
                // size() > 1 is the same threshold as the item view's >= 2, and only the first two
                // page URLs are loaded.
                if(book.isPPT() && book.pptUrls != null && book.pptUrls.size() > 1){
                    thumb.setVisibility(View.GONE);
                    pptLayout.setVisibility(View.VISIBLE);
                    Glide.with(itemView.getContext())
                            .load(book.pptUrls.get(0))
                            .transform(new CenterCrop(),
                                    new GlideRoundedCornersTransformation(itemView.getContext(),
                                            DensityUtils2.dp2px(8.0F), 0,
                                            GlideRoundedCornersTransformation.CornerType.TOP))
                            .into(pptTop);
                    Glide.with(itemView.getContext())
                            .load(book.pptUrls.get(1))
                            .transform(new CenterCrop(),
                                    new GlideRoundedCornersTransformation(itemView.getContext(),
                                            DensityUtils2.dp2px(8.0F), 0,
                                            GlideRoundedCornersTransformation.CornerType.BOTTOM))
                            .into(pptBottom);
                } else {
                    pptLayout.setVisibility(View.GONE);
                    thumb.setVisibility(View.VISIBLE);
                    // Unlike the item view, the cover load is requested even when the URL is
                    // empty, with course_default_bg passed along.
                    ImageLoader.getInstance().displayImage(thumb.getContext(), book.mCoverUrl, R.drawable.course_default_bg, thumb);
                }
                Drawable drawable = FileIconUtils.getFileTypeIcon(book.mExtName, itemView.getContext());
                typeIcon.setImageDrawable(drawable);
                title.setText(book.mTitle);
                // Counts pass through NumberFormatUtils.formatCount and are inserted into string
                // resources, so the surrounding wording lives in the resources.
                String viewCountStr = NumberFormatUtils.formatCount(book.mViewCount);
                viewCount.setText(itemView.getContext().getString(R.string.lowview_recommend_doc_view_count, viewCountStr));
                String collectCountStr = NumberFormatUtils.formatCount(book.mCollectCount);
                collectCount.setText(itemView.getContext().getString(R.string.lowview_recommend_doc_collect_count, collectCountStr));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
