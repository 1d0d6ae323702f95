/*
 * Binds one row of the online document list. It accepts either a WenkuItem (treated as a
 * WenkuBookItem) or a purchased-list BuyDataEntity.ListEntity. getHolder inflates the row layout,
 * and the constructor looks up each child view once. config then fills the title, time, progress
 * or page count and type icon from whichever type it gets. Whatever the item type, it ends by
 * forcing the same status, right-button and checkbox visibility.
 */
package com.baidu.chengpian.mydocument.find.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.adapter.BaseRecyclerViewHolder;
import com.baidu.chengpian.base.view.widget.WKCheckBox;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.find.model.bean.BuyDataEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;
import com.baidu.chengpian.uniformcomponent.utils.DateUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;

public class MyDocListHolder extends BaseRecyclerViewHolder {

    public WKTextView titleView;
    public WKTextView readTimeView;
    public WKTextView readingView;
    public WKTextView notReadView;
    public WKCheckBox checkBox;
    public WKImageView docTypeView;
    public RelativeLayout draftStatusView;
    public RelativeLayout notDraftStatusView;
    public WKImageView rightButton;

    public MyDocListHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title_textview);
        readTimeView = itemView.findViewById(R.id.tv_read_time);
        readingView = itemView.findViewById(R.id.tv_reading);
        notReadView = itemView.findViewById(R.id.tv_not_read);
        checkBox = itemView.findViewById(R.id.list_item_checkbox);
        docTypeView = itemView.findViewById(R.id.iv_doc_type);
        draftStatusView = itemView.findViewById(R.id.draft_status_view);
        notDraftStatusView = itemView.findViewById(R.id.not_draft_status_view);
        rightButton = itemView.findViewById(R.id.tv_right_btn);
    }

    /**
     * Inflates with attachToRoot false, so the RecyclerView attaches the row itself.
     */
    public static MyDocListHolder getHolder(ViewGroup parent) {
        return new MyDocListHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.md_online_docs_new_item, parent, false)
        );
    }

    @Override
    public void config(Object item) {
        if (item instanceof WenkuItem) {
            WenkuItem wenkuItem = (WenkuItem) item;
            // Any WenkuItem is cast to WenkuBookItem; another WenkuItem subtype would throw
            // ClassCastException here.
            final WenkuBookItem bookItem = (WenkuBookItem) wenkuItem;
            titleView.setText(bookItem.mBook.mTitle);
            final long createTime = bookItem.mBook.mCreateTimeExpand;
            // A create time of 0 is treated as missing, and the time the document was added is
            // shown instead.
            if (0 != createTime) {
                readTimeView.setText(DateUtils2.formatTime(String.valueOf(createTime)));
            } else {
                readTimeView.setText(DateUtils2.formatTime(String.valueOf(bookItem.mBook.mAddMyWenkuTime)));
            }
            // Progress counts as started only when it is non-empty, not "0" and not "Infinity".
            // Otherwise the not-read label replaces the progress label.
            if (!TextUtils.isEmpty(bookItem.mBook.mProgress) && !"0".equals(bookItem.mBook.mProgress) && !"Infinity".equals
                    (bookItem.mBook.mProgress)) {
                readingView.setVisibility(View.VISIBLE);
                notReadView.setVisibility(View.GONE);
                // Keeps the integer part of the progress string, e.g. "45.7" becomes "45", which
                // then fills the progress format string.
                final String progress = bookItem.mBook.mProgress.split("\\.")[0];
                readingView.setText(itemView.getContext().getString(R.string.my_doc_read_progress, progress));
            } else {
                readingView.setVisibility(View.GONE);
                notReadView.setVisibility(View.VISIBLE);
            }
            // icon
            docTypeView.setImageDrawable(FileIconUtils.getDocTypeDrawable(bookItem.mBook.mExtName, itemView.getContext()));
        } else if (item instanceof BuyDataEntity.ListEntity) {
            // This branch does not change the visibility of the reading and not-read labels, so
            // they keep whatever state the recycled row had.
            final BuyDataEntity.ListEntity bookItem = (BuyDataEntity.ListEntity) item;
            titleView.setText(bookItem.mTitle);
            readTimeView.setText(bookItem.mCreateTime);
            // icon
            docTypeView.setImageDrawable(FileIconUtils.getDocTypeDrawable(bookItem.mExtName, itemView.getContext()));
            // Here the reading label shows the page count with a 页 suffix, e.g. 12 becomes "12页".
            readingView.setText(bookItem.mDocPageCount + "页");
        }
        // Runs for both item types and for any other object, so every row shows the non-draft
        // status and hides the draft view, right button and checkbox.
        notDraftStatusView.setVisibility(View.VISIBLE);
        draftStatusView.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);
        checkBox.setVisibility(View.GONE);
    }

}
