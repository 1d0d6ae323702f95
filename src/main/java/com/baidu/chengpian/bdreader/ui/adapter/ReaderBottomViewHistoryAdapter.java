/*
 * Feeds a RecyclerView from the public docs list, which updateData replaces wholesale. Each row
 * gets a type icon, title, source label and formatted time from bindData. Tapping a row passes a
 * fast-double-click guard and an empty-id check. It then closes the current reader screen when
 * that applies, tags the reader service with a from_type extra, opens the document and records a
 * statistics event. getDocIds and isRecentBrowsingOfTheFirst read the current list back for
 * callers.
 */
package com.baidu.chengpian.bdreader.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.bdlayout.ui.BDBookActivity;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.ReaderViewHistoryEntity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.DateUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;

import book.BookManager;

import java.util.ArrayList;
import java.util.List;

import services.ServiceLocator;

public class ReaderBottomViewHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Item count, binding, getDocIds and the first-item check all read this list; changing it
     * directly instead of through updateData does not notify the RecyclerView.
     */
    public List<ReaderViewHistoryEntity.DocInfoBean> docs = new ArrayList<>();

    /**
     * Only the document id and title are copied; every other WenkuBook field keeps its default,
     * and openBook hands this minimal book to the reader service.
     */
    @NonNull
    private WenkuBook convertDocInfoToBook(@NonNull ReaderViewHistoryEntity.DocInfoBean item) {
        WenkuBook book = new WenkuBook();
        try {
            book.mWkId = item.docId;
            book.mTitle = item.title;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return book;
    }

    /**
     * 打开书籍
     */
    private void openBook(@NonNull Context context, @NonNull ReaderViewHistoryEntity.DocInfoBean item) {
        // If the current book is a PPT, the host is closed as an Activity; otherwise only a
        // BDBookActivity is closed, and any other host stays open.
        WenkuBook myBook = BookManager.getInstance().getCurrentBook();
        if (null != myBook && myBook.isPPT()) {
            ((Activity) context).finish();
        } else if (context instanceof BDBookActivity) {
            ((BDBookActivity) context).finish();
        }
        // The extra is set before openBook so the reader service sees this entry source for the
        // document opened next.
        ServiceLocator.getInstance().getReaderService().setExtra("from_type", "reader_data_lib_card");
        WenkuBook book = convertDocInfoToBook(item);
        ServiceLocator.getInstance().getReaderService().openBook(context, book, true);
        //打开文档埋点动作
        BdStatisticsService.getInstance().addAct("7469",
                "act_id",
                "7469",
                "isVip",
                WKConfig.getInstance().isVip() ? 1 : 0,
                "type",
                "doc",
                "doc_id", book.mWkId);
    }

    @Override
    public int getItemCount() {
        return docs.size();
    }

    /**
     * Joins ids with commas in list order; for example, ids a, b, c give "a,b,c", and an empty
     * list gives an empty string. A separator is added only once the builder already holds text.
     */
    public String getDocIds() {
        StringBuilder docIds = new StringBuilder();
        for (ReaderViewHistoryEntity.DocInfoBean item : docs) {
            if (!TextUtils.isEmpty(docIds.toString())) {
                docIds.append(",");
            }
            docIds.append(item.docId);
        }
        return docIds.toString();
    }

    /**
     * Returns true only when the list is non-empty, its first entry is non-null and that entry's
     * from label equals the fixed literal.
     */
    public boolean isRecentBrowsingOfTheFirst() {
        boolean isFistRecentBrowsing = false;
        if (docs.size() > 0) {
            ReaderViewHistoryEntity.DocInfoBean bean = docs.get(0);
            if (null != bean) {
                String from = bean.from;
                isFistRecentBrowsing = "最近浏览".equals(from);
            }
        }
        return isFistRecentBrowsing;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHistoryViewHolder) {
            ViewHistoryViewHolder viewHistoryHolder = (ViewHistoryViewHolder) holder;
            ReaderViewHistoryEntity.DocInfoBean bean = docs.get(position);
            viewHistoryHolder.bindData(bean);
            viewHistoryHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 双击控制
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }

                    // The listener uses the bean captured at bind time; each rebind installs a new
                    // listener, so a click always acts on the entry currently shown.
                    final String paramDocId = bean.docId;

                    if (TextUtils.isEmpty(paramDocId)) {
                        return;
                    }

                    Context context = holder.itemView.getContext();

                    if (context != null) {
                        openBook(context, bean);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reader_bottom_feature_view_history_item, parent, false);
        return new ViewHistoryViewHolder(view);
    }

    /**
     * A null or empty list is ignored, so the previous items stay on screen; otherwise the
     * contents are replaced and every row is redrawn.
     */
    public void updateData(List<ReaderViewHistoryEntity.DocInfoBean> dataList) {
        if (dataList != null && dataList.size() > 0) {
            this.docs.clear();
            this.docs.addAll(dataList);
            this.notifyDataSetChanged();
        }
    }

    static class ViewHistoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView typeIcon;
        public WKTextView titleView;
        public WKTextView sourceView;
        public WKTextView timeView;

        public ViewHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            typeIcon = (ImageView) itemView.findViewById(R.id.iv_doc_type);
            titleView = (WKTextView) itemView.findViewById(R.id.tv_doc_name);
            sourceView = (WKTextView) itemView.findViewById(R.id.tv_doc_source);
            timeView = (WKTextView) itemView.findViewById(R.id.tv_time);
        }

        public void bindData(@NonNull ReaderViewHistoryEntity.DocInfoBean bean) {
            // Offline documents take their icon from a lookup that also needs the context; online
            // ones are looked up by type alone.
            if (bean.isOffline) {
                typeIcon.setImageDrawable(FileIconUtils.getOfflineDocIcon(bean.type, itemView.getContext()));
            } else {
                typeIcon.setImageDrawable(FileIconUtils.getDocIcon(bean.type));
            }
            titleView.setText(bean.title);
            sourceView.setText(bean.from);
            timeView.setText(DateUtils2.formatShowTime(bean.showTime));
        }
    }
}
