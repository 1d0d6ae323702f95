/*
 * Drives a RecyclerView from a list of tagged entries, where each entry's tag is its view type and
 * its payload is the bound data. onCreateViewHolder makes a footer holder for tag 2 and a document
 * holder for any other type. onBindViewHolder fills document rows from FloatingDocHistoryDBModel
 * payloads and gives the footer the document count. Clicks on a row, its delete icon or the footer
 * all go to one shared listener, with an action code, the holder's current adapter position and
 * the payload. setFloatingDocEntities replaces the public items list and redraws every row.
 */
package com.baidu.chengpian.main.floatingdoc.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.R;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.GlideRoundedCornersTransformation;
import com.baidu.chengpian.uniformcomponent.database.FloatingDocHistoryDBModel;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.pair.TaggedValue;

import java.util.ArrayList;
import java.util.List;

public class WKFloatingDocAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Action codes passed as the first argument of onItemClick, so one listener can tell a row
     * tap, a delete tap and a footer tap apart.
     */
    public final static int ACTION_ITEM_CLICK = 1;
    public final static int ACTION_ITEM_DELETE = 2;
    public final static int ACTION_ITEM_VIEW_MORE = 3;

    /**
     * Public and mutable; code that edits it directly must also call a RecyclerView notify method,
     * or the list and the views go out of step.
     */
    public List<TaggedValue> items = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int action, int position, Object data);
    }

    /**
     * 获取文档item的数量，不包括脚item
     *
     * @return 文档item数量
     */
    public final int getDocItemCount() {
        // Only the last entry is checked for the footer tag: 5 entries ending in a tag-2 entry
        // give 4, an empty list gives 0, and a footer anywhere else is still counted.
        int count = items.size();
        if (count > 0) {
            int tag = items.get(count - 1).tag;
            if (tag == WKFloatingDocAdapter.FloatingDocFooterViewHolder.DEFAULT_ITEM_VIEW_TYPE) {
                count -= 1;
            }
        }
        return count;
    }

    public final View inflateView(@LayoutRes int layoutId, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params are resolved.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An out-of-range position falls back to the default type 0, which onCreateViewHolder
        // turns into a document holder.
        if (position < items.size()) {
            return items.get(position).tag;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The holder's class, not the entry's tag, decides how a row is bound.
        if (holder instanceof WKFloatingDocAdapter.FloatingDocViewHolder) {
            WKFloatingDocAdapter.FloatingDocViewHolder itemHolder = (WKFloatingDocAdapter.FloatingDocViewHolder) holder;

            final Object data = items.get(position).payload;
            // Any other payload type leaves the holder's views as they were last bound.
            if (data instanceof FloatingDocHistoryDBModel) {
                FloatingDocHistoryDBModel docData = (FloatingDocHistoryDBModel) data;
                itemHolder.setData(docData);
                // The top margin goes on position 0 and the bottom margin on the last document,
                // not the footer; with 4 documents plus a footer, these are positions 0 and 3.
                itemHolder.updateMargins(position == 0,
                        position == getDocItemCount() - 1);
                // New listeners are made on every bind. The data is fixed at bind time, while the
                // position is read from the holder only when the click happens.
                itemHolder.itemView.setOnClickListener(new ItemClickListener(this, holder,
                        data));
                itemHolder.mDelDoc.setOnClickListener(new DeleteClickListener(this, holder, data));
            }
        } else if (holder instanceof WKFloatingDocAdapter.FloatingDocFooterViewHolder) {
            WKFloatingDocAdapter.FloatingDocFooterViewHolder itemHolder = (WKFloatingDocAdapter.FloatingDocFooterViewHolder) holder;
            // The footer shows the document count without itself, so a list of 4 documents plus a
            // footer shows 4.
            itemHolder.setFloatingDocTotalCount(getDocItemCount());

            itemHolder.itemView.setOnClickListener(new WKFloatingDocAdapter.ViewMoreClickListener(this, holder));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Footer entries must use tag 2; every other tag gets the document layout.
        if (viewType == WKFloatingDocAdapter.FloatingDocFooterViewHolder.DEFAULT_ITEM_VIEW_TYPE) {
            return new WKFloatingDocAdapter.FloatingDocFooterViewHolder(inflateView(R.layout.view_floating_doc_footer_item, parent));
        }
        return new WKFloatingDocAdapter.FloatingDocViewHolder(inflateView(R.layout.view_floating_doc_item, parent));
    }

    public void setFloatingDocEntities(@NonNull List<TaggedValue> newFloatingDocEntities) {
        // The entries are copied into this adapter's own list, so later changes to the caller's
        // list do not reach the adapter.
        items.clear();
        items.addAll(newFloatingDocEntities);
        // Rebinds every visible row and footer in a single pass, with no per-item change
        // animation.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // A null listener is allowed; each click handler checks for null before calling it.
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 文档item视图Holder
     */
    public static class FloatingDocViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup coverLayout;
        public ImageView docTypeIcon;
        public WKTextView titleView;
        public WKTextView viewCountView;
        public WKTextView scoreView;
        public WKTextView pageNumView;
        public ImageView docCover;
        public LinearLayout pptCovers;
        public ImageView pptCoverTop;
        public ImageView pptCoverBottom;
        /**
         * Set by setData and read by loadCover, so loadCover only works after setData has run at
         * least once.
         */
        public FloatingDocHistoryDBModel data;

        public ImageView mDelDoc;

        public FloatingDocViewHolder(@NonNull View itemView) {
            super(itemView);
            // Child views are looked up once per holder and reused on every later bind.
            coverLayout = itemView.findViewById(R.id.cl_cover_layout);
            docCover = itemView.findViewById(R.id.wiv_doc_cover);
            pptCovers = itemView.findViewById(R.id.ll_ppt_covers);
            pptCoverTop = itemView.findViewById(R.id.wiv_ppt_cover_top);
            pptCoverBottom = itemView.findViewById(R.id.wiv_ppt_cover_bottom);
            docTypeIcon = itemView.findViewById(R.id.iv_doc_type);
            titleView = itemView.findViewById(R.id.wtv_doc_title);
            viewCountView = itemView.findViewById(R.id.wtv_doc_view_count);
            scoreView = itemView.findViewById(R.id.wtv_doc_score);
            pageNumView = itemView.findViewById(R.id.wtv_doc_page_num);
            mDelDoc = itemView.findViewById(R.id.wiv_del_doc);
        }

        /**
         * Null or empty gives false.
         */
        public final boolean isPptExt(String ext) {
            if (TextUtils.isEmpty(ext)) {
                return false;
            }
            // Every dot is removed, so ".pptx" matches. The check is case-sensitive, so "PPT"
            // gives false.
            ext = ext.replace(".", "");
            if ("ppt".equals(ext) || "pptx".equals(ext) || "pot".equals(ext) || "pps".equals(ext)) {
                return true;
            }
            return false;
        }

        /**
         * 加载文档封面图
         */
        public final void loadCover() {
            // The stacked two-image cover needs a presentation extension and both thumbnails; a
            // presentation with only one thumbnail falls through to the single cover.
            if (isPptExt(data.ext) && !TextUtils.isEmpty(data.pptThumbImgOne) && !TextUtils.isEmpty(data.pptThumbImgTwo)) {
                // 加载ppt视图逻辑
                docCover.setVisibility(View.GONE);
                // Both views are toggled in each branch because a recycled holder may still show
                // the other layout.
                pptCovers.setVisibility(View.VISIBLE);
                // The top image rounds only its top corners and the bottom image only its bottom
                // corners, each with an 8dp radius and no margin, so the two read as one rounded
                // card.
                Glide.with(itemView.getContext())
                        .load(data.pptThumbImgOne)
                        .transform(new CenterCrop(),
                                new GlideRoundedCornersTransformation(itemView.getContext(),
                                        DeviceUtils2.dpToPxGlobal(8.0F), 0,
                                        GlideRoundedCornersTransformation.CornerType.TOP))
                        .into(pptCoverTop);
                Glide.with(itemView.getContext())
                        .load(data.pptThumbImgTwo)
                        .transform(new CenterCrop(),
                                new GlideRoundedCornersTransformation(itemView.getContext(),
                                        DeviceUtils2.dpToPxGlobal(8.0F), 0,
                                        GlideRoundedCornersTransformation.CornerType.BOTTOM))
                        .into(pptCoverBottom);
            } else {
                // 加载普通封面图逻辑
                pptCovers.setVisibility(View.GONE);
                docCover.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.thumbImg)) {
                    Glide.with(itemView.getContext())
                            .load(data.thumbImg)
                            .transform(new CenterCrop(),
                                    new GlideRoundedCornersTransformation(itemView.getContext(),
                                            DeviceUtils2.dpToPxGlobal(8.0F), 0,
                                            GlideRoundedCornersTransformation.CornerType.ALL))
                            .into(docCover);
                } else {
                    // Clearing cancels any Glide load still pending for this recycled view, so an
                    // earlier row's image cannot appear here later.
                    Glide.with(itemView.getContext()).clear(docCover);
                    docCover.setImageDrawable(null);
                }
            }
        }

        public void setData(@NonNull FloatingDocHistoryDBModel data) {
            this.data = data;
            // Runs after the field is assigned because loadCover reads this.data.
            loadCover();

            // 数据设置逻辑
            Context context = itemView.getContext();
            // The icon is chosen from the extension alone, whatever the cover is.
            Drawable drawable = FileTypeUtils.getDatalibFileIcon(data.ext, context);
            docTypeIcon.setImageDrawable(drawable);

            // An empty title leaves the text from the holder's previous bind in place.
            if (!TextUtils.isEmpty(this.data.title)) {
                titleView.setText(this.data.title);
            }
            String viewCount = StringFormatUtils.formatCountTrimmed(this.data.viewCount);
            // Skipped when the formatter returns empty, which also leaves earlier text in place.
            if (!TextUtils.isEmpty(viewCount)) {
                viewCountView.setText(itemView.getContext().getResources().getString(R.string.floating_doc_item_view_count, viewCount));
            }
            // Score and page number are always written, using String.valueOf inside their format
            // strings.
            scoreView.setText(itemView.getContext().getResources().getString(R.string.floating_doc_item_score, String.valueOf(this.data.score)));
            pageNumView.setText(itemView.getContext().getResources().getString(R.string.floating_doc_item_page_num, String.valueOf(this.data.pageNum)));
        }

        public void updateMargins(boolean isFirst, boolean isLast) {
            // Margins are changed only when the cover's params support them; otherwise the row
            // keeps its layout margins.
            if (coverLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) coverLayout.getLayoutParams();
                // 6dp above the first row and 10dp below the last. Middle rows get 0, which also
                // clears margins left over from an earlier position.
                int verticalMargin = DeviceUtils2.dpToPxGlobal(6.0F);
                int verticalBottomMargin = DeviceUtils2.dpToPxGlobal(10.0F);
                layoutParams.setMargins(0, (isFirst ? verticalMargin : 0), 0, (isLast ? verticalBottomMargin : 0));
                // Setting the params again makes the layout pick up the new margins.
                coverLayout.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 文档item脚视图Holder
     */
    public static class FloatingDocFooterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Matched against each entry's tag in getItemViewType, onCreateViewHolder and
         * getDocItemCount, so document entries must use a different tag.
         */
        public final static int DEFAULT_ITEM_VIEW_TYPE = 2;

        public WKTextView totalCountView;

        public FloatingDocFooterViewHolder(@NonNull View itemView) {
            super(itemView);

            // view初始化逻辑
            totalCountView = itemView.findViewById(R.id.wtv_floating_doc_total_count);
        }

        public void setFloatingDocTotalCount(int count) {
            // 设置文档总数
            totalCountView.setText(itemView.getContext().getResources().getString(R.string.floating_doc_footer_item_total_count, count));
        }
    }

    /**
     * Holds the adapter rather than the listener, so a listener set after binding is still used.
     */
    static class ItemClickListener implements View.OnClickListener {
        private final WKFloatingDocAdapter adapter;
        private final RecyclerView.ViewHolder holder;
        private final Object data;

        public ItemClickListener(WKFloatingDocAdapter adapter, RecyclerView.ViewHolder holder, Object data) {
            this.adapter = adapter;
            this.holder = holder;
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            if (adapter.onItemClickListener != null) {
                // getAdapterPosition gives the row's current position and can be
                // RecyclerView.NO_POSITION while an update is pending.
                adapter.onItemClickListener.onItemClick(WKFloatingDocAdapter.ACTION_ITEM_CLICK, holder.getAdapterPosition(), data);
            }
        }
    }

    static class DeleteClickListener implements View.OnClickListener {
        private final WKFloatingDocAdapter adapter;
        private final RecyclerView.ViewHolder holder;
        private final Object data;

        public DeleteClickListener(WKFloatingDocAdapter adapter, RecyclerView.ViewHolder holder, Object data) {
            this.adapter = adapter;
            this.holder = holder;
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            if (adapter.onItemClickListener != null) {
                // Sends the same data object as the row click, with the delete action code.
                adapter.onItemClickListener.onItemClick(WKFloatingDocAdapter.ACTION_ITEM_DELETE, holder.getAdapterPosition(), data);
            }
        }
    }

    static class ViewMoreClickListener implements View.OnClickListener {
        private final WKFloatingDocAdapter adapter;
        private final RecyclerView.ViewHolder holder;

        public ViewMoreClickListener(WKFloatingDocAdapter adapter, RecyclerView.ViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if (adapter.onItemClickListener != null) {
                // The footer has no data, so null is sent as the payload.
                adapter.onItemClickListener.onItemClick(WKFloatingDocAdapter.ACTION_ITEM_VIEW_MORE, holder.getAdapterPosition(), null);
            }
        }
    }
}
