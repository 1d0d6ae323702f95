/*
 * Binds a purchased collection entry to the md_recent_corpus_item row: getHolder inflates the row,
 * the constructor looks up its views once, and config fills them. config acts only on
 * BuyDataEntity.ListEntity, and any other object leaves the row unchanged.
 */
package com.baidu.chengpian.mydocument.find.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.view.adapter.BaseRecyclerViewHolder;
import com.baidu.chengpian.base.view.widget.WKCheckBox;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.find.model.bean.BuyDataEntity;

import imageloader.ImageLoader;

public class MyCorpusListHolder extends BaseRecyclerViewHolder {

    public WKTextView    titleView;
    public WKTextView    priceView;
    public WKTextView    popNumView;
    public WKCheckBox        checkBox;
    public WKImageView       docTypeIcon;
    public WKTextView        rtCountView;

    /**
     * Each id must exist in the inflated layout; a missing one leaves its field null, and config
     * then fails on it.
     */
    public MyCorpusListHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title_textview);
        priceView = itemView.findViewById(R.id.tv_price);
        popNumView = itemView.findViewById(R.id.tv_popnum);
        checkBox = itemView.findViewById(R.id.list_item_checkbox);
        docTypeIcon = itemView.findViewById(R.id.iv_doc_type);
        rtCountView = itemView.findViewById(R.id.tv_rt_count);
    }

    public static MyCorpusListHolder getHolder(ViewGroup parent) {
        // attachToRoot is false, so the RecyclerView adds the row itself while layout params still
        // come from parent.
        View bookLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.md_recent_corpus_item, parent, false);
        return new MyCorpusListHolder(bookLayout);
    }

    /**
     * 配置数据
     */
    @Override
    public void config(Object data) {
        if (data instanceof BuyDataEntity.ListEntity) {
            BuyDataEntity.ListEntity info = (BuyDataEntity.ListEntity) data;
            titleView.setText(info.mTitle);
            // The price view is reused to show the creation time.
            priceView.setText(info.mCreateTime);
            // A count of 12 shows as "12篇文档".
            rtCountView.setText(info.mCorPusDocNum + "篇文档");
            // Both views are hidden on every bind and never shown again by this holder.
            popNumView.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
            ImageLoader.getInstance().loadImage(itemView.getContext(), info.mCorPusCover, docTypeIcon);
        }
    }
}
