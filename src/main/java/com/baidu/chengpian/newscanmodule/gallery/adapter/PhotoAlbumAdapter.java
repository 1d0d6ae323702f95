/*
 * Feeds a grid of gallery items to a RecyclerView, optionally preceded by one header entry cell.
 * Local media and RenriVexElement lists share the one IGalleryItemData list; either can replace it
 * wholesale, and RenriVexElement pages can also be appended. When the header is enabled, adapter
 * positions are shifted by one, and getRealPosition and notifyMediaChanged convert between the two
 * numberings. Each photo cell is bound with its gray-mask state and selection index from the
 * GalleryItemCallback. Its clicks return through PhotoItemClickListener to the listener given at
 * construction.
 */
package com.baidu.chengpian.newscanmodule.gallery.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.gallery.config.UiModeConfig;
import com.baidu.chengpian.newscanmodule.gallery.holder.DesignGuziEntryHolder;
import com.baidu.chengpian.newscanmodule.gallery.holder.PhotoItemHolder;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.chengpian.uniformcomponent.model.RenriVexElement;
import com.baidu.chengpian.uniformcomponent.protocol.IGalleryItemData;

import java.util.ArrayList;
import java.util.List;

import app.gallery.GalleryItemCallback;

public class PhotoAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onGuziEntryClick();

        void onSelectedClick(@NonNull final IGalleryItemData item);

        void onUnselectClick(@NonNull final IGalleryItemData item);

        void onPictureClick(@NonNull final IGalleryItemData item);

        void onGrayMaskClick(@NonNull final IGalleryItemData item);
    }

    private UiModeConfig uiModeConfig;

    private GalleryItemCallback selectionHelper;

    private List<IGalleryItemData> items = new ArrayList<>();

    /**
     * The column count handed to each photo cell when it is bound.
     */
    private int columns;

    private OnItemClickListener itemClickListener;

    /**
     * Fixed at construction. When true, adapter position 0 is the header entry and item i sits at
     * position i + 1.
     */
    private boolean entryEnabled;

    public PhotoAlbumAdapter(@NonNull GalleryItemCallback selectionHelper, @NonNull UiModeConfig uiModeConfig, int columns, boolean entryEnabled, @NonNull OnItemClickListener itemClickListener) {
        this.uiModeConfig = uiModeConfig;
        this.selectionHelper = selectionHelper;
        this.columns = columns;
        this.entryEnabled = entryEnabled;
        this.itemClickListener = itemClickListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setMedias(List<CpLocalMedia> medias) {
        if (medias != null) {
            // 更换了数据源要及时更新
            this.items.clear();
            this.items.addAll(medias);
            notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setStartData(List<RenriVexElement> renriVexElements) {
        if (renriVexElements != null) {
            // 更换了数据源要及时更新
            this.items.clear();
            this.items.addAll(renriVexElements);
            notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void appendData(List<RenriVexElement> renriVexElements) {
        if (renriVexElements != null && !renriVexElements.isEmpty()) {
            // The insert start is the adapter count, which includes the header. With the header
            // and 10 items, 3 new items are reported at positions 11 to 13.
            int positionStart = getItemCount();
            this.items.addAll(renriVexElements);
            notifyItemRangeInserted(positionStart, renriVexElements.size());
        }

    }

    public final boolean hasEntryHeader() {
        return entryEnabled;
    }

    // 根据Adapter的positon和item的position进行转换
    private int getRealPosition(int position) {
        // With the header, adapter position 5 maps to item 4, and position 0 maps to -1, which
        // callers must reject.
        return hasEntryHeader() ? position - 1 : position;
    }

    @Override
    public int getItemCount() {
        // 如果使用入口 就需要多增加一个Item
        return hasEntryHeader() ? items.size() + 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (hasEntryHeader() && position == 0) {
            // -1 marks the header, which onCreateViewHolder inflates as the entry cell.
            return -1;
        }
        // Photo cells get types 0 to 3 from the item index modulo 4. onCreateViewHolder builds the
        // same photo holder for each of these, so the types only split the cells into separate
        // recycled pools.
        return getRealPosition(position) % 4;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == -1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_album_design_guzi_entry, parent, false);
            return new DesignGuziEntryHolder(itemView);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_album_pic, parent, false);
        return new PhotoItemHolder(itemView);
    }

    public final void notifyMediaChanged(@NonNull final IGalleryItemData item) {
        // indexOf matches by equals. The found index is shifted past the header before notifying,
        // and an item not in the list is ignored.
        int position = items.indexOf(item);
        if (position != -1) {
            notifyItemChanged(hasEntryHeader() ? position + 1 : position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof DesignGuziEntryHolder) {
            DesignGuziEntryHolder entryHolder = (DesignGuziEntryHolder) holder;
            entryHolder.setOnClickListener(new GuziEntryClickListener(this));
            return;
        }
        if (!(holder instanceof PhotoItemHolder)) {
            return;
        }

        int realPosition = getRealPosition(position);
        // Skips any position that does not map to an item, such as the header slot.
        if (realPosition < 0 || realPosition >= items.size()) {
            return;
        }

        PhotoItemHolder itemHolder = (PhotoItemHolder) holder;
        IGalleryItemData element = items.get(realPosition);
        itemHolder.setUiModeConfig(uiModeConfig);
        itemHolder.updateMarginLines(realPosition); // 处理边界空隙
        itemHolder.showGrayMask(selectionHelper.shouldShowGrayMask(element)); // 显示灰色遮罩
        itemHolder.bindData(element, selectionHelper.getSelectedMediaIndex(element), columns);
        // A new listener on each bind ties clicks to the element now shown in this recycled
        // holder.
        itemHolder.setOnClickListener(new PhotoItemClickListener(this, element));
    }

    public OnItemClickListener getOnItemClickListener() {
        return itemClickListener;
    }

}
