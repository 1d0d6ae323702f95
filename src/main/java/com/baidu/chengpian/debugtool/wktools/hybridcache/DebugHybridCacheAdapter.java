/*
 * RecyclerView adapter that shows one card per hybrid cache module and reports delete taps to a
 * listener supplied by the caller. The adapter keeps its own list, which setData refills. Each
 * row's holder turns a DataBean into formatted strings for nine text views. The delete handler
 * looks up the row's current position when tapped, so it reports the entry shown at that moment.
 */
package com.baidu.chengpian.debugtool.wktools.hybridcache;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.debugtool.R;

import java.util.ArrayList;
import java.util.List;

public class DebugHybridCacheAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter; setData copies the caller's entries in, so later changes to the
     * caller's list show only after another setData.
     */
    public List<DebugHybridCachePage.HybridCacheBean.DataBean> mModules;
    public OnItemClickListener mOnItemClickListener;

    public DebugHybridCacheAdapter(OnItemClickListener onItemClickListener) {
        mModules = new ArrayList<>();
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mModules.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only holders created by onCreateViewHolder are bound; any other holder type is left as
        // is.
        if (holder instanceof DebugHybridCacheViewHolder) {
            DebugHybridCacheViewHolder holderView = (DebugHybridCacheViewHolder) holder;
            holderView.bind(mModules.get(position));
            // A new listener is set on every bind because holders are recycled; otherwise a reused
            // row would keep the handler from its previous item.
            holderView.mTvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time rather than captured at bind time. After
                    // the list is replaced it can be -1 or past the end, which the range check
                    // below drops without calling the listener.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < mModules.size()) {
                        mOnItemClickListener.onItemClick(mModules.get(adapterPosition));
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_debug_hybrid_cache_item, parent, false);
        return new DebugHybridCacheViewHolder(view);
    }

    /**
     * A null list is ignored and the current rows stay; an empty list clears every row. Every row
     * is redrawn, since the new list need not match the old one.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<DebugHybridCachePage.HybridCacheBean.DataBean> dataBeans) {
        if (dataBeans != null) {
            mModules.clear();
            mModules.addAll(dataBeans);
            notifyDataSetChanged();
        }
    }

    public static class DebugHybridCacheViewHolder extends RecyclerView.ViewHolder {

        public WKTextView mTvModuleName;
        public WKTextView mTvModuleID;
        public WKTextView mTvModuleVersion;
        public WKTextView mTvModuleDownload;
        public WKTextView mTvModuleFileSign;
        public WKTextView mTvModuleFilePath;
        public WKTextView mTvModuleDownloadStatus;
        public WKTextView mTvModuleForbidVersion;
        public WKTextView mTvDelete;

        /**
         * Looks up all nine views once per holder so bind does no view searches.
         */
        public DebugHybridCacheViewHolder(View itemView) {
            super(itemView);

            mTvModuleName = itemView.findViewById(R.id.tv_module_name);
            mTvModuleID = itemView.findViewById(R.id.tv_module_id);
            mTvModuleVersion = itemView.findViewById(R.id.tv_module_version);
            mTvModuleDownload = itemView.findViewById(R.id.tv_module_download);
            mTvModuleFileSign = itemView.findViewById(R.id.tv_module_file_sign);
            mTvModuleFilePath = itemView.findViewById(R.id.tv_module_file_path);
            mTvModuleDownloadStatus = itemView.findViewById(R.id.tv_module_download_status);
            mTvModuleForbidVersion = itemView.findViewById(R.id.tv_module_forbid_version);
            mTvDelete = itemView.findViewById(R.id.tv_delete);
        }

        /**
         * Each field except the name is wrapped in its own string resource before display, so the
         * labels live in the resources and only the values come from the bean.
         */
        public void bind(DebugHybridCachePage.HybridCacheBean.DataBean dataBean) {
            mTvModuleName.setText(dataBean.moduleName);

            mTvModuleID.setText(itemView.getResources().getString(R.string.hybrid_module_id, dataBean.moduleId));
            mTvModuleVersion.setText(itemView.getResources().getString(R.string.hybrid_module_version,
                    dataBean.latestVersion));
            mTvModuleDownload.setText(itemView.getResources().getString(R.string.hybrid_module_download,
                    dataBean.downloadUrl));
            mTvModuleFileSign.setText(itemView.getResources().getString(R.string.hybrid_module_file_sign,
                    dataBean.fileSign));
            mTvModuleFilePath.setText(itemView.getResources().getString(R.string.hybrid_module_file_path,
                    dataBean.filePath));

            // Maps the numeric status to a label: 1 and 2 pick the second and third labels, and 0
            // or any other value, such as 3, keeps the first.
            String downloadStatus = "未下载";
            if (dataBean.downloadStatus == 1) {
                downloadStatus = "已下载-未解压";
            } else if (dataBean.downloadStatus == 2) {
                downloadStatus = "已下载-已解压";
            }
            mTvModuleDownloadStatus.setText(itemView.getResources().getString(R.string.hybrid_module_file_download_status,
                    downloadStatus));
            // The forbidden-version list is passed as a format argument without being joined
            // first.
            mTvModuleForbidVersion.setText(itemView.getResources().getString(R.string.hybrid_module_forbid_version,
                    dataBean.androidForbidVersion));
        }
    }

    /**
     * Called only from the delete view, with the entry under the row at tap time.
     */
    public interface OnItemClickListener {
        public void onItemClick(DebugHybridCachePage.HybridCacheBean.DataBean dataBean);
    }
}
