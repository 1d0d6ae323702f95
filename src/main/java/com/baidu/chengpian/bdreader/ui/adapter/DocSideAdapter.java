/*
 * Fills a reader side panel list with either bookmarks or catalog entries, one kind at a time,
 * from a shared items list that addBookmarks or addCatalogs replaces wholesale. getItemViewType
 * picks the row kind from the item's class, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder paints it with colors that setNightMode swaps. Each clickable row view carries
 * its position as a tag and shares one ItemClickListener, which reads and edits items directly and
 * reports back through IDocSideListener.
 */
package com.baidu.chengpian.bdreader.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.bean.BookCatalog;
import com.baidu.chengpian.uniformcomponent.model.bean.BookMark;
import com.baidu.chengpian.uniformcomponent.model.bean.DocExtraEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DocSideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Retention(RetentionPolicy.SOURCE)
    public @interface DataType {
    }

    /**
     * Callbacks raised by ItemClickListener: onBookmarkDeleted after the bookmark has already been
     * removed from items, onItemClicked for any other tapped row.
     */
    public interface IDocSideListener {
        void onBookmarkDeleted(BookMark bookMark);

        void onItemClicked(DocExtraEntity bookItem);
    }

    public Context context;
    public IDocSideListener listener;
    /**
     * Holds BookMark or BookCatalog entries; ItemClickListener reads and removes from it directly,
     * so it must stay in step with the rows on screen.
     */
    public List<DocExtraEntity> items = new ArrayList<>();
    /**
     * One click handler shared by every row; it tells rows apart by the position tag set during
     * binding.
     */
    public View.OnClickListener itemClickListener = new ItemClickListener(this);
    /**
     * These colors and the divider drawable are applied at bind time; they start as day values and
     * setNightMode replaces them.
     */
    public int textColor;
    public int secondaryTextColor;
    public int dividerResId;

    public DocSideAdapter(Context context) {
        this.context = context;
        textColor = this.context.getResources().getColor(R.color.bdreader_catalogandbookmark_textcolor);
        secondaryTextColor = this.context.getResources().getColor(R.color.bdreader_catalogandbookmark_other_textcolor);

        dividerResId = R.drawable.bdreader_divider_line;
    }

    /**
     * Builds a relative label from elapsed whole minutes: under one (including a time in the
     * future) gives the now text, under 60 the minutes text, under 1440 the hours text, otherwise
     * a date in the resource pattern. Example: a mark 90 minutes old gives 90, past 60 but under
     * 1440, so hour is 1 and the hours text gets 1.
     */
    private String getTimeStamp(final long timeStamp) {

        Date date = new Date(timeStamp);
        // 相差时间
        long second = Math.round((System.currentTimeMillis() - date.getTime()) / (60 * 1000L));
        if (second < 1) {
            return context.getResources().getString(R.string.reader_bookmark_at_now);
        } else if (second < 60) {
            return context.getResources().getString(R.string.reader_bookmark_at_minutes, (int) second);
        } else if (second < 24 * 60) {
            long hour = second / 60;
            return context.getResources().getString(R.string.reader_bookmark_at_hours, (int) hour);
        }
        // The English locale keeps any month or day names out of the device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(context.getResources().getString(R.string.reader_bookmark_at_date), Locale.ENGLISH);
        return simpleDateFormat.format(date);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns 1 for a BookCatalog and 0 for anything else, including an out-of-range position;
     * onCreateViewHolder maps these codes to layouts.
     */
    @Override
    public int getItemViewType(int position) {
        // 1: catalog, 0: bookmark
        return items != null && position < items.size() && items.get(position) instanceof BookCatalog
                ? 1 : 0;
    }

    /**
     * Replaces the whole list with the given bookmarks; null or empty leaves it empty, and every
     * row is redrawn either way.
     */
    public void addBookmarks(List<BookMark> bookMarks) {
        items.clear();
        if (bookMarks != null && !bookMarks.isEmpty()) {
            items.addAll(bookMarks);
        }
        notifyDataSetChanged();
    }

    /**
     * Same replacement as addBookmarks but for catalog entries, so these calls never leave both
     * kinds in the list.
     */
    public void addCatalogs(List<BookCatalog> catalogs) {
        items.clear();
        if (catalogs != null && !catalogs.isEmpty()) {
            items.addAll(catalogs);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips positions past the list end, and binds only when holder type and item class agree;
        // a mismatched pair leaves the row untouched.
        if (holder != null && position < items.size()) {
            DocExtraEntity entity = items.get(position);
            if (holder instanceof BookmarkViewHolder) {
                if (entity instanceof BookMark) {
                    // The position stored as a tag on the delete button and the row is the
                    // bind-time index that the shared itemClickListener uses to find this item.
                    BookMark item = (BookMark) entity;
                    ((BookmarkViewHolder) holder).descView.setTextColor(textColor);
                    ((BookmarkViewHolder) holder).timestampView.setTextColor(secondaryTextColor);
                    ((BookmarkViewHolder) holder).pageNumberView.setTextColor(secondaryTextColor);
                    ((BookmarkViewHolder) holder).descView.setText(item.mChapterHint.trim());

                    // Page values of -1 and 0 both show blank text, so a recycled row never keeps
                    // an old page label.
                    if (item.getPagePosition() != -1 && item.getPagePosition() != 0) {
                        ((BookmarkViewHolder) holder).pageNumberView.setText(String.format(context.getResources().getString(R.string.bdreader_bookmark_at_page), item.getPagePosition()));
                    } else {
                        ((BookmarkViewHolder) holder).pageNumberView.setText("");
                    }

                    ((BookmarkViewHolder) holder).timestampView.setText(getTimeStamp(item.mDate));
                    ((BookmarkViewHolder) holder).deleteButton.setTag(R.id.item_click_support, position);
                    ((BookmarkViewHolder) holder).deleteButton.setOnClickListener(itemClickListener);
                    ((BookmarkViewHolder) holder).rootView.setTag(R.id.item_click_support, position);
                    ((BookmarkViewHolder) holder).rootView.setOnClickListener(itemClickListener);

                    ((BookmarkViewHolder) holder).dividerView.setBackgroundResource(dividerResId);
                }
            } else if (holder instanceof CatalogViewHolder) {
                if (entity instanceof BookCatalog) {
                    BookCatalog catalog = (BookCatalog) entity;
                    ((CatalogViewHolder) holder).textView.setTextColor(textColor);
                    ((CatalogViewHolder) holder).positionView.setTextColor(secondaryTextColor);

                    ((CatalogViewHolder) holder).dividerView.setBackgroundResource(dividerResId);

                    // Catalog entries show a page only when the index is positive; zero or less
                    // clears the text.
                    if (catalog.getPageIndex() > 0) {
                        ((CatalogViewHolder) holder).positionView.setText(String.format(context.getResources().getString(R.string.bdreader_bookmark_at_page), catalog.getPageIndex()));
                    } else {
                        ((CatalogViewHolder) holder).positionView.setText("");
                    }

                    ((CatalogViewHolder) holder).textView.setText(catalog.getExtraInfo());

                    ((CatalogViewHolder) holder).rootView.setTag(R.id.item_click_support, position);
                    ((CatalogViewHolder) holder).rootView.setOnClickListener(itemClickListener);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Code 0 gives a bookmark row, 1 or 2 a catalog row; any other code returns null.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.bdreader_book_mark_list_item, parent, false);
            return new BookmarkViewHolder(view);
        } else if (viewType == 1 || viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.bdreader_catalog_item, parent, false);
            return new CatalogViewHolder(view);
        }
        return null;
    }

    public void setItemListener(IDocSideListener listener) {
        this.listener = listener;
    }

    /**
     * Swaps both text colors and the divider drawable, then redraws every row, since these values
     * are applied only in onBindViewHolder.
     */
    public void setNightMode(boolean nightMode) {
        if (nightMode) {
            textColor = context.getResources().getColor(R.color.bdreader_catalogandbookmark_textcolor_night);
            secondaryTextColor = context.getResources().getColor(R.color.bdreader_catalogandbookmark_other_textcolor_night);
            dividerResId = R.drawable.bdreader_divider_line_night;
        } else {
            textColor = context.getResources().getColor(R.color.bdreader_catalogandbookmark_textcolor);
            secondaryTextColor = context.getResources().getColor(R.color.bdreader_catalogandbookmark_other_textcolor);
            dividerResId = R.drawable.bdreader_divider_line;
        }
        notifyDataSetChanged();
    }

    /**
     * Row views looked up once by id from the bookmark layout.
     */
    private static class BookmarkViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public WKImageView deleteButton;

        public WKTextView descView;
        public WKTextView timestampView;
        public WKTextView pageNumberView;

        public WKImageView dividerView;

        public BookmarkViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.bookmark_root_view);
            descView = itemView.findViewById(R.id.bookmark_des_view);
            timestampView = itemView.findViewById(R.id.bookmark_timestamp_view);
            pageNumberView = itemView.findViewById(R.id.bookmark_pagenumber_view);
            deleteButton = itemView.findViewById(R.id.bookmark_del_btn);

            dividerView = itemView.findViewById(R.id.listview_divider);
        }
    }

    private static class CatalogViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public WKTextView textView;
        public WKTextView positionView;

        public WKImageView dividerView;

        public CatalogViewHolder(View itemView) {
            super(itemView);

            rootView = itemView.findViewById(R.id.side_catalog_root);
            textView = itemView.findViewById(R.id.side_catalog_text);
            positionView = itemView.findViewById(R.id.side_catalog_position);
            dividerView = itemView.findViewById(R.id.side_catalog_divider);
        }
    }
}
