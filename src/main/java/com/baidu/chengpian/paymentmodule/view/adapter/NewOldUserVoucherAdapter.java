/*
 * Shows a list of voucher titles and prices in a RecyclerView, using one of two row layouts chosen
 * by the fromType given at construction. The constructor keeps the caller's list,
 * onCreateViewHolder inflates the row layout for that mode, NewOldUserVoucherHolder caches the
 * row's two text views, and onBindViewHolder fills them from the voucher at each position. Rows
 * have no click handling.
 */
package com.baidu.chengpian.paymentmodule.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.paymentmodule.R;
import com.baidu.chengpian.paymentmodule.model.bean.NewOldUserVoucher;

import java.util.List;

public class NewOldUserVoucherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Values for fromType: only FROM_PAGE selects the page row layout, and every other value,
     * FROM_POP included, falls back to the pop layout.
     */
    public static final int NEW_OLD_USER_VOUCHER_FROM_POP = 0;
    public static final int NEW_OLD_USER_VOUCHER_FROM_PAGE = 1;
    public int fromType;

    /**
     * Holds the caller's list itself rather than a copy, so the caller's later edits show once it
     * notifies the adapter.
     */
    public List<NewOldUserVoucher.VoucherInfo> voucherInfos;
    public Context context;

    public NewOldUserVoucherAdapter(Context ctx, List<NewOldUserVoucher.VoucherInfo> infos, int fromType) {
        this.context = ctx;
        this.voucherInfos = infos;
        this.fromType = fromType;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding is never asked for.
        return voucherInfos == null ? 0 : voucherInfos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Skips binding when the list is null or the holder is not this adapter's own holder type.
        if (voucherInfos == null || holder == null || !(holder instanceof NewOldUserVoucherHolder)) {
            return;
        }
        NewOldUserVoucherHolder newOldUserVoucherHolder = (NewOldUserVoucherHolder) holder;
        NewOldUserVoucher.VoucherInfo voucherInfo = voucherInfos.get(position);

        newOldUserVoucherHolder.describeView.setText(voucherInfo.mVoucherTitle);
        newOldUserVoucherHolder.priceView.setText(voucherInfo.mVoucherPrice);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // There is a single view type, so the layout for all rows is fixed by fromType.
        if (fromType == NEW_OLD_USER_VOUCHER_FROM_PAGE) {

            return new NewOldUserVoucherHolder(LayoutInflater.from(context).inflate(R.layout.voucher_new_old_user_page_item_layout,
                    parent,
                    false));
        } else {

            return new NewOldUserVoucherHolder(LayoutInflater.from(context).inflate(R.layout.voucher_new_old_user_pop_item_layout,
                    parent,
                    false));
        }
    }

    public class NewOldUserVoucherHolder extends RecyclerView.ViewHolder {

        public WKTextView describeView;

        public WKTextView priceView;

        /**
         * Looks up both text views once per holder so that each bind only sets text.
         */
        public NewOldUserVoucherHolder(View itemView) {
            super(itemView);
            describeView = itemView.findViewById(R.id.tv_describe);
            priceView = itemView.findViewById(R.id.tv_price);
        }
    }
}
