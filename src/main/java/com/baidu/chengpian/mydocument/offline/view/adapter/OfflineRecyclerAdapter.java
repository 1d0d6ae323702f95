/*
 * Binds a mixed list of book, folder and import entries to list rows, choosing a layout per entry
 * type and filling book rows from the entry and from the document service's download state. An
 * adapterState flag sets the mode: in mode 1 each row shows a checkbox that mirrors the entry's
 * checked flag, and in mode 0 a book not yet downloaded shows a download icon. Taps and long
 * presses go through small listener objects that read the holder's current position at event time
 * and call back into the itemClickListener stored here, while a download tap goes to the
 * presenter. setData and setAdapterState replace state and redraw every row.
 */
package com.baidu.chengpian.mydocument.offline.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKCheckBox;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.base.model.WenkuFolderItem;
import com.baidu.chengpian.mydocument.offline.bean.WenKuImportItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;
import com.baidu.chengpian.uniformcomponent.utils.DateUtils2;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;



import util.BookIdUtil;

import java.util.ArrayList;

import account.AccountManager;

import services.ServiceLocator;

public class OfflineRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IAdapter {

    private Context context;
    private ArrayList<WenkuItem> items = new ArrayList<>();
    /**
     * 0 is the normal mode and 1 shows the checkboxes; with any other value the checkbox is
     * hidden, and so is a not-yet-downloaded book's download icon, because that icon appears only
     * in mode 0.
     */
    private int adapterState = 0; //default value
    /**
     * Null until setOnItemClickListener is called; rows bound while it is null get no click or
     * long-press listeners at all.
     */
    private IAdapter.OnItemClickListener itemClickListener;
    private OfflineItemPresenter presenter;

    /**
     * Title margins in pixels, converted once from dp: 20 top and 7 bottom, with a right margin of
     * 35 when the download icon is visible and 15 otherwise.
     */
    private int topMargin;
    private int wideMargin;
    private int narrowMargin;
    private int bottomMargin;


    public OfflineRecyclerAdapter(
            Context context,
            ArrayList<WenkuItem> items,
            OfflineItemPresenter presenter) {
        // The dp conversion uses the application context from AccountManager, while the context
        // argument is kept for inflating rows and reading strings, colors and drawables.
        topMargin = DensityUtils2.dp2px(AccountManager.getInstance().getAppProvider().getAppContext(), 20.0F);
        wideMargin = DensityUtils2.dp2px(AccountManager.getInstance().getAppProvider().getAppContext(), 35.0F);
        narrowMargin = DensityUtils2.dp2px(AccountManager.getInstance().getAppProvider().getAppContext(), 15.0F);
        bottomMargin = DensityUtils2.dp2px(AccountManager.getInstance().getAppProvider().getAppContext(), 7.0F);
        this.context = context;
        // The caller's list is stored as is, not copied, so later changes to it reach the rows
        // only after setData or a notify call.
        this.items = items;
        this.presenter = presenter;
    }

    /**
     * These package-private accessors let the listener classes read the callback, context and
     * presenter when an event fires, so a callback replaced after binding is the one that gets
     * called.
     */
    IAdapter.OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    Context getContext() {
        return context;
    }

    OfflineItemPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns 3 for books, 2 for folders, 1 for import entries and 404 for anything else; the
     * checks run in that order.
     */
    @Override
    public int getItemViewType(int position) {
       if (items.get(position) instanceof WenkuBookItem) {
           return 3;
       } else if (items.get(position) instanceof WenkuFolderItem) {
           return 2;
       } else if (items.get(position) instanceof WenKuImportItem) {
            return 1;
       }
        return 404; //这里加一个错误未知项
    }

    /**
     * Unlike items.get, this returns null for a negative position such as RecyclerView.NO_POSITION
     * (-1) and for any index at or past the size.
     */
    public WenkuItem getItem(int position) {
        if (position < 0 || items.size() <= position) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 2 gets the folder layout; types 1, 3 and 404 all get the book layout.
        if (viewType == 2) {
            return new FolderViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.md_offline_wenku_list_folder_item, parent, false));
        } else {
            return new BookViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.md_offline_wenku_list_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WenkuItem item = items.get(position);

        // The book branch needs both a BookViewHolder and a WenkuBookItem, so a book-layout row
        // holding an import or unknown entry matches neither branch and is not filled here.
        if (holder instanceof BookViewHolder && item instanceof WenkuBookItem) {
            WenkuBookItem wenkuBookItem = (WenkuBookItem) item;
            WenkuBook book = wenkuBookItem.mBook;

            // Stays true only in the not-downloaded branch in mode 0, where the download icon is
            // visible and the title needs the wider right margin.
            boolean isWide = true; // true 为宽边距，false 为窄边距

            // The checkbox is set both ways on every bind because holders are recycled; setting it
            // only when checked would leave a tick left over from an earlier item.
            if (adapterState == 1) {
                ((BookViewHolder) holder).checkBox.setVisibility(View.VISIBLE);
                if (item.isChecked()) {
                    ((BookViewHolder) holder).checkBox.setChecked(true);
                } else {
                    ((BookViewHolder) holder).checkBox.setChecked(false);
                }
            } else {
                ((BookViewHolder) holder).checkBox.setVisibility(View.GONE);
            }

            // New listener objects are made on each bind and keep the holder, not the position, so
            // the position is looked up when the event fires.
            if (itemClickListener != null) {
                ((BookViewHolder) holder).itemContainer.setOnClickListener(new BookClickListener(this, holder));
                ((BookViewHolder) holder).itemContainer.setOnLongClickListener(new BookLongClickListener(this, holder));
            }

            ((BookViewHolder) holder).titleView.setText(wenkuBookItem.mBook.mTitle);

            // An empty progress becomes "0", which below means no progress text; otherwise
            // formatProgress shapes the raw value.
            String progress = "";

            if (TextUtils.isEmpty(book.mProgress)) {
                progress = "0";
            } else {
                progress = BookIdUtil.formatProgress(book.mProgress);
            }

            String lastTime = DateUtils2.formatTime(String.valueOf(book.mOptTime));
            String processAndTime = "";

            // Four cases: no time and progress "0" give an empty string, time alone gives just the
            // time, progress alone gives the formatted progress text, and both give the time, two
            // spaces, then the progress text.
            if (lastTime == null) {
                if ("0".equals(progress)) {
                    processAndTime = "";
                } else {
                   processAndTime = String.format(context.getString(R.string.my_wenku_list_file_desc), progress);
                }
            } else {
                if ("0".equals(progress)) {
                    processAndTime = lastTime;
                } else {
                    processAndTime = lastTime + "  " + String.format(context.getString(R.string.my_wenku_list_file_desc), progress);
                }
            }
            ((BookViewHolder) holder).descView.setTextColor(context.getResources().getColor(R.color.color_c1c1c1));
            ((BookViewHolder) holder).descView.setText(processAndTime);
            ((BookViewHolder) holder).descView.setVisibility(View.VISIBLE);
            ((BookViewHolder) holder).notReadView.setVisibility(View.GONE);
            ((BookViewHolder)holder).coverImage.setImageDrawable(FileIconUtils.getIconByExt(wenkuBookItem.mBook.mExtName, context));

            // 更新下载进度
            updateDownloadProgress(book, ((BookViewHolder) holder).descView);

            ((BookViewHolder) holder).downloadView.setOnClickListener(new DownloadClickListener(this, book));

            // Three display states, checked in order: downloading (downloading drawable, theme
            // color, icon hidden), a type-1 book not yet downloaded (retry drawable and text, icon
            // only in mode 0), and everything else. The text color and visibility of descView and
            // notReadView were already reset just above, so each branch only overrides what
            // differs.
            if(isDownloading(book)) {
                isWide = false;
                ((BookViewHolder) holder).downloadView.setVisibility(View.GONE);
                Drawable drawable = context.getResources().getDrawable(R.drawable.md_downloading_small);
                ((BookViewHolder) holder).descView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                ((BookViewHolder) holder).descView.setCompoundDrawablePadding(DensityUtils2.dp2px(this.context, 6.0F));
                ((BookViewHolder) holder).descView.setTextColor(context.getResources().getColor(R.color.main_theme_color));
            } else if (book.mType == 1 && !isDownload(book)) {
                if (adapterState == 0) {
                    ((BookViewHolder) holder).downloadView.setVisibility(View.VISIBLE);
                } else {
                    isWide = false;
                    ((BookViewHolder) holder).downloadView.setVisibility(View.GONE);
                }
                // The download-again text replaces both the time/progress text and any progress
                // string set by updateDownloadProgress.
                Drawable drawable = context.getResources().getDrawable(R.drawable.md_download_fail_small);
                ((BookViewHolder) holder).descView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                ((BookViewHolder) holder).descView.setCompoundDrawablePadding(DensityUtils2.dp2px(this.context, 6.0F));
                ((BookViewHolder) holder).descView.setText(context.getResources().getString(R.string.download_again));
                ((BookViewHolder) holder).descView.setTextColor(context.getResources().getColor(R.color.color_fe7302));
            } else {
                // Nothing to show hides the description and shows the not-read label; time alone
                // (progress "0") keeps the description and also shows the not-read label.
                if (TextUtils.isEmpty(processAndTime)) {
                    ((BookViewHolder) holder).descView.setVisibility(View.GONE);
                    ((BookViewHolder) holder).notReadView.setVisibility(View.VISIBLE);
                } else if (processAndTime.equals(lastTime)) {
                    ((BookViewHolder) holder).notReadView.setVisibility(View.VISIBLE);
                }
                // The drawable is cleared here because a recycled holder may still carry the icon
                // set by one of the branches above.
                isWide = false;
                ((BookViewHolder) holder).descView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                ((BookViewHolder) holder).downloadView.setVisibility(View.GONE);
            }
            // 更新标题的边距
            try {
                // The cast assumes the title sits in a RelativeLayout; any failure is caught and
                // printed, so binding finishes without the margin change.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)((BookViewHolder)holder).titleView.getLayoutParams();
                params.setMargins(0, topMargin, isWide ? wideMargin : narrowMargin, bottomMargin);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (holder instanceof FolderViewHolder) {
            // The same reset-both-ways checkbox handling as for books, since folder holders are
            // recycled too.
            if (adapterState == 1) {
                ((FolderViewHolder) holder).checkBox.setVisibility(View.VISIBLE);
                if (item.isChecked()) {
                    ((FolderViewHolder) holder).checkBox.setChecked(true);
                } else {
                    ((FolderViewHolder) holder).checkBox.setChecked(false);
                }
            } else {
                ((FolderViewHolder) holder).checkBox.setVisibility(View.GONE);
            }

            // Folder rows use the same item callback as book rows, so taps on both reach
            // onItemSelected and onItemLongClick.
            if (itemClickListener != null) {
                ((FolderViewHolder) holder).itemContainer.setOnClickListener(new FolderClickListener(this, holder));
                ((FolderViewHolder) holder).itemContainer.setOnLongClickListener(new FolderLongClickListener(this, holder));
            }

            ((FolderViewHolder) holder).coverImage.setImageResource(R.drawable.md_offline_my_floder_list);
            ((FolderViewHolder) holder).titleView.setText(((WenkuFolderItem)item).mFolder.name);

            // The description is the modify time, two spaces, the document count and a fixed
            // suffix; for example, docNum 4 shows the time followed by 4 and the suffix.
            String lastTime = DateUtils2.formatTime(String.valueOf(((WenkuFolderItem) item).mFolder.modifyTime));
            String desc = lastTime + "  " + ((WenkuFolderItem) item).mFolder.docNum + "个文档";

            ((FolderViewHolder) holder).descView.setText(desc);
        }
    }

    /**
     * Only stores the callback; rows already on screen get listeners only when they are next
     * bound.
     */
    @Override
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Asks the document service by mWkId; a null book counts as not downloaded. It is static so it
     * can be called without an adapter.
     */
    public static boolean isDownload(WenkuBook book) {
        if (book == null) {
            return false;
        }
        return ServiceLocator.getInstance().getDocService().isDownloaded(book.mWkId);
    }

    /**
     * The same null-safe lookup for the in-progress state; a null book counts as not downloading.
     */
    public static boolean isDownloading(WenkuBook book) {
        if (book == null) {
            return false;
        }
        return ServiceLocator.getInstance().getDocService().isDownloading(book.mWkId);
    }

    /**
     * Every row is redrawn because the checkbox, the download icon and the title margin all depend
     * on the mode.
     */
    public void setAdapterState(int state) {
        this.adapterState = state;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference without copying and redraws all rows.
     */
    public void setData(ArrayList<WenkuItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Finds the book row's child views once at creation so each bind reuses them; a field is null
     * if its id is absent from the book layout.
     */
    class BookViewHolder extends RecyclerView.ViewHolder {
        WKImageView coverImage;
        WKTextView titleView;
        WKTextView descView;
        WKTextView notReadView;
        WKCheckBox checkBox;
        WKImageView downloadView;
        ViewGroup itemContainer;

        public BookViewHolder(View itemView) {
            super(itemView);
            coverImage = (WKImageView)itemView.findViewById(R.id.fragment_list_item_cover);
            titleView = (WKTextView)itemView.findViewById(R.id.fragment_list_item_title);
            descView = (WKTextView)itemView.findViewById(R.id.fragment_list_item_desc);
            notReadView = (WKTextView)itemView.findViewById(R.id.fragment_list_item_not_read);
            checkBox = (WKCheckBox)itemView.findViewById(R.id.fragment_list_item_checkbox);
            downloadView = (WKImageView)itemView.findViewById(R.id.fragment_list_item_download);
            itemContainer = (ViewGroup) itemView.findViewById(R.id.offline_item);
        }
    }

    /**
     * The folder counterpart, with no not-read or download views, using the same find-once pattern
     * on the folder layout.
     */
    class FolderViewHolder extends RecyclerView.ViewHolder {
        WKImageView coverImage;
        WKTextView titleView;
        WKTextView descView;
        WKCheckBox checkBox;
        ViewGroup itemContainer;

        public FolderViewHolder(View itemView) {
            super(itemView);
            coverImage = (WKImageView) itemView.findViewById(R.id.fragment_list_item_cover);
            titleView = (WKTextView)itemView.findViewById(R.id.fragment_list_item_title);
            descView = (WKTextView)itemView.findViewById(R.id.fragment_list_item_desc);
            itemContainer = (ViewGroup) itemView.findViewById(R.id.offline_item);
            checkBox = (WKCheckBox)itemView.findViewById(R.id.fragment_list_item_checkbox);
        }
    }

    /**
     * Only type-1 books ask the document service for a progress string. When that string is
     * non-empty it overwrites the time/progress text set earlier in onBindViewHolder; when it is
     * empty the earlier text stays.
     */
    private void updateDownloadProgress(final WenkuBook book, WKTextView descView) {
        if (book.mType != 1) {
            return;
        }
        String progress = ServiceLocator.getInstance().getDocService().getDownloadProgress(book.mWkId);
        if (!TextUtils.isEmpty(progress)) {
            descView.setText(String.format(context.getString(R.string.mywenku_download_progress), progress));
        }
    }
}
