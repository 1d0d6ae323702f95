/*
 * Shows a selectable list of vouchers in a RecyclerView. setData copies the entries into the
 * adapter's own list and records the display type and the selected voucher id. onBindViewHolder
 * then fills each row and marks the one whose id matches. Each row gets a VoucherItemClickListener
 * that reports the tapped VoucherEntity to the VoucherItemSelectListener set through
 * setOnItemSelectListener.
 */
package com.baidu.chengpian.paymentmodule.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.paymentmodule.R;
import com.baidu.chengpian.paymentmodule.model.bean.VoucherEntity;

import java.util.ArrayList;
import java.util.List;

public class VoucherSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    public VoucherItemSelectListener listener;

    public ArrayList<VoucherEntity> vouchers = new ArrayList<>();
    /**
     * Id of the voucher shown as chosen; an empty or null value means no row is marked.
     */
    public String selectedVoucherId;
    /**
     * Chooses the second description line: 1 shows mVoucherDesc1, and any other value shows the
     * validity date.
     */
    public int type;

    public VoucherSelectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The list is created at construction and setData only clears and refills it, so this
        // count needs no null check.
        return vouchers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (vouchers == null || holder == null || !(holder instanceof VoucherViewHolder)) {
            return;
        }

        // Extra range guard so a stale position after the list changes returns instead of
        // throwing.
        if (position < 0 || vouchers.size() <= position) {
            return;
        }

        // All fields below are set on both branches, because a reused holder would otherwise keep
        // values from the previous voucher.
        VoucherEntity voucher = vouchers.get(position);
        // 名称
        if (!TextUtils.isEmpty(voucher.mTitle)) {
            ((VoucherViewHolder) holder).nameView.setText(voucher.mTitle);
            ((VoucherViewHolder) holder).nameView.setVisibility(View.VISIBLE);
        } else {
            ((VoucherViewHolder) holder).nameView.setVisibility(View.GONE);
        }

        // 是否已经被选中
        if (!TextUtils.isEmpty(selectedVoucherId) && selectedVoucherId.equals(voucher.voucherId)) {
            ((VoucherViewHolder) holder).selectedView.setVisibility(View.VISIBLE);
            ((VoucherViewHolder) holder).useButtonView.setVisibility(View.GONE);
        } else {
            ((VoucherViewHolder) holder).selectedView.setVisibility(View.GONE);
            ((VoucherViewHolder) holder).useButtonView.setVisibility(View.VISIBLE);
        }

        // VIP 类型
        if ("1".equals(voucher.mUserType)) {
            ((VoucherViewHolder) holder).vipTypeView.setText("VIP专享");
        } else {
            ((VoucherViewHolder) holder).vipTypeView.setText("VIP通用");
        }

        // 是否有价格
        if (!TextUtils.isEmpty(voucher.voucherPrice)) {
            // Parses the price string and divides by 100, then the int cast truncates: "1500"
            // shows 15 and "1550" also shows 15. A non-numeric string makes parseDouble throw
            // NumberFormatException, which is not caught here.
            double price = Double.parseDouble(voucher.voucherPrice);
            int priceInt = (int) (price / 100);
            ((VoucherViewHolder) holder).valueView.setText(String.valueOf(priceInt));
            ((VoucherViewHolder) holder).valueLeftView.setVisibility(View.VISIBLE);
            ((VoucherViewHolder) holder).valueView.setVisibility(View.VISIBLE);
        } else {
            ((VoucherViewHolder) holder).valueLeftView.setVisibility(View.GONE);
            ((VoucherViewHolder) holder).valueView.setVisibility(View.GONE);
        }

        //描述
        ((VoucherViewHolder) holder).descView.setText(voucher.voucherDesc);
        // Uses the type passed to the last setData for every row.
        if (type == 1) {
            ((VoucherViewHolder) holder).descView1.setText(voucher.mVoucherDesc1);
        } else {
            ((VoucherViewHolder) holder).descView1.setText("有效期至" + voucher.validTime);
        }


        // A new listener is attached on every bind so that a recycled row reports the voucher it
        // currently shows.
        holder.itemView.setOnClickListener(new VoucherItemClickListener(this, voucher));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new VoucherViewHolder(LayoutInflater.from(context).inflate(R.layout.voucher_select_item,
                parent,
                false));
    }

    /**
     * type and selectedVoucherId are updated even when voucherEntities is null; in that case the
     * old rows stay. The entries are copied, so later changes to the caller's list have no effect.
     * This method does not notify the adapter, so the caller must do so before the rows redraw.
     */
    public void setData(List<VoucherEntity> voucherEntities, int type, String selectedVoucherId) {

        this.type = type;
        this.selectedVoucherId = selectedVoucherId;

        if (vouchers == null || voucherEntities == null) {
            return;
        }

        vouchers.clear();
        vouchers.addAll(voucherEntities);
    }

    /**
     * Holds the row's views, looked up once when the row is created.
     */
    public class VoucherViewHolder extends RecyclerView.ViewHolder {

        public WKTextView nameView;

        public WKTextView descView;

        public TextView descView1;

        public TextView vipTypeView;

        public View valueLeftView;

        public TextView valueView;

        public View useButtonView;

        public View selectedView;

        public VoucherViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.payment_voucher_item_name);
            descView = itemView.findViewById(R.id.payment_voucher_item_desc);
            vipTypeView = itemView.findViewById(R.id.payment_doc_vip_type);
            valueLeftView = itemView.findViewById(R.id.payment_voucher_value_left);
            valueView = itemView.findViewById(R.id.payment_voucher_value);
            useButtonView = itemView.findViewById(R.id.payment_voucher_use_btn);
            selectedView = itemView.findViewById(R.id.payment_voucher_selected);
            descView1 = (TextView) itemView.findViewById(R.id.payment_voucher_item_desc1);
        }
    }

    /**
     * Replacing the listener also changes what already bound rows report to, because the click
     * listeners read this field when clicked.
     */
    public void setOnItemSelectListener(VoucherItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the voucher whose row was tapped.
     */
    public interface VoucherItemSelectListener {
        void onItemSelected(VoucherEntity entity);
    }
}
