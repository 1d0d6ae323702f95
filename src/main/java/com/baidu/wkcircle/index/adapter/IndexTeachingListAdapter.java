/*
 * Drives a teaching card's vertical list, where each DocListBean selects its row kind through
 * itemType: a title, a document row, or a card holding a nested horizontal PPT list.
 * getItemViewType passes itemType through, onCreateViewHolder maps it to a holder, and
 * onBindViewHolder dispatches on the holder's class. Taps go to the shared IListener, and document
 * rows also open the document through the book service, with a toast when that fails.
 */
package com.baidu.wkcircle.index.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.index.bean.IndexTeachingEntity;

import component.toolkit.utils.toast.WenkuToast;

import account.AccountManager;

import services.ServiceLocator;

import java.util.List;

public class IndexTeachingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public List<IndexTeachingEntity.DocListBean> docList;

    /**
     * May be null; every use checks it first.
     */
    public IListener listener;

    /**
     * onItemClick receives the bean of a tapped title, document or PPT item; onScrollIdle is
     * invoked only from the nested PPT list's scroll listener.
     */
    public interface IListener {
        void onItemClick(IndexTeachingEntity.DocListBean bean);
        void onScrollIdle();
    }

    public IndexTeachingListAdapter(Context context, List<IndexTeachingEntity.DocListBean> docList, IListener listener) {
        this.context = context;
        this.docList = docList;
        this.listener = listener;
    }

    /**
     * Title rows only notify the listener; unlike document rows they open nothing.
     */
    private void onTitleClick(IndexTeachingEntity.DocListBean bean, View view) {
        if (listener != null) {
            listener.onItemClick(bean);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // itemType is used directly as the view type, so holders are recycled only between rows of
        // the same kind; every value other than 1 and 3 produces a document row.
        return docList.get(position).itemType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IndexTeachingEntity.DocListBean bean = docList.get(position);
        // Dispatch is by holder class, so each bean is read according to the holder that
        // onCreateViewHolder built for its itemType.
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            Drawable arrowDrawable = ResourcesCompat.getDrawable(context.getResources(), R.mipmap.ic_teaching_title_arrow, null);
            Drawable iconDrawable;
            // titleType 1 selects the courseware icon; any other value, including 0, gets the plan
            // icon.
            if (bean.titleType == 1) {
                iconDrawable = ResourcesCompat.getDrawable(context.getResources(), R.mipmap.ic_teaching_title_courseware, null);
            } else {
                iconDrawable = ResourcesCompat.getDrawable(context.getResources(), R.mipmap.ic_teaching_title_plan, null);
            }
            // The icon is placed at the start of the text and the arrow at the end, both at their
            // intrinsic sizes.
            titleViewHolder.getTitleText().setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, arrowDrawable, null);
            titleViewHolder.getTitleText().setText(bean.title);
            titleViewHolder.itemView.setOnClickListener(v -> onTitleClick(bean, v));
        } else if (holder instanceof DocViewHolder) {
            DocViewHolder docViewHolder = (DocViewHolder) holder;
            docViewHolder.getNameText().setText(bean.title);
            docViewHolder.getTypeImage().setImageDrawable(FileIconUtils.getDocTypeIcon(bean.docType));
            // Example: viewCount "120" and valueScore "4.5" become "120  4.5", separated by two
            // spaces; String.format renders a null field as "null".
            docViewHolder.getPageViewAndScoreText().setText(String.format("%s  %s", bean.viewCount, bean.valueScore));
            docViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                    WenkuBook book = new WenkuBook();
                    book.mWkId = bean.docId;
                    book.mPriorityType = "1";

                    ServiceLocator.getInstance().getBookService().putExtra("from_type", "index_other");
                    ServiceLocator.getInstance().getBookService().putExtra("bd_book_pay_doc_id", book.mWkId);
                    ServiceLocator.getInstance().getBookService().putExtra("vipPageSource", "shouyewjj");
                    book.mFromType = 17;

                    // A false result means the document could not be opened, which shows a short
                    // toast through the application context.
                    boolean success = ServiceLocator.getInstance().getBookService().openBook(context, book, true);
                    // 文档不存在
                    if (!success) {
                        WenkuToast.showShort(AccountManager.getInstance().getContextProvider().getAppContext(), R.string.current_book_not_exist);
                    }
                }
            });
        } else if (holder instanceof PptCardViewHolder) {
            PptCardViewHolder pptCardViewHolder = (PptCardViewHolder) holder;
            // A new LayoutManager and adapter are attached on every bind, so a recycled card never
            // keeps the previous card's pptList.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            pptCardViewHolder.getRecyclerView().setLayoutManager(linearLayoutManager);
            pptCardViewHolder.getRecyclerView().setAdapter(new IndexTeachingItemPptListAdapter(context, bean.pptList, listener));

            // A recycled card keeps its nested RecyclerView, so without this clear each rebind
            // would add another listener and a single drag would call onScrollIdle once per
            // stacked listener.
            pptCardViewHolder.getRecyclerView().clearOnScrollListeners();
            pptCardViewHolder.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (listener != null) {
                            listener.onScrollIdle();
                        }
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 1: title row, 3: horizontal ppt card, anything else: document row
        if (viewType == 1) {
            return new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_index_teach_card_title, parent, false));
        } else if (viewType == 3) {
            return new PptCardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_index_teach_card_ppt, parent, false));
        } else {
            return new DocViewHolder(LayoutInflater.from(context).inflate(R.layout.item_index_teach_card_doc, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, which keeps getItemViewType and onBindViewHolder from
        // indexing docList, since neither checks it for null.
        return docList == null ? 0 : docList.size();
    }

    private static class TitleViewHolder extends RecyclerView.ViewHolder {

        public WKTextView titleText;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleText = itemView.findViewById(R.id.tv_title);
        }

        public WKTextView getTitleText() {
            return titleText;
        }
    }

    private static class DocViewHolder extends RecyclerView.ViewHolder {

        public WKImageView typeImage;

        public WKTextView nameText;

        public WKTextView pageViewAndScoreText;

        public DocViewHolder(@NonNull View itemView) {
            super(itemView);
            this.typeImage = itemView.findViewById(R.id.iv_doc_type);
            this.nameText = itemView.findViewById(R.id.tv_doc_name);
            this.pageViewAndScoreText = itemView.findViewById(R.id.tv_doc_page_view_and_score);
        }

        public WKTextView getNameText() {
            return nameText;
        }

        public WKImageView getTypeImage() {
            return typeImage;
        }

        public WKTextView getPageViewAndScoreText() {
            return pageViewAndScoreText;
        }
    }

    /**
     * The nested RecyclerView's layout manager, adapter and scroll listener are all replaced in
     * onBindViewHolder each time the card is bound.
     */
    private static class PptCardViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView recyclerView;

        public PptCardViewHolder(@NonNull View itemView) {
            super(itemView);
            this.recyclerView = itemView.findViewById(R.id.recycler_ppt);
        }

        public RecyclerView getRecyclerView() {
            return recyclerView;
        }
    }

}
