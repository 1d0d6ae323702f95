/*
 * Handles a tap on one document row. It ignores taps on rows that no longer have an adapter
 * position, reports a statistics event chosen by the adapter's source value, then asks the reader
 * service to open the bound book.
 */
package com.baidu.chengpian.bdreader.lowviewretention;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import component.toolkit.utils.toast.WenkuToast;

import app.util5.ActivityStackManager;

import account.AccountManager;

import services.ServiceLocator;

public class  ItemClickListener implements View.OnClickListener{
    public final LowViewRetentionListAdapter adapter;
    public final LowViewRetentionListAdapter.DocViewHolder docViewHolder;
    public final WenkuBook book;
    public final RecyclerView.ViewHolder holder;

    public ItemClickListener(LowViewRetentionListAdapter adapter, RecyclerView.ViewHolder holder, WenkuBook book, LowViewRetentionListAdapter.DocViewHolder docViewHolder) {
        this.adapter = adapter;
        this.holder = holder;
        this.book = book;
        this.docViewHolder = docViewHolder;
    }

    @Override
    public void onClick(View view) {
        // NO_POSITION means the holder is not currently bound to a list position, so the tap is
        // dropped rather than opening a book for a stale row.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION){
            return;
        }
        // Source 1 flags the book with isFromRetention and sends a bare event. Source 2 sends an
        // event carrying the VIP flag as 1 or 0 plus the title and doc id, each replaced by an
        // empty string when null or empty. Any other source sends no event.
        if(adapter.getSource() == 1){
            book.isFromRetention = true;
            BdStatisticsService.getInstance().reportEvent("8136",
                    "act_id", "8136");
        } else if(adapter.getSource() == 2){
            BdStatisticsService.getInstance().reportEvent("8130",
                    "act_id", "8130",
                    "isVip", WKConfig.getInstance().isVip() ? 1:0,
                    "title",TextUtils.isEmpty(book.mTitle) ? "" : book.mTitle,
                    "doc_id", !TextUtils.isEmpty(book.mWkId) ? book.mWkId: "");
        }
        ActivityStackManager.getInstance().pushActivity(AccountManager.getInstance().getService().getActivity());
        // When openBook returns false, a short toast tells the user the document does not exist.
        if(!ServiceLocator.getInstance().getReaderService().openBook(docViewHolder.itemView.getContext(),
                book, true)){
            WenkuToast.showShort(docViewHolder.itemView.getContext(), "该文档不存在");
        }
    }
}
