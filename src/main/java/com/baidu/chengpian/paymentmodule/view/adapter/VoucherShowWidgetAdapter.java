/*
 * Shows a list of vouchers in a RecyclerView, each row giving the name, the description with its
 * valid-until time, and a selected or unselected look. The adapter keeps its own list, filled by
 * the constructor and by setData. Binding stores the row position as the item view's tag and
 * attaches ItemClickListener and ItemLongClickListener, which read that tag and call the listener
 * held here. setData makes no notify call, so rows redraw only when the caller notifies the
 * adapter.
 */
package com.baidu.chengpian.paymentmodule.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.paymentmodule.R;
import com.baidu.chengpian.paymentmodule.model.bean.VoucherEntity;
import com.baidu.chengpian.paymentmodule.view.listener.OnPaymentItemClickListener;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

/**
 * 代金券列表Adapter
 */
public class VoucherShowWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives row taps and long presses through the two listener classes; it may stay null, which
     * both of them check.
     */
    public OnPaymentItemClickListener listener;

    public Context context;
    /**
     * Created in the constructor and only cleared and refilled by setData; getItemCount reads its
     * size directly.
     */
    public ArrayList<VoucherEntity> vouchers;

    public VoucherShowWidgetAdapter(Context context, List<VoucherEntity> vouchers) {
        // A fresh list is always made, so a null argument gives an empty adapter and later adds or
        // removes on the caller's list do not reach it.
        this.vouchers = new ArrayList<>();
        this.context = context;
        if (vouchers != null) {
            this.vouchers.clear();
            this.vouchers.addAll(vouchers);
        }
    }

    public OnPaymentItemClickListener getOnItemClickListener() {
        return listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new VoucherViewHolder(LayoutInflater.from(context).inflate(R.layout.payment_widget_business_payment_voucher_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Skips binding for another holder type or a position outside the list, for example a
        // stale position 5 after setData shrank the list to 3 items.
        if (vouchers == null || holder == null || !(holder instanceof VoucherViewHolder) || position < 0 || vouchers.size() <= position) {
            return;
        }
        final VoucherViewHolder voucherViewHolder = (VoucherViewHolder) holder;
        // Concatenating with an empty string shows a null name as the text "null".
        voucherViewHolder.getNameView().setText("" + vouchers.get(position).voucherName);
        voucherViewHolder.getDescView().setText(vouchers.get(position).voucherDesc + "\n有效期至" + vouchers.get(position).validTime);
        // Only isSelect equal to 1 gets the selected background and name colour; any other value,
        // including 0, gets the unselected pair.
        if (vouchers.get(position).isSelect == 1) {
            voucherViewHolder.getBackgroundLayout().setBackgroundDrawable
                    (ProtocolManager.getInstance().getHostProvider().getAppContext().getResources().getDrawable(R.drawable.payment_voucher_selected_bg));
            voucherViewHolder.getNameView().setTextColor(ProtocolManager.getInstance().getHostProvider().getAppContext().getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_e4c484));
        } else {
            voucherViewHolder.getBackgroundLayout().setBackgroundDrawable
                    (ProtocolManager.getInstance().getHostProvider().getAppContext().getResources().getDrawable(R.drawable.payment_voucher_unselected_bg));
            voucherViewHolder.getNameView().setTextColor(ProtocolManager.getInstance().getHostProvider().getAppContext().getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_777777));
        }
        // The tag is rewritten on every bind so a recycled view reports its current row, not the
        // one it was first bound to.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder));
        //第一个的时候顶部分割线显示
        if (position == 0) {
            voucherViewHolder.getTopLine().setVisibility(View.VISIBLE);
        } else {
            voucherViewHolder.getTopLine().setVisibility(View.GONE);
        }
        //最后一个的时候底部分割线显示
        if (position == vouchers.size() - 1) {
            voucherViewHolder.getBottomLine().setVisibility(View.VISIBLE);
        } else {
            voucherViewHolder.getBottomLine().setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    public void setData(List<VoucherEntity> data) {
        // A null data argument leaves the current list unchanged instead of clearing it.
        if (vouchers != null && data != null) {
            vouchers.clear();
            vouchers.addAll(data);
        }
    }


    public void setOnItemClickListener(OnPaymentItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 代金券列表ItemView
     */
    public class VoucherViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout backgroundLayout;
        public WKTextView nameView;
        public WKTextView descView;
        public View topLine;
        public View bottomLine;

        public VoucherViewHolder(View itemView) {
            super(itemView);
            backgroundLayout = (LinearLayout) itemView.findViewById(R.id.payment_voucher_item_bg);
            nameView = (WKTextView) itemView.findViewById(R.id.payment_voucher_item_name);
            descView = (WKTextView) itemView.findViewById(R.id.payment_voucher_item_desc);
            topLine = itemView.findViewById(R.id.payment_voucher_item_bg_top_line);
            bottomLine = itemView.findViewById(R.id.payment_voucher_item_bg_bottom_line);
        }

        public WKTextView getNameView() {
            return nameView;
        }

        public WKTextView getDescView() {
            return descView;
        }

        public LinearLayout getBackgroundLayout() {
            return backgroundLayout;
        }

        public View getTopLine() {
            return topLine;
        }

        public View getBottomLine() {
            return bottomLine;
        }
    }

}
