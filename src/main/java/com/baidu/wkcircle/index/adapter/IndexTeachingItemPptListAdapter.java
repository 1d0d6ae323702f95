/*
 * Binds the horizontal row of PPT thumbnails nested inside one teaching card, where each item
 * shows a thumbnail loaded through ImageLoader and a view count. A tap first reports the bean to
 * the shared IListener and then asks the book service to open the document.
 * IndexTeachingListAdapter creates a fresh instance on each card bind and passes in the card's
 * pptList and its own listener, so taps from both adapters reach the same callback.
 */
package com.baidu.wkcircle.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.index.bean.IndexTeachingEntity;

import component.toolkit.utils.toast.WenkuToast;

import account.AccountManager;

import services.ServiceLocator;

import imageloader.ImageLoader;

import java.util.List;

public class IndexTeachingItemPptListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    /**
     * May be null; getItemCount then reports zero, so onBindViewHolder never indexes a null list.
     */
    public List<IndexTeachingEntity.DocListBean> docList;

    /**
     * Typed by the outer adapter's interface so the parent's listener can be passed straight
     * through; null only skips the callback, and the document is still opened.
     */
    public IndexTeachingListAdapter.IListener listener;

    public IndexTeachingItemPptListAdapter(Context context, List<IndexTeachingEntity.DocListBean> docList, IndexTeachingListAdapter.IListener listener) {
        this.context = context;
        this.docList = docList;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IndexTeachingEntity.DocListBean bean = docList.get(position);

        PptItemViewHolder pptItemViewHolder = (PptItemViewHolder) holder;

        // Padding provides the row's outer margins: the first item gets 15dp on the left, the last
        // gets 15dp on the right, and the others get 8dp on the right only. A one-item list
        // matches position 0 first, so it gets 15dp left and 8dp right.
        if (position == 0) {
            pptItemViewHolder.itemView.setPadding(DensityUtils2.dp2px(15.0F), DensityUtils2.dp2px(10.0F), DensityUtils2.dp2px(8.0F), 0);
        } else if (position == docList.size() - 1) {
            pptItemViewHolder.itemView.setPadding(0, DensityUtils2.dp2px(10.0F), DensityUtils2.dp2px(15.0F), 0);
        } else {
            pptItemViewHolder.itemView.setPadding(0, DensityUtils2.dp2px(10.0F), DensityUtils2.dp2px(8.0F), 0);
        }

        pptItemViewHolder.getPageViewText().setText(bean.viewCount);
        // INVISIBLE rather than GONE keeps the score view's space in the layout, so the item's
        // size does not change.
        pptItemViewHolder.getScoreText().setVisibility(View.INVISIBLE);
        ImageLoader.getInstance().loadImage(context, bean.thumbUrl, pptItemViewHolder.getPptImage());

        // A new listener is set on every bind and replaces the one left from the view's previous
        // position; it captures this position's bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the open attempt, so it fires even when the document
                // then fails to open.
                if (listener != null) {
                    listener.onItemClick(bean);
                }
                WenkuBook book = new WenkuBook();
                book.mWkId = bean.docId;
                book.mPriorityType = "1";

                // All three extras are put on the book service before openBook is called in this
                // same handler.
                ServiceLocator.getInstance().getBookService().putExtra("from_type", "index_other");
                ServiceLocator.getInstance().getBookService().putExtra("bd_book_pay_doc_id", book.mWkId);
                ServiceLocator.getInstance().getBookService().putExtra("vipPageSource", "shouyewjj");
                book.mFromType = 17;

                // A false result triggers a short toast that uses the application context from
                // AccountManager, not the adapter's context.
                boolean success = ServiceLocator.getInstance().getBookService().openBook(context, book, true);
                // 文档不存在
                if (!success) {
                    WenkuToast.showShort(AccountManager.getInstance().getContextProvider().getAppContext(), R.string.current_book_not_exist);
                }
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every position uses one layout, so viewType is not consulted.
        return new PptItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_index_teach_card_ppt_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return docList == null ? 0 : docList.size();
    }

    /**
     * Looks up the three views once, when the holder is created, so that binding only sets their
     * content.
     */
    private static class PptItemViewHolder extends RecyclerView.ViewHolder {

        public ImageFilterView pptImage;

        public WKTextView pageViewText;

        public WKTextView scoreText;

        public PptItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.pptImage = itemView.findViewById(R.id.ifv_ppt_img);
            this.pageViewText = itemView.findViewById(R.id.tv_page_view);
            this.scoreText = itemView.findViewById(R.id.tv_score);
        }

        public ImageFilterView getPptImage() {
            return pptImage;
        }

        public WKTextView getPageViewText() {
            return pageViewText;
        }

        public WKTextView getScoreText() {
            return scoreText;
        }
    }
}
