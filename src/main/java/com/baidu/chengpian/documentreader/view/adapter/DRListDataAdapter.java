/*
 * Feeds a RecyclerView of documents for one list mode. addItems replaces the whole list with the
 * given books, or with a single placeholder that has no book when it is given nothing, and that
 * placeholder renders as an empty-state view. View type 1 inflates a document row and view type 2
 * inflates the empty-state layout. Each bound row gets its position as a tag and the shared click
 * listener, which reads items, mode and activity back from this adapter. The mode chosen at
 * construction also picks the empty-state image and text.
 */
package com.baidu.chengpian.documentreader.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.documentreader.R;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class DRListDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Retention(RetentionPolicy.SOURCE)
    public @interface DRItemType {
    }

    protected FragmentActivity activity;
    /**
     * This list is never null. Before the first addItems call it is empty, so getItemCount is 0;
     * afterwards it holds either the given books or exactly one placeholder.
     */
    protected List<WenkuBookItem> items = new ArrayList<>();
    /**
     * Values 0 to 3 pick the empty-state text and image, and mode 3 also changes how a tapped book
     * is opened.
     */
    protected int mode = 0;

    public DRListDataAdapter(FragmentActivity activity, int mode) {
        items.clear();
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single item without a book is the empty-state placeholder
        if (items != null && items.size() > 0 && items.size() == 1 && items.get(0).mBook == null) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Replaces the list rather than appending to it, and returns true when books are shown or
     * false when the placeholder is shown.
     */
    public boolean addItems(List<WenkuBookItem> items) {
        if (items != null && items.size() > 0) {
            this.items.clear();
            this.items.addAll(items);
            this.notifyDataSetChanged();
            return true;
        } else {
            // No data: show a placeholder item so the empty view is displayed
            this.items.clear();
            WenkuBookItem emptyItem = new WenkuBookItem();
            // A null book is the marker that getItemViewType checks to choose the empty layout.
            emptyItem.mBook = null;
            this.items.add(emptyItem);
            this.notifyDataSetChanged();
            return false;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            WenkuBookItem item = items.get(position);
            if (item != null && item.mBook != null && activity != null) {
                holder.itemView.setVisibility(View.VISIBLE);
                ((DataViewHolder) holder).titleText.setText(item.mBook.mTitle);
                // A document that is still uploading shows the draft icon and progress bar and
                // hides the play icon. Any other document shows an icon chosen by its extension
                // name.
                if (item.mBook.getBookUploadType() == WenkuBook.WenkuBookUploadType.UPLOADING) {
                    ((DataViewHolder) holder).typeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_type_draft));
                    ((DataViewHolder) holder).playIcon.setVisibility(View.GONE);
                    ((DataViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                } else {
                    ((DataViewHolder) holder).typeIcon.setImageDrawable(FileIconUtils.getIconDrawable(item.mBook.mExtName, activity));
                    ((DataViewHolder) holder).playIcon.setVisibility(View.VISIBLE);
                    ((DataViewHolder) holder).progressBar.setVisibility(View.GONE);
                }
                // The click listener reads this tag back as the index into items and checks it
                // against the list bounds before using it.
                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(itemClickListener);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
        } else if (holder instanceof EmptyViewHolder) {
            // The empty-state image and text depend on the list mode
            switch (mode) {
                case 0:
                    ((EmptyViewHolder) holder).image.setImageResource(R.drawable.empty_guide_view);
                    ((EmptyViewHolder) holder).text.setText(R.string.document_reader_empty_data_offline);
                    break;
                case 1:
                    ((EmptyViewHolder) holder).image.setImageResource(R.drawable.empty_guide_view);
                    ((EmptyViewHolder) holder).text.setText(R.string.document_reader_empty_data_collect);
                    break;
                case 2:
                    ((EmptyViewHolder) holder).image.setImageResource(R.drawable.empty_guide_view);
                    ((EmptyViewHolder) holder).text.setText(R.string.document_reader_empty_data_download);
                    break;
                // Only mode 3 uses the import image. A mode outside 0 to 3 leaves the empty
                // layout's default image and text.
                case 3:
                    ((EmptyViewHolder) holder).image.setImageResource(R.drawable.empty_guide_import);
                    ((EmptyViewHolder) holder).text.setText(R.string.document_reader_empty_data_import);
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 gets the empty-state layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document_reader_book, parent, false);
            return new DataViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document_reader_empty, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {

        private WKImageView typeIcon;
        private WKImageView playIcon;
        private WKTextView titleText;
        private ProgressBar progressBar;

        public DataViewHolder(View itemView) {
            super(itemView);
            typeIcon = itemView.findViewById(R.id.dr_doc_type);
            playIcon = itemView.findViewById(R.id.dr_doc_play);
            titleText = itemView.findViewById(R.id.dr_doc_title_text);
            progressBar = itemView.findViewById(R.id.dr_doc_transform);
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        private WKImageView image;
        private WKTextView text;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.fragment_document_reader_empty_image);
            text = itemView.findViewById(R.id.fragment_document_reader_empty_text);
        }
    }

    /**
     * A single listener instance is shared by every row and tells rows apart only by their view
     * tag.
     */
    private View.OnClickListener itemClickListener = new DRListDataAdapter$ItemClickListener(this);
}
