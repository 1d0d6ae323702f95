/*
 * Shows a list of documents in a RecyclerView, fed either from folder data or from recommendation
 * data. Both kinds of data are converted into a common DocBean list, which replaces the previous
 * contents. Binding an item fills in its cover and title, attaches a click listener, and reports
 * an exposure event the first time each bean is bound. A click passes the source type and the
 * item's current position to an optional listener and reports a click event. The sourceType chosen
 * at construction decides which event ids are used, and wenkuBook and tabName fill the
 * parent-document fields of every event.
 */
package com.baidu.chengpian.bdreader.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.bdreader.ui.widget.ReaderBundleSalesDocCoverView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.BundleSalesDocEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.DocShopRecommendEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReaderFolderAndRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list shared by both setters and by binding; each setter clears and refills it, so
     * only one data source is shown at a time.
     */
    private List<BundleSalesDocEntity.DocBean> docs = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    /**
     * Zero selects the first pair of exposure and click event ids; any other value selects the
     * second pair. It is also passed to the item click listener as its type.
     */
    private int sourceType;
    /**
     * May be null, in which case the doc_id and doc_title event fields are sent as empty strings.
     */
    private WenkuBook wenkuBook;
    /**
     * Read when each event is sent, so events sent before setTabName is called carry whatever
     * value the field holds at that time.
     */
    private String tabName;

    public ReaderFolderAndRecommendAdapter(int sourceType, WenkuBook wenkuBook) {
        this.sourceType = sourceType;
        this.wenkuBook = wenkuBook;
    }

    @Override
    public int getItemCount() {
        return docs.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setFolderData(VipCardInfo.DataEntity dataEntity) {
        // Null or empty input returns early, leaving the old items on screen with no refresh.
        if (dataEntity != null && dataEntity.docInfoList != null && dataEntity.docInfoList.size() > 0) {
            docs.clear();
            for (VipCardInfo.DocInfo item : dataEntity.docInfoList) {
                // Each item is converted inside its own try, so an item that throws is skipped and
                // the rest are still added.
                try {
                    BundleSalesDocEntity.DocBean docBean = new BundleSalesDocEntity.DocBean();
                    docBean.docId = item.docId;
                    docBean.docType = item.docType;
                    docBean.docTitle = item.docTitle;

                    if (item.docCovers != null) {
                        if (item.docCovers.length > 1) {
                            docBean.pptCovers = Arrays.asList(item.docCovers);
                        } else {
                            docBean.docThumb = item.docCovers[0];
                        }
                    }
                    docs.add(docBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setRecommendData(List<DocShopRecommendEntity.RecommItem> recommendList) {
        // As with folder data, null or empty input keeps the current items.
        if (recommendList != null && recommendList.size() > 0) {
            docs.clear();

            for (DocShopRecommendEntity.RecommItem item : recommendList) {
                try {
                    BundleSalesDocEntity.DocBean docBean = new BundleSalesDocEntity.DocBean();
                    docBean.docId = item.goodsId;
                    // A type that is not a numeric string makes parseInt throw, which skips the
                    // item. For example, "2" becomes 2, while "" or null drops the item.
                    docBean.docType = Integer.parseInt(item.type);
                    docBean.docTitle = item.title;
                    docBean.docThumb = item.cover;
                    docBean.pptCovers = item.pptUrls;
                    docs.add(docBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DocViewHolder) {
            // The DocBean holds the hasExposed flag, so it is remembered across view recycling. It
            // only resets when a setter rebuilds the list with new beans, which makes reloaded
            // items report exposure again.
            BundleSalesDocEntity.DocBean doc = docs.get(position);
            ((DocViewHolder) holder).setData(doc);
            // A new listener is attached on every bind, so it always refers to the bean currently
            // shown in this recycled holder.
            holder.itemView.setOnClickListener(new DocClickListener(holder, doc));

            // Exposure is reported only once per item
            if (!doc.hasExposed) {
                doc.hasExposed = true;
                // With sourceType 0 the first event id is reported; for example, sourceType 1
                // takes the else branch.
                if (sourceType == 0) {
                    BdStatisticsService.getInstance().reportEvent("7936",
                            "act_id", "7936",
                            "isVip", WKConfig.getInstance().isVip() ? "1" : "0",
                            "doc_id", wenkuBook != null ? wenkuBook.mWkId : "",
                            "doc_title", wenkuBook != null ? wenkuBook.mTitle : "",
                            "tabName", tabName,
                            "sub_doc_id", doc.docId,
                            "sub_doc_title", doc.docTitle
                    );
                } else {
                    BdStatisticsService.getInstance().reportEvent("7943",
                            "act_id", "7943",
                            "isVip", WKConfig.getInstance().isVip() ? "1" : "0",
                            "doc_id", wenkuBook != null ? wenkuBook.mWkId : "",
                            "doc_title", wenkuBook != null ? wenkuBook.mTitle : "",
                            "tabName", tabName,
                            "sub_doc_id", doc.docId,
                            "sub_doc_title", doc.docTitle
                    );
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_folder_and_recommend_dialog_item, parent, false);
        return new DocViewHolder(view);
    }

    public void setOnItemClickListener(@NonNull OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setTabName(@NonNull String tabName) {
        this.tabName = tabName;
    }

    public static class DocViewHolder extends RecyclerView.ViewHolder {
        public ReaderBundleSalesDocCoverView coverView;
        public WKTextView titleView;

        public DocViewHolder(@NonNull View itemView) {
            super(itemView);

            coverView = itemView.findViewById(R.id.riv_doc_cover);
            titleView = itemView.findViewById(R.id.wtv_doc_title);
        }

        public void setData(@NonNull BundleSalesDocEntity.DocBean doc) {
            try {
                // Any exception from cover or title binding is caught, so one bad item leaves its
                // view partly filled instead of failing the whole list.
                coverView.bindData(doc, 6);

                titleView.setText(doc.docTitle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inner (non-static) class so that it can read the adapter's listener, sourceType, wenkuBook
     * and tabName when a click happens.
     */
    private class DocClickListener implements View.OnClickListener {
        private final RecyclerView.ViewHolder holder;
        private final BundleSalesDocEntity.DocBean docBean;

        public DocClickListener(RecyclerView.ViewHolder holder, BundleSalesDocEntity.DocBean docBean) {
            this.holder = holder;
            this.docBean = docBean;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // Asks for the position when the click happens rather than using the bound
                // position, because items may have moved since binding. NO_POSITION, for example
                // after the data was cleared, means the listener is not called.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(sourceType, adapterPosition);
                }
            }
            // The click event is reported even when no listener is set or the position is unknown.
            if (sourceType == 0) {
                BdStatisticsService.getInstance().reportEvent("7937",
                        "act_id", "7937",
                        "isVip", WKConfig.getInstance().isVip() ? "1" : "0",
                        "doc_id", wenkuBook != null ? wenkuBook.mWkId : "",
                        "doc_title", wenkuBook != null ? wenkuBook.mTitle : "",
                        "tabName", tabName,
                        "sub_doc_id", docBean.docId,
                        "sub_doc_title", docBean.docTitle
                );
            } else {
                BdStatisticsService.getInstance().reportEvent("7944",
                        "act_id", "7944",
                        "isVip", WKConfig.getInstance().isVip() ? "1" : "0",
                        "doc_id", wenkuBook != null ? wenkuBook.mWkId : "",
                        "doc_title", wenkuBook != null ? wenkuBook.mTitle : "",
                        "tabName", tabName,
                        "sub_doc_id", docBean.docId,
                        "sub_doc_title", docBean.docTitle
                );
            }
        }
    }

    /**
     * The type argument receives the adapter's sourceType, and the position argument receives the
     * item's adapter position at click time.
     */
    public interface OnItemClickListener {
        void onItemClick(int type, int position);
    }
}
