/*
 * Lists VIP type names in a RecyclerView as centred text rows built in code. setData replaces the
 * list and refreshes all rows. Binding attaches a VipTypeItemClickListener holding this adapter
 * and the row position. onItemViewClick is the static route from that click into
 * dispatchItemClick, which passes the type string at the position to the registered
 * OnItemClickListener.
 */
package com.baidu.chengpian.debugtool.wktools.pass.adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import java.util.ArrayList;
import java.util.List;

import clicklistener.VipTypeItemClickListener;

public class DebugVipTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list. Entries are copied in by setData, never aliased to the caller's
     * list.
     */
    public List<String> mVipTypeList = new ArrayList<>();

    public OnItemClickListener mOnItemClickListener;

    public static void onItemViewClick(DebugVipTypeAdapter adapter, int position, View itemView) {
        adapter.dispatchItemClick(position, itemView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WKTextView tvButton = new WKTextView(parent.getContext());
        tvButton.setGravity(Gravity.CENTER);
        tvButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tvButton.setTextColor(parent.getResources().getColor(R.color.sak_color_1e90ff));
        // The padding adds 15dp above and below the text. The width fills the parent, so the whole
        // row is tappable.
        tvButton.setPadding(0, DeviceUtils2.dpToPxGlobal(15), 0, DeviceUtils2.dpToPxGlobal(15));

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        tvButton.setLayoutParams(lp);
        return new VipTypeViewHolder(tvButton);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        VipTypeViewHolder vipTypeViewHolder = (VipTypeViewHolder) holder;
        vipTypeViewHolder.setData(mVipTypeList.get(position));
        // A new listener per bind keeps the position current when views are recycled.
        vipTypeViewHolder.itemView.setOnClickListener(new VipTypeItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return mVipTypeList.size();
    }

    public void setData(List<String> viewTypeList) {
        // Clearing first means each call fully replaces the types. Passing an empty list leaves
        // zero rows.
        mVipTypeList.clear();
        mVipTypeList.addAll(viewTypeList);
        notifyDataSetChanged();
    }

    private void dispatchItemClick(int position, View itemView) {
        // Clicks are ignored until a listener is registered. The position is not bounds-checked.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(mVipTypeList.get(position));
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(String item);
    }

    public static class VipTypeViewHolder extends RecyclerView.ViewHolder {

        /**
         * The item view must be a TextView, since setData casts itemView to one to show the type
         * name as is.
         */
        public VipTypeViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void setData(@NonNull String item) {
            ((TextView) itemView).setText(item);
        }
    }
}
