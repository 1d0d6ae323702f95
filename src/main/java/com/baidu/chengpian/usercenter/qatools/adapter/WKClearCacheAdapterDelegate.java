/*
 * Adapter delegate that inflates and binds cache-path rows, each showing the item's name and path,
 * its size in megabytes and a clear button. Binding attaches a new ClearClickListener carrying the
 * bound position. That listener later reports the position through the optional
 * OnItemClickListener once the cache is cleared.
 */
package com.baidu.chengpian.usercenter.qatools.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.qatools.delegateadapter.AdapterDelegate;

import debugentity.CachePathItem;

public class WKClearCacheAdapterDelegate extends AdapterDelegate<CachePathItem, RecyclerView.ViewHolder> {

    /**
     * Null until setOnItemClickListener is called; each shown caller checks for null before
     * notifying.
     */
    public OnItemClickListener itemClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_qa_debug_tool_clear_cache, parent, false);
        return new ClearCacheViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, CachePathItem item) {
        // Holders of any other type are left unbound and get no click listener.
        if (holder instanceof ClearCacheViewHolder) {
            ((ClearCacheViewHolder) holder).setData(item);

            ((ClearCacheViewHolder) holder).clearCacheView.setOnClickListener(new ClearClickListener(this, item, holder, position));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Receives the bound position of a row whose cache has been cleared.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ClearCacheViewHolder extends RecyclerView.ViewHolder {
        public WKTextView cacheFolderView;
        public WKTextView cacheSizeView;
        public WKTextView clearCacheView;
        public ClearCacheViewHolder(@NonNull View itemView) {
            super(itemView);
            cacheFolderView = itemView.findViewById(R.id.tv_cache_folder);
            cacheSizeView = itemView.findViewById(R.id.tv_cache_size);
            clearCacheView = itemView.findViewById(R.id.tv_clear_cache);
        }

        public void setData(CachePathItem data) {
            // Name and path are joined with no separator; for example, name "Glide" and path
            // "/cache" show "Glide/cache".
            String path = data.name + data.path;
            cacheFolderView.setText(path);
            // The size is shown as stored, with an M suffix appended and no unit conversion.
            cacheSizeView.setText("缓存大小：" + data.size + "M");
        }
    }
}
