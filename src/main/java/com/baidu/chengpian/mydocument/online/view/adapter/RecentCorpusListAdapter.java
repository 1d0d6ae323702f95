/*
 * Binds a list of recent corpus history entries to RecyclerView rows. Each row shows a title,
 * price, document count, view count and cover image. The presenter's mode decides whether row
 * checkboxes are shown. Each bind stores the row's position in its item view tag and attaches
 * fresh click and long-click listeners. Those listeners read the tag and the adapter's public
 * listener field, and pass both on to the item listener.
 */
package com.baidu.chengpian.mydocument.online.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.offline.view.adapter.IAdapter;
import com.baidu.chengpian.mydocument.online.presenter.CorpusView;
import com.baidu.chengpian.uniformcomponent.model.bean.CorpusHistoryEntity;
import com.baidu.chengpian.uniformcomponent.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

import imageloader.ImageLoader;

/**
 * 最近listadapter
 */
public class RecentCorpusListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IAdapter{

    public Context context;
    public CorpusView presenter;
    public ArrayList<CorpusHistoryEntity> corpusList;
    public RecentCorpusListAdapter(Context context, List<CorpusHistoryEntity> corpusList, CorpusView view) {
        super();
        this.context = context;
        this.presenter = view;
        // Copies the entries into a list the adapter owns, so later changes to the caller's list
        // do not reach the rows. A null argument makes addAll throw.
        this.corpusList = new ArrayList<>();
        this.corpusList.clear();
        this.corpusList.addAll(corpusList);
    }
    /**
     * The row listeners read this field when a row is touched, not when it is bound. Setting it
     * after binding still takes effect.
     */
    public OnItemClickListener onItemClickListener;

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return corpusList.size();
    }

    /**
     * A null argument leaves the current entries unchanged. The list is replaced in place with no
     * notify call, so the caller must refresh the RecyclerView afterwards.
     */
    public void setCorpusData(List<CorpusHistoryEntity> corpusList){
        if(this.corpusList != null && corpusList != null) {
            this.corpusList.clear();
            this.corpusList.addAll(corpusList);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // view type 1 means the list is in edit mode
        boolean isEdit = presenter.getModel() == 1;
        //set text resource && listener
        CorpusHistoryEntity corpusHistoryEntity = corpusList.get(position);

        if (holder instanceof CorpusViewHolder && corpusHistoryEntity != null) {
            final CorpusViewHolder corpusViewHolder = (CorpusViewHolder) holder;
            corpusViewHolder.titleView.setText(corpusHistoryEntity.mTitle);
            corpusViewHolder.priceView.setText("¥"+corpusHistoryEntity.mPrice);
            corpusViewHolder.rtCountView.setText(corpusHistoryEntity.mDocCount + "篇文档");
            // The view count is a string and must parse as an int. Null or non-numeric text makes
            // parseInt throw during binding.
            String popnum = NumberFormatUtils.formatCount(Integer.parseInt(corpusHistoryEntity.mViewCount));
            corpusViewHolder.popNumView.setText(context.getString(R.string.my_course_learn_num,popnum));
            // Rows are recycled, so both branches must set the checkbox's visibility. Otherwise a
            // row could keep the checkbox state from its previous entry.
            if (isEdit) {
                corpusViewHolder.checkBox.setVisibility(View.VISIBLE);
                corpusViewHolder.checkBox.setChecked(corpusHistoryEntity.isChecked());
            }else {
                corpusViewHolder.checkBox.setVisibility(View.GONE);
            }
            //load doctype img
            ImageLoader.getInstance().loadImage(context, corpusHistoryEntity.mCover, corpusViewHolder.docTypeImageView);
            // The position is stored at bind time. A later insert or removal without a rebind
            // leaves the stored index stale.
            corpusViewHolder.itemView.setTag(position);
            corpusViewHolder.itemView.setOnClickListener(new CorpusItemClickListener(this,corpusViewHolder));
            corpusViewHolder.itemView.setOnLongClickListener(new CorpusItemLongClickListener(this,corpusViewHolder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        CorpusViewHolder corpusViewHolder = new CorpusViewHolder(LayoutInflater.from(context).inflate(R.layout.md_recent_corpus_item, parent, false));
        return corpusViewHolder;
    }

    /**
     * Looks up the row's child views once when the holder is created, so each bind reuses them
     * instead of searching the layout again.
     */
    class CorpusViewHolder extends RecyclerView.ViewHolder {
        public com.baidu.chengpian.base.view.widget.WKTextView titleView;
        public com.baidu.chengpian.base.view.widget.WKTextView priceView;
        public com.baidu.chengpian.base.view.widget.WKTextView popNumView;
        public com.baidu.chengpian.base.view.widget.WKCheckBox checkBox;
        public WKImageView docTypeImageView;
        public com.baidu.chengpian.base.view.widget.WKTextView rtCountView;

        public CorpusViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.title_textview);
            this.priceView = view.findViewById(R.id.tv_price);
            this.popNumView = view.findViewById(R.id.tv_popnum);
            this.checkBox = view.findViewById(R.id.list_item_checkbox);
            this.docTypeImageView = view.findViewById(R.id.iv_doc_type);
            this.rtCountView = view.findViewById(R.id.tv_rt_count);
        }
    }
}
