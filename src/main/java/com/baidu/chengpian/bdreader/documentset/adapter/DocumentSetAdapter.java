/*
 * Shows the documents of a set as RecyclerView rows, using a list that is taken once from the
 * DocumentSetManager singleton. The manager also holds the shared state each bind reads: the
 * current position, whether editing is on, and which books are selected. Taps go through
 * BookClickListener, which either toggles selection here (ending in notifyItemChanged) or calls
 * the external OnItemClickListener. The constructor registers EditorStateListener and
 * SelectedBookListener with the manager, so changes to editing state or selection rebind every row
 * with notifyDataSetChanged.
 */
package com.baidu.chengpian.bdreader.documentset.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKCheckBox;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.bdreader.documentset.manager.DocumentSetManager;
import com.baidu.chengpian.imageloadservicecomponent.GlideRoundedCornersTransformation;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.baidu.chengpian.uniformcomponent.utils.NumberFormatUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

import imageloader.ImageLoader;

public class DocumentSetAdapter extends RecyclerView.Adapter {
    /**
     * Minimum number of PPT page URLs needed for the two-part cover: index 0 fills the top image
     * and index 1 fills the bottom one.
     */
    private static final int ABIS_2 = 2;
    /**
     * This is the reference the manager returns at construction and it is never fetched again, so
     * later refreshes rebind from this same list; it may be null, and getItemCount then returns 0.
     */
    public List<WenkuBook> books;
    public OnItemClickListener itemClickListener;

    public Context context;

    public DocumentSetAdapter(@NonNull Context context) {
        this.context = context;
        books = DocumentSetManager.getInstance().getDocumentSetData();
        // Registration happens on every construction, so each new adapter adds its own pair of
        // listeners to the manager.
        registerListeners();
    }

    // Accessors used by the listener classes of this package
    public static void performCheckBoxClick(DocumentSetAdapter adapter, WenkuBook book, int position) {
        adapter.onCheckBoxClick(book, position);
    }

    public static OnItemClickListener getItemClickListener(DocumentSetAdapter adapter) {
        return adapter.itemClickListener;
    }

    private void onCheckBoxClick(WenkuBook book, int position) {
        // RMB documents can't be toggled; this matches update, which disables and dims their
        // checkbox. A null book passes this check and goes on to the manager.
        if (book != null && book.isRMBDoc()) {
            return;
        }
        if (DocumentSetManager.getInstance().isSelectedBook(book)) {
            DocumentSetManager.getInstance().cancelSelectedBook(book);
        } else {
            DocumentSetManager.getInstance().selectBook(book);
        }
        // Only the tapped row is rebound, and that row reads its checked state back from the
        // manager.
        notifyItemChanged(position);
    }

    private void registerListeners() {
        DocumentSetManager.getInstance().registerEditorStateChangeListener(new EditorStateListener(this));
        DocumentSetManager.getInstance().registerSelectedBookChangeListener(new SelectedBookListener(this));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no view holders are created.
        return books != null ? books.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof DocumentSetItemViewHolder) {
            DocumentSetItemViewHolder documentSetItemViewHolder = (DocumentSetItemViewHolder) holder;
            // The bounds check guards against an index that no longer fits the shared list, for
            // example if the list shrank before a rebind.
            if (books != null && i < books.size() && i >= 0) {

                WenkuBook book = books.get(i);
                // The highlighted background follows the manager's current position and is
                // separate from the edit-mode checkbox selection.
                boolean isSelected = i == DocumentSetManager.getInstance().getCurrentPosition();
                // Only the final row shows the end-of-list footer; with 5 books that is index 4.
                boolean isLast = (i == books.size() - 1);
                documentSetItemViewHolder.setSelected(isSelected);
                documentSetItemViewHolder.update(book, i, isLast);
                // A new listener is attached on each bind and holds the holder, not the index, so
                // a click uses the holder's position at that moment.
                documentSetItemViewHolder.itemView.setOnClickListener(new BookClickListener(this, documentSetItemViewHolder, book));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_document_set_item, viewGroup, false);
        return new DocumentSetItemViewHolder(inflate);
    }


    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * 合集文档列表item view holder
     */
    public static class DocumentSetItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder and reused on every rebind; book and position record
         * what was bound last.
         */
        public ViewGroup contentView;
        public ImageView docCover;
        public LinearLayout pptCoverLayout;
        public ImageView pptCoverTop;
        public ImageView pptCoverBottom;
        public ImageView docType;
        public WKTextView docTitle;
        public WKTextView docScore;
        public WKTextView docViewCount;
        public WKCheckBox editCheckBox;
        public WKTextView noMoreData;
        public WKTextView rmbDocTip;
        public WenkuBook book;
        public int position;

        public DocumentSetItemViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.item_content_view);
            docCover = itemView.findViewById(R.id.doc_cover);
            pptCoverLayout = itemView.findViewById(R.id.ppt_cover_layout);
            pptCoverTop = itemView.findViewById(R.id.ppt_cover_top);
            pptCoverBottom = itemView.findViewById(R.id.ppt_cover_bottom);
            docType = itemView.findViewById(R.id.doc_type);
            docTitle = itemView.findViewById(R.id.doc_title);
            docScore = itemView.findViewById(R.id.doc_score);
            docViewCount = itemView.findViewById(R.id.doc_view_count);
            editCheckBox = (WKCheckBox) itemView.findViewById(R.id.cb_edit);
            noMoreData = (WKTextView) itemView.findViewById(R.id.no_more_data);
            rmbDocTip = (WKTextView) itemView.findViewById(R.id.tv_rmb_doc_tip);
        }

        private void setDocCover() {
            // The two-image layout is used only for a PPT with at least two page URLs; any other
            // book, including a PPT with fewer URLs, falls back to the single cover.
            if (book.isPPT() && (book.pptUrls != null && book.pptUrls.size() >= ABIS_2)) {
                docCover.setVisibility(View.GONE);
                pptCoverLayout.setVisibility(View.VISIBLE);
                // The top image gets 8dp rounded top corners and the bottom image gets rounded
                // bottom corners, so together they look like one card with rounded ends.
                Glide.with(itemView.getContext()).load(book.pptUrls.get(0))
                        .transform(new CenterCrop(), new GlideRoundedCornersTransformation(itemView.getContext(), DensityUtils2.dp2px(8.0F),
                                0, GlideRoundedCornersTransformation.CornerType.TOP))
                        .into(pptCoverTop);
                Glide.with(itemView.getContext()).load(book.pptUrls.get(1))
                        .transform(new CenterCrop(), new GlideRoundedCornersTransformation(itemView.getContext(), DensityUtils2.dp2px(8.0F),
                                0, GlideRoundedCornersTransformation.CornerType.BOTTOM))
                        .into(pptCoverBottom);
            } else {
                pptCoverLayout.setVisibility(View.GONE);
                docCover.setVisibility(View.VISIBLE);
                // An empty cover URL skips loading, so docCover keeps whatever drawable the view
                // already holds.
                if (!TextUtils.isEmpty(book.mCoverUrl)) {
                    ImageLoader.getInstance().loadImage(itemView.getContext(), book.mCoverUrl, -1,
                            docCover);
                }
            }
        }

        public void setSelected(boolean selected) {
            if (contentView != null) {
                // Picks between the selected and unselected background colour resources; with no
                // content view the row is left as it is.
                int color = selected ? R.color.color_f5 : R.color.color_ff;
                contentView.setBackgroundColor(itemView.getContext().getResources().getColor(color));
            }
        }

        /**
         * Fills every view from the book and the manager's editing state. Any exception is printed
         * and swallowed, which can leave the row partly updated.
         */
        public void update(WenkuBook book, int pos, boolean isLast) {
            try {
                this.book = book;
                this.position = pos;
                // A null book is still stored and the method returns before any view is touched,
                // so the views keep what the previous bind set.
                if (book == null) {
                    return;
                }
                Context context = itemView.getContext();
                Drawable fileIcon = FileIconUtils.getFileIcon(this.book.mExtName, context);
                docType.setImageDrawable(fileIcon);
                setDocCover();
                // The ordinal is 1-based: position 0 formats the string resource with 1, and the
                // book title is appended after it.
                String docTitle = context.getResources().getString(R.string.document_set_dialog_nth_book, pos + 1) + this.book.mTitle;
                this.docTitle.setText(docTitle);
                // RMB documents show the tip in place of score and view count, and their checkbox
                // is disabled and dimmed to 0.3 alpha.
                if (book.isRMBDoc()) {
                    rmbDocTip.setVisibility(View.VISIBLE);
                    docScore.setVisibility(View.GONE);
                    docViewCount.setVisibility(View.GONE);
                    editCheckBox.setEnabled(false);
                    editCheckBox.setAlpha(0.3f);
                } else {
                    rmbDocTip.setVisibility(View.GONE);
                    // The score is printed as is, followed by the literal 分 suffix.
                    docScore.setText(String.format("%s分", this.book.mScore));
                    // The count is first shortened with its unit by NumberFormatUtils, then placed
                    // into a string resource.
                    String viewCountIncludingUnit = NumberFormatUtils.formatCount(this.book.mViewCount);
                    String viewCount = context.getResources().getString(R.string.online_book_detail_shop, viewCountIncludingUnit);
                    docViewCount.setText(viewCount);
                    editCheckBox.setEnabled(true);
                    editCheckBox.setAlpha(1f);
                }
                // The checkbox is shown only while editing, and its checked state comes from the
                // manager rather than from the holder.
                if (DocumentSetManager.getInstance().isEditing()) {
                    editCheckBox.setVisibility(View.VISIBLE);
                    boolean checked = DocumentSetManager.getInstance().isSelectedBook(book);
                    editCheckBox.setChecked(checked);
                } else {
                    editCheckBox.setVisibility(View.GONE);
                }
                noMoreData.setVisibility(isLast ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
