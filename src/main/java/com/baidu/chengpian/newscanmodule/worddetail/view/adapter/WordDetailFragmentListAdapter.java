/*
 * Feeds a RecyclerView with an optional encyclopedia header at position 0 followed by document
 * rows. `addItem` puts the header at the front and `addItems` replaces the document rows while
 * keeping that header. `getItemViewType` maps each bean's class to a view type,
 * `onCreateViewHolder` inflates the matching layout, and `onBindViewHolder` fills it. One click
 * listener is shared by all bound views; it reads `beans` back from this adapter when a click
 * happens.
 */
package com.baidu.chengpian.newscanmodule.worddetail.view.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.bean.KnowledgeBaikeBean;
import com.baidu.chengpian.newscanmodule.bean.KnowledgeBaseBean;
import com.baidu.chengpian.newscanmodule.bean.KnowledgeDocBean;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * @className: WordDetailFragmentListAdapter
 * @packageName: com.baidu.chengpian.newscanmodule.worddetail.view.adapter
 * @description: 百科头部与文档列表的 RecyclerView Adapter
 */
public class WordDetailFragmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are view-type codes returned by `getItemViewType` and compared in
     * `onCreateViewHolder`. Only their distinctness matters.
     */
    public static final int HEADER = 3;
    public static final int NORMAL = 4;

    /**
     * This list is public because `ArrowClickListener` reads and mutates it. Index 0 holds the
     * header bean when one is present.
     */
    public List<KnowledgeBaseBean> beans = new ArrayList<>();
    public FragmentActivity activity;
    /**
     * Read only in `onBindViewHolder`, where it decides whether VIP-free documents show the VIP
     * badge instead of the ticket text.
     */
    public boolean vipUser = false;

    /**
     * This single instance is attached to every header arrow and row. It works out what was
     * clicked from the view id and `beans`, not from the position tag.
     */
    public View.OnClickListener clickListener = new WordDetailFragmentListAdapter$ArrowClickListener(this);

    /**
     * Lint-only constraint restricting annotated ints to `HEADER` or `NORMAL`. With SOURCE
     * retention, it is dropped after compilation.
     */
    @IntDef(value = {HEADER, NORMAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface KnowledgeType {
    }

    public WordDetailFragmentListAdapter(FragmentActivity activity) {
        beans.clear();
        this.activity = activity;
    }

    /**
     * add Knowledge Baike Item
     */
    public void addItem(KnowledgeBaikeBean baikeBean) {
        // `contains` compares with `equals`, so re-adding an equal header is a no-op and skips the
        // full redraw.
        if (beans.contains(baikeBean)) {
            return;//已经存在，不进行刷新
        }

        // Inserting at index 0 shifts every existing row down by one, which is why the whole data
        // set is invalidated rather than a single item.
        beans.add(0, baikeBean);
        notifyDataSetChanged();
    }

    /**
     * 添加文档列表，保留头部百科 item
     */
    public void addItems(List<KnowledgeDocBean.DataBean.DocListBean> list) {

        // A null or empty list leaves the current rows untouched, so this method cannot be used to
        // clear the documents.
        if (list == null || list.size() <= 0) {
            return;
        }

        // Replaces, not appends. For example, `[baike, doc1, doc2]` plus `[doc3]` gives `[baike,
        // doc3]`, while `[doc1]` plus `[doc3]` gives `[doc3]`.
        if (beans.size() > 0) {
            KnowledgeBaseBean baseBean = beans.get(0);//拿出头部item
            beans.clear();//清空所有item

            if (baseBean instanceof KnowledgeBaikeBean) {
                beans.add(baseBean);//头部item重新添加回去
            }
        }

        beans.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries and any non-header bean fall through to `NORMAL`, so they get the document
        // layout.
        if (beans != null && beans.size() > 0) {
            KnowledgeBaseBean baseBean = beans.get(position);
            if (baseBean == null) {
                return NORMAL;
            }

            if (baseBean instanceof KnowledgeBaikeBean) {
                return HEADER;
            }

            if (baseBean instanceof KnowledgeDocBean.DataBean.DocListBean) {
                return NORMAL;
            }
        }

        return NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The holder class was chosen by `getItemViewType`, so a `HeaderViewHolder` here always
        // sits on a `KnowledgeBaikeBean` position.
        if (holder instanceof HeaderViewHolder) {
            KnowledgeBaikeBean baikeBean = (KnowledgeBaikeBean) beans.get(position);

            // An empty abstract hides the header view, but the header still occupies position 0.
            if (baikeBean == null || baikeBean.mData == null || TextUtils.isEmpty(baikeBean.mData.mAbstractX)) {
                holder.itemView.setVisibility(View.GONE);
                return;
            }

            holder.itemView.setVisibility(View.VISIBLE);

            String headerText = baikeBean.mData.mAbstractX;//简介

            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            // The arrow is hidden and the divider shown on every bind. The arrow's click listener
            // only fires if something else makes it visible.
            viewHolder.getArrow().setVisibility(View.GONE);
            viewHolder.getDetailsLine().setVisibility(View.VISIBLE);
            viewHolder.getHeaderText().setText(headerText);
            viewHolder.getArrow().setTag(position);
            viewHolder.getArrow().setOnClickListener(clickListener);

        } else if (holder instanceof NormalViewHolder) {

            // Entries that are not headers must be `DocListBean` or null. Null ones bind a hidden
            // row, and any other type would fail this cast.
            KnowledgeDocBean.DataBean.DocListBean docListBean = (KnowledgeDocBean.DataBean.DocListBean) beans.get(position);

            if (docListBean == null) {
                holder.itemView.setVisibility(View.GONE);
                return;
            }

            holder.itemView.setVisibility(View.VISIBLE);

            NormalViewHolder viewHolder = (NormalViewHolder) holder;

            viewHolder.getTitle().setText(docListBean.mTitle);

            Drawable docTypeDrawable = FileTypeUtils.getDocTypeDrawable(docListBean.mType);

            // Plain concatenation of raw field values; for example, a view count of 1200 becomes
            // "1200人阅读".
            String readNumber = docListBean.mViewCount + "人阅读";
            String score = docListBean.mScore + "分";
            String ticketText = docListBean.mDocTicket + "下载券";

            viewHolder.getReadNumber().setText(readNumber);
            viewHolder.getScore().setText(score);

            viewHolder.getPoint().setVisibility(View.GONE);

            // Priority order: a listed paid document shows its price, then a VIP-free ticket
            // document for a VIP user shows the badge, and everything else shows the ticket count,
            // e.g. "5下载券". The price is divided by 100.0, so 990 renders as "9.9元" and 1000 as
            // "10.0元".
            if (docListBean.mIsSale == 1 && docListBean.mPrice > 0) {//如果当前文档已经上架并且有价格，实际价格展示
                viewHolder.getPrizeVip().setVisibility(View.GONE);
                viewHolder.getPrizeText().setVisibility(View.VISIBLE);
                String discountPrice = (docListBean.mPrice / 100.0d) + "元";
                viewHolder.getPrizeText().setText(discountPrice);

            } else if (docListBean.mDocTicket > 0 && docListBean.mVipFree == 1 && vipUser) {
                viewHolder.getPrizeVip().setVisibility(View.VISIBLE);
                viewHolder.getPrizeText().setVisibility(View.GONE);

            } else {
                viewHolder.getPrizeVip().setVisibility(View.GONE);
                viewHolder.getPrizeText().setVisibility(View.VISIBLE);
                viewHolder.getPrizeText().setText(ticketText);
            }

            viewHolder.getDocTypeIcon().setImageDrawable(docTypeDrawable);

            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(clickListener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        // Any view type other than `HEADER` inflates the document layout.
        if (viewType == HEADER) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_knowledge_header, parent, false);
            holder = new HeaderViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_knowledge_normal, parent, false);
            holder = new NormalViewHolder(itemView);
        }

        return holder;
    }

    /**
     * Copies `beans` into a temporary list, clears it, and re-adds the entries, so the same list
     * object ends with identical contents and order. The full redraw then rebinds every row.
     */
    public void refresh() {
        //重建数据后刷新
        List<KnowledgeBaseBean> tempList = new ArrayList<>();
        tempList.addAll(beans);
        beans.clear();
        beans.addAll(tempList);

        notifyDataSetChanged();
    }

    /**
     * Looks up the header's text, divider and arrow once at creation so that binds reuse them.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public WKTextView headerText;
        public View detailsLine;
        public WKImageView arrow;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            headerText = itemView.findViewById(R.id.knowledge_header_text);
            detailsLine = itemView.findViewById(R.id.knowledge_details_line);
            arrow = itemView.findViewById(R.id.knowledge_details_arrow);
        }

        public WKTextView getHeaderText() {
            return headerText;
        }

        public View getDetailsLine() {
            return detailsLine;
        }

        public WKImageView getArrow() {
            return arrow;
        }
    }

    /**
     * Caches the document row's views once at creation. The `point` view is hidden on every bind.
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {

        public WKImageView docTypeIcon;
        public WKTextView title;
        public WKTextView readNumber;
        public WKTextView score;
        public WKTextView point;
        public WKTextView prizeVip;
        public WKTextView prizeText;

        public NormalViewHolder(@NonNull View itemView) {
            super(itemView);
            docTypeIcon = itemView.findViewById(R.id.knowledge_other_doc_type);
            title = itemView.findViewById(R.id.knowledge_normal_title);
            point = itemView.findViewById(R.id.knowledge_normal_point);
            readNumber = itemView.findViewById(R.id.knowledge_other_read_number);
            score = itemView.findViewById(R.id.knowledge_other_score);
            prizeText = itemView.findViewById(R.id.knowledge_other_prize_text);
            prizeVip = itemView.findViewById(R.id.knowledge_other_prize_vip);
        }

        public WKTextView getTitle() {
            return title;
        }

        public WKTextView getReadNumber() {
            return readNumber;
        }

        public WKTextView getScore() {
            return score;
        }

        public WKTextView getPoint() {
            return point;
        }

        public WKTextView getPrizeVip() {
            return prizeVip;
        }

        public WKTextView getPrizeText() {
            return prizeText;
        }

        public WKImageView getDocTypeIcon() {
            return docTypeIcon;
        }
    }
}
