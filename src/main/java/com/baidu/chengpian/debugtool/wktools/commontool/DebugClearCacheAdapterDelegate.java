/*
 * Shows one cache entry in the debug tool's list and clears that cache when its clear button is
 * tapped. onCreateViewHolder inflates the row, and ClearCacheViewHolder looks up its three text
 * views. onBindViewHolder fills them through setData and installs a click handler that either
 * empties the image loader's disk cache or deletes the entry's directory. After a successful
 * clear, the handler passes the bound position to the OnItemClickListener, if one is set.
 */
package com.baidu.chengpian.debugtool.wktools.commontool;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.debugtool.utils.DebugUtils;
import com.baidu.chengpian.debugtool.wktools.commontool.entity.DebugClearCacheItem;

import stats2.ProtocolManager;

public class DebugClearCacheAdapterDelegate extends DebugAdapterDelegate<DebugClearCacheItem, RecyclerView.ViewHolder> {

    /**
     * Read at click time, not at bind time, so a listener set after binding still receives later
     * clicks.
     */
    public OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, DebugClearCacheItem item) {
        if (viewHolder instanceof ClearCacheViewHolder) {
            ClearCacheViewHolder holder = (ClearCacheViewHolder) viewHolder;
            holder.setData(item);
            // Each bind replaces the previous click listener, so a recycled row clears the cache
            // of the item it shows now.
            holder.getClearCache().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Items whose name contains "Glide" are cleared through the image loader's
                        // clearDiskCache; all other items have their cacheDir deleted directly.
                        if (item.cacheName.contains("Glide")) {
                            ProtocolManager.getInstance().getImageLoader().clearDiskCache(viewHolder.itemView.getContext());
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(position);
                            }
                        } else {
                            DebugUtils.deleteDir(item.cacheDir);
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(position);
                            }
                        }
                    } catch (Exception e) {
                        // If clearing fails, the exception is printed and the listener is not
                        // called for that item.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_qa_debug_tool_clear_cache, parent, false);
        return new ClearCacheViewHolder(root);
    }

    public static class ClearCacheViewHolder extends RecyclerView.ViewHolder {

        public TextView mCacheFolder;
        public TextView mCacheSize;
        public TextView mClearCache;

        public ClearCacheViewHolder(@NonNull View itemView) {
            super(itemView);
            mCacheFolder = itemView.findViewById(R.id.tv_cache_folder);
            mCacheSize = itemView.findViewById(R.id.tv_cache_size);
            mClearCache = itemView.findViewById(R.id.tv_clear_cache);

        }

        public static TextView getClearCache(ClearCacheViewHolder holder) {
            return holder.mClearCache;
        }

        public TextView getClearCache() {
            return mClearCache;
        }

        public void setData(DebugClearCacheItem item) {
            // Name and directory are joined with no separator.
            String sb = item.cacheName + item.cacheDir;
            mCacheFolder.setText(sb);
            // cacheSize is shown as given, followed by an M suffix; no unit conversion happens
            // here.
            mCacheSize.setText("缓存大小：" + item.cacheSize + "M");
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
